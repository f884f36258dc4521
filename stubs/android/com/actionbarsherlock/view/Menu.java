/* Stand-in for the ActionBarSherlock library: com.actionbarsherlock.view.Menu, the items of an action bar menu. */
package com.actionbarsherlock.view;

import java.util.ArrayList;
import java.util.List;

/** The items the screen added, in order. */
public class Menu {
    private final List<MenuItem> items = new ArrayList<>();

    public MenuItem add(CharSequence title) {
        MenuItem item = new MenuItem(0, title);
        items.add(item);
        return item;
    }

    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        MenuItem item = new MenuItem(itemId, title);
        items.add(item);
        return item;
    }

    public List<MenuItem> getItems() {
        return items;
    }

    public int size() {
        return items.size();
    }
}
