package com.jh.einfo.settledIn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The business-hours ranges of a store ("08:00-12:00"), each with a delete button whose tag is
 * its range. A row opens its delete button when tapped; closeAllItems closes them all again.
 */
public class BusinessHourListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mData = new ArrayList<String>();
    private View.OnClickListener onDeleteClick;
    private int openPosition = -1;

    public BusinessHourListAdapter(Context context, List<String> data) {
        this.mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    /** Told when a range's delete button is tapped; the view's tag is the range. */
    public void setOnClickListener(View.OnClickListener listener) {
        this.onDeleteClick = listener;
    }

    /** Closes the delete button of every row. */
    public void closeAllItems() {
        openPosition = -1;
        notifyDataSetChanged();
    }

    /** Shows these ranges instead. */
    public void notifyDataChanged(List<String> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        openPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            row = ListRowViews.row(mContext);
            row.addView(ListRowViews.title(mContext));
            TextView delete = ListRowViews.note(mContext);
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(Color.parseColor("#FF3B2F"));
            int pad = ListRowViews.dp(mContext, 10);
            delete.setPadding(pad, pad / 2, pad, pad / 2);
            row.addView(delete);
        }
        String time = mData.get(position);
        ((TextView) row.getChildAt(0)).setText(time);
        TextView delete = (TextView) row.getChildAt(1);
        delete.setTag(time);
        delete.setVisibility(position == openPosition ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClick != null) {
                    onDeleteClick.onClick(v);
                }
            }
        });
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPosition = openPosition == position ? -1 : position;
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
