/* Stand-in for the maker's framework: the base fragment activity that records page visits for usage statistics. */
package com.jh.common.collect;

import android.support.v4.app.FragmentActivity;

import com.jh.collect.manager.DataCollectManager;

public class BaseCollectFragmentActivity extends FragmentActivity {
    @Override
    protected void onResume() {
        super.onResume();
        DataCollectManager.collectData("page_start", getClass().getName());
    }

    @Override
    protected void onPause() {
        DataCollectManager.collectData("page_end", getClass().getName());
        super.onPause();
    }
}
