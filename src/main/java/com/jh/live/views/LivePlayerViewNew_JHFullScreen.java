package com.jh.live.views;

import android.content.Context;

import com.jh.live.factorys.LivePlayerFactory;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;

/**
 * The live player other components embed (IGetLivePlayerView): a store-detail player whose video
 * view comes from the integrated live component; back goes to the host.
 */
public class LivePlayerViewNew_JHFullScreen extends LivePlayerViewDetail {

    private ILivePlayerViewNewCallback mHostCallback;

    public LivePlayerViewNew_JHFullScreen(Context context) {
        super(context);
    }

    @Override
    public void initLivePlayerView() {
        mLiveView = LivePlayerFactory.getLivePlayerView(getContext(), mLiveType, null);
        if (mLiveView != null && rl_live_player != null) {
            mLiveView.changeView(rl_live_player, getContext());
        }
    }

    @Override
    public void setILivePlayerViewCallback(ILivePlayerViewNewCallback callback) {
        super.setILivePlayerViewCallback(callback);
        mHostCallback = callback;
    }

    @Override
    protected void onBackClick() {
        if (mHostCallback != null) {
            mHostCallback.goBackFromLivePlayer();
        }
    }
}
