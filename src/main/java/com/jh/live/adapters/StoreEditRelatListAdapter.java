/*
 * Lists RelatiListDto entries by store name, using a row inflated from a layout, with an optional
 * state label. notifyDataChanged replaces the list and setItemState switches the labels on or off,
 * and both redraw. getView reads both values on every bind, and stateLabel turns the isFormal code
 * into the text shown.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.live.tasks.dtos.results.RelatiListDto;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores the user is related to, in the store picker: the store's name, and with item state
 * on its state ("0" to go online, "1" online, "3" to be claimed, "4" to be completed).
 */
public class StoreEditRelatListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<RelatiListDto> applyList;
    /**
     * False until setItemState(true) is called, so labels start hidden.
     */
    private boolean isItemState;

    public StoreEditRelatListAdapter(Context context, List<RelatiListDto> applyList) {
        this.inflater = LayoutInflater.from(context);
        // A null list becomes an empty one, so getCount and getView never see null.
        this.applyList = applyList == null ? new ArrayList<RelatiListDto>() : applyList;
    }

    public void notifyDataChanged(List<RelatiListDto> list) {
        this.applyList = list == null ? new ArrayList<RelatiListDto>() : list;
        notifyDataSetChanged();
    }

    public void setItemState(boolean itemState) {
        this.isItemState = itemState;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return applyList.size();
    }

    @Override
    public Object getItem(int position) {
        return applyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when none is recycled. A recycled row is refilled completely
            // below, including the state view's visibility.
            convertView = inflater.inflate(R.layout.layout_store_edit_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.edit_item_name);
        TextView state = (TextView) convertView.findViewById(R.id.edit_item_state);
        RelatiListDto info = applyList.get(position);
        name.setText(info.getStoreName());
        // When labels are off or the code is unknown the label is empty and the state view is
        // hidden. For example, isFormal "2" gives "" and GONE.
        String label = isItemState ? stateLabel(info.getIsFormal()) : "";
        state.setText(label);
        state.setVisibility(label.isEmpty() ? View.GONE : View.VISIBLE);
        return convertView;
    }

    /**
     * The constant is compared first, so a null isFormal yields "" instead of throwing.
     */
    static String stateLabel(String isFormal) {
        if ("0".equals(isFormal)) {
            return "待上线";
        } else if ("1".equals(isFormal)) {
            return "已上线";
        } else if ("3".equals(isFormal)) {
            return "待认领";
        } else if ("4".equals(isFormal)) {
            return "待完善";
        }
        return "";
    }
}
