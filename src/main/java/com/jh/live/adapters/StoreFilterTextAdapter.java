/*
 * Base list adapter for the store filters. Three abstract hooks tell it an item's name, whether
 * the item is selected and how to mark it. On these it builds single selection, clearing and
 * lookup of the selected item, and it draws each row from one shared layout. The selected flag
 * lives in the items, not in the adapter, and a null list is handled as empty throughout.
 */
package com.jh.live.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelmedor.commonlib.R;

import java.util.List;

/**
 * A one-line list of filter values where one row at a time is selected (shown in the accent
 * colour). Subclasses say how to read and mark an item.
 */
abstract class StoreFilterTextAdapter<T> extends BaseAdapter {

    protected final Context mContext;
    /**
     * Not final, so a subclass can swap the list.
     */
    protected List<T> mDatas;
    private final LayoutInflater mInflater;

    StoreFilterTextAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    abstract String nameOf(T item);

    abstract boolean isSelected(T item);

    abstract void mark(T item, boolean selected);

    /**
     * Every item is unmarked first and then the one at position is marked. For example, with three
     * items and position 1, only item 1 ends up selected. An out-of-range position changes
     * nothing.
     */
    public void setSelected(int position) {
        if (mDatas != null && position >= 0 && position < mDatas.size()) {
            for (T t : mDatas) {
                mark(t, false);
            }
            mark(mDatas.get(position), true);
            notifyDataSetChanged();
        }
    }

    public void clearSelected() {
        if (mDatas != null) {
            for (T t : mDatas) {
                mark(t, false);
            }
            notifyDataSetChanged();
        }
    }

    /** The selected item, or null. */
    public T getSelected() {
        // Returns the first marked item in list order. If several items were marked from outside,
        // the earliest one wins.
        if (mDatas != null) {
            for (T t : mDatas) {
                if (isSelected(t)) {
                    return t;
                }
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position gives null, which is then passed to the hooks. The subclasses
        // here draw null as a blank, unselected row.
        return mDatas != null && position >= 0 && position < mDatas.size() ? mDatas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_store_filter_area_nearby_sub, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_name);
        T item = getItem(position);
        name.setText(nameOf(item));
        // The colour is set on every bind because a recycled row keeps its previous colour.
        name.setTextColor(mContext.getResources().getColor(isSelected(item) ? R.color.color_599199 : R.color.color_2F3856));
        return convertView;
    }
}
