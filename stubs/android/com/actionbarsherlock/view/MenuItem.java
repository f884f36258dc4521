/* Stand-in for the ActionBarSherlock library: com.actionbarsherlock.view.MenuItem, one item of an action bar menu. */
package com.actionbarsherlock.view;

import android.view.View;

/** A menu item: its id, title, its action view and how it shows. */
public class MenuItem {
    public static final int SHOW_AS_ACTION_NEVER = 0;
    public static final int SHOW_AS_ACTION_IF_ROOM = 1;
    public static final int SHOW_AS_ACTION_ALWAYS = 2;

    private final int itemId;
    private final CharSequence title;
    private View actionView;
    private int showAsAction;

    public MenuItem(int itemId, CharSequence title) {
        this.itemId = itemId;
        this.title = title;
    }

    public int getItemId() {
        return itemId;
    }

    public CharSequence getTitle() {
        return title;
    }

    public MenuItem setActionView(View view) {
        actionView = view;
        return this;
    }

    public View getActionView() {
        return actionView;
    }

    public void setShowAsAction(int actionEnum) {
        showAsAction = actionEnum;
    }

    public int getShowAsAction() {
        return showAsAction;
    }
}
