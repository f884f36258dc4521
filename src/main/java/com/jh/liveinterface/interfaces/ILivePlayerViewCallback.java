package com.jh.liveinterface.interfaces;

/**
 * What the full-screen live player tells its host.
 */
public interface ILivePlayerViewCallback {
    void onClickShare();

    void changeFullScreen(boolean isFullScreen);

    void goBackFromLivePlayer();

    void playSuccess();

    void getNewLiveUrl();
}
