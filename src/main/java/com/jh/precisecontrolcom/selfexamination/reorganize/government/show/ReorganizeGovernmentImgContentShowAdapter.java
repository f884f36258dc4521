/*
 * Lists inspection option beans, each row showing the option name, a horizontal strip of violation
 * photos and, when present, a strip of reform photos parsed from a comma-separated string. Nested
 * ReorganizeGovernmentImgShowAdapter instances fill both strips, one built from the bean list and
 * one from the split string. The reorganize state given at construction hides the reform strip for
 * state 10 and shows a hint icon for states 6, 7, 8 and 11; the icon opens ExamineHintActivity for
 * the row's option. The option name's width is capped using the screen width measured once in the
 * constructor.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.show;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.randomexamine.activities.ExamineHintActivity;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailOptionListBean;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;

import java.util.List;

public class ReorganizeGovernmentImgContentShowAdapter extends RecyclerView.Adapter<ReorganizeGovernmentImgContentShowAdapter.ViewHolder> {

    private List<ReformDetailOptionListBean> list;

    private Context mContext;

    /**
     * Measured once in the constructor and reused by every bind.
     */
    private int screenWidth;

    /**
     * Fixed for the adapter's lifetime; drives the reform-photo and hint-icon rules in
     * onBindViewHolder.
     */
    private int reorganizeState;

    public ReorganizeGovernmentImgContentShowAdapter(Context context, List<ReformDetailOptionListBean> list, int reorganizeState) {
        mContext = context;
        this.reorganizeState = reorganizeState;
        this.list = list;
        screenWidth = getScreenWidth(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_reorganize_government_content_img_show, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final ReformDetailOptionListBean result = list.get(position);

        if (result.getInspectOptionName() != null && result.getInspectOptionName().length() > 0) {
            holder.tvReorganizeNick.setText(result.getInspectOptionName());
            // The name may use the screen width minus 34dp and 22dp reserved beside it; if its
            // measured text is wider, the view is fixed to that width, otherwise it wraps.
            // Example: at density 2 on a 1080px screen, distance is 68, checkBtnWidth is 44, and
            // titleMaxWidth is 968px.
            int distance = dip2px(mContext, 34);
            int checkBtnWidth = dip2px(mContext, 22);
            int titleMaxWidth = screenWidth - distance - checkBtnWidth;
            int storeNameLength = (int) getCharacterWidth(holder.tvReorganizeNick.getText().toString(), holder.tvReorganizeNick.getPaint().getTextSize());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvReorganizeNick.getLayoutParams();
            if (storeNameLength > titleMaxWidth) {
                params.width = titleMaxWidth;
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            holder.tvReorganizeNick.setLayoutParams(params);
        } else {
            // The width is reset to wrap_content here too, because a recycled holder may still
            // carry a fixed width from an earlier long name.
            holder.tvReorganizeNick.setText("");
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvReorganizeNick.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.tvReorganizeNick.setLayoutParams(params);
        }

        // 展示隐患图片
        if (result.getViolationPicsOld() != null && result.getViolationPicsOld().size() > 0) {
            holder.rvReorganizeImg.setVisibility(View.VISIBLE);
            // Each bind builds a new nested adapter and horizontal layout manager, so a recycled
            // row shows only its own photos.
            ReorganizeGovernmentImgShowAdapter mAdapter = new ReorganizeGovernmentImgShowAdapter(mContext, result.getViolationPicsOld());
            holder.rvReorganizeImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.rvReorganizeImg.setAdapter(mAdapter);
        } else {
            holder.rvReorganizeImg.setVisibility(View.GONE);
        }

        // 展示整改图片
        if (result.getReformPics() != null && result.getReformPics().length() > 0) {
            holder.line.setVisibility(View.GONE);
            holder.tvUpdateImg.setVisibility(View.VISIBLE);
            holder.rvUpdateImg.setVisibility(View.VISIBLE);
            // Blank pieces between commas stay in the array: "a.jpg,,b.jpg" gives three
            // thumbnails, and the nested adapter leaves the empty one out of its viewer list on
            // tap. A string of only commas splits to an empty array and takes the hidden branch
            // below.
            String[] imgs = result.getReformPics().split(",");
            // State 10 hides the reform strip even when reform photos exist.
            if (imgs != null && imgs.length > 0 && reorganizeState != 10) {
                ReorganizeGovernmentImgShowAdapter mAdapter = new ReorganizeGovernmentImgShowAdapter(mContext, imgs);
                holder.rvUpdateImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                holder.rvUpdateImg.setAdapter(mAdapter);
            } else {
                holder.line.setVisibility(View.GONE);
                holder.tvUpdateImg.setVisibility(View.GONE);
                holder.rvUpdateImg.setVisibility(View.GONE);
            }
        } else {
            holder.line.setVisibility(View.GONE);
            holder.tvUpdateImg.setVisibility(View.GONE);
            holder.rvUpdateImg.setVisibility(View.GONE);
        }

        // States 6, 7, 8 and 11 show the hint icon; for any other state, its visibility is left as
        // the layout or an earlier bind set it, while the click listener below is attached for
        // every row.
        if (reorganizeState == 6 || reorganizeState == 8 || reorganizeState == 11) {
            holder.ivReorganizeHint.setVisibility(View.VISIBLE);
        } else if (reorganizeState == 7) {
            holder.ivReorganizeHint.setVisibility(View.VISIBLE);
        }
        holder.ivReorganizeHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // result is final, so the click opens the hint for this row's option id and name.
                ExamineHintActivity.toStartAcitvity(mContext, result.getInspectOptionId(), result.getInspectOptionName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivReorganizeHint;
        TextView tvReorganizeNick;
        TextView tvReorganizeImgExplain;
        RecyclerView rvReorganizeImg;
        LinearLayout llExamineTop;

        private TextView tvUpdateImg;
        private RecyclerView rvUpdateImg;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ivReorganizeHint = (ImageView) itemView.findViewById(R.id.iv_reorganize_hint);
            tvReorganizeNick = (TextView) itemView.findViewById(R.id.tv_reorganize_nick);
            tvReorganizeImgExplain = (TextView) itemView.findViewById(R.id.tv_reorganize_img_explain);
            rvReorganizeImg = (RecyclerView) itemView.findViewById(R.id.rv_reorganize_img);
            llExamineTop = (LinearLayout) itemView.findViewById(R.id.ly_examine_top);
            tvUpdateImg = (TextView) itemView.findViewById(R.id.tv_update_img_explain);
            rvUpdateImg = (RecyclerView) itemView.findViewById(R.id.rv_update_img);
            line = itemView.findViewById(R.id.view_line);
            // Dividers are added once per holder here; adding them in onBindViewHolder would stack
            // another decoration on every bind.
            rvReorganizeImg.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) mContext.getResources().getDimension(R.dimen.gover_work_list_space), mContext.getResources().getColor(R.color.white)));
            rvUpdateImg.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) mContext.getResources().getDimension(R.dimen.gover_work_list_space), mContext.getResources().getColor(R.color.white)));
        }
    }

    //计算字符串长度
    public float getCharacterWidth(String text, float size) {
        // Measures with a new Paint that has only the given text size, so the TextView's typeface
        // is not applied; null or empty text measures 0.
        if (TextUtils.isEmpty(text))
            return 0;
        Paint paint = new Paint();
        paint.setTextSize(size);
        return paint.measureText(text);
    }

    //获取屏幕的宽
    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Returns the default display's width in pixels.
        return display.getWidth();
    }

    // 根据手机的分辨率从 dp 的单位 转成为 px(像素)
    public static int dip2px(Context context, float dpValue) {
        // Returns 1 when no context is given.
        if (context == null) {
            return 1;
        }

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
        // plus 0.5 gives 23.
        return (int) (dpValue * scale + 0.5f);
    }
}
