/*
 * Binds a list of ActivityInfoBean into card rows for a RecyclerView. The list is owned here, but
 * the screen clears and appends to it directly through getList and then calls
 * notifyDataSetChanged. Each bind sets the image, title, works count, date range and a progress
 * label whose style depends on the progress value. A join button is shown only for rows that
 * qualify. Row clicks and join clicks store the bound position in the view's tag and forward it to
 * the OnActivityListener.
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

public class ActivitySquareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; only getList and setList expose it to callers.
     */
    private List<ActivityInfoBean> list;
    private Context mcontext;
    private OnActivityListener listener;
    private CornerTransform cornerTransform;

    public ActivitySquareAdapter(Context mcontext) {
        this.mcontext = mcontext;
        this.list = new ArrayList<>();
        cornerTransform = new CornerTransform(mcontext, DeviceUtils.dip2px(mcontext, 20));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mcontext).inflate(R.layout.activity_square_item, parent, false);
        // There is one row layout, so viewType is not consulted.
        return new NormalViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            ActivityInfoBean infoBean = list.get(position);
            if (infoBean != null) {
                // An empty image path sets the default drawable directly. Otherwise the loader
                // uses the same drawable as both placeholder and error image.
                if(!TextUtils.isEmpty(infoBean.getActivityImagePath())){
                    JHImageLoader.with(mcontext).url(infoBean.getActivityImagePath())
                            .placeHolder( R.drawable.activity_default_small)
                            .error(R.drawable.activity_default_small)
                            .into(mHolder.logoView);
                } else {
                    mHolder.logoView.setImageResource(R.drawable.activity_default_small);
                }
                mHolder.titleView.setText(infoBean.getActivityName());
                // The text is cleared when the count is 0 or less because recycled holders would
                // otherwise keep the previous row's text.
                if (infoBean.getJoinUserCount() > 0) {
                    mHolder.numView.setText("作品数：" + String.valueOf(infoBean.getJoinUserCount()));
                } else {
                    mHolder.numView.setText("");
                }
                StringBuffer buffer = new StringBuffer();
                // Start and end dates are joined with a hyphen exactly as the bean returns them,
                // for example start A and end B give "A-B".
                buffer.append(infoBean.getActivityStartDate()).append("-").append(infoBean.getActivityEndDate());
                mHolder.timeView.setText(buffer.toString());
                mHolder.progressView.setText(getActivityProgress(infoBean.getActivityProgress()));

                // Progress 0 and 1 share one badge style, and every other value uses the second
                // style.
                if (infoBean.getActivityProgress() == 0 || infoBean.getActivityProgress() == 1) {
                    mHolder.progressView.setBackgroundResource(R.drawable.strff3359ra2);
                    mHolder.progressView.setTextColor(mcontext.getResources().getColor(R.color.rgbff3359));
                    // The join button appears only when progress is 1 and status is 1. Every other
                    // case sets it to GONE, which also resets recycled rows.
                    if (infoBean.getActivityProgress() == 1 && infoBean.getActivityStatus() == 1) {
                        mHolder.attendView.setVisibility(View.VISIBLE);
                        // The tag holds the position at bind time, and the click handler reads it
                        // back to tell the listener which row was joined.
                        mHolder.attendView.setTag(position);
                        mHolder.attendView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int tag = (int) v.getTag();
                                if (listener != null) {
                                    listener.onJoinActivity(tag);
                                }
                            }
                        });
                    } else {
                        mHolder.attendView.setVisibility(View.GONE);
                    }
                }else{
                    mHolder.progressView.setBackgroundResource(R.drawable.str5e637bra2);
                    mHolder.progressView.setTextColor(mcontext.getResources().getColor(R.color.rgb5e637b));
                    mHolder.attendView.setVisibility(View.GONE);
                }

                // The top spacer is visible only above the first row.
                if(position==0){
                    mHolder.topView.setVisibility(View.VISIBLE);
                }else{
                    mHolder.topView.setVisibility(View.GONE);
                }

                mHolder.itemContaner.setTag(position);
                mHolder.itemContaner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int tag = (int) v.getTag();
                        if (listener != null) {
                            listener.onItemClick(tag);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which setList can install.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    /**
     * Looks up each child view once per inflated row so that binding reuses the references.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout itemContaner;
        private OvalImageView logoView;
        private TextView titleView;
        private TextView numView;
        private TextView stateView;
        private TextView timeView;
        private TextView progressView;
        private TextView attendView;
        private View topView;
        private View bottomView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            itemContaner = (LinearLayout) itemView.findViewById(R.id.item_contaner);
            logoView = (OvalImageView) itemView.findViewById(R.id.logo_view);
            titleView = (TextView) itemView.findViewById(R.id.title_view);
            numView = (TextView) itemView.findViewById(R.id.num_view);
            stateView = (TextView) itemView.findViewById(R.id.state_view);
            timeView = (TextView) itemView.findViewById(R.id.time_view);
            attendView = (TextView) itemView.findViewById(R.id.attend_view);
            progressView = (TextView) itemView.findViewById(R.id.progress_view);
            topView = itemView.findViewById(R.id.top_view);
            bottomView = itemView.findViewById(R.id.bottom_view);
        }

        @Override
        public void onClick(View v) {

        }

    }

    public List<ActivityInfoBean> getList() {
        return list;
    }

    public void setList(List<ActivityInfoBean> list) {
        this.list = list;
    }

    /**
     * Maps progress 0, 1 and 2 to their labels, and any other value to an empty string.
     */
    private String getActivityProgress(int progress) {
        return progress == 0 ? "未开始" : progress == 1 ? "火热进行中" : progress == 2 ? "已结束" : "";
    }

    /**
     * Implemented by the square screen; both positions index into getList().
     */
    public interface OnActivityListener {
        void onItemClick(int position);

        void onJoinActivity(int position);
    }

    public void setOnActivityListener(OnActivityListener listener) {
        this.listener = listener;
    }

    /**
     * Applies a ViewUtils shadow drawable with a white fill and a dark shadow colour, using sizes
     * of 6dp, 6dp, 0 and 1dp converted to pixels.
     */
    public static void setViewShape(View v, Context context) {
        ViewUtils.setShadowDrawable(v, Color.parseColor("#FFFFFF"), TextUtil.dp2px(context, 6),
                Color.parseColor("#1b1c25"), TextUtil.dp2px(context, 6), 0, TextUtil.dp2px(context, 1));
    }

}
