package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.einfo.displayInfo.tasks.dtos.results.DistrictInfoDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The areas (provinces, cities or districts) of the area picker, one name a row.
 */
public class SelectDistrictAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<DistrictInfoDto> mList = new ArrayList<DistrictInfoDto>();

    public SelectDistrictAdapter(Context context, List<DistrictInfoDto> list) {
        this.mContext = context;
        if (list != null) {
            mList.addAll(list);
        }
    }

    /** Shows these areas instead. */
    public void notifyDataChanged(List<DistrictInfoDto> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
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
        }
        ((TextView) row.getChildAt(0)).setText(mList.get(position).getName());
        return row;
    }
}
