/*
 * Draws a horizontal playback bar whose filled width grows with the given progress against a
 * maximum. setProgress stores the value, redraws, and the first time progress passes 3 it sends
 * one data-collection record with the video id and calls the registered listener once.
 */
package com.jh.tencentlive.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.jh.collect.manager.DataCollectManager;
import com.jh.tencentlive.R;

/**
 * 播放进度的View
 */

public class PlayVideoProgressView extends View {
    /**
     * 进度条的背景色
     */
    private int mBackgroundColor;

    /**
     * 进度颜色
     */
    private int mRecordColor;

    private Paint mRecordPaint;

    /**
     * 最大的视频长度
     */
    private float mMaxDuration;

    /**
     * 当前的进度
     */
    private float mProgress;

    private final String TAG = "RecordProgressView";

    /**
     * 是否已上报过播放数据
     */
    private boolean isUpload = false;
    /**
     * Sent with the collection record, so it must be set before progress passes 3.
     */
    private String mVideoId;

    public void setmVideoId(String mVideoId) {
        this.mVideoId = mVideoId;
    }

    // 进度大于3后只回调一次播放量
    private boolean isPlayCount = false;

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
        // Only the constructors clear this flag, so each view sends at most one record.
        isUpload = false;
        Log.e("wlj", "---progressId:" + getId());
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

        // Maps progress to pixels against the maximum, plus 0.5. With width 200, maximum 10 and
        // progress 4, the filled width is 4 * 20 + 0.5 = 80.5.
        float mRecordLength = mProgress * (getWidth() / mMaxDuration) + 0.5f;
        canvas.drawRect(0, 0, mRecordLength, getHeight(), mRecordPaint);
    }

    /**
     * @param maxDuration 最大的视频长度
     */
    public void setMaxDuration(float maxDuration) {
        this.mMaxDuration = maxDuration;
    }

    public float getmMaxDuration() {
        return mMaxDuration;
    }

    /**
     * 外部传入进度
     */
    public void setProgress(float progress) {
        this.mProgress = progress;
        // Uses a separate flag from the listener call, so the record and the callback are each
        // sent at most once.
        if (mProgress > 3f && !isUpload) {
            DataCollectManager.collectData("0xs037", "0xp0056", "0xo050", mVideoId);
            isUpload = true;
        }
        if (mProgress > 3f && !isPlayCount) {
            isPlayCount = true;
            // A listener set after progress first passes 3 is never called, because the flag is
            // already set.
            if (listener != null) {
                listener.onPlayVideoProgress();
            }
        }
        invalidate();

    }

    public void setOnPlayVideoProgressListener(OnPlayVideoProgressListener listener) {
        this.listener = listener;
    }

    private OnPlayVideoProgressListener listener;

    public interface OnPlayVideoProgressListener {
        void onPlayVideoProgress();
    }
}
