/*
 * Turns a list of SearchItem rows into vertical rows of three TextViews: group header, title and
 * content. A header shows only where an item's group differs from the previous item's, so one
 * group's items must sit next to each other to get a single header. setKeyword should be called
 * before the list is refreshed, because getView reads the keyword when each row is drawn. The list
 * passed in is held as the same reference, not copied.
 */
package com.jh.publiccontact.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.publiccontact.activity.ContactSearchActivity;
import com.jh.publiccontact.domain.SearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The search result rows: a group's first row carries the group's name above it; a contact or
 * message shows its title and content with the searched word marked; a "more" row says so.
 */
public class ContactSearchAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Never null; both the constructor and notifyDataSetChanged(List) replace null with an empty
     * list.
     */
    private List<SearchItem> items;
    /**
     * An empty keyword switches highlighting off in getView.
     */
    private String keyword = "";

    public ContactSearchAdapter(Context context, List<SearchItem> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.items = items == null ? new ArrayList<SearchItem>() : items;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    /**
     * Swaps in the new list under the same null rule and then asks the list view to redraw.
     */
    public void notifyDataSetChanged(List<SearchItem> items) {
        this.items = items == null ? new ArrayList<SearchItem>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a LinearLayout is reused; every row built below has exactly three TextView children
        // in the order group, title, content.
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : null;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // setPadding takes pixels, so the padding does not scale with screen density.
            row.setPadding(24, 12, 24, 12);
            row.addView(new TextView(context));
            row.addView(new TextView(context));
            row.addView(new TextView(context));
        }
        SearchItem item = items.get(position);
        TextView group = (TextView) row.getChildAt(0);
        TextView title = (TextView) row.getChildAt(1);
        TextView content = (TextView) row.getChildAt(2);
        // Groups [A, A, B] show a header at positions 0 and 2 and hide it at 1.
        boolean first = position == 0 || !same(items.get(position - 1).getBelongGroup(), item.getBelongGroup());
        group.setVisibility(first ? View.VISIBLE : View.GONE);
        // The text is set even when the header is hidden, so a recycled row never keeps another
        // item's group.
        group.setText(item.getBelongGroup());
        if (item.isMore()) {
            // A "more" row shows a fixed prefix followed by the group name, or by nothing for a
            // null group, and always hides the content line.
            title.setText("\u67e5\u770b\u66f4\u591a" + (item.getBelongGroup() == null ? "" : item.getBelongGroup()));
            content.setVisibility(View.GONE);
        } else {
            // Highlights only when the keyword is non-empty and the title is non-null; otherwise
            // the raw title is shown, possibly null.
            title.setText(keyword.isEmpty() || item.getTitle() == null ? item.getTitle()
                    : ContactSearchActivity.highlight(item.getTitle(), keyword));
            // Visibility is set on both paths because a recycled row may have had its content
            // hidden by a "more" row.
            content.setVisibility(item.getContent() == null ? View.GONE : View.VISIBLE);
            content.setText(keyword.isEmpty() || item.getContent() == null ? item.getContent()
                    : ContactSearchActivity.highlight(item.getContent(), keyword));
        }
        return row;
    }

    /**
     * Two null groups count as the same, so consecutive items without a group share one header.
     */
    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
