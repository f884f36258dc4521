/*
 * Lists live streams as rows with a cover image sized to 16:9 of the screen width, the app name,
 * an online or rest badge, two counters and the stream title. refreshData replaces the list and
 * sets the mode from its type argument; addData appends in whatever mode the last refresh set. In
 * nearest mode, getView adds a store header with a logo, name and distance above the first row of
 * each consecutive run of streams from the same store.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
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
import com.jh.einfo.displayInfo.tasks.dtos.results.ResLiveSourcesSubDto;
import com.jh.live.utils.DistanceUtils;
import com.jh.autoconfigcomponent.weight.CircleImageView;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveItemAdapter extends BaseAdapter{
    /**
     * True only after refreshData was called with type 3.
     */
    private boolean mIsNearest = false;
    private List<ResLiveSourcesSubDto> mDatas=new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private Resources resources;
    private RelativeLayout.LayoutParams mItemParams;
    /**
     * 9/16 of the screen width; for example, 1080*9/16 = 607 after integer division.
     */
    private int mItemHeight;
    /**
     * Read once at construction and shown on every row.
     */
    private String mAppName;

    public LiveItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mAppName= AppSystem.getInstance().getAPPName();
        this.context = context;
        int screenW=ViewUtils.getScreenWidth(context);
        mItemHeight = screenW*9/16;
        resources = context.getResources();
    }
    public void refreshData(List<ResLiveSourcesSubDto> datas,int type) {
        // Any type other than 3 turns store headers off.
        if (type == 3) {
            mIsNearest = true;
        } else{
            mIsNearest = false;
        }
        if (mDatas.size()>0){
            mDatas.clear();
        }
        if (datas!=null&&datas.size()>0){
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }
    public void addData(List<ResLiveSourcesSubDto> datas) {
        // Appends without changing mIsNearest, so headers keep following the mode chosen at the
        // last refresh.
        if (datas==null||datas.size()==0){
            return;
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public ResLiveSourcesSubDto getItem(int position) {
        return position<mDatas.size()?mDatas.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ResLiveSourcesSubDto dto=getItem(position);
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_live_list_item, null);
            holder=new ViewHolder();
            holder.ll_store_top=(LinearLayout)convertView.findViewById(R.id.ll_store_top);
            holder.civ_store_pic=(CircleImageView)convertView.findViewById(R.id.civ_store_pic);
            holder.tv_store_name=(TextView)convertView.findViewById(R.id.tv_store_name);
            holder.tv_distance=(TextView)convertView.findViewById(R.id.tv_distance);
            holder.rl_live_img = (RelativeLayout) convertView
                    .findViewById(R.id.rl_live_img);
            holder.tv_app_name=(TextView)convertView.findViewById(R.id.tv_app_name);
            holder.sdv_live_img = (ImageView) convertView
                    .findViewById(R.id.sdv_live_img);
            holder.tv_state_icon = (TextView) convertView
                    .findViewById(R.id.tv_state_icon);
            holder.tv_state_str = (TextView) convertView
                    .findViewById(R.id.tv_state_str);
            holder.tv_praise_num = (TextView) convertView
                    .findViewById(R.id.tv_praise_num);
            holder.tv_view_num = (TextView) convertView
                    .findViewById(R.id.tv_view_num);
            holder.tv_live_title = (TextView) convertView
                    .findViewById(R.id.tv_live_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //修改直播图片高度
        if (mItemParams==null){
            // Taken from the first row's container and then shared by every row, as in the
            // category adapter; only the image container is resized.
            mItemParams= (RelativeLayout.LayoutParams) holder.rl_live_img.getLayoutParams();
            mItemParams.height=mItemHeight;
        }
        // An unlaid-out container reports height 0, so new rows get the shared params and rows
        // already at mItemHeight are skipped.
        if (holder.rl_live_img.getHeight()!=mItemHeight){
            holder.rl_live_img.setLayoutParams(mItemParams);
        }
        if(mIsNearest){
            String lastStoreId = "";
            // A header shows when this row's storeId differs, ignoring case, from the previous
            // row's; position 0 compares against the empty string. For example, ids A, A, B give
            // headers at positions 0 and 2 only, so a store's rows must be adjacent for it to get
            // a single header.
            if (position > 0) {
                lastStoreId = getItem(position - 1).getStoreId();
            }
            if (!dto.getStoreId().equalsIgnoreCase(lastStoreId)){
                holder.ll_store_top.setVisibility(View.VISIBLE);
                String logoUrl="";
                // The logo falls back from the store picture to the stream's default picture, and
                // then to the default avatar drawable.
                if (TextUtils.isEmpty(dto.getStorePicUrl())){
                    logoUrl=dto.getDefPicUrl();
                }else {
                    logoUrl= dto.getStorePicUrl();
                }
                if (!TextUtils.isEmpty(logoUrl)){
                    JHImageLoader.with(context).url(logoUrl).error(R.drawable.icon_default_avatar).into(holder.civ_store_pic);
                }else {
                    holder.civ_store_pic.setImageResource(R.drawable.icon_default_avatar);
                }
                holder.tv_store_name.setText(dto.getStoreName());
                holder.tv_distance.setText(DistanceUtils.computeDistance(dto.getDistance()));
            }else {
                // Hidden whenever the store matches the previous row, so a recycled row never
                // keeps a stale header.
                holder.ll_store_top.setVisibility(View.GONE);
            }
        }else {
            // Outside nearest mode the header is always hidden.
            holder.ll_store_top.setVisibility(View.GONE);
        }
        holder.tv_app_name.setText(mAppName);

        String imageThumbnail = dto.getDefPicUrl();
        JHImageLoader.with(context).url(imageThumbnail).into(holder.sdv_live_img);

        holder.tv_praise_num.setText(String.valueOf(dto.getCommentNumber()));
        holder.tv_view_num.setText(String.valueOf(dto.getWatchNum()));
        holder.tv_live_title.setText(dto.getLiveName());

        String onLineState = "";
        int drawableId = 0;
        // The state text and the badge drawable are chosen together, so they always agree.
        if (dto.isOnline()) {
            onLineState = resources
                    .getString(R.string.lbl_live_online);
            drawableId = R.drawable.live_state_online;
        } else {
            onLineState = resources
                    .getString(R.string.lbl_live_rest);
            drawableId = R.drawable.live_state_rest;
        }
        holder.tv_state_icon.setBackground(resources.getDrawable(drawableId));
        holder.tv_state_str.setText(onLineState);

        return convertView;

    }

    private class ViewHolder {
        LinearLayout ll_store_top;
        CircleImageView civ_store_pic;
        TextView tv_store_name;
        TextView tv_distance;
        ImageView sdv_live_img;
        TextView tv_app_name;
        TextView tv_state_icon;
        TextView tv_state_str;
        TextView tv_praise_num;
        TextView tv_view_num;
        TextView tv_live_title;
        RelativeLayout rl_live_img;
    }
}
