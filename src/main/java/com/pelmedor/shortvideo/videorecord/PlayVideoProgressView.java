/*
 * Draws a horizontal playback progress bar and fires one-time events once playback passes a
 * threshold. Callers set the maximum duration, then feed progress values through setProgress,
 * which stores the value, triggers the events and redraws. onDraw fills the background and draws a
 * bar proportional to progress over duration.
 */
package com.pelmedor.shortvideo.videorecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.jh.collect.manager.DataCollectManager;
import com.pelmedor.shortvideo.R;

public class PlayVideoProgressView extends View {
    private final String TAG = "RecordProgressView";
    private Paint mRecordPaint;

    private int mRecordColor;
    private int mBackgroundColor;

    private float mProgress;
    private float mMaxDuration;
    /**
     * isUpload and isPlayCount each latch once per view instance and are never cleared afterwards,
     * so each event fires at most once.
     */
    private boolean isUpload = false;
    private boolean isPlayCount = false;
    private String mVideoId;

    public void setmVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    public PlayVideoProgressView(Context context) {
        super(context);
        init();
    }

    public PlayVideoProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayVideoProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        isUpload = false;
        Log.e("devlog", "---progressId:" + getId());
        mRecordPaint = new Paint();
        mRecordPaint.setAntiAlias(true);

        mBackgroundColor = getResources().getColor(R.color.record_progress_bg);
        mRecordColor = getResources().getColor(R.color.sv_video_public_color);

        mRecordPaint.setColor(mRecordColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(mBackgroundColor);

        // Width scales linearly: a 600-pixel view with max duration 15 and progress 3 gives
        // 600/15*3+0.5 = 120.5 pixels; the max duration must be set positive before drawing for
        // the width to be finite.
        float recordWidth = (getWidth() / mMaxDuration) * mProgress + 0.5f;
        canvas.drawRect(0, 0, recordWidth, getHeight(), mRecordPaint);
    }

    public void setMaxDuration(float maxDuration) {
        mMaxDuration = maxDuration;
    }
    public float getmMaxDuration() { return mMaxDuration; }

    public void setProgress(float progress) {
        mProgress = progress;
        // The test is strictly greater than 3: a progress of exactly 3 triggers nothing, 3.1
        // triggers both blocks, and later values trigger neither.
        if (mProgress > 3 && !isUpload) {
            DataCollectManager.collectData("0xs037", "0xp0056", "0xo050", mVideoId);
            isUpload = true;
        }
        // 只要达到三秒，就进行播放量更新
        if (mProgress > 3 && !isPlayCount) {
            isPlayCount = true;
            // A listener attached after the threshold was crossed is never called, because
            // isPlayCount is already set.
            if (listener != null) {
                listener.onPlayVideoProgress();
            }
        }
        invalidate();
    }

    private OnPlayVideoProgressListener listener;
    public interface OnPlayVideoProgressListener {
        public void onPlayVideoProgress();
    }

    public void setOnPlayVideoProgressListener(OnPlayVideoProgressListener listener) {
        this.listener = listener;
    }
}
