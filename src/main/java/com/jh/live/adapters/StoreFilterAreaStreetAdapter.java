/*
 * Street list of the area filter, built on StoreFilterTextAdapter; each ResLiveStoreStreet
 * supplies its own name and keeps its own selected flag. removeAllSelect simply calls
 * clearSelected, which unmarks every street and redraws.
 */
package com.jh.live.adapters;

import android.content.Context;

import com.jh.live.tasks.dtos.results.ResLiveStoreStreet;

import java.util.List;

/**
 * The streets of the picked district in the area filter.
 */
public class StoreFilterAreaStreetAdapter extends StoreFilterTextAdapter<ResLiveStoreStreet> {

    public StoreFilterAreaStreetAdapter(Context context, List<ResLiveStoreStreet> datas) {
        super(context, datas);
    }

    public void removeAllSelect() {
        clearSelected();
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
        // The base class calls this only on entries of its list. A null entry would throw here,
        // whereas nameOf and isSelected tolerate null.
        item.setSelected(selected);
    }
}
