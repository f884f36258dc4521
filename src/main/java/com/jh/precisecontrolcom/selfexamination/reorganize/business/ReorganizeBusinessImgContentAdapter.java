/*
 * Lists the inspection options of one content row, each showing its name, its existing violation
 * pictures and any uploaded reform pictures, with both picture sets shown in nested horizontal
 * ReorganizeBusinessImgAdapter strips. A long option name is capped at the screen width minus 34dp
 * of margin and a 22dp button; the name's width is measured with a standalone Paint at the view's
 * text size. reorganizeStatus is fixed at construction: -2 hides uploaded pictures, and only 1 or
 * 3 shows the camera control. Camera taps reach OnCameraClickListener with the option id, its top
 * layout and its position, while the hint icon opens ExamineHintActivity for that option.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.business;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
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

public class ReorganizeBusinessImgContentAdapter extends RecyclerView.Adapter<ReorganizeBusinessImgContentAdapter.ViewHolder> {

    private Context mContext;
    private List<ReformDetailOptionListBean> list;
    private OnCameraClickListener listener;
    private int reorganizeStatus;
    /**
     * Computed once in the constructor and used only for the option-name width cap.
     */
    private int screenWidth;

    public ReorganizeBusinessImgContentAdapter(Context mContext, List<ReformDetailOptionListBean> list, int reorganizeStatus, OnCameraClickListener listener){
        this.mContext = mContext;
        this.reorganizeStatus = reorganizeStatus;
        this.list = list;
        this.listener = listener;

        screenWidth = getScreenWidth(mContext);
    }

    @NonNull
    @Override
    public ReorganizeBusinessImgContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_reorganize_business_content_img,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ReorganizeBusinessImgContentAdapter.ViewHolder holder, int position) {
        ReformDetailOptionListBean result = list.get(position);
        // With no option name, the holder's text is cleared and its width wraps its content.
        if (result.getInspectOptionName() != null && result.getInspectOptionName().length() > 0){
            holder.tvReorganizeNick.setText(result.getInspectOptionName());
            // 预留的边距宽度
            int distance = dip2px(mContext,34);
            // 按钮的宽度
            int checkBtnWidth = dip2px(mContext,22);
            // 内容的最多宽度
            int titleMaxWidth = screenWidth - distance - checkBtnWidth;
            // 文本的显示宽度
            int storeNameLength = (int) getCharacterWidth(holder.tvReorganizeNick.getText().toString(), holder.tvReorganizeNick.getPaint().getTextSize());
            // The cast relies on the name view's parent being a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvReorganizeNick.getLayoutParams();
            // Example: a name measuring 1200px against a 968px cap gets width 968; a 500px name
            // wraps its content.
            if (storeNameLength > titleMaxWidth) {
                params.width = titleMaxWidth;
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            holder.tvReorganizeNick.setLayoutParams(params);
        } else {
            holder.tvReorganizeNick.setText("");
            ViewGroup.LayoutParams params = holder.tvReorganizeNick.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.tvReorganizeNick.setLayoutParams(params);
        }

        if (result.getViolationPicsOld() != null && result.getViolationPicsOld().size() > 0){
            holder.rvReorganizeImg.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are set on every bind, so a recycled holder does
            // not show a previous option's pictures.
            ReorganizeBusinessImgAdapter mAdapter = new ReorganizeBusinessImgAdapter(mContext, result.getViolationPicsOld());
            holder.rvReorganizeImg.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            holder.rvReorganizeImg.setAdapter(mAdapter);
        }else {
            holder.rvReorganizeImg.setVisibility(View.GONE);
        }

        // The divider line ends up hidden on every path below, whatever the pictures are.
        if (!TextUtils.isEmpty(result.getReformPics())) {
            holder.line.setVisibility(View.GONE);
            holder.tvUpdateImg.setVisibility(View.VISIBLE);
            holder.rvUpdateImg.setVisibility(View.VISIBLE);
            // Uploaded picture URLs arrive as one comma-separated string; for example "a,b"
            // becomes two cells.
            String[] imgs = result.getReformPics().split(",");

            // split drops trailing empty strings, so a value made only of commas, such as ",,",
            // gives an empty array and the upload section is hidden.
            if (imgs != null && imgs.length > 0) {
                // Status -2 hides the uploaded pictures even when some exist.
                if (reorganizeStatus != -2) {
                    ReorganizeBusinessImgAdapter mAdapter = new ReorganizeBusinessImgAdapter(mContext, imgs);
                    holder.rvUpdateImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    holder.rvUpdateImg.setAdapter(mAdapter);
                } else {
                    holder.line.setVisibility(View.GONE);
                    holder.tvUpdateImg.setVisibility(View.GONE);
                    holder.rvUpdateImg.setVisibility(View.GONE);
                }
            }else {
                holder.line.setVisibility(View.GONE);
                holder.tvUpdateImg.setVisibility(View.GONE);
                holder.rvUpdateImg.setVisibility(View.GONE);
            }
        }else {
            holder.line.setVisibility(View.GONE);
            holder.tvUpdateImg.setVisibility(View.GONE);
            holder.rvUpdateImg.setVisibility(View.GONE);
        }

        // Only statuses 1 and 3 offer the camera, and its container shows only while no reform
        // picture is stored; the click listener is attached either way.
        if (reorganizeStatus == 1 || reorganizeStatus == 3) {
            if (TextUtils.isEmpty(result.getReformPics())){
                holder.ivReorganizePhotoContainer.setVisibility(View.VISIBLE);
            }else {
                holder.ivReorganizePhotoContainer.setVisibility(View.GONE);
            }
            // The position is stored in the tag and read back at click time, and it becomes the
            // checkPosition forwarded by the outer adapter.
            holder.ivReorganizePhoto.setTag(position);
            holder.ivReorganizePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        int tag = (Integer) v.getTag();
                        listener.onCameraClick(result.getInspectOptionId(),holder.llExamineTop,tag);
                    }
                }
            });
        }else {
            holder.ivReorganizePhotoContainer.setVisibility(View.GONE);
        }

        // The hint listener is attached for every status.
        holder.ivReorganizeHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExamineHintActivity.toStartAcitvity(mContext,result.getInspectOptionId(),result.getInspectOptionName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0? list.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivReorganizeHint;
        TextView tvReorganizeNick;
        ImageView ivReorganizePhoto;
        LinearLayout ivReorganizePhotoContainer;
        TextView tvReorganizeImgExplain;
        RecyclerView rvReorganizeImg;
        LinearLayout llExamineTop;
        TextView tvUpdateImg;
        RecyclerView rvUpdateImg;
        View line;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivReorganizeHint = (ImageView) itemView.findViewById(R.id.iv_reorganize_hint);
            tvReorganizeNick = (TextView) itemView.findViewById(R.id.tv_reorganize_nick);
            ivReorganizePhoto = (ImageView) itemView.findViewById(R.id.iv_reorganize_photo);
            ivReorganizePhotoContainer = (LinearLayout) itemView.findViewById(R.id.iv_reorganize_photo_container);
            tvReorganizeImgExplain = (TextView) itemView.findViewById(R.id.tv_reorganize_img_explain);
            rvReorganizeImg = (RecyclerView) itemView.findViewById(R.id.rv_reorganize_img);
            llExamineTop = (LinearLayout) itemView.findViewById(R.id.ly_examine_top);
            tvUpdateImg = (TextView) itemView.findViewById(R.id.tv_update_img_explain);
            rvUpdateImg = (RecyclerView) itemView.findViewById(R.id.rv_update_img);
            line = itemView.findViewById(R.id.view_line);
            // Dividers are added once per holder here rather than on bind, so a recycled holder
            // does not stack decorations.
            rvReorganizeImg.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.HORIZONTAL,(int) mContext.getResources().getDimension(R.dimen.gover_work_list_space),mContext.getResources().getColor(R.color.white)));
            rvUpdateImg.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) mContext.getResources().getDimension(R.dimen.gover_work_list_space), mContext.getResources().getColor(R.color.white)));
        }
    }

    public interface OnCameraClickListener{
        void onCameraClick(String contentId, LinearLayout item, int position);
    }

    /**
     * 获取文本的长度
     *
     * @param text     文本内容
     * @param textSize 文本字体大小
     * @return 返回文本的长度
     */
    public float getCharacterWidth(String text, float textSize) {
        // Null or empty text returns 0 before any Paint is created.
        if (TextUtils.isEmpty(text)) return 0;
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Width of the default display in pixels, read once per adapter instance.
        return display.getWidth(); // deprecated
    }

    public static int dip2px(Context context, float dpValue) {
        if (context == null){
            // A null context gives 1 rather than a scaled value.
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 22dp at density 2.75
        // is 60.5, plus 0.5 is 61.0, which gives 61.
        return (int) (dpValue * scale + 0.5f);
    }
}
