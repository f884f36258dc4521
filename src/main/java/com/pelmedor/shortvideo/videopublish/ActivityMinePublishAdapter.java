/*
 * Binds a list of ActivityInfoBean items into RecyclerView rows showing an image, name, count,
 * date range and a review or progress state. It reports row taps and long presses to an
 * OnActivityListener as the bound position. The list starts empty and is replaced as a whole by
 * setList, which does not notify the adapter, so the caller must refresh it. Each bind sets or
 * resets every view it uses, because holders are reused across positions.
 */
package com.pelmedor.shortvideo.videopublish;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.publicintelligentsupersion.utils.ViewUtils;
import com.pelmedor.shortvideo.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityMinePublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mcontext;
    /**
     * Backing rows. setList may replace this with another list or with null, and getItemCount
     * treats null as zero rows.
     */
    private List<ActivityInfoBean> list;
    /**
     * Receives click and long-press positions. While it is null, taps on rows do nothing.
     */
    private OnActivityListener listener;

    public ActivityMinePublishAdapter(Context context) {
        mcontext = context;
        list = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. Every row
        // uses this one layout.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_mine_publish_item, viewGroup, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder == null) {
            return;
        }
        // The cast holds because onCreateViewHolder only ever creates NormalViewHolder.
        NormalViewHolder mHolder = (NormalViewHolder) viewHolder;
        ActivityInfoBean infoBean = list.get(i);
        if (infoBean == null) {
            return;
        }
        // With a path, the default image shows while loading and on error. Without one, the
        // default is set directly, which also clears an image left from the row's previous
        // binding.
        if (!TextUtils.isEmpty(infoBean.getActivityImagePath())) {
            JHImageLoader.with(mcontext)
                    .url(infoBean.getActivityImagePath())
                    .placeHolder(R.drawable.activity_default_small)
                    .error(R.drawable.activity_default_small)
                    .into(mHolder.logoView);
        } else {
            mHolder.logoView.setImageResource(R.drawable.activity_default_small);
        }

        mHolder.titleView.setText(infoBean.getActivityName());
        // A count of zero or less clears the text instead of leaving it, so a recycled row does
        // not keep the previous item's number.
        if (infoBean.getJoinUserCount() > 0) {
            mHolder.numView.setText("作品数：" + String.valueOf(infoBean.getJoinUserCount()));
        } else {
            mHolder.numView.setText("");
        }
        StringBuffer buffer = new StringBuffer();
        // Start and end dates are joined with a hyphen; for example, values A and B give "A-B".
        buffer.append(infoBean.getActivityStartDate()).append("-").append(infoBean.getActivityEndDate());
        mHolder.timeView.setText(buffer.toString());

        // Status 0 means under review and 1 means approved, with the badge then chosen by
        // progress. Any other status counts as not approved. progressView is shown only for
        // approved items with progress 1 (running) or 2 (ended), each with its own background and
        // text colour.
        if (infoBean.getActivityStatus() == 0) { //审核中状态
            mHolder.progressView.setVisibility(View.INVISIBLE);
            mHolder.stateView.setText("审核中");
        } else if (infoBean.getActivityStatus() == 1) {  //审核通过
            if (infoBean.getActivityProgress() == 0) { //未开始
                mHolder.progressView.setVisibility(View.INVISIBLE);
                mHolder.stateView.setText("审核通过");
            } else if (infoBean.getActivityProgress() == 1) { //进行中
                mHolder.progressView.setVisibility(View.VISIBLE);
                mHolder.progressView.setBackgroundResource(R.drawable.strff3359ra2);
                mHolder.progressView.setTextColor(mcontext.getResources().getColor(R.color.rgbff3359));
                mHolder.progressView.setText("火热进行中");
                mHolder.stateView.setText("审核通过");
            } else if (infoBean.getActivityProgress() == 2) { //结束
                mHolder.progressView.setVisibility(View.VISIBLE);
                mHolder.progressView.setBackgroundResource(R.drawable.str5e637bra2);
                mHolder.progressView.setTextColor(mcontext.getResources().getColor(R.color.rgb5e637b));
                mHolder.progressView.setText("已结束");
                // An ended activity clears the state label and shows only the ended badge.
                mHolder.stateView.setText("");
            }
        } else { //未通过状态
            mHolder.progressView.setVisibility(View.INVISIBLE);
            mHolder.stateView.setText("审核未通过");
        }
        // Only the first row shows the top view; every other row hides it with GONE, so it takes
        // no space.
        if (i == 0) {
            mHolder.topView.setVisibility(View.VISIBLE);
        } else {
            mHolder.topView.setVisibility(View.GONE);
        }
        // The position at bind time is stored as the tag and read back in the click handlers, so
        // the listener receives that position. New listeners replace the old ones on each bind.
        mHolder.itemContaner.setTag(i);
        mHolder.itemContaner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        mHolder.itemContaner.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = (int) v.getTag();
                if (listener != null) {
                    listener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when setList was given null.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public List<ActivityInfoBean> getList() {
        return list;
    }

    /**
     * Keeps the given list object itself, so later changes to it show up on the next bind.
     */
    public void setList(List<ActivityInfoBean> list) {
        this.list = list;
    }

    private String getActivityProgress(int progress) {
        if (progress == 0) {
            return "未开始";
        } else if (progress == 1) {
            return "火热进行中";
        } else if (progress == 2) {
            return "已结束";
        }
        return "";
    }

    /**
     * Looks up each row's views once by id, so binding does not repeat findViewById.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout itemContaner;
        private OvalImageView logoView;
        private TextView titleView;
        private TextView numView;
        private TextView stateView;
        private TextView timeView;
        private TextView progressView;
        private View topView;
        private View bottomView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            itemContaner = itemView.findViewById(R.id.item_contaner);
            logoView = itemView.findViewById(R.id.logo_view);
            titleView = itemView.findViewById(R.id.title_view);
            numView = itemView.findViewById(R.id.num_view);
            stateView = itemView.findViewById(R.id.state_view);
            timeView = itemView.findViewById(R.id.time_view);
            progressView = itemView.findViewById(R.id.progress_view);
            topView = itemView.findViewById(R.id.top_view);
            bottomView = itemView.findViewById(R.id.bottom_view);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public void setOnActivityListener(OnActivityListener listener) {
        this.listener = listener;
    }

    /**
     * Both methods receive the adapter position the row had when it was last bound.
     */
    public interface OnActivityListener {
        void onItemClick(int position);

        void onItemLongClick(int position);
    }

    /**
     * Gives a view a shadow background with a white fill and a dark shadow colour. The sizes 6, 6,
     * 0 and 1 dp are converted to pixels for the given context's density.
     */
    public static void setViewShape(View view, Context context) {
        ViewUtils.setShadowDrawable(view, Color.parseColor("#FFFFFF"), TextUtil.dp2px
                        (context, 6), Color.parseColor("#1b1c25"), TextUtil.dp2px(context,
                6), 0, TextUtil.dp2px(context, 1));
    }
}
