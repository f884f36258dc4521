/* Stand-in for the maker's framework: what a menu hands to a menu entry class's viewActivity (context and the menu's flag text). */
package com.jh.common.bean;

import android.content.Context;

public class ExtralContent {
    private Context context;
    private String flagSt;

    public ExtralContent() {
    }

    public ExtralContent(Context context, String flagSt) {
        this.context = context;
        this.flagSt = flagSt;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The menu item's flag text, e.g. "storeId:1". */
    public String getFlagSt() {
        return flagSt;
    }

    public void setFlagSt(String flagSt) {
        this.flagSt = flagSt;
    }
}
