/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.adapter.BaseRecycleHolder */
package com.jh.publicintelligentsupersion.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder of BaseRecycleAdapter: the row view, and its child views by id (looked up once).
 */
public class BaseRecycleHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();

    public BaseRecycleHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (V) v;
    }

    public <V extends View> V getView(int id, Class<V> type) {
        return type.cast(getView(id));
    }
}
