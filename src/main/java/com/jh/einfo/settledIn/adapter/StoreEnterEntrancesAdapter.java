package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The settle-in entrances (categories) a user can settle into, one row each.
 */
public class StoreEnterEntrancesAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<StoreEnterEntranceDto> mDatas = new ArrayList<StoreEnterEntranceDto>();

    public StoreEnterEntrancesAdapter(Context context) {
        this.mContext = context;
    }

    public void clearData() {
        mDatas.clear();
    }

    /** Adds the entrances and shows them. */
    public void addData(List<StoreEnterEntranceDto> dtos) {
        if (dtos != null) {
            mDatas.addAll(dtos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public StoreEnterEntranceDto getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = ListRowViews.row(mContext);
            row.addView(ListRowViews.title(mContext));
            TextView note = ListRowViews.note(mContext);
            note.setText("立即入驻 >");
            row.addView(note);
        }
        ((TextView) row.getChildAt(0)).setText(getItem(position).getName());
        return row;
    }
}
