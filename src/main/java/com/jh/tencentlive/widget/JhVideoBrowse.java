/*
 * Shows one shared video player over the current screen, grows it from a thumbnail view's
 * on-screen rectangle and shrinks it back on exit. Callers chain init, then setVideoUrl,
 * setImageUrl and bindViewGroup, then watch; init must come first because the other steps use the
 * player view it creates. The entry animation's end starts playback, and a tap on the player runs
 * exitAnim, whose end stops playback and removes the view. Between init and exit,
 * RefreshExamineImg events swap the video path, and host lifecycle calls pause, resume or release
 * the player.
 */
package com.jh.tencentlive.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jh.common.app.application.AppSystem;
import com.jh.eventControler.EventControler;
import com.jh.liveinterface.businterface.IActivityLiveCycle;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import com.jh.precisecontrolinterface.model.RefreshExamineImg;
import com.jh.tencentlive.view.TencentPlayerVideoView;

import java.util.List;

public class JhVideoBrowse implements View.OnClickListener,IPlayResultCallBack,IActivityLiveCycle{
    private String mVideo;
    private String mImgUrl;
    private TencentPlayerVideoView tencentPlayerVideoView;

    private Context mContext;
    /**
     * Animation length handed to both VideoTransfer runs.
     */
    private long mDuration = 300;
    /**
     * Screen rectangle of the bound thumbnail, used as the start of the entry animation and the
     * end of the exit animation.
     */
    private ViewData videoData;
    private View.OnClickListener mOnClickUpdateListener;
    private boolean mIsUpdate;

    /**
     * A single instance is kept across screens, so its fields hold over from the last use until
     * init or a setter replaces them.
     */
    private static JhVideoBrowse jhImageBrowse;

    public static JhVideoBrowse getInstance() {
        if (jhImageBrowse == null) {
            jhImageBrowse = new JhVideoBrowse();
        }
        return jhImageBrowse;
    }

    /**
     * Falls back to the application context when none was set, but the player is only attached
     * when the context is an Activity. Registering only when not yet registered keeps repeated
     * init calls from adding this instance twice.
     */
    public JhVideoBrowse init() {
        if (mContext == null) {
            mContext = AppSystem.getInstance().getContext();
        }
        if (!EventControler.getDefault().isRegistered(this)) {
            EventControler.getDefault().register(this);
        }
        if (mOnClickUpdateListener != null) {
            tencentPlayerVideoView = new TencentPlayerVideoView(mContext,mOnClickUpdateListener);
        } else {
            tencentPlayerVideoView = new TencentPlayerVideoView(mContext);
        }
        // -1 is MATCH_PARENT, so the player fills the content area.
        tencentPlayerVideoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        tencentPlayerVideoView.setOnClickListener(this);
        if (mContext instanceof Activity) {
            getRootView(mContext).addView(tencentPlayerVideoView);
            // Giving the player a transparent color ensures a background drawable exists to hand
            // to VideoTransfer.
            if (tencentPlayerVideoView.getBackground() == null)
                tencentPlayerVideoView.setBackgroundColor(Color.TRANSPARENT);
        }
        tencentPlayerVideoView.setPlayResultCallBack(this);
        return this;
    }

    /**
     * Casts the context to Activity, so watch, exitAnim and shutComplete need an Activity context.
     */
    private static ViewGroup getRootView(Context context) {
        Activity activity = (Activity) context;
        return (ViewGroup) activity.getWindow()
                .getDecorView()
                .findViewById(android.R.id.content);
    }
    /**
     * Adding itself to the host's list lets the host forward onResume, onPause and onDestory here.
     */
    public  JhVideoBrowse registerIActivityLiveCycle(List<IActivityLiveCycle> iActivityLiveCycles){
        iActivityLiveCycles.add(this);
        return this;
    }

    public JhVideoBrowse setContext(Context c) {
        mContext = c;
        return this;
    }

    public JhVideoBrowse setImageUrl(String imgUrl) {
        mImgUrl = imgUrl;
        return this;
    }

    public JhVideoBrowse setOnClickUpdateListener(View.OnClickListener onClickUpdateListener) {
        mOnClickUpdateListener = onClickUpdateListener;
        mIsUpdate = true;
        return this;
    }

    /**
     * Uses the view created by init, so it has to follow init.
     */
    public JhVideoBrowse setVideoUrl(String videoUrl){
        mVideo = videoUrl;
        tencentPlayerVideoView.setVideoPath(mVideo);
        return this;
    }


    /**
     * The view must already be measured, since its measured size and screen position are read.
     * When the status bar is not overlaid, its height is taken off Y: a view at screen Y 300 under
     * a 75 px bar gives target Y 225.
     */
    public JhVideoBrowse bindViewGroup(View view) {
        videoData = new ViewData();
        int[] locationChild = new int[2];
        view.getLocationOnScreen(locationChild);

        int startX = locationChild[0];
        int startY = overlayStatusBar ? locationChild[1] : locationChild[1] - Utils.getStatusBarHeight(mContext);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        videoData.setTargetX(startX);
        videoData.setTargetY(startY);
        videoData.setTargetWidth(width);
        videoData.setTargetHeight(height);
        tencentPlayerVideoView.setDefImage(mImgUrl);
        return this;
    }


    public void watch(final VideoTransfer.OnTransCallback callback) {
        new VideoTransfer(getRootView(mContext).getWidth(), getRootView(mContext).getHeight())
                .with(tencentPlayerVideoView)
                .loadEnterData(videoData)
                .background(tencentPlayerVideoView.getBackground())
                .duration(mDuration)
                .callback(new VideoTransfer.OnTransCallback() {
                    @Override
                    public void onStart() {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onRunning(float progress) {
                        if (callback != null) {
                            callback.onRunning(progress);
                        }
                    }

                    @Override
                    public void onEnd() {
                        if (callback != null) {
                            callback.onEnd();
                        }
                        // Playback starts only once the entry animation has finished.
                        tencentPlayerVideoView.startLive();
                    }
                })
                .play();
    }


    public void  exitAnim(final VideoTransfer.OnTransCallback callback){
        // Unregistering before the animation stops path-refresh events from restarting a player
        // that is about to be removed.
        EventControler.getDefault().unregister(this);
        new VideoTransfer(getRootView(mContext).getWidth(), getRootView(mContext).getHeight())
                .with(tencentPlayerVideoView)
                .background(tencentPlayerVideoView.getBackground())
                .duration(mDuration)
                .loadExitData(videoData)
                .callback(new VideoTransfer.OnTransCallback() {
                    @Override
                    public void onStart() {
                        if (callback != null) {
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onRunning(float progress) {
                        if (callback != null) {
                            callback.onRunning(progress);
                        }
                    }

                    @Override
                    public void onEnd() {
                        if (callback != null) {
                            callback.onEnd();
                        }
                        shutComplete();
                    }
                })
                .play();
    }

    /**
     * Stops playback before detaching the view from the content area.
     */
    private void shutComplete() {
        tencentPlayerVideoView.endLive();
        getRootView(mContext).removeView(tencentPlayerVideoView);
    }

    /**
     * Receives the refresh event through the registration made in init. On success, playback is
     * paused, the path replaced, and the new source started. On failure, nothing changes.
     */
    public void onEventMainThread(RefreshExamineImg refreshExamineImg) {
        Log.e("wlj", "-----更新视频地址" + refreshExamineImg.getVideoPath());
        if (refreshExamineImg.isSuccess()) {
            tencentPlayerVideoView.pauseLive();
                tencentPlayerVideoView.setVideoPath(refreshExamineImg.getVideoPath());
            tencentPlayerVideoView.startLive();
        }


    }


    private boolean overlayStatusBar = false;

    @Override
    public void onClick(View v) {
        // Any tap on the player closes it, with callbacks that do nothing.
        exitAnim(new VideoTransfer.OnTransCallback(){

            @Override
            public void onStart() {

            }

            @Override
            public void onRunning(float progress) {

            }

            @Override
            public void onEnd() {

            }
        });
    }

    @Override
    public void playSuccess() {

        // The placeholder image stays visible until the first successful play.
        tencentPlayerVideoView.getIvPlaceholder().setVisibility(View.GONE);
    }

    @Override
    public void playFail(String errorMag) {

    }

    @Override
    public void onResume() {
        // The null checks cover calls after onDestory has dropped the view.
        if (tencentPlayerVideoView != null) {
            tencentPlayerVideoView.resumeLive();
        }
    }

    @Override
    public void onPause() {
        if (tencentPlayerVideoView != null) {
            tencentPlayerVideoView.pauseLive();
        }
    }

    @Override
    public void onDestory() {
        // Stops playback, unregisters and drops the view and context. The update listener that a
        // screen set is still held, and given to the view of a later init, so this shared instance
        // can still keep that screen. A host list that holds this instance more than once, or a
        // later host's calls, find it already released.
        if (tencentPlayerVideoView == null) {
            return;
        }
        tencentPlayerVideoView.endLive();
        EventControler.getDefault().unregister(this);
        tencentPlayerVideoView = null;
        mContext = null;
    }
}
