/*
 * Subclasses the support-library ItemTouchHelper only to keep the callback given to its
 * constructor, which getCallback returns.
 */
package com.pelmedor.shortvideo.videojoiner.widget.swipemenu.touch;

import android.support.v7.widget.helper.ItemTouchHelper;

public class CompatItemTouchHelper extends ItemTouchHelper {

    private Callback mTouchCallback;

    public CompatItemTouchHelper(Callback callback) {
        super(callback);
        this.mTouchCallback = callback;
    }

    public Callback getCallback() {
        return mTouchCallback;
    }
}
