/*
 * Single-column list for key-value filters, built on StoreFilterTextAdapter. Each
 * ResLiveStoreFilterKeyValue gives its name and carries its selected flag, which the base class
 * reads for the accent colour and for getSelected.
 */
package com.jh.live.adapters;

import android.content.Context;

import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;

import java.util.List;

/**
 * A store-list filter's values in one list (category, business state, food index).
 */
public class StoreFilterGategoryAdapter extends StoreFilterTextAdapter<ResLiveStoreFilterKeyValue> {

    public StoreFilterGategoryAdapter(Context context, List<ResLiveStoreFilterKeyValue> datas) {
        super(context, datas);
    }

    @Override
    String nameOf(ResLiveStoreFilterKeyValue item) {
        return item == null ? "" : item.getName();
    }

    @Override
    boolean isSelected(ResLiveStoreFilterKeyValue item) {
        return item != null && item.isSelected();
    }

    @Override
    void mark(ResLiveStoreFilterKeyValue item, boolean selected) {
        // Writes straight to the entry, so the flag outlives this adapter and is visible to anyone
        // holding the same objects.
        item.setSelected(selected);
    }
}
