/*
 * Connects the live-player interface to this module's full-screen player view and activities, with
 * each method passing its arguments straight on.
 */
package com.jh.live.impl;

import android.content.Context;

import com.jh.live.activitys.LiveDetailH5Activity;
import com.jh.live.activitys.LiveStoreVideoListActivity;
import com.jh.live.views.LivePlayerViewNew_JHFullScreen;
import com.jh.liveinterface.interfaces.IGetLivePlayerView;
import com.jh.liveinterface.interfaces.ILivePlayerView;

public class GetLivePlayerViewImpl implements IGetLivePlayerView {
    @Override
    public ILivePlayerView getJHFullScreenPlayerView(Context context) {
        // A new full-screen player view, bound to the given context, is created on every call.
        return new LivePlayerViewNew_JHFullScreen(context);
    }

    @Override
    public void goToVideoListAct(Context act, String liveID, String userID, String liveName, int type) {
        // userID is not passed on. liveName comes before liveID in the activity's starter, and the
        // fourth argument is always null.
        LiveStoreVideoListActivity.startVideoListActivity(act,liveName,liveID,null,type);
    }

    /**
     * Same as the overload above, but also forwards the isLive flag. The live id is the store's, the live name its name.
     */
    @Override
    public void goToVideoListAct(Context act, String liveID, String userID, String liveName, int type, int isLive) {
        LiveStoreVideoListActivity.startVideoListActivity(act,liveName,liveID,null,type,isLive);
    }
    @Override
    public void startLiveDetailH5Activity(Context context, String title, String detailH5Url) {
        LiveDetailH5Activity.startActivity(context,title,detailH5Url);
    }
}
