package com.jh.live.views;

import android.content.Context;
import android.view.View;

import com.jh.live.factorys.LivePlayerFactory;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;

/**
 * The player of "my cameras": a store-detail player whose video view comes from the integrated
 * live component (LivePlayerFactory), with the controls the camera screen drives (stop/start,
 * full screen, hiding the play button).
 */
public class LivePlayerViewNew_Netease extends LivePlayerViewDetail {

    private ILivePlayerViewNewCallback mHostCallback;
    private boolean mFullScreen;

    public LivePlayerViewNew_Netease(Context context) {
        super(context);
    }

    public LivePlayerViewNew_Netease(Context context, LiveEnum.LiveType liveType) {
        super(context, liveType);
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
        if (mFullScreen) {
            clickFullScreen(false);
        } else if (mHostCallback != null) {
            mHostCallback.goBackFromLivePlayer();
        }
    }

    /**
     * Back key: leaves full screen first; true when it did.
     */
    public boolean onKeyGoBack() {
        if (mFullScreen) {
            clickFullScreen(false);
            return true;
        }
        return false;
    }

    /** Stops the stream when the app goes to the background. */
    public void stopLiveForHomeKey() {
        stopLive();
    }

    /**
     * @param stop true stops the stream, false starts it again
     */
    public void contralLive(boolean stop) {
        if (stop) {
            stopLive();
        } else {
            startLive();
        }
    }

    /** Switches to or from full screen and tells the host. */
    public void clickFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        changeFullScreen(fullScreen);
        if (mHostCallback != null) {
            mHostCallback.changeFullScreen(fullScreen);
        }
    }

    /** Hides the play button while the camera is live (or shows it again). */
    public void mineLiveHideControlView(boolean hide) {
        if (hide) {
            hidePlayButton();
        } else {
            showPlayButtonView();
        }
    }

    /** Hides the play button when the camera is offline: there is nothing to play. */
    public void mineLeaveLiveHideControlView(boolean hide) {
        if (hide) {
            hidePlayButton();
            setVisibility(View.VISIBLE);
        }
    }
}
