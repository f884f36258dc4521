/*
 * Shows live-stream categories as list rows, each with an icon loaded from the category's icon
 * URL, an overlay view and the category name prefixed with "#". Callers replace the contents with
 * refreshData or append with addData, and both then call notifyDataSetChanged. getView builds a
 * row or reuses one through a ViewHolder, and sizes the image and overlay to half the screen
 * width.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.tasks.dtos.results.ResCategoryDto;
import com.jh.utils.ViewUtils;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:直播分类列表适配器
 */
public class LiveCategoryItemAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    private Context mContext;
    private List<ResCategoryDto> mDatas=new ArrayList<>();
    /**
     * Image height in pixels, fixed at construction as half the screen width; for example, a width
     * of 1080 gives 1080*1/2 = 540.
     */
    private int mItemHeight;
    /**
     * Built lazily from the first row's image params and then set on the image and the overlay of
     * every row, so all of those views share one params instance.
     */
    private RelativeLayout.LayoutParams mItemParams;

    public LiveCategoryItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext=context;
        int screenW= ViewUtils.getScreenWidth(context);
        mItemHeight=screenW*1/2;
    }
    public void refreshData(List<ResCategoryDto> datas) {
        // Null or empty input leaves the list empty but still notifies, so the list shows no rows.
        if (mDatas.size()>0){
            mDatas.clear();
        }
        if (datas!=null&&datas.size()>0){
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }
    public void addData(List<ResCategoryDto> datas) {
        // Unlike refreshData, null or empty input returns without notifying.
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
    public ResCategoryDto getItem(int position) {
        // Positions past the end give null instead of throwing.
        return position<mDatas.size()?mDatas.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ResCategoryDto dto=getItem(position);
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // child views are cached in a ViewHolder stored as the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_live_list_category_item, null);
            holder=new ViewHolder();
            holder.sdv_live_category_img = (ImageView) convertView
                    .findViewById(R.id.sdv_live_category_img);
            holder.v_category_float=convertView.findViewById(R.id.v_category_float);
            holder.tv_category_name = (TextView) convertView.findViewById(R.id.tv_category_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //修改直播图片高度
        if (mItemParams==null){
            mItemParams= (RelativeLayout.LayoutParams) holder.sdv_live_category_img.getLayoutParams();
            mItemParams.height=mItemHeight;
        }
        // Before its first layout pass the image reports height 0, so the shared params are
        // applied; once the image is laid out at mItemHeight the call is skipped.
        if (holder.sdv_live_category_img.getHeight()!=mItemHeight){
            holder.sdv_live_category_img.setLayoutParams(mItemParams);
            holder.v_category_float.setLayoutParams(mItemParams);
        }


        String imageThumbnail = dto.getCategoryIcon();
        JHImageLoader.with(mContext).url(imageThumbnail).into(holder.sdv_live_category_img);

        holder.tv_category_name.setText("#"+dto.getCategoryName());

        return convertView;

    }

    private class ViewHolder {
        ImageView sdv_live_category_img;
        View v_category_float;
        TextView tv_category_name;
    }
}
