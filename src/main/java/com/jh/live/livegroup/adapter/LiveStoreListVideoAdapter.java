/*
 * Shows a store's live-video devices as a list of thumbnails with shortened names and keeps one of
 * them marked as selected. oldPosition holds the selected index, or -1 for none. It is seeded by
 * the first default item bound, by refrushData when new data arrives, by setSelectedPosition, and
 * by clicks. onBindViewHolder reads it to set each row's selected state and name color. Only rows
 * whose liveLine is 1 get a click listener, which reports the position to the registered
 * OnItemClickListener.
 */
package com.jh.live.livegroup.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.utils.DisplayUtils;
import com.pelmedor.commonlib.R;

import java.util.List;
import java.util.regex.Pattern;

public class LiveStoreListVideoAdapter extends RecyclerView.Adapter<LiveStoreListVideoAdapter.ItemViewHolder> {
    private LayoutInflater mInflater;
    private List<LiveStoreVideoModel.Datas> mLiveInfos; //播放的数据源
    private Context context;
    /**
     * Index of the selected row, or -1 while nothing is selected.
     */
    private int oldPosition = -1;
    private String storeIcon;

    public LiveStoreListVideoAdapter(Context context, List<LiveStoreVideoModel.Datas> liveInfos, String storeIcon) {
        this.mInflater = LayoutInflater.from(context);
        this.mLiveInfos = liveInfos;
        this.context = context;
        this.storeIcon = storeIcon;
    }

    public int getItemCount() {
        return mLiveInfos == null ? 0 : mLiveInfos.size();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {

        LiveStoreVideoModel.Datas liveInfoDto = mLiveInfos.get(position);
        // Only the first default item bound while nothing is selected claims the selection; later
        // default items do not override it.
        if (oldPosition == -1 && liveInfoDto.isDefault()) {
            oldPosition = position;
        }

        // liveLine 1 marks an online device, with the normal name color and both overlay views
        // hidden. Any other value shows both overlays and a fixed color.
        if(liveInfoDto.getLiveLine() == 1){
            itemViewHolder.mName.setTextColor(context.getResources().getColor(R.color.base_gray));
            itemViewHolder.viewMengBan.setVisibility(View.GONE);
            itemViewHolder.viewNoSheBei.setVisibility(View.GONE);
        }else {
            itemViewHolder.mName.setTextColor(Color.parseColor("#C1C1C1"));
            itemViewHolder.viewMengBan.setVisibility(View.VISIBLE);
            itemViewHolder.viewNoSheBei.setVisibility(View.VISIBLE);
        }

        // No image URL means the bundled default background is loaded with rounded corners
        // instead.
        if (TextUtils.isEmpty(liveInfoDto.getEquipmentImgUrl())){
            JHImageLoader.with(context).rectRoundCorner(4).url(R.drawable.live_store_detail_live_default_bg).into(itemViewHolder.mImage);
        }

        if (liveInfoDto.getLiveLine() == 1) {
            if (!TextUtils.isEmpty(liveInfoDto.getEquipmentImgUrl())) {
                // Requests a thumbnail sized 116x66 dp, converted to pixels for this context.
                String url = DisplayUtils.getImageThumbnail(liveInfoDto.getEquipmentImgUrl(), DisplayUtils.dip2px(context, 116),
                        DisplayUtils.dip2px(context, 66));
                JHImageLoader.with(context)
                        .placeHolder(R.drawable.live_store_detail_live_default_bg)
                        .rectRoundCorner(4).url(url).into(itemViewHolder.mImage);
            }
            // The listener is set on every bind because holders are recycled; the offline branches
            // clear it so a reused holder can't keep an online row's click.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's position at click time instead of the captured position
                    // argument.
                    int pos = itemViewHolder.getPosition();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, pos);
                    }
                    // Records the new selection without rebinding any row; the highlight moves on
                    // the next bind or through setSelectedPosition.
                    oldPosition = pos;
                }
            });
        } else if (liveInfoDto.getLiveLine() == 0) {
            if (!TextUtils.isEmpty(liveInfoDto.getEquipmentImgUrl())) {
                String url = DisplayUtils.getImageThumbnail(liveInfoDto.getEquipmentImgUrl(), DisplayUtils.dip2px(context, 116), DisplayUtils.dip2px(context, 66));
                JHImageLoader.with(context)
                        .url(url)
                        .placeHolder(R.drawable.live_store_detail_live_default_bg)
                        .rectRoundCorner(4)
                        .placeHolder(R.drawable.live_store_detail_live_default_bg)
                        .into( itemViewHolder.mImage);
            }
            itemViewHolder.itemView.setOnClickListener(null);
        }else {
            itemViewHolder.itemView.setOnClickListener(null);
        }
        itemViewHolder.mName.setText(getName(liveInfoDto.getEquipmentTitle()));
        // The selected row gets the highlight color if online and the fixed color if offline;
        // every other row is unselected and gets the normal or fixed color.
        if (oldPosition != -1) {
            if (oldPosition == position) {
                itemViewHolder.itemView.setSelected(true);
                int color;
                if (liveInfoDto.getLiveLine() == 1) {
                    //正在播放同时在线颜色
                    color = context.getResources().getColor(R.color.color_87BA4B);
                } else {
                    color = Color.parseColor("#C1C1C1");
                }
                itemViewHolder.mName.setTextColor(color);
            } else {
                int color;
                if (liveInfoDto.getLiveLine() == 1) {
                    //在线的非选中状态颜色
                    color = context.getResources().getColor(R.color.base_gray);
                } else {
                    color = Color.parseColor("#C1C1C1");
                }
                itemViewHolder.itemView.setSelected(false);
                itemViewHolder.mName.setTextColor(color);
            }
        }
        // Only the first row shows the left spacer view.
        if(position == 0){
            itemViewHolder.leftView.setVisibility(View.VISIBLE);
        }else {
            itemViewHolder.leftView.setVisibility(View.GONE);
        }
    }

    /**
     * Shortens a device title for display. For example, "Kitchen1." loses its trailing "." and is
     * cut to "Kitch". "A-B(C)D" keeps its end, is cut to "A-B(C", and then loses "-" and "(" to
     * become "ABC". Empty or null titles get a fixed fallback label.
     */
    private static CharSequence getName(String liveName) {
        String filter = "";
        if (!TextUtils.isEmpty(liveName)) {
            // The $ anchor means this pass removes at most one special character, the last one.
            String stringFilter = "[-()（）—”“$&@#%^*+=|{}【】？?￥!！.<>/:;：；、,，。_]$";
            Pattern p1 = Pattern.compile(stringFilter);
            filter = p1.matcher(liveName).replaceAll("").trim();//去掉末尾特殊字符
            // Truncation to five characters happens before the second pass, so the result can be
            // shorter than five.
            if (filter.length() >= 5) {
                filter = filter.substring(0, 5);
            }
            String stringFilter2 = "[-()（）—”“$&@#%^*+=|{}【】？?￥!！.<>/:;：；、,，。_]";
            Pattern p2 = Pattern.compile(stringFilter2);
            filter = p2.matcher(filter).replaceAll("").trim();
        } else {
            filter = "操作间";
        }
        return filter;

    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ItemViewHolder(mInflater.inflate(R.layout.live_store_livelist_item, viewGroup, false));
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Sets the selection from outside and rebinds every row so the highlights follow.
     */
    public void setSelectedPosition(int playingPosition) {
        oldPosition = playingPosition;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private ImageView mImage;
        private View viewMengBan;
        private View leftView;
        private View viewNoSheBei;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.lsll_name);
            mImage = (ImageView) itemView.findViewById(R.id.lsll_bg_img);
            leftView = itemView.findViewById(R.id.lsdk_leftview);
            viewMengBan = itemView.findViewById(R.id.view_mengban);
            viewNoSheBei = itemView.findViewById(R.id.view_no_shebei);
        }
    }

    /**
     * Replaces the data and selects the first item that is both default and online. oldPosition is
     * not reset first, so without such an item an earlier selection is kept, and the fallback to 0
     * applies only when none existed. A null or empty list leaves the selection unchanged.
     */
    public void refrushData(List<LiveStoreVideoModel.Datas> liveInfos) {
        this.mLiveInfos = liveInfos;
        if (mLiveInfos != null && mLiveInfos.size() > 0) {
            for (int i = 0; i < mLiveInfos.size(); i++) {
                if (mLiveInfos.get(i).isDefault()) {
                    if (mLiveInfos.get(i).getLiveLine() == 1) {
                        oldPosition = i;
                        break;
                    }
                }
            }
            if (oldPosition == -1) {
                oldPosition = 0;
            }
        }
        notifyDataSetChanged();
    }
}
