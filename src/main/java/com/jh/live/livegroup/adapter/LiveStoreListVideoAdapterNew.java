/*
 * Lists a store's live-video devices in rows sized from a width and height the caller supplies,
 * with square thumbnails and one row marked as selected. oldPosition holds the selected index, or
 * -1 for none. It is seeded by the first default item bound, by refrushData, by
 * setSelectedPosition and by clicks. onBindViewHolder sizes each row, loads its thumbnail and sets
 * the name, selected state and color. Only online rows (liveLine 1) show the shortened title and
 * get a click listener that reports to the registered OnItemClickListener. Other rows show a fixed
 * label.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.livegroup.model.LiveStoreVideoModel;
import com.jh.live.utils.DisplayUtils;
import com.pelmedor.commonlib.R;

import java.util.List;
import java.util.regex.Pattern;

public class LiveStoreListVideoAdapterNew extends RecyclerView.Adapter<LiveStoreListVideoAdapterNew.ItemViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Row width and height in pixels as given by the caller, applied to every row on each bind.
     */
    private int width;
    private int height;
    private List<LiveStoreVideoModel.Datas> mLiveInfos; //播放的数据源
    private Context context;
    private int oldPosition = -1;
    private String storeIcon;

    public LiveStoreListVideoAdapterNew(Context context, List<LiveStoreVideoModel.Datas> liveInfos, String storeIcon, int width, int height) {
        this.mInflater = LayoutInflater.from(context);
        this.mLiveInfos = liveInfos;
        this.width = width;
        this.height = height;
        this.context = context;
        this.storeIcon = storeIcon;
    }

    public int getItemCount() {
        return mLiveInfos == null ? 0 : mLiveInfos.size();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {
        //按传入的宽高设置Item尺寸
        ViewGroup.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The WRAP_CONTENT values given to the constructor are overwritten at once by the caller's
        // size.
        params1.height = height;
        params1.width = width;
        itemViewHolder.ll_content.setLayoutParams(params1);

        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image area is 20dp shorter than the row, leaving room for the name; with height
        // 300px and 20dp converting to 60px, it is 240px high.
        params.height = height - DisplayUtils.dip2px(context, 20);
        params.width = width;
        itemViewHolder.rl_img.setLayoutParams(params);

        LiveStoreVideoModel.Datas liveInfoDto = mLiveInfos.get(position);
        // Only the first default item bound while nothing is selected claims the selection.
        if (oldPosition == -1 && liveInfoDto.isDefault()) {
            oldPosition = position;
        }

        // Both branches set the same name color; liveLine only decides whether the no-device
        // overlay shows.
        if (liveInfoDto.getLiveLine() == 1) {
            itemViewHolder.mName.setTextColor(Color.parseColor("#5E637B"));
            itemViewHolder.viewNoSheBei.setVisibility(View.GONE);
        } else {
            itemViewHolder.mName.setTextColor(Color.parseColor("#5E637B"));
            itemViewHolder.viewNoSheBei.setVisibility(View.VISIBLE);
        }

        // Only the first row shows the leading placeholder view.
        if (position == 0) {
            itemViewHolder.view_place.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.view_place.setVisibility(View.GONE);
        }

        // No image URL means the bundled default background is loaded, scaled and with rounded
        // corners.
        if (TextUtils.isEmpty(liveInfoDto.getEquipmentImgUrl())) {
            JHImageLoader.with(context).rectRoundCorner(4).scale(2).url(R.drawable.live_store_detail_live_default_new_bg).into(itemViewHolder.mImage);
        }

        if (liveInfoDto.getLiveLine() == 1) {
            // Only online rows show the shortened title; offline and unknown states get a fixed
            // label instead.
            itemViewHolder.mName.setText(getName(liveInfoDto.getEquipmentTitle()));
            if (!TextUtils.isEmpty(liveInfoDto.getEquipmentImgUrl())) {
                // Requests a square 75x75 dp thumbnail, converted to pixels for this context.
                String url = DisplayUtils.getImageThumbnail(liveInfoDto.getEquipmentImgUrl(), DisplayUtils.dip2px(context, 75),
                        DisplayUtils.dip2px(context, 75));
                JHImageLoader.with(context)
                        .placeHolder(R.drawable.live_store_detail_live_default_new_bg)
                        .rectRoundCorner(4)
                        .scale(2)
                        .url(url).into(itemViewHolder.mImage);
            }
            // Set on every bind because holders are recycled; the other branches clear it so a
            // reused holder can't keep an online row's click.
            itemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the holder's position at click time instead of the captured position
                    // argument.
                    int pos = itemViewHolder.getPosition();
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, pos);
                    }
                    // Records the selection without rebinding; the highlight moves on the next
                    // bind or through setSelectedPosition.
                    oldPosition = pos;
                }
            });
        } else if (liveInfoDto.getLiveLine() == 0) {
            itemViewHolder.mName.setText("暂无直播");
            if (!TextUtils.isEmpty(liveInfoDto.getEquipmentImgUrl())) {
                String url = DisplayUtils.getImageThumbnail(liveInfoDto.getEquipmentImgUrl(), DisplayUtils.dip2px(context, 75), DisplayUtils.dip2px(context, 75));
                JHImageLoader.with(context)
                        .url(url)
                        .placeHolder(R.drawable.live_store_detail_live_default_new_bg)
                        .scale(2)
                        .rectRoundCorner(4)
                        .placeHolder(R.drawable.live_store_detail_live_default_bg)
                        .into(itemViewHolder.mImage);
            }
            itemViewHolder.itemView.setOnClickListener(null);
        } else {
            itemViewHolder.mName.setText("暂无直播");
            itemViewHolder.itemView.setOnClickListener(null);
        }
        // Only a selected online row gets the highlight color. Every other case, including a
        // selected offline row, uses the base color, so selection of an offline row shows only
        // through setSelected.
        if (oldPosition != -1) {
            if (oldPosition == position) {
                itemViewHolder.itemView.setSelected(true);
                int color;
                if (liveInfoDto.getLiveLine() == 1) {
                    //正在播放同时在线颜色
                    color = Color.parseColor("#04A174");
                } else {
                    color = Color.parseColor("#5E637B");
                }
                itemViewHolder.mName.setTextColor(color);
            } else {
                int color;
                if (liveInfoDto.getLiveLine() == 1) {
                    //在线的非选中状态颜色
                    color = Color.parseColor("#5E637B");
                } else {
                    color = Color.parseColor("#5E637B");
                }
                itemViewHolder.itemView.setSelected(false);
                itemViewHolder.mName.setTextColor(color);
            }
        }
    }

    /**
     * Shortens a device title. One trailing special character is removed, the rest is cut to five
     * characters, and then any listed special characters are stripped. "Kitchen1." becomes
     * "Kitch", and "A-B(C)D" becomes "ABC". Empty or null titles get a fixed fallback label.
     */
    private static CharSequence getName(String liveName) {
        String filter = "";
        if (!TextUtils.isEmpty(liveName)) {
            String stringFilter = "[-()（）—”“$&@#%^*+=|{}【】？?￥!！.<>/:;：；、,，。_]$";
            Pattern p1 = Pattern.compile(stringFilter);
            filter = p1.matcher(liveName).replaceAll("").trim();//去掉末尾特殊字符
            // The cut happens before the second pass, so the result can be shorter than five
            // characters.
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
        return new ItemViewHolder(mInflater.inflate(R.layout.live_store_livelist_item_new, viewGroup, false));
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

    /**
     * Holds one row's views; ll_content and rl_img are resized on each bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private ImageView mImage;
        private View viewNoSheBei;
        private LinearLayout ll_content;
        private RelativeLayout rl_img;
        private View view_place;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mName = (TextView) itemView.findViewById(R.id.lsll_name);
            mImage = (ImageView) itemView.findViewById(R.id.lsll_bg_img);
            viewNoSheBei = itemView.findViewById(R.id.view_no_shebei);
            ll_content = (LinearLayout) itemView.findViewById(R.id.ll_content);
            rl_img = (RelativeLayout) itemView.findViewById(R.id.rl_img);
            view_place = itemView.findViewById(R.id.view_place);
        }
    }

    /**
     * Replaces the data and selects the first item that is both default and online. Because
     * oldPosition is not reset first, an earlier selection survives when no such item exists, and
     * 0 is used only when there was none. A null or empty list leaves the selection unchanged.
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
