/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.PbClickListener */
package com.jh.publicintelligentsupersion.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second click within 500 ms, so a double tap acts once.
 */
public abstract class PbClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_INTERVAL) {
            return;
        }
        lastClick = now;
        onClickView(v);
    }

    public abstract void onClickView(View v);
}
