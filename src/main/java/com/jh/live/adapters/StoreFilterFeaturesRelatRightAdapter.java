/*
 * Value list of the features filter, built on StoreFilterTextAdapter, whose list can be swapped.
 * replaceData replaces the list the base class draws. getData returns that same list object, so
 * the caller sees the selected flags the base class set on its ResLiveStoreStreet entries.
 */
package com.jh.live.adapters;

import android.content.Context;

import com.jh.live.tasks.dtos.results.ResLiveStoreStreet;

import java.util.List;

/**
 * The values of the picked feature group (right list).
 */
public class StoreFilterFeaturesRelatRightAdapter extends StoreFilterTextAdapter<ResLiveStoreStreet> {

    public StoreFilterFeaturesRelatRightAdapter(Context context, List<ResLiveStoreStreet> datas) {
        super(context, datas);
    }

    public List<ResLiveStoreStreet> getData() {
        return mDatas;
    }

    /** Shows another group's values (null: none). */
    public void replaceData(List<ResLiveStoreStreet> datas) {
        // The new list is used as is. The base class treats null as zero rows, and selected flags
        // already set on the new entries are kept and shown.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    String nameOf(ResLiveStoreStreet item) {
        return item == null ? "" : item.getName();
    }

    @Override
    boolean isSelected(ResLiveStoreStreet item) {
        return item != null && item.isSelected();
    }

    @Override
    void mark(ResLiveStoreStreet item, boolean selected) {
        item.setSelected(selected);
    }
}
