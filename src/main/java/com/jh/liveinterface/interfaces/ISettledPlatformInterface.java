package com.jh.liveinterface.interfaces;

import android.support.v4.app.Fragment;

/**
 * Area picking for the settle-in platform.
 */
public interface ISettledPlatformInterface {
    void toChangeAreaAcitivty(Fragment fragment, int resultCode, String currentAreaCode, boolean isShowAllArea);
}
