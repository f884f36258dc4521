/*
 * Lists areas as rows and keeps one of them marked as chosen through a selected flag stored on
 * each data item, not in the adapter. Since the caller's list is held by reference, flags written
 * here show in that list too, and every flag change calls notifyDataSetChanged so getView repaints
 * the chosen row in its own colours.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResLiveStoreFilterAreaData;
import com.pelmedor.commonlib.R;

import java.util.List;

public class StoreFilterAreaNearbyAdapter extends BaseAdapter {
	
	private List<ResLiveStoreFilterAreaData> mDatas;
	private LayoutInflater mInflater;
	private Context mContext;

    public StoreFilterAreaNearbyAdapter(Context context, List<ResLiveStoreFilterAreaData> dataList) {
    	
    	mContext = context;
    	mDatas = dataList;
    	mInflater = LayoutInflater.from(context); 
    }
    
    /**
     * Resets the choice to the first item rather than to none, so after a reset getSelected
     * returns item 0; a null or empty list is left untouched and no refresh is sent.
     */
    public void clearSelected(){
    	
    	if(mDatas==null||mDatas.size()==0){
    		return;
    	}
    	for(ResLiveStoreFilterAreaData dt:mDatas){
    		dt.setSelected(false);
    	}
    	mDatas.get(0).setSelected(true);
    	notifyDataSetChanged();
    }
    
    /**
     * Returns the first flagged item in list order, or null when the list is null or no item is
     * flagged.
     */
    public ResLiveStoreFilterAreaData getSelected(){
    	
    	if(mDatas!=null){
    		for(ResLiveStoreFilterAreaData dt:mDatas){
        		if(dt.isSelected()){
        			return dt;
        		}
        	}	
    	}
    	return null;
    }
    
    /**
     * Clears every flag before setting one so at most one item stays selected; a position at or
     * past the list size changes nothing and sends no refresh.
     */
    public void setSelected(int position){
    	
    	if(mDatas!=null&&mDatas.size()>position){
    		for(ResLiveStoreFilterAreaData dt:mDatas){
        		dt.setSelected(false);
        	}
    		mDatas.get(position).setSelected(true);
    		notifyDataSetChanged();
    	}
    }

    public int getCount() {
    	return mDatas != null ? mDatas.size() : 0;
    }

    public ResLiveStoreFilterAreaData getItem(int position) {
        return mDatas != null && mDatas.size() > position ? mDatas.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Child views are looked up only for a new row; a recycled row reuses its ViewHolder from
        // the tag, so both colour branches below set background and text to overwrite what the
        // previous row left.
        if (convertView == null) {
        	convertView = mInflater.inflate(R.layout.item_store_filter_area_nearby, null);
            holder = new ViewHolder();
            
            holder.ll_name = (LinearLayout)convertView.findViewById(R.id.ll_name);
            holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder  = (ViewHolder)convertView.getTag();
        }
        
        ResLiveStoreFilterAreaData dto = getItem(position);
        if(dto.isSelected()){
        	holder.ll_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_F6F6F6));
        	holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_599199));
        }else{
        	holder.ll_name.setBackgroundColor(mContext.getResources().getColor(R.color.base_wihte));
        	holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_2F3856));
        }
        
        holder.tv_name.setText(dto.getGroupName());
        
        return convertView; 
    }

    class ViewHolder {
    	LinearLayout ll_name; 
    	TextView tv_name; 
    }
}
