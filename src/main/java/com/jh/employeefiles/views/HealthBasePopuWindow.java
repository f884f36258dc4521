/*
 * A full-screen, focusable PopupWindow base that inflates a given layout into the public view
 * field and handles its own dismissal. Subclasses find their widgets in view, may change the size,
 * and override onDismiss to react to closing.
 */
package com.jh.employeefiles.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class HealthBasePopuWindow extends PopupWindow implements
        PopupWindow.OnDismissListener {

    protected int popHeight;

    /**
     * Delay in milliseconds that subclasses use when retrying a show while the host window is not
     * yet active.
     */
    protected long DELAYMIKKIS = 600;

    public Context mContext;
    public View view;

    public HealthBasePopuWindow(Context context, int layoutRes) {
        super(context);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so its root layout parameters are not applied;
        // the width and height set below decide the size.
        view = inflater.inflate(layoutRes, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // A non-null background lets the focusable popup close on outside touches and the back
        // key, and color 0 keeps it fully transparent.
        setBackgroundDrawable(new ColorDrawable(0));
        // Registers the popup itself, so a subclass's onDismiss override receives every dismissal.
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss() {

    }


}
