package com.jh.deviceinterface;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Base of the view that shows the safety index of a store inside another component's page.
 * The implementation loads its data for the store id it was made with.
 */
public class SafetyIndexLayout extends LinearLayout {
    protected String storeId;
    protected String title;

    public SafetyIndexLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SafetyIndexLayout(Context context, String storeId, String title) {
        this(context);
        this.storeId = storeId;
        this.title = title;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }
}
