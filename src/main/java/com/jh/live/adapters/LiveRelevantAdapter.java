/*
 * Feeds a list or grid of related live items, choosing one of two row layouts and a picture size
 * from how many items it holds. refreshData replaces the items, stores the layout id and the
 * picture width and height, then notifies. getView reads those shared fields on every bind, so it
 * must run after a non-empty refresh. A recycled row is reused only when it was inflated for the
 * current layout id. Each row shows the app name from AppSystem and the item's thumbnail, title,
 * watch count and praise count.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResRelevantItemDto;
import com.jh.util.DensityUtil;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveRelevantAdapter extends BaseAdapter {
    private Context mContext;
    private String mAppName;
    private LayoutInflater mInflater;
    private int mLayoutId;
    /**
     * Backing list, created in the constructor and refilled by refreshData.
     */
    private List<ResRelevantItemDto> mDatas;
    /**
     * Reported to callers through getItemWidth; it stays 0 until the first non-empty refresh.
     */
    private int mItemWidth;
    private int mItemPicWidth;
    private int mItemHeight;

    public LiveRelevantAdapter(Context context) {
        mAppName = AppSystem.getInstance().getAPPName();
        mContext = context;
        mDatas = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null or empty input returns at once, so the previous items, layout and sizes stay as they
     * were and no notify happens.
     */
    public void refreshData(List<ResRelevantItemDto> datas) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        mDatas.addAll(datas);
        int screenW = ViewUtils.getScreenWidth(mContext);
        // A single item uses the wide single layout, with the picture taking a third of the screen
        // width less a margin. With a 1080 px screen and a 68 px margin, itemWidth is 1012, the
        // picture is 337 px wide and 337*57/100 = 192 px high, because integer division drops the
        // remainder.
        if (datas.size() == 1) {
            mLayoutId = R.layout.layout_relevant_live_one;
            int itemWidth = screenW - DensityUtil.dip2px(mContext, 22.5f);
            mItemPicWidth = itemWidth / 3;
            mItemWidth = itemWidth;
            mItemHeight = mItemPicWidth * 57 / 100;
        } else if (datas.size() == 2) {
            mLayoutId = R.layout.layout_relevant_live_more;
            mItemPicWidth = (screenW - DensityUtil.dip2px(mContext, 24.1875f)) / 2;
            mItemWidth = mItemPicWidth;
            mItemHeight = mItemPicWidth * 80 / 143;
        } else {
            mLayoutId = R.layout.layout_relevant_live_more;
            mItemPicWidth = (screenW - DensityUtil.dip2px(mContext, 24.1875f)) / 2;
            mItemWidth = mItemPicWidth;
            mItemHeight = mItemPicWidth * 42 / 75;
        }
        notifyDataSetChanged();
    }

    public int getItemWidth() {
        return mItemWidth;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ResRelevantItemDto getItem(int position) {
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final ResRelevantItemDto dto = getItem(position);
        // The holder records its layout id because a refresh can switch layouts. A recycled view
        // built from the other layout lacks the right children, so a new one is inflated instead
        // of reusing it.
        if ( convertView  == null || ((ViewHolder) convertView.getTag()).layoutId != mLayoutId ) {
            holder = new ViewHolder();
            holder.layoutId = mLayoutId;
            convertView = mInflater.inflate(mLayoutId, null );
            holder.ll_live_pic_bg = (LinearLayout) convertView.findViewById(R.id.ll_live_pic_bg);
            holder.tv_app_name = (TextView) convertView.findViewById(R.id.tv_app_name);
            holder.sdv_live_pic = (ImageView) convertView.findViewById(R.id.sdv_live_pic);
            holder.tv_live_title = (TextView) convertView.findViewById(R.id.tv_live_title);
            holder.tv_view_num = (TextView) convertView.findViewById(R.id.tv_view_num);
            holder.tv_praise_num = (TextView) convertView.findViewById(R.id.tv_praise_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Sizes are applied on every bind, not only on inflate, because a refresh can change them
        // for rows already on screen. The background and the picture must both sit in a
        // RelativeLayout, or these casts fail.
        RelativeLayout.LayoutParams paramsPicBg = (RelativeLayout.LayoutParams) holder.ll_live_pic_bg.getLayoutParams();
        paramsPicBg.width = mItemPicWidth;
        paramsPicBg.height = mItemHeight;
        holder.ll_live_pic_bg.setLayoutParams(paramsPicBg);
        RelativeLayout.LayoutParams paramsPic = (RelativeLayout.LayoutParams) holder.sdv_live_pic.getLayoutParams();
        paramsPic.width = mItemPicWidth;
        paramsPic.height = mItemHeight;
        holder.sdv_live_pic.setLayoutParams(paramsPic);
        // 加载图片
        String imageThumbnail = dto.getFirstUrl();
        JHImageLoader.with(mContext).url(imageThumbnail).into(holder.sdv_live_pic);
        holder.tv_app_name.setText(mAppName);
        holder.tv_live_title.setText(dto.getTitle());
        holder.tv_view_num.setText(dto.getWatchNum()+"");
        holder.tv_praise_num.setText(dto.getPraiseNum()+"");
        return convertView;
    }

    /**
     * Holds a row's child views together with the layout id they were found in.
     */
    private class ViewHolder {
        LinearLayout ll_live_pic_bg;
        TextView tv_app_name;
        ImageView sdv_live_pic;
        TextView tv_live_title;
        TextView tv_view_num;
        TextView tv_praise_num;
        int layoutId;
    }
}
