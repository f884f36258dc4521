/* Stand-in for the maker's framework: the base activity that records page visits for usage statistics. */
package com.jh.common.collect;

import android.support.v4.app.FragmentActivity;

import com.jh.collect.manager.DataCollectManager;

public class BaseCollectActivity extends FragmentActivity {
    @Override
    protected void onResume() {
        super.onResume();
        DataCollectManager.collectData("page_start", getClass().getName());
    }

    /** Applies the current skin to the screen's views again; screens with skinned views override it. */
    public void applySkin() {
    }

    @Override
    protected void onPause() {
        DataCollectManager.collectData("page_end", getClass().getName());
        super.onPause();
    }
}
