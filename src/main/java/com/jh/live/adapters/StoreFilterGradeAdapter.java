/*
 * Lists grade options as rows, each showing a label and up to three star icons decoded from the
 * item's name, plus a check mark and green stars on the one selected row. Selection is held as a
 * flag on the items and changed only through setSelected or clearSelected, each of which refreshes
 * the list. Rows are recycled, so getView sets the icon, colour and visibility of every star on
 * each call.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;
import com.pelmedor.commonlib.R;

import java.util.List;

public class StoreFilterGradeAdapter extends BaseAdapter {
	
	private List<ResLiveStoreFilterKeyValue> mDatas;
	private LayoutInflater mInflater;
	private Context mContext;

    public StoreFilterGradeAdapter(Context context, List<ResLiveStoreFilterKeyValue> dataList) {
    	
    	mContext = context;
    	mDatas = dataList;
    	mInflater = LayoutInflater.from(context); 
    }
    
    /**
     * Leaves no grade selected; with a null or empty list nothing happens and no refresh is sent.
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
     * A position at or past the list size changes nothing; otherwise flags are cleared first so
     * exactly one item is selected.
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
        if (convertView == null) {
        	convertView = mInflater.inflate(R.layout.item_store_filter_grade, null);
            holder = new ViewHolder();
            
            holder.tv_name = (TextView)convertView.findViewById(R.id.tv_name);
            holder.iv_start1 = (ImageView)convertView.findViewById(R.id.iv_start1);
            holder.iv_start2 = (ImageView)convertView.findViewById(R.id.iv_start2);
            holder.iv_start3 = (ImageView)convertView.findViewById(R.id.iv_start3);
            holder.iv_selected = (ImageView)convertView.findViewById(R.id.iv_selected);

            convertView.setTag(holder);
        } else {
            holder  = (ViewHolder)convertView.getTag();
        }
        
        // The bar in the split below is escaped because split takes a regex and a bare | would
        // match the empty string, splitting between every character; trailing empty parts are
        // dropped, so a name like "Good|" gives one part.
        ResLiveStoreFilterKeyValue dto = getItem(position);
        // name has the form "label|stars"; the star count part is optional
        String[] name = dto.getName().split("\\|");
        if(dto.isSelected()){
        	holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_599199));
        	holder.iv_start1.setImageResource(R.drawable.icon_livecom_green_star);
        	holder.iv_start2.setImageResource(R.drawable.icon_livecom_green_star);
            holder.iv_start3.setImageResource(R.drawable.icon_livecom_green_star);
            holder.iv_selected.setVisibility(View.VISIBLE);
        }else{
        	holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.color_2F3856));
        	holder.iv_start1.setImageResource(R.drawable.icon_livecom_black_star);
        	holder.iv_start2.setImageResource(R.drawable.icon_livecom_black_star);
            holder.iv_start3.setImageResource(R.drawable.icon_livecom_black_star);
            holder.iv_selected.setVisibility(View.GONE);
        }
        holder.tv_name.setText(name[0]);
        // With no star part all three stars are hidden, so a plain name shows only its label.
        if(name.length == 1) {
        	holder.iv_start1.setVisibility(View.GONE);
        	holder.iv_start2.setVisibility(View.GONE);
            holder.iv_start3.setVisibility(View.GONE);
        } else {
        	// A star part that is not an integer makes Integer.valueOf throw
        	// NumberFormatException. For "Excellent|2" num is 2, showing the first two stars; any
        	// value other than 1 or 2, including 0 or 5, falls to the last branch and shows all
        	// three.
        	int num = Integer.valueOf(name[1]);
        	if(num == 1) {
        		holder.iv_start1.setVisibility(View.VISIBLE);
            	holder.iv_start2.setVisibility(View.GONE);
                holder.iv_start3.setVisibility(View.GONE);
        	} else if(num == 2) {
        		holder.iv_start1.setVisibility(View.VISIBLE);
            	holder.iv_start2.setVisibility(View.VISIBLE);
                holder.iv_start3.setVisibility(View.GONE);
        	} else {
        		holder.iv_start1.setVisibility(View.VISIBLE);
            	holder.iv_start2.setVisibility(View.VISIBLE);
                holder.iv_start3.setVisibility(View.VISIBLE);
        	}
        }
        
        return convertView; 
    }

    class ViewHolder {
    	TextView tv_name; 
    	ImageView iv_start1, iv_start2, iv_start3;
    	ImageView iv_selected;
    }
}
