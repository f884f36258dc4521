/*
 * Lists one level of areas for a popup, each row showing an area name whose selected state follows
 * AreaLevel.isSelect. A bottom divider is shown only under the last row. Contents change through
 * setList, which copies the given areas into the adapter's own list and notifies the view; getList
 * hands back that same internal list.
 */
package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.einfo.R;
import com.jh.einfo.settledIn.entity.AreaLevel;

import java.util.ArrayList;
import java.util.List;

public class EasySettleAreaPopuAdapter extends BaseAdapter {

    private Context mContext;
    private List<AreaLevel> list;

    public EasySettleAreaPopuAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AreaLevel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolde holde;
        if (convertView == null) {
            holde = new ViewHolde();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.easy_settle_area_popu_item, null);
            holde.roleView = (TextView) convertView.findViewById(R.id.role_view);
            holde.bottomLine = convertView.findViewById(R.id.bottom_view);
            convertView.setTag(holde);
        } else {
            holde = (ViewHolde) convertView.getTag();
        }

        holde.roleView.setText(getItem(position).getName());
        // Both branches are needed because a recycled row may still carry the previous row's
        // selected state.
        if (getItem(position).isSelect()) {
            holde.roleView.setSelected(true);
        } else {
            holde.roleView.setSelected(false);
        }
        if (position == getCount() - 1) {
            holde.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holde.bottomLine.setVisibility(View.GONE);
        }
        return convertView;

    }

    class ViewHolde {
        TextView roleView;
        View bottomLine;
    }

    /**
     * Returns the live internal list. Changes made to it show only after a notify.
     */
    public List<AreaLevel> getList() {
        return list;
    }

    /**
     * list1 must not be null. The copy means later changes to list1 do not affect the adapter.
     */
    public void setList(List<AreaLevel> list1) {
        this.list.clear();
        this.list.addAll(list1);
        notifyDataSetChanged();
    }
}
