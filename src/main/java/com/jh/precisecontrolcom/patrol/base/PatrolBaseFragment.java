package com.jh.precisecontrolcom.patrol.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;

/**
 * Base of the patrol fragments: a support Fragment that shows short messages.
 */
public class PatrolBaseFragment extends Fragment {

    public void showMessage(Context context, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            BaseToastV.getInstance(context).showToastShort(message);
        }
    }
}
