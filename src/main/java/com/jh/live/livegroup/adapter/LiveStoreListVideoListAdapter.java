/*
 * Shows store videos as fixed-size cards in a RecyclerView and keeps one card marked as selected.
 * Each bind sizes the card from the constructor's width and height, loads the cover or a
 * placeholder, shortens the title through getName, and colors it green when the position equals
 * oldPosition and gray otherwise. setSelectedPosition moves that mark and refrushData swaps the
 * list; both rebind every row. Taps reach the registered OnItemClickListener as a position.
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
 * 直播门店视频
 */

public class LiveStoreListVideoListAdapter extends RecyclerView.Adapter<LiveStoreListVideoListAdapter.ItemViewHolder> {

    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private List<LiveStoreAllVideoModel.VideoListBean> mLiveInfos;
    /**
     * Index of the marked card; -1 means none, and the next bind that sees -1 claims its own row.
     */
    private int oldPosition = -1;
    private int width;
    private int height;
    private Context context;

    /**
     * width and height are pixel sizes for each card; the list is held by reference, not copied,
     * and getItemCount reads its size, so it must not be null.
     */
    public LiveStoreListVideoListAdapter(Context context, List<LiveStoreAllVideoModel.VideoListBean> mDtos, int width, int height) {
        this.mInflater = LayoutInflater.from(context);
        this.mLiveInfos = mDtos;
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
        // Params are rebuilt on every bind so a recycled holder always takes this adapter's card
        // size.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.height = height;
        layoutParams.width = width;
        itemViewHolder.ll_content.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The image keeps the card width but is 20dp shorter: a 300px card where 20dp converts to
        // 60px gets a 240px image.
        layoutParams1.height = height - DisplayUtils.dip2px(context, 20);
        layoutParams1.width = width;
        itemViewHolder.mImage.setLayoutParams(layoutParams1);
        LiveStoreAllVideoModel.VideoListBean liveInfoDto = mLiveInfos.get(position);
        // With no mark set, the first row bound, normally position 0, becomes the marked one.
        if (oldPosition == -1) {
            oldPosition = position;
        }
        if (TextUtils.isEmpty(liveInfoDto.getLibCover())) {
            JHImageLoader.with(context).rectRoundCorner(4).url(R.drawable.ic_entity_placeholder).into(itemViewHolder.mImage);
        } else {
            JHImageLoader.with(context).rectRoundCorner(4).url(liveInfoDto.getLibCover()).placeHolder(R.drawable.ic_entity_placeholder).error(R.drawable.ic_entity_placeholder).into(itemViewHolder.mImage);
        }
        itemViewHolder.mName.setText(getName(liveInfoDto.getLibTitle()));
        // The block above has already replaced -1, so this test passes on every bind.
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
        // Only position 0 shows the view_place spacer; the else branch hides it again when a
        // holder from position 0 is recycled further down.
        if (position == 0) {
            itemViewHolder.view_place.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.view_place.setVisibility(View.GONE);
        }
        itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {//点击事件
            @Override
            public void onClick(View v) {
                // Passes the position this holder was bound at; without a listener the tap does
                // nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    // 去掉末尾标点，截取前5个字符，再去掉其中的标点
    private static CharSequence getName(String liveName) {
        // For example "Hello, World!" loses its last "!", is cut to "Hello" and stays "Hello";
        // "A.B.C.D.E." becomes "A.B.C.D.E", then "A.B.C", then "ABC", so the result may be shorter
        // than five characters. Null or empty input returns an empty string.
        String s = liveName;
        if (!TextUtils.isEmpty(s)) {
            // The $ anchor with a one-character class removes just one mark at the end; "好!!"
            // becomes "好!" here and "好" only after the second pass.
            String regEx = "[-()（）—”“$&@#%^*+=|{}【】？?￥!！.<>/:;：；、,，。_]$";
            Pattern p = Pattern.compile(regEx);
            s = p.matcher(s).replaceAll("").trim();

            if (s.length() >= 5) {
                s = s.substring(0, 5);
            }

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
        // Inflates with attachToRoot false so the RecyclerView itself adds the row to the list.
        return new ItemViewHolder(mInflater.inflate(R.layout.live_store_live_video_pic_list_item, viewGroup, false));
    }

    /**
     * Caches the row's child views, looked up once by id when the holder is created.
     */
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
     * Moves the mark to playingPosition and rebinds all rows so the old card turns gray; -1 lets
     * the next bind choose again.
     */
    public void setSelectedPosition(int playingPosition) {
        oldPosition = playingPosition;
        notifyDataSetChanged();
    }

    /**
     * Swaps the list reference and rebinds all rows; oldPosition is kept, so the mark stays on the
     * same index in the new data.
     */
    public void refrushData(List<LiveStoreAllVideoModel.VideoListBean> dtos) {
        this.mLiveInfos = dtos;
        notifyDataSetChanged();
    }
}
