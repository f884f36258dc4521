/*
 * Displays one image or video item inside the browse pager, with the item read from the fragment
 * arguments. The item's image is always loaded as a cover. For videos, a TXVodPlayer renders into
 * the cloud view, and a button, progress view and two time labels control and show playback. The
 * first tap loads the video, either from the item's URL or by querying MonitorVideoInterface for a
 * path. Player events then mark the video as loaded and update progress, and later taps toggle
 * between pause and resume. The lifecycle callbacks pause, resume or stop the player, and a
 * phone-state listener mutes audio during calls until it is unregistered in onDestroy.
 */
package com.jh.tencentlive.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jh.common.image.ImageLoader;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.dto.ImgAndVideo;
import com.jh.monitorvideointerface.bean.QueryFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.QueryFiveInfoResultV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.system.application.AppSystem;
import com.jh.tencentlive.R;
import com.jh.tencentlive.widget.PlayVideoProgressView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class BrowseImgAndVideoFragment extends Fragment implements View.OnClickListener,
        PlayVideoProgressView.OnPlayVideoProgressListener, ITXVodPlayListener {

    private View view;
    private ImageView imageView;
    private ImgAndVideo imgAndVideo;
    private TextView index;

    private LinearLayout managerContainer;
    private ImageView managerView;
    private PlayVideoProgressView mVideoProgress;
    private TextView startTimeView;
    private TextView endTimeView;

    private TXVodPlayer mTXVodPlayer;

    /**
     * isLoaded becomes true only on player event 2004. isLoading is true from the first tap until
     * that event or a failed lookup, and it blocks duplicate load requests.
     */
    private boolean isLoaded;
    private boolean isLoading;
    private TXCloudVideoView mTXCloudVideoView;
    private ProgressBar progressBar;
    private Timer timer;
    private boolean isPlaying;
    private int position;
    private PhoneStateListener mPhoneListener = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_browse_img_and_video, null);
        imageView = (ImageView) view.findViewById(R.id.imageView);
        mTXCloudVideoView = (TXCloudVideoView) view.findViewById(R.id.player_cloud_view);
        index = (TextView) view.findViewById(R.id.index);
        managerContainer = (LinearLayout) view.findViewById(R.id.manager_container);
        managerView = (ImageView) view.findViewById(R.id.managerView);
        mVideoProgress = (PlayVideoProgressView) view.findViewById(R.id.video_progress_view);
        startTimeView = (TextView) view.findViewById(R.id.startTimeView);
        endTimeView = (TextView) view.findViewById(R.id.endTimeView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Reads the keys set by BrowseImgAndVideoActivity: the item under "url" and its one-based
        // page number under "index".
        imgAndVideo = (ImgAndVideo) bundle.getSerializable("url");
        position = bundle.getInt("index");
        if (imgAndVideo != null) {
            // Only video items get a player; for images mTXVodPlayer stays null, so the lifecycle
            // methods skip it.
            if (isVideo()) {
                managerContainer.setVisibility(View.VISIBLE);
                mTXCloudVideoView.setVisibility(View.VISIBLE);
                managerView.setOnClickListener(this);
                mVideoProgress.setOnPlayVideoProgressListener(this);
                mTXVodPlayer = new TXVodPlayer(getContext());
                mTXVodPlayer.setVodListener(this);
                mTXVodPlayer.setPlayerView(mTXCloudVideoView);
            } else {
                managerContainer.setVisibility(View.GONE);
                mTXCloudVideoView.setVisibility(View.GONE);
            }
            // The cover image is shown for both types; for videos it stays visible until playback
            // begins and event 2004 hides it.
            ImageLoader.load(getActivity(), imageView, imgAndVideo.getImageUrl(),
                    R.drawable.default_video_logo);
            index.setText(String.valueOf(position));
            managerView.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
        // timer is only assigned by startTimer, so it can be null here.
        if (timer != null) {
            timer.cancel();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        // Passing true clears the last rendered frame as the player is stopped; the player
        // reference is dropped afterwards.
        stopPlay(true);
        mTXVodPlayer = null;
        // A listener exists only if playback was started; LISTEN_NONE unregisters it from the
        // TelephonyManager.
        if (mPhoneListener != null) {
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context
                    .TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
            mPhoneListener = null;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.managerView) {
            // A tap on a loaded video toggles play and pause. A tap before loading starts the load
            // once, and further taps are ignored while isLoading is true.
            if (isLoaded) { // 如果单击时已加载完毕视频，可以切换视频暂停状态
                if (mTXVodPlayer.isPlaying()) {
                    managerView.setImageDrawable(getContext().getResources().getDrawable(R
                            .drawable.playing));
                    // Pausing reuses onPause, which also pauses the cloud view and cancels the
                    // timer.
                    onPause();
                } else {
                    managerView.setImageDrawable(getContext().getResources().getDrawable(R
                            .drawable.play_pause));
                    mTXCloudVideoView.onResume();
                    restartPlay();
                }
            } else {
                if (!isLoading) {
                    isLoading = true;
                    progressBar.setVisibility(View.VISIBLE);
                    // An item without a video URL is resolved by its id through getVideoInfo,
                    // which starts playback asynchronously.
                    if (TextUtils.isEmpty(imgAndVideo.getVideoUrl())) {
                        getVideoInfo(imgAndVideo.getVideoId());
                    } else {
                        mTXVodPlayer.startPlay(imgAndVideo.getVideoUrl());
                        initPhoneListener();
                    }
                }
            }
        }
    }

    private void initPhoneListener() {
        // The listener is created once and reused, so onDestroy has a single instance to
        // unregister.
        if (mPhoneListener == null) {
            mPhoneListener = new TXPhoneStateListener(mTXVodPlayer);
        }
        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context
                .TELEPHONY_SERVICE);
        tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Holds the player only weakly, so the listener does not keep a released player alive; once
     * the player is gone, every call-state change is a no-op.
     */
    static class TXPhoneStateListener extends PhoneStateListener {
        WeakReference<TXVodPlayer> mPlayer;

        public TXPhoneStateListener(TXVodPlayer player) {
            mPlayer = new WeakReference<TXVodPlayer>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXVodPlayer player = mPlayer.get();
            // Mutes while a call is ringing or active and unmutes when the line goes idle; other
            // states change nothing.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: // 空闲
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // 来电
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // 通话
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    private void onPageSelected() {
        if (mTXVodPlayer != null) {
            mVideoProgress.setProgress(0);
            mTXVodPlayer.seek(0);
            mTXVodPlayer.pause();
        }
    }

    public void onPageScrolled() {
    }

    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    private void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mVideoProgress == null || mTXVodPlayer == null || !mTXVodPlayer.isPlaying()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }, 50, 50);
    }

    @Override
    public void onPlayVideoProgress() {
    }

    public boolean isVideo() {
        // Type 2 means video; type 1 and any other value mean image, e.g. type 3 returns false.
        return imgAndVideo.getType() == 1 ? false : (imgAndVideo.getType() == 2 ? true : false);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int e, Bundle bundle) {

        if (e == 2009) {
            bundle.getInt("EVT_PARAM1");
            bundle.getInt("EVT_PARAM2");
        } else if (e == 2006) {
            // On event 2006 the player is resumed rather than restarted from a new URL.
            restartPlay();
        } else if (e == 2005) {
            // Duration and progress are whole seconds shown as minutes and seconds with two digits
            // each, e.g. 7 becomes "00:07" and 75 becomes "01:15".
            int duration = bundle.getInt("EVT_PLAY_DURATION");
            // A max duration of 0 means the duration has not been set yet, so the progress bar
            // range and the end label are set from the first event that carries a duration.
            if (mVideoProgress.getmMaxDuration() == 0) {
                mVideoProgress.setMaxDuration(duration);
                endTimeView.setText(String.format(Locale.US, "%02d:%02d", duration / 60, duration % 60));
            }

            int progress = bundle.getInt("EVT_PLAY_PROGRESS");

            startTimeView.setText(String.format(Locale.US, "%02d:%02d", progress / 60, progress % 60));
            mVideoProgress.setProgress(progress);
        } else if (e == 2004) {

            // Event 2004 ends the loading state: the spinner and cover image are hidden and the
            // button switches to its pause icon, which enables the toggle branch in onClick.
            isLoaded = true;
            isLoading = false;
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            managerView.setImageDrawable(getContext().getResources().getDrawable(R.drawable
                    .play_pause));
        }
        if (e < 0) {
            if (mTXVodPlayer == player) {// 同一实例
                switch (e) {
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {
    }

    private void getVideoInfo(String videoId) {

        // The video service is looked up by name at runtime; if no implementation is registered,
        // the lookup fails straight away.
        MonitorVideoInterface monitorVideoInterface = (MonitorVideoInterface) ImplerControl
                .getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);

        if (monitorVideoInterface != null) {
            IFiveInfo mFiveInfo = monitorVideoInterface.getFiveInfo();
            QueryFiveInfoParamsV2 queryFiveInfoParamsV2 = new QueryFiveInfoParamsV2();
            // The query carries the app id, the video id, the organisation id read from appId.xml
            // in assets, and the last logged-in user.
            queryFiveInfoParamsV2.setAppId(AppSystem.getInstance().getAppId());
            queryFiveInfoParamsV2.setId(videoId);
            queryFiveInfoParamsV2.setOrgId(com.jh.common.app.application.AppSystem.getInstance()
                    .readXMLFromAssets("appId.xml", "orgId"));
            queryFiveInfoParamsV2.setUserId(ILoginService.getIntance().getLastUserId());
            mFiveInfo.queryFiveInfoV2(queryFiveInfoParamsV2, new IFiveInfo
                    .QueryFiveInfoCallbackV2() {

                @Override
                public void queryAllFiveInfoV2Success(QueryFiveInfoResultV2 queryAllFiveInf) {
                    // A result counts as valid only when its data holds at least one location
                    // path; the first path is used.
                    if (queryAllFiveInf != null && queryAllFiveInf.getData() != null && queryAllFiveInf.getData().getFlLocationPathList() != null && queryAllFiveInf.getData().getFlLocationPathList().size() != 0) {


                        QueryFiveInfoResultV2.DataBean.FlLocationPathListBean videoInfo =
                                queryAllFiveInf.getData().getFlLocationPathList().get(0);

                        // The resolved path is stored on the item, so a later load attempt can
                        // start the player directly without a new query.
                        imgAndVideo.setVideoUrl(videoInfo.getVideoPath());
                        if (mTXVodPlayer != null) {
                            mTXVodPlayer.startPlay(videoInfo.getVideoPath());
                            initPhoneListener();
                        }
                        isPlaying = true;

                    } else {
                        onVideoInfoFailed();
                    }
                }

                @Override
                public void queryAllFiveInfoV2Fail(String msg) {
                    onVideoInfoFailed();
                }

            });

        } else {
            onVideoInfoFailed();
        }
    }

    /**
     * Posts through the progress bar so the state reset runs on the main thread, whichever thread
     * delivered the failure; clearing isLoading lets the next tap retry.
     */
    private void onVideoInfoFailed() {
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                isLoading = false;
                progressBar.setVisibility(View.GONE);
            }
        });
    }


}
