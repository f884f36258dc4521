/* Stand-in for the maker's framework: the base fragment that records page visits for usage statistics. */
package com.jh.common.collect;

import android.support.v4.app.Fragment;

import com.jh.collect.manager.DataCollectManager;

public class BaseCollectFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        DataCollectManager.collectData("page_start", getClass().getName());
    }

    @Override
    public void onPause() {
        DataCollectManager.collectData("page_end", getClass().getName());
        super.onPause();
    }
}
