/*
 * Opens ChangeAreaActivity from a fragment, passing the current area code and the show-all-areas
 * flag as extras.
 */
package com.jh.live.impl;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jh.live.activitys.ChangeAreaActivity;
import com.jh.liveinterface.interfaces.ISettledPlatformInterface;

public class ISettledPlatformImp implements ISettledPlatformInterface {
    @Override
    public void toChangeAreaAcitivty(Fragment fragment, int resultCode, String currentAreaCode, boolean isShowAllArea) {
        Intent intent = new Intent(fragment.getContext(), ChangeAreaActivity.class);
        intent.putExtra("currentAreaCode",currentAreaCode);
        intent.putExtra("isShowAllArea",isShowAllArea);
        // resultCode is passed as the request code, so the answer reaches the fragment's
        // onActivityResult under that code.
        fragment.startActivityForResult(intent, resultCode);
    }
}
