/* Stand-in for the maker's framework: com.jh.jhtool.baseapi.recycle.JHBaseRecycleHolder, the row holder of JHBaseRecycleAdapter. */
package com.jh.jhtool.baseapi.recycle;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/** Finds (and caches) the row's views by id. */
public class JHBaseRecycleHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();

    public JHBaseRecycleHolder(View itemView) {
        super(itemView);
    }

    public View getItemView() {
        return itemView;
    }

    public View getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return v;
    }

    public <V extends View> V getView(int id, Class<V> type) {
        return type.cast(getView(id));
    }
}
