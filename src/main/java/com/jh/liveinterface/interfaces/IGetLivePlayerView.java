package com.jh.liveinterface.interfaces;

import android.content.Context;

/**
 * Live player pieces other components use: the full-screen player view, the store's video list and the H5 live detail page.
 */
public interface IGetLivePlayerView {
    ILivePlayerView getJHFullScreenPlayerView(Context context);

    void goToVideoListAct(Context act, String liveID, String userID, String liveName, int type);

    void goToVideoListAct(Context act, String liveID, String userID, String liveName, int type, int isLive);

    void startLiveDetailH5Activity(Context context, String title, String detailH5Url);
}
