/*
 * Adapts business reply records for an AdapterView, showing each store name and its audit state.
 * Records are copied into applyList, and notifyDataChanged replaces that copy and refreshes the
 * view. The label comes from StoreAuditType, except that the unfinished state shows "待完善". The
 * label view is disabled for the non-approval state.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.utils.StoreAuditType;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentListAdapter extends BaseAdapter {
    public void notifyDataChanged(List<ResBusinessReplyData> ckoList){
        this.addListData(ckoList);
        this.notifyDataSetChanged();
    }
	private List<ResBusinessReplyData> applyList;
	/**
	 * Replaces the contents rather than appending. A null list throws NullPointerException from
	 * addAll.
	 */
	private void addListData(List<ResBusinessReplyData> list){
		if(applyList == null){
			applyList = new ArrayList<>();
		}
		applyList.clear();
		applyList.addAll(list);
	}

	private LayoutInflater inflater;

	/**
	 * A null context leaves inflater null, and getView then throws when it has to inflate a new
	 * row.
	 */
	public RecruitmentListAdapter(Context context, List<ResBusinessReplyData> applyList) {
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
		// Returns null only when the list is empty. An out-of-range position on a non-empty list
		// still throws.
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
		// New rows are inflated once and their views stored in the tag. Recycled rows reuse the
		// stored holder.
		if (convertView == null) {
			vh = new ViewHodler();
			convertView = inflater.inflate(R.layout.layout_entity_recruitmentlist_item, null);
			vh.apply_item_name = (TextView) convertView.findViewById(R.id.apply_item_name);
			vh.apply_item_state = (TextView) convertView.findViewById(R.id.apply_item_state);
			convertView.setTag(vh);
		} else {
			vh = (ViewHodler) convertView.getTag();
		}
		ResBusinessReplyData info = applyList.get(position);
		vh.apply_item_name.setText(info.getStoreName());
		
		// Both branches set the enabled flag, so a recycled row never keeps the previous row's
		// state.
		if(info.getAuditStatus() == StoreAuditType.NON_APPROVAL.getState())
		{
			vh.apply_item_state.setEnabled(false);
		}
		else
		{
			vh.apply_item_state.setEnabled(true);
		}
		
		String value = StoreAuditType.valueOf(info.getAuditStatus());
		// The unfinished state overrides the enum's label text.
		if(info.getAuditStatus() == StoreAuditType.UNFINISHED.getState())
		{
			value = "待完善";
		}
		vh.apply_item_state.setText(value);
		
		return convertView;
	}

	public class ViewHodler {
		TextView apply_item_name;
		TextView apply_item_state;
	}
}
