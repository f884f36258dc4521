package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.jh.common.app.application.AppSystem;
import com.jh.fragment.JHFragmentActivity;
import com.jh.live.factorys.LivePlayerFactory;
import com.jh.live.views.LivePlayerView;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.liveinterface.dto.FactoryParamDto;
import com.jh.liveinterface.interfaces.ILivePlayerViewCallback;

/**
 * Plays one stream address full screen (StartLiveImpl.startFullScreenActivity): the live type
 * chooses the player, the url is played as it is (once more when the player gives up on it).
 */
public class LiveNewListActivity extends JHFragmentActivity implements ILivePlayerViewCallback {

    private LivePlayerView mPlayer;
    private int mLiveType;
    private String mUrl;
    // the address has been played again since the last success
    private boolean mIsReplayed;

    public static void startActivity(Context context, int liveType, String url) {
        Intent intent = new Intent(context, LiveNewListActivity.class);
        intent.putExtra("liveType", liveType);
        intent.putExtra("url", url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeFullScreen(true);
        final int liveType = getIntent().getIntExtra("liveType", 0);
        String url = getIntent().getStringExtra("url");
        mLiveType = liveType;
        mUrl = url;
        FrameLayout root = new FrameLayout(this);
        mPlayer = new LivePlayerView(this, LiveEnum.LiveType.valueOf(liveType)) {
            @Override
            public void initLivePlayerView() {
                mLiveView = LivePlayerFactory.getLivePlayerView(getContext(), LiveEnum.LiveType.valueOf(liveType), null);
            }
        };
        mPlayer.setILivePlayerViewCallback(this);
        root.addView(mPlayer);
        setContentView(root);
        play();
    }

    private void play() {
        if (!TextUtils.isEmpty(mUrl)) {
            FactoryParamDto params = new FactoryParamDto();
            params.setVideourl(mUrl);
            params.setWidthAndHeight(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            mPlayer.setFullScreenData(params, LiveEnum.LiveType.valueOf(mLiveType), false, false, "");
        }
    }

    /** Shares the stream's address through the share component. */
    @Override
    public void onClickShare() {
        if (!TextUtils.isEmpty(mUrl)) {
            LivePage.share(this, mUrl, AppSystem.getInstance().getAPPName(), "", "");
        }
    }

    @Override
    public void changeFullScreen(boolean isFullScreen) {
        super.changeFullScreen(isFullScreen);
    }

    @Override
    public void goBackFromLivePlayer() {
        finish();
    }

    @Override
    public void playSuccess() {
        mIsReplayed = false;
    }

    /** The player gave up on the address: this screen has no other, so it is played once more. */
    @Override
    public void getNewLiveUrl() {
        if (!mIsReplayed) {
            mIsReplayed = true;
            play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayer.stopLiveForHomeKey();
    }
}
