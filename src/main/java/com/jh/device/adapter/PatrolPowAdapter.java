/*
 * Adapts a list of strings to the rows of a list view, one TextView per row. getView reuses a
 * recycled row when it is a TextView and builds a new one otherwise, then puts the text for its
 * position in it.
 */
package com.jh.device.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the choice popup: one centred line of text a row.
 */
public class PatrolPowAdapter extends BaseAdapter {
    private final List<String> list;
    private final Context context;

    public PatrolPowAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view never asks getItem or getView for a
        // position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text;
        // Any recycled view that is not a TextView is dropped. The styling below is applied only
        // to new views, and recycled rows keep the styling they already have.
        if (convertView instanceof TextView) {
            text = (TextView) convertView;
        } else {
            text = new TextView(context);
            // Converts 48dp to pixels with the screen density, and the cast drops the fraction.
            // For example, a density of 2.0 gives 96 px.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    context.getResources().getDisplayMetrics());
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        text.setText(list.get(position));
        return text;
    }
}
