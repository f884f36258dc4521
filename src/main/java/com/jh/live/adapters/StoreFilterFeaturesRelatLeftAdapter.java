/*
 * Feature-group list of the features filter, built on StoreFilterTextAdapter. Each
 * ResLiveStoreFilterKeyValue gives its own name and holds its own selected flag, so a selection
 * made here stays on the caller's objects.
 */
package com.jh.live.adapters;

import android.content.Context;

import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;

import java.util.List;

/**
 * The feature groups of the features filter (left list).
 */
public class StoreFilterFeaturesRelatLeftAdapter extends StoreFilterTextAdapter<ResLiveStoreFilterKeyValue> {

    public StoreFilterFeaturesRelatLeftAdapter(Context context, List<ResLiveStoreFilterKeyValue> datas) {
        super(context, datas);
    }

    @Override
    String nameOf(ResLiveStoreFilterKeyValue item) {
        // A null entry shows as a blank row and counts as unselected.
        return item == null ? "" : item.getName();
    }

    @Override
    boolean isSelected(ResLiveStoreFilterKeyValue item) {
        return item != null && item.isSelected();
    }

    @Override
    void mark(ResLiveStoreFilterKeyValue item, boolean selected) {
        // setSelected and clearSelected in the base class both call this on every entry before
        // redrawing.
        item.setSelected(selected);
    }
}
