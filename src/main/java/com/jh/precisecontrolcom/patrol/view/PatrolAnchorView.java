/*
 * Abstract LinearLayout base for patrol form sections, offering the four standard view
 * constructors and three hooks: updateUi, notifyChanged and hiddenTopMargin. The hooks do nothing
 * here, so subclasses override only the ones they need, and callers can invoke all three on any
 * section.
 */
package com.jh.precisecontrolcom.patrol.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class PatrolAnchorView extends LinearLayout {

    public PatrolAnchorView(Context context) {
        super(context);
    }

    public PatrolAnchorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PatrolAnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PatrolAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Does nothing by default; a subclass refreshes its displayed data here.
     */
    public void updateUi() {

    }

    public void notifyChanged() {

    }

    public void hiddenTopMargin(boolean isShow) {

    }
}
