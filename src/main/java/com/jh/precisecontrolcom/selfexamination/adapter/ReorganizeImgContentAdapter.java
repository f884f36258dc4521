/*
 * Renders one row per inspection option of a reform detail: a title whose width is capped to fit
 * the screen, a nested horizontal ReorganizeImgAdapter for the option's old violation pictures,
 * and a second nested strip built from the option's comma-separated reform picture string. The
 * type passed in decides which action controls appear: types 6, 8 and 11 show the hint icon and
 * the photo button, type 7 shows only the hint, and the reorganize-manager flag hides the photo
 * container in every case. Hint and photo clicks go out through OnReorganizeImgListener, while
 * image taps are handed to the nested adapters' browse listener.
 */
package com.jh.precisecontrolcom.selfexamination.adapter;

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
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDetaillDto;
import com.jh.publicintelligentsupersion.utils.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ReorganizeImgContentAdapter extends RecyclerView.Adapter<ReorganizeImgContentAdapter.ViewHolder> {
    private Context mContext;
    private List<ReformDetaillDto.ContentBean.OptionListBean> mReformDetaillDtos;
    private OnReorganizeImgListener mOnReorganizeImgListener;
    private ReorganizeImgAdapter.OnBrowseImgListener mOnBrowseImgListener;
    private int mType;
    private String mExamineExplain;
    private boolean mIsReorganizeManager;
    private ReformDetaillDto.ContentBean mResult;
    private int screenWidth;


    public interface OnReorganizeImgListener {
        void onHintClick(String optionId, String name);
        void onPhotoClick(String optionId, LinearLayout llExamine, ReformDetaillDto.ContentBean.OptionListBean option, ReformDetaillDto.ContentBean content);
    }

    /**
     * The screen width is read once here, so every row's title cap uses the width at construction
     * time.
     */
    public ReorganizeImgContentAdapter(Context context, int type, List<ReformDetaillDto.ContentBean.OptionListBean> reformDetaillDtos, OnReorganizeImgListener onReorganizeImgListener, ReorganizeImgAdapter.OnBrowseImgListener onBrowseImgListener, String examineExplain, ReformDetaillDto.ContentBean result,boolean isReorganizeManager) {
        mContext = context;
        mResult = result;
        mType = type;
        mOnReorganizeImgListener = onReorganizeImgListener;
        mOnBrowseImgListener = onBrowseImgListener;
        mReformDetaillDtos = reformDetaillDtos;
        mExamineExplain = examineExplain;
        mIsReorganizeManager = isReorganizeManager;
        screenWidth = getScreenWidth(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_reorganize_content_img, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ReformDetaillDto.ContentBean.OptionListBean result = mReformDetaillDtos.get(position);

        if (result.getInspectOptionName() != null && result.getInspectOptionName().length() > 0) {
            holder.tvReorganizeNick.setText(result.getInspectOptionName());
            // The title cap is the screen width minus 34dp of margin and 22dp for the check
            // button; on a 1080px screen at density 3 that is 1080 - 102 - 66 = 912px, so a title
            // measuring 1000px is pinned to 912px and a shorter one wraps its content.
            int distance = dip2px(mContext, 34);
            int checkBtnWidth = dip2px(mContext, 22);
            int titleMaxWidth = screenWidth - distance - checkBtnWidth;
            // Measured with the TextView's own text size, so the result is in the same pixels as
            // the cap.
            int storeNameLength = (int) getCharacterWidth(holder.tvReorganizeNick.getText().toString(), holder.tvReorganizeNick.getPaint().getTextSize());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvReorganizeNick.getLayoutParams();
            if (storeNameLength > titleMaxWidth) {
                params.width = titleMaxWidth;
            } else {
                params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            holder.tvReorganizeNick.setLayoutParams(params);
        } else {
            // The width is reset to wrap_content here as well, because a recycled holder may still
            // carry a capped width from an earlier row.
            holder.tvReorganizeNick.setText("");
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tvReorganizeNick.getLayoutParams();
            params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            holder.tvReorganizeNick.setLayoutParams(params);
        }

        if (result.getViolationPicsOld() != null && result.getViolationPicsOld().size() > 0) {
            holder.rvReorganizeImg.setVisibility(View.VISIBLE);
            // A new nested adapter and layout manager are created on each bind; this uses
            // ReorganizeImgAdapter's bean-list mode with the option's list as it is.
            ReorganizeImgAdapter reorganizeImgAdapter = new ReorganizeImgAdapter(mContext, result.getViolationPicsOld(), mOnBrowseImgListener);
            holder.rvReorganizeImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.rvReorganizeImg.setAdapter(reorganizeImgAdapter);
        } else {
            holder.rvReorganizeImg.setVisibility(View.GONE);
        }
        if (result.getReformPics() != null && result.getReformPics().length() > 0){
            holder.line.setVisibility(View.GONE);
            holder.tvUpdateImg.setVisibility(View.VISIBLE);
            holder.rvUpdateImg.setVisibility(View.VISIBLE);
            // The reform pictures are one string split on commas, so "a,b" gives two image URLs
            // for the array mode of the nested adapter.
            String[] imgs = result.getReformPics().split(",");
            // Type 10 always hides the upload section here, and so does a string made only of
            // commas, such as ",,", because it splits to an empty array.
            if(imgs != null && imgs.length > 0 && mType != 10){
                ReorganizeImgAdapter reorganizeImgAdapter = new ReorganizeImgAdapter(mContext, imgs, mOnBrowseImgListener);
                holder.rvUpdateImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                holder.rvUpdateImg.setAdapter(reorganizeImgAdapter);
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

        if (mType == 6 || mType == 8 || mType == 11) {
            holder.ivReorganizeHint.setVisibility(View.VISIBLE);
            holder.ivReorganizePhotoContainer.setVisibility(View.VISIBLE);
            // The option's hide-photo flag overrides the VISIBLE set just above.
            if (result.isHidePhoto()) {
                holder.ivReorganizePhotoContainer.setVisibility(View.GONE);
            } else {
                holder.ivReorganizePhotoContainer.setVisibility(View.VISIBLE);
            }
            holder.ivReorganizePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnReorganizeImgListener != null) {
                        // An option with no old-picture list is given an empty one before the
                        // callback, so the listener receives an option whose list is not null.
                        if (result.getViolationPicsOld() == null) {
                            result.setViolationPicsOld(new ArrayList<ReformDetaillDto.ContentBean.OptionListBean.ViolationPicsBean>());
                        }
                        mOnReorganizeImgListener.onPhotoClick(result.getInspectOptionId(), holder.llExamineTop,result,mResult);
                    }
                }
            });
        } else if (mType == 7) {
            holder.ivReorganizeHint.setVisibility(View.VISIBLE);

        }
        // The hint handler is attached for every type, including those where this bind never makes
        // the icon visible.
        holder.ivReorganizeHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnReorganizeImgListener != null) {
                    mOnReorganizeImgListener.onHintClick(result.getInspectOptionId(), result.getInspectOptionName());
                }
            }
        });

        // This runs last, so for a manager the photo container stays hidden even for types 6, 8
        // and 11 when the hide-photo flag is false.
        if (mIsReorganizeManager) {
            holder.ivReorganizePhotoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mReformDetaillDtos.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivReorganizeHint;
        TextView tvReorganizeNick;
        ImageView ivReorganizePhoto;
        LinearLayout ivReorganizePhotoContainer;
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
            ivReorganizePhoto = (ImageView) itemView.findViewById(R.id.iv_reorganize_photo);
            ivReorganizePhotoContainer = (LinearLayout) itemView.findViewById(R.id.iv_reorganize_photo_container);
            tvReorganizeImgExplain = (TextView) itemView.findViewById(R.id.tv_reorganize_img_explain);
            rvReorganizeImg = (RecyclerView) itemView.findViewById(R.id.rv_reorganize_img);
            llExamineTop = (LinearLayout) itemView.findViewById(R.id.ly_examine_top);
            tvUpdateImg = (TextView) itemView.findViewById(R.id.tv_update_img_explain);
            rvUpdateImg = (RecyclerView) itemView.findViewById(R.id.rv_update_img);
            line = itemView.findViewById(R.id.view_line);
            // The dividers are added once per holder in the constructor rather than in
            // onBindViewHolder, so rebinding the same holder does not stack decorations.
            rvReorganizeImg.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) mContext.getResources().getDimension(R.dimen.gover_work_list_space), mContext.getResources().getColor(R.color.white)));
            rvUpdateImg.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) mContext.getResources().getDimension(R.dimen.gover_work_list_space), mContext.getResources().getColor(R.color.white)));
        }
    }
    /**
     * 获取某个字符串的像素长度
     */
    public float getCharacterWidth(String text, float textSize) {
        // Null or empty text measures 0; otherwise a fresh Paint set only to the given size
        // measures the string, without the view's other paint settings.
        if (TextUtils.isEmpty(text))
            return 0;
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    /**
     * 获取ScreenWidth
     */
    @SuppressWarnings("deprecation")
    public static int getScreenWidth(Context context) {
        // Gives the default display's full width in pixels, read through the deprecated
        // Display.getWidth.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // A null context yields 1 rather than a scaled value.
        if (context == null) {
            return 1;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 22dp at density 2.75 is 60.5,
        // plus 0.5 gives 61.
        return (int) (dpValue * scale + 0.5f);
    }

}
