package com.jh.precisecontrolcom.patrol.activitys;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;

/**
 * Base of the patrol screens: a support FragmentActivity that shows short messages.
 */
public class PatrolBaseFragmentActivity extends FragmentActivity {

    public void showMessage(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            BaseToastV.getInstance(context).showToastShort(message);
        }
    }
}
