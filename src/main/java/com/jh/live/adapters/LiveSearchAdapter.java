/*
 * Feeds a list of live search results. Each row shows a 16:9 picture area, the app name, a
 * thumbnail and title from the result's content, praise and open counts, and an online or resting
 * state. refreshData replaces the rows, addData appends another page and clearData empties the
 * list, and each of them notifies. The constructor fixes the picture-area height from the screen
 * width, and the first bound row's layout params are kept and reused for every later row.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.app.application.AppSystem;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.searchinterface.dto.SearchResultLiveContentDTO;
import com.jh.searchinterface.dto.SearchResultLiveDTO;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchAdapter extends BaseAdapter {
    private Context mContext;
    private String mAppName;
    private LayoutInflater mInflater;
    /**
     * Grows through addData pages and is emptied by refreshData or clearData.
     */
    private List<SearchResultLiveDTO> mDatas = new ArrayList<>();
    private int mItemHeight;
    private Resources resources;
    /**
     * Layout params taken from the first bound row, with the height set to mItemHeight. This one
     * object is then applied to every row whose picture area does not already have that height.
     */
    private RelativeLayout.LayoutParams mItemParams;

    public LiveSearchAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mAppName = AppSystem.getInstance().getAPPName();
        mContext = context;

        // 16:9
        int screenW = ViewUtils.getScreenWidth(context);
        // Integer math: a 1080 px screen gives 1080*9/16 = 607 px, and the half pixel is dropped.
        mItemHeight = screenW * 9 / 16;
        resources = context.getResources();
    }

    /**
     * 首次加载数据，刷新
     */
    public void refreshData(List<SearchResultLiveDTO> datas) {
        // The list is cleared before the input is checked, so null or empty data leaves it empty.
        // addData instead ignores such input.
        if (mDatas.size() > 0) {
            mDatas.clear();
        }
        if(datas != null && datas.size() > 0) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 加载更多，刷新
     */
    public void addData(List<SearchResultLiveDTO> datas) {
        // Null or empty pages are ignored and trigger no notify, so an empty final page does not
        // redraw the list.
        if (datas == null || datas.size() == 0) {
            return;
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public SearchResultLiveDTO getItem(int position) {
        return position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchResultLiveDTO dto = getItem(position);
        final ViewHolder holder;
        if ( convertView  == null ) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_live_search_item, null );
            holder.rl_live_img = (RelativeLayout) convertView.findViewById(R.id.rl_live_img);
            holder.tv_app_name = (TextView) convertView.findViewById(R.id.tv_app_name);
            holder.sdv_live_img = (ImageView) convertView.findViewById(R.id.sdv_live_img);
            holder.tv_state_icon = (TextView) convertView.findViewById(R.id.tv_state_icon);
            holder.tv_state_str = (TextView) convertView.findViewById(R.id.tv_state_str);
            holder.tv_praise_num = (TextView) convertView.findViewById(R.id.tv_praise_num);
            holder.tv_view_num = (TextView) convertView.findViewById(R.id.tv_view_num);
            holder.tv_live_title = (TextView) convertView.findViewById(R.id.tv_live_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(mItemParams == null){
            mItemParams = (RelativeLayout.LayoutParams) holder.rl_live_img.getLayoutParams();
            mItemParams.height = mItemHeight;
        }
        // getHeight returns 0 until a view has been laid out, so newly inflated rows always get
        // the params. Rows already at the right height skip the call and the relayout it would
        // request.
        if(holder.rl_live_img.getHeight() != mItemHeight){
            holder.rl_live_img.setLayoutParams(mItemParams);
        }
        holder.tv_app_name.setText(mAppName);
        SearchResultLiveContentDTO content = dto.getContent();
        // Without content, the picture loads from an empty url and the title is cleared, so a
        // recycled row does not keep the previous result's image and text.
        if (content != null) {
            // 加载图片
            String imageThumbnail = content.getImgurl();
            JHImageLoader.with(mContext).url(imageThumbnail).into(holder.sdv_live_img);
            holder.tv_live_title.setText(content.getTitle());
        } else {
            JHImageLoader.with(mContext).url("").into(holder.sdv_live_img);
            holder.tv_live_title.setText("");
        }
        holder.tv_praise_num.setText(dto.getZancount() + "");
        holder.tv_view_num.setText(dto.getOpencount() + "");
        // 设置状态
        String onLineState = resources.getString(R.string.lbl_live_online);
        int stateDrawable = R.drawable.live_state_online;
        // Only a status equal to "1" counts as online; any other value shows the rest text and
        // icon.
        if(!dto.getLinestatus().equals("1")){

            // 状态图标
            onLineState = resources.getString(R.string.lbl_live_rest);
            stateDrawable = R.drawable.live_state_rest;
        }

        // 重新设置背景
        holder.tv_state_icon.setBackground(resources.getDrawable(stateDrawable));

        // 状态文本
        holder.tv_state_str.setText(onLineState);
        return convertView;
    }

    private class ViewHolder {
        RelativeLayout rl_live_img;
        ImageView sdv_live_img;
        TextView tv_app_name;
        TextView tv_state_icon;
        TextView tv_state_str;
        TextView tv_view_num;
        TextView tv_praise_num;
        TextView tv_live_title;
    }
}
