package com.jh.patrol.fragment;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jh.app.util.BaseToastV;
import com.jh.common.collect.BaseCollectFragment;

/**
 * Base of the patrol screens' fragments: short messages and the screen size.
 */
public class PatrolBaseFragment extends BaseCollectFragment {
    public int width = 0;
    public int height = 0;

    /** Shows str as a short message; a null context shows nothing. */
    public void showMessage(Context mContext, String str) {
        if (mContext != null) {
            BaseToastV.getInstance(mContext.getApplicationContext()).showToastShort(str);
        }
    }

    /** Reads the screen size into width and height; mContext must be an Activity. */
    public void getSysNum(Context mContext) {
        if (!(mContext instanceof Activity)) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
    }
}
