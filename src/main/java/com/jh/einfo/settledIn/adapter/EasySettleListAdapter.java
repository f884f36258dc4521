/*
 * Lists store settlement applications, showing each store's name and an audit-status text taken
 * from StoreAuditType. Rows reuse a view holder cached in each view's tag. The status view is
 * disabled for NON_APPROVAL entries, and every row except the last shows a bottom divider.
 * setApplyList replaces the list by reference without notifying.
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

public class EasySettleListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<ResBusinessReplyData> applyList;

	public EasySettleListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		applyList = new ArrayList<>();
	}

	@Override
	public int getCount() {
		return applyList.size();
	}

	@Override
	public ResBusinessReplyData getItem(int position) {
		return applyList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHodler vh;
		if (convertView == null) {
			vh = new ViewHodler();
			convertView = inflater.inflate(R.layout.item_easy_settle_list, null);
			vh.apply_item_name = (TextView) convertView.findViewById(R.id.apply_item_name);
			vh.apply_item_state = (TextView) convertView.findViewById(R.id.apply_item_state);
			vh.bottomView = convertView.findViewById(R.id.bottom_view);
			convertView.setTag(vh);
		} else {
			vh = (ViewHodler) convertView.getTag();
		}

		ResBusinessReplyData info = applyList.get(position);
		vh.apply_item_name.setText(info.getStoreName());
		// Both branches set the enabled state, because a recycled row may still carry the previous
		// row's value.
		if(info.getAuditStatus() == StoreAuditType.NON_APPROVAL.getState()) {
			vh.apply_item_state.setEnabled(false);
		}
		else {
			vh.apply_item_state.setEnabled(true);
		}
		// The status text comes from StoreAuditType.valueOf, except for UNFINISHED, which shows
		// the fixed label "待完善" instead.
		String value = StoreAuditType.valueOf(info.getAuditStatus());
		if(info.getAuditStatus() == StoreAuditType.UNFINISHED.getState()) {
		    value = "待完善";
        }
		vh.apply_item_state.setText(value);
        // The last row hides its divider, so no line is drawn below the final entry.
        if (position == getCount() - 1) {
            vh.bottomView.setVisibility(View.GONE);
        } else {
            vh.bottomView.setVisibility(View.VISIBLE);
        }
		return convertView;
	}

	public class ViewHodler {
		TextView apply_item_name, apply_item_state;
		View bottomView;
	}


	public List<ResBusinessReplyData> getApplyList() {
		return applyList;
	}

	public void setApplyList(List<ResBusinessReplyData> applyList) {
		// The caller must notify after this. Passing null makes getCount throw.
		this.applyList = applyList;
	}
}
