/*
 * Lists the key-value choices under an area as rows, with at most one marked by the selected flag
 * on its item, and colours the marked row's text differently. The list can be swapped through
 * replaceData, and getDatas hands back the same list object the adapter reads.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;
import com.pelmedor.commonlib.R;

import java.util.List;

public class StoreFilterAreaNearbySubAdapter extends BaseAdapter {
	
	private List<ResLiveStoreFilterKeyValue> mDatas;
	private LayoutInflater mInflater; 
	private Context mContext;

    public StoreFilterAreaNearbySubAdapter(Context context, List<ResLiveStoreFilterKeyValue> dataList) {
    	
    	mContext = context;
    	mDatas = dataList;
    	mInflater = LayoutInflater.from(context); 
    }
    public List<ResLiveStoreFilterKeyValue> getDatas(){
    	return mDatas;
    }
    
    /**
     * Swaps in the new list without copying it and refreshes; selection flags already on the new
     * items are kept, so getSelected reports whatever they carry.
     */
    public void replaceData(List<ResLiveStoreFilterKeyValue> dataList){
    	
    	mDatas = dataList;
    	notifyDataSetChanged();
    }
    
    /**
     * Unlike the area list, a reset here leaves no item selected, so getSelected then returns
     * null.
     */
    public void clearSelected(){
    	
    	if(mDatas==null||mDatas.size()==0){
    		return;
    	}
    	for(ResLiveStoreFilterKeyValue dt:mDatas){
    		dt.setSelected(false);
    	}
    	notifyDataSetChanged();
    }
    
    /**
     * A position at or past the size is ignored; otherwise all flags are cleared first so only the
     * given item ends up selected.
     */
    public void setSelected(int position){
    	
    	if(mDatas!=null&&mDatas.size()>position){
    		for(ResLiveStoreFilterKeyValue dt:mDatas){
        		dt.setSelected(false);
        	}
    		mDatas.get(position).setSelected(true);
    		notifyDataSetChanged();
    	}
    }
    
    public ResLiveStoreFilterKeyValue getSelected(){
    	
    	if(mDatas!=null){
    		for(ResLiveStoreFilterKeyValue dt:mDatas){
	    		if(dt.isSelected()){
	    			return dt;
	    		}
	    	}
    	}
    	return null;
    }

    public int getCount() {
    	return mDatas != null ? mDatas.size() : 0;
    }

    public ResLiveStoreFilterKeyValue getItem(int position) {
        return mDatas != null && mDatas.size() > position ? mDatas.get(position) : null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only the name text view is cached; a recycled row keeps its last colour, which is why
        // both branches set the text colour.
        if (convertView == null) {
        	convertView = mInflater.inflate(R.layout.item_store_filter_area_nearby_sub, null);
            holder = new ViewHolder();
            
            holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);

            convertView.setTag(holder);
        } else {
            holder  = (ViewHolder)convertView.getTag();
        }
        
        ResLiveStoreFilterKeyValue dto = getItem(position);
        if(dto.isSelected()){
        	holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_599199));
        }else{
        	holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_2F3856));
        }
        holder.tv_name.setText(dto.getName());
        
        return convertView; 
    }

    class ViewHolder {
    	TextView tv_name; 
    }
}
