/* Stand-in for the ActionBarSherlock library: com.actionbarsherlock.app.ActionBar, the bar at the top of a screen. */
package com.actionbarsherlock.app;

import android.content.Context;

/** The action bar of a screen: the context its views are made with, and its title. */
public class ActionBar {
    private final Context context;
    private CharSequence title;

    public ActionBar(Context context) {
        this.context = context;
    }

    public Context getThemedContext() {
        return context;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }
}
