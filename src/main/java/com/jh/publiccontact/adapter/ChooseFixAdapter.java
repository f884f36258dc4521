/*
 * Shows a list of ChooseFixItem as centred text cells, one per item, with the item's drawable
 * above its text.
 */
package com.jh.publiccontact.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jh.publiccontact.domain.ChooseFixItem;

import java.util.List;

/** The search choices (contacts, messages) as picture-over-text cells. */
public class ChooseFixAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChooseFixItem> items;

    public ChooseFixAdapter(Context context, List<ChooseFixItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows, so no position is then asked of getItem or getView.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView. Every property is set again below,
        // so nothing carries over from the row it showed before.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        ChooseFixItem item = items.get(position);
        view.setGravity(Gravity.CENTER);
        view.setText(item.getShowText());
        // A resource id of 0 means no drawable at that edge.
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.getImageViewId(), 0, 0);
        return view;
    }
}
