/*
 * Events the player view raises for its host. onKeyGoBack is the only member that returns a value,
 * and that boolean goes back to the player view.
 */
package com.jh.liveinterface.interfaces;

/**
 * 播放器视图对宿主的回调
 */
public interface ILivePlayerViewNewCallback {

    void playSuccess();

    void playFailed();

    void onClickShare();

    void setPraiseNum(boolean isPraise);

    void getNewLiveUrl();

    void goBackFromLivePlayer();

    boolean onKeyGoBack();

    void gotoH5DetailActivity();

    void changeFullScreen(boolean isFullScreen);
}
