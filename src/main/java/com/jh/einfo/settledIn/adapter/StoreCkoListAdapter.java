/*
 * Shows store names from StoreCkoList items in an AdapterView. Items are copied into applyList,
 * with a null list counting as empty. notifyDataChangeds replaces that copy and refreshes the
 * view.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.StoreCkoList;

import java.util.ArrayList;
import java.util.List;

public class StoreCkoListAdapter extends BaseAdapter {
    public void notifyDataChangeds(List<StoreCkoList> ckoList){
        this.addListData(ckoList);
        this.notifyDataSetChanged();
    }
	private List<StoreCkoList> applyList;
    /**
     * Null input becomes an empty list, so the adapter is emptied instead of throwing.
     */
    private void addListData(List<StoreCkoList> list){
        if(applyList == null){
            applyList = new ArrayList<>();
        }
        if(list == null)
        {
            list = new ArrayList<>();
        }
        applyList.clear();
        applyList.addAll(list);
    }
	
	private LayoutInflater inflater;

	/**
	 * Without a context, inflater stays null, and getView then throws on its first new row.
	 */
	public StoreCkoListAdapter(Context context, List<StoreCkoList> applyList) {
		addListData(applyList);
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return applyList != null ? applyList.size() : 0;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns null for an empty list. Otherwise the position must be in range.
		return applyList != null && applyList.size() != 0 ? applyList.get(position) : null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler vh = null;
		// Row views are found once per inflated row and kept in the tag. The item name goes into
		// the layout's edit_item_name view.
		if (convertView == null) {
			vh = new ViewHodler();
			convertView = inflater.inflate(R.layout.layout_store_cko_item, null);
			vh.apply_item_name = (TextView) convertView.findViewById(R.id.edit_item_name);
			convertView.setTag(vh);
		} else {
			vh = (ViewHodler) convertView.getTag();
		}
		StoreCkoList info = applyList.get(position);
		vh.apply_item_name.setText(info.getStoreName());
		return convertView;
	}

	public class ViewHodler {
		TextView apply_item_name;
		TextView apply_item_status;
	}
}
