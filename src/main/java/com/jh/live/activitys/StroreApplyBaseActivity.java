package com.jh.live.activitys;

import com.jh.fragment.JHFragmentActivity;

/**
 * Base of the live store-entry screens (camera binding, check-up devices): the framework's
 * fragment activity with dismissLoading and a check that the screen is still alive.
 */
public class StroreApplyBaseActivity extends JHFragmentActivity {

    /** Hides the loading dialog shown by showLoading(). */
    public void dismissLoading() {
        hideLoading();
    }

    /** Whether the screen is gone or going, so that a late reply must not touch it. */
    public boolean checkThisIsDestory() {
        return isFinishing() || isDestory();
    }
}
