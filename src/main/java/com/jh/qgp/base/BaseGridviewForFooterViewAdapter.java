package com.jh.qgp.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A two-column grid adapter over list: the last row is filled up with empty cells (getNullView),
 * so every row has as many cells as columns.
 */
public abstract class BaseGridviewForFooterViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> list;
    private int columns = 2;

    protected abstract View getContentView(int position, View convertView, ViewGroup parent);

    protected abstract View getNullView(int position, View convertView, ViewGroup parent);

    public void setColmns(int columns) {
        this.columns = Math.max(1, columns);
    }

    public int getColmns() {
        return columns;
    }

    /** The number of goods (the grid may show more cells, the empty ones). */
    public int getDataCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getCount() {
        int n = getDataCount();
        return n % columns == 0 ? n : n + columns - n % columns;
    }

    @Override
    public Object getItem(int position) {
        return position < getDataCount() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return position < getDataCount() ? getContentView(position, convertView, parent)
                : getNullView(position, convertView, parent);
    }
}
