/*
 * Shows store pictures as fixed-size cards in a RecyclerView with one card marked as selected.
 * Every bind resizes the card and its image from the width and height passed in, loads getLibUrl
 * or a placeholder, trims the title with getName, and paints it green at oldPosition and gray
 * elsewhere. Callers move the mark with setSelectedPosition and replace the data with refrushData,
 * each of which rebinds all rows; taps reach OnItemClickListener as positions.
 */
package com.jh.live.livegroup.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.livegroup.model.LiveStoreAllVideoModel;
import com.jh.live.utils.DisplayUtils;
import com.pelmedor.commonlib.R;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 直播门店图片
 */

public class LiveStorePicListAdapter extends RecyclerView.Adapter<LiveStorePicListAdapter.ItemViewHolder> {

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private List<LiveStoreAllVideoModel.ImageListBean> mLiveInfos;
    /**
     * Marked position; -1 stands for none, and the first bind that finds -1 takes its own row as
     * the mark.
     */
    private int oldPosition = -1;
    private Context context;
    private int width;
    private int height;

    /**
     * The list is stored by reference and getItemCount reads its size, so it must not be null;
     * width and height are card sizes in pixels.
     */
    public LiveStorePicListAdapter(Context context, List<LiveStoreAllVideoModel.ImageListBean> mDtos, int width, int height) {
        this.mInflater = LayoutInflater.from(context);
        this.mLiveInfos = mDtos;
        this.context = context;
        this.width = width;
        this.height = height;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mLiveInfos.size();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
        // New params on every bind, so a recycled holder never keeps a size from an earlier row or
        // from the layout file.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        layoutParams.width = width;
        itemViewHolder.ll_content.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Image height is card height minus 20dp at full card width; if 20dp is 40px, a 200px card
        // holds a 160px image.
        layoutParams1.height = height - DisplayUtils.dip2px(context, 20);
        layoutParams1.width = width;
        itemViewHolder.mImage.setLayoutParams(layoutParams1);
        LiveStoreAllVideoModel.ImageListBean liveInfoDto = mLiveInfos.get(position);
        // Before any setSelectedPosition call, the earliest bound row, usually position 0, becomes
        // the mark.
        if (oldPosition == -1) {
            oldPosition = position;
        }
        // A null or empty URL goes straight to the placeholder drawable; otherwise the placeholder
        // shows while loading and again on error.
        if (TextUtils.isEmpty(liveInfoDto.getLibUrl())) {
            JHImageLoader.with(context).rectRoundCorner(4).url(R.drawable.ic_entity_placeholder).into(itemViewHolder.mImage);
        } else {
            JHImageLoader.with(context).rectRoundCorner(4).url(liveInfoDto.getLibUrl()).placeHolder(R.drawable.ic_entity_placeholder).error(R.drawable.ic_entity_placeholder).into(itemViewHolder.mImage);
        }
        // view_place shows only at position 0 and is hidden again on recycled holders.
        if (position == 0) {
            itemViewHolder.view_place.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.view_place.setVisibility(View.GONE);
        }
        itemViewHolder.mName.setText(getName(liveInfoDto.getLibTitle()));
        // Since -1 was replaced a few lines up, this check holds on every bind.
        if (oldPosition != -1) {//这次我记录了之前点的item的下标，所以做了下面的判断
            if (oldPosition == position) { //当选中的item下标和当前item的下标一样的时候，就把颜色改为绿色
                itemViewHolder.itemView.setSelected(true);
                int colorGreen = context.getResources().getColor(R.color.color_87BA4B);
                itemViewHolder.mName.setTextColor(colorGreen);
            } else {   //如果不为动当前选中的item，则颜色为灰黑色
                int mBaseGray = context.getResources().getColor(R.color.base_gray);
                itemViewHolder.itemView.setSelected(false);
                itemViewHolder.mName.setTextColor(mBaseGray);
            }
        }
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Reports the position captured at bind time; nothing happens until a listener
                    // is set.
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });

    }

    // 去掉末尾标点，截取前5个字符，再去掉其中的标点
    private static CharSequence getName(String liveName) {
        // Example: "Shop photo #1." drops the final ".", is cut to "Shop " and trimmed to "Shop";
        // "(New)" loses ")" to give "(New", stays under five, and the second pass removes "(" for
        // "New".
        String s = liveName;
        if (!TextUtils.isEmpty(s)) {
            String regEx = "[-()（）—”“$&@#%^*+=|{}【】？?￥!！.<>/:;：；、,，。_]$";
            Pattern p = Pattern.compile(regEx);
            s = p.matcher(s).replaceAll("").trim();

            if (s.length() >= 5) {
                s = s.substring(0, 5);
            }

            // This second pass strips every listed mark anywhere in the cut text, not only at the
            // end.
            String regEx1 = "[-()（）—”“$&@#%^*+=|{}【】？?￥!！.<>/:;：；、,，。_]";
            Pattern p2 = Pattern.compile(regEx1);
            s = p2.matcher(s).replaceAll("").trim();

        } else {
            s = "";
        }

        return s;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {//加载item
        return new ItemViewHolder(mInflater.inflate(R.layout.live_store_live_video_pic_list_item, viewGroup, false));
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private ImageView mImage;
        private View viewMengBan;
        private View viewNoSheBei;
        private LinearLayout ll_content;
        private View view_place;

        public ItemViewHolder(View view) {
            super(view);
            mName = (TextView) view.findViewById(R.id.lsll_name);
            mImage = (ImageView) view.findViewById(R.id.lsll_bg_img);
            viewMengBan = view.findViewById(R.id.view_mengban);
            viewNoSheBei = view.findViewById(R.id.view_no_shebei);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_content);
            view_place = view.findViewById(R.id.view_place);
        }
    }

    //设置点击

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Marks playingPosition and redraws all rows so only that card shows green text.
     */
    public void setSelectedPosition(int playingPosition) {
        oldPosition = playingPosition;
        notifyDataSetChanged();
    }

    /**
     * Replaces the list and rebinds; the mark index is not reset.
     */
    public void refrushData(List<LiveStoreAllVideoModel.ImageListBean> dtos) {
        this.mLiveInfos = dtos;
        notifyDataSetChanged();
    }
}
