/*
 * A black, touch-consuming overlay that counts down whole seconds on the main thread and then ends
 * the ad once. The countdown runs while the view is attached to a window and pauses when it is
 * detached. mRunning stops a second tick loop from starting, and mFinished makes the end final. On
 * finishing it calls the listener's onAdLoadFinish, then its toPlayerVideo if the same object also
 * implements OnVideoPlayListener.
 */
package com.jh.live.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 视频前的广告位：盖在视频区上倒计时，结束后通知视频区（OnAdLoadListener.onAdLoadFinish，
 * 并在它也是OnVideoPlayListener时调用toPlayerVideo开始播放）。没有接入广告平台，只显示倒计时。
 */
public class LiveStoreAdView extends RelativeLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mCountView;
    private TextView mNoticeView;
    /** 剩余秒数 */
    private int mRemain;
    /**
     * True while a tick is scheduled. onViewResume checks it so that only one tick loop runs at a
     * time.
     */
    private boolean mRunning;
    /**
     * Once set it is never cleared, so resuming after the end does nothing.
     */
    private boolean mFinished;
    private OnAdLoadListener mAdLoadListener;

    /**
     * With adPlayTime 3 the ticks show 3, 2 and 1 a second apart, and the fourth tick finds 0 and
     * finishes the ad, about three seconds after the start. With 0 the first tick finishes at once
     * without showing any count.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // A tick already queued when the countdown was paused exits here without rescheduling
            // itself.
            if (!mRunning) {
                return;
            }
            if (mRemain <= 0) {
                finishAd();
                return;
            }
            mCountView.setText("广告 " + mRemain + " 秒");
            mRemain--;
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * @param adPlayTime 广告时长（秒）；0或负数时显示后立即结束
     */
    public LiveStoreAdView(Context context, int adPlayTime) {
        super(context);
        // A negative time is clamped to 0, so the ad ends on its first tick.
        this.mRemain = Math.max(0, adPlayTime);
        setBackgroundColor(Color.BLACK);
        // A clickable view consumes touches, so taps do not reach the video underneath.
        setClickable(true);
        mCountView = new TextView(context);
        mCountView.setTextColor(Color.WHITE);
        mCountView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Converts 8 dp to pixels, e.g. a density of 2.0 gives 16 px.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mCountView.setPadding(pad, pad, pad, pad);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(mCountView, lp);
    }

    public void setmAdLoadListener(OnAdLoadListener listener) {
        this.mAdLoadListener = listener;
    }

    /**
     * 在广告位中间显示一行提示（如“可看视频受限”）
     */
    public void addTextView(String text) {
        // The notice view is created on the first call only; later calls just replace its text.
        if (mNoticeView == null) {
            mNoticeView = new TextView(getContext());
            mNoticeView.setTextColor(Color.WHITE);
            mNoticeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mNoticeView.setGravity(Gravity.CENTER);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            addView(mNoticeView, lp);
        }
        mNoticeView.setText(text);
        // Hiding the count does not stop the countdown, so the ad still finishes and notifies the
        // listener.
        mCountView.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching to a window starts the countdown or resumes it from the remaining seconds.
        onViewResume();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before the superclass detach leaves no tick queued for a view that is no longer
        // shown.
        onViewStop();
        super.onDetachedFromWindow();
    }

    /** 继续倒计时 */
    public void onViewResume() {
        // Without this guard a second post would start a parallel loop, and the count would drop
        // twice per second.
        if (mFinished || mRunning) {
            return;
        }
        mRunning = true;
        mHandler.post(mTick);
    }

    /** 暂停倒计时 */
    public void onViewStop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    private void finishAd() {
        // The flags are set before the listener runs, so a resume triggered from inside the
        // listener does nothing.
        mRunning = false;
        mFinished = true;
        mCountView.setVisibility(GONE);
        if (mAdLoadListener != null) {
            mAdLoadListener.onAdLoadFinish();
            // toPlayerVideo is called only when the listener implements both interfaces.
            if (mAdLoadListener instanceof OnVideoPlayListener) {
                ((OnVideoPlayListener) mAdLoadListener).toPlayerVideo();
            }
        }
    }

    /**
     * 广告结束
     */
    public interface OnAdLoadListener {
        void onAdLoadFinish();
    }

    /**
     * 播放视频的请求
     */
    public interface OnVideoPlayListener {

        /** 广告结束后播放当前视频 */
        void toPlayerVideo();

        /** 播放指定位置的视频；-1表示当前位置 */
        void onPlayVideo(int position);
    }
}
