/*
 * Renders an activity's detail rows in a RecyclerView, picking a logo layout or a content layout
 * for each row from the item's type. The owning screen fills the list returned by getList and then
 * calls notifyDataSetChanged. getItemViewType feeds each row's type into onCreateViewHolder, and
 * one holder class serves both layouts.
 */
package com.pelmedor.shortvideo.videopublish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.pelmedor.shortvideo.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the live backing list. Callers change it directly, so every change must be followed
     * by a notify call before the view reflects it.
     */
    private List<ActivityInfoItemBean> list;
    private Context mcontext;
    public ActivityInfoAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        // Any type other than LOGO gets the content layout.
        if(viewType== ActivityInfoItemBean.LOGO){
            v= LayoutInflater.from(mcontext).inflate(R.layout.activity_info_item_logo, viewGroup, false);
        }else {
            v= LayoutInflater.from(mcontext).inflate(R.layout.activity_info_item_content, viewGroup, false);
        }
        return new NormalViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder!=null){
            NormalViewHolder mHolder = (NormalViewHolder) holder;
            ActivityInfoItemBean infoBean=list.get(position);
            // Only the views belonging to the row's own layout are touched here.
            if(infoBean.getType()== ActivityInfoItemBean.LOGO){
                // A null or empty URL skips loading entirely. Otherwise the placeholder shows
                // while the image loads, and the error drawable shows if loading fails.
                if(!TextUtils.isEmpty(infoBean.getLogoUrl())){
                    JHImageLoader.with(mcontext).url(infoBean.getLogoUrl()).placeHolder(R.drawable.activity_default).error(R.drawable.ic_video_place_small).into(mHolder.logoView);
                }
                // Dates are shown as the raw bean strings after the labels, with no formatting; a
                // null date prints as "null".
                mHolder.startTimeView.setText("开始时间："+infoBean.getStartTime());
                mHolder.endTimeView.setText("结束时间："+infoBean.getEndTime());
            }else {
                mHolder.contentView.setText(infoBean.getContent());
            }
        }
    }
    @Override
    public int getItemCount() {
        // A list replaced with null through setList counts as zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }
    @Override public int getItemViewType(int position) {
        return list.get(position).getType();
    }
    public List<ActivityInfoItemBean> getList() {
        return list;
    }

    public void setList(List<ActivityInfoItemBean> list) {
        this.list = list;
    }

    /**
     * Serves both row layouts. Each field stays null when its id is absent from the layout the
     * holder was inflated from, because findViewById returns null for missing ids.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {
        private ImageView logoView;
        private TextView contentView;
        private TextView startTimeView;
        private TextView endTimeView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            logoView=(ImageView) itemView.findViewById(R.id.logo_view);
            contentView= (TextView) itemView.findViewById(R.id.content_view);
            startTimeView= (TextView) itemView.findViewById(R.id.start_time_view);
            endTimeView= (TextView) itemView.findViewById(R.id.end_time_view);
        }
    }
}
