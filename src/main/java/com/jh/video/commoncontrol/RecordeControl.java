/*
 * Records video from a CameraView while drawing a timestamp bitmap over it, and reports progress
 * and state to an OnVideoStateCallBack on the main thread. initVideoView must run first: it sets
 * the context, creates or adopts the view, creates the single-thread executor and gives the view a
 * callback that reads timeBitmap. startRecord queues recordRunnable on that executor. The runnable
 * counts time in 50 ms steps until maxTime passes or recordFlag is cleared, then stops the view
 * and sorts out a too-short result. The main thread and the worker share state through the
 * volatile flags recordFlag, isAutoPauseing and isDestoryRecord, which pauseRecord, resumeRecord
 * and stopRecord set and the loop reads on each pass.
 */
package com.jh.video.commoncontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.CameraSize;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.monitorvideointerface.interpackage.IVideoControl;
import com.jh.video.MyApplication;
import com.jh.video.camera.ICamera;
import com.jh.video.record.video.OnRecodeStateCallBack;
import com.jh.video.utils.BitmapUtils;
import com.jh.video.view.CameraView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordeControl implements IVideoControl {


    private CameraView mCameraView;
    private String mLocalVideoPath;
    /**
     * Both limits are in milliseconds and setRecordTime replaces them. With the default 6000 the
     * loop still runs at timeCount 6000, steps to 6050 and exits, so a full recording lasts about
     * 121 ticks.
     */
    private long maxTime = 6 * 1000;
    private long minTime = 1 * 1000;
    /**
     * The worker sets this and the stop paths on other threads clear it. The loop reads it on
     * every pass, so it must stay volatile for a stop to be seen.
     */
    private volatile boolean recordFlag = false;
    private long timeStep = 50;
    /**
     * Elapsed recording time built from loop ticks, not from the clock. It does not grow while
     * paused and is sent with every state callback.
     */
    long timeCount = 0;
    private Context context;
    /**
     * The CameraView reads this through the callback set in initView. During a pause and after a
     * recording ends it is swapped for a blank 1x1 ARGB bitmap.
     */
    private Bitmap timeBitmap;
    private ExecutorService executorService;
    /**
     * The loop sets it true at start. The too-short path and stopRecord(false) set it false, and
     * it decides whether states from the view's recorder are passed on.
     */
    private boolean isCallBack;//是否回调出去
    private OnVideoStateCallBack onVideoStateCallBack;
    private ViewGroup viewGroup;

    @Override
    public void initVideoView(Context context, ViewGroup viewGroup, int cameraId) {
        MyApplication.InitContext();
        this.context = context;
        this.viewGroup = viewGroup;
        // A null view makes initView create a CameraView and add it to viewGroup at full size.
        initView(null);
        resetRecord();
    }


    @Override
    public void onCamereResume() {
        if (mCameraView != null) {
            mCameraView.onResume();
        }
    }

    @Override
    public void onCameraPause() {
        if (mCameraView != null) {
            mCameraView.onPause();
        }
    }

    /**
     * 初始化相机view
     * @param context
     * @param cameraView 传进来的cameraview,当为null时sdk自己分配cameraview
     * @param cameraId
     */
    public void initVideoView(Context context, CameraView cameraView , int cameraId) {
        MyApplication.InitContext();
        this.context = context;
        // The given view is used as it is and is not added to any layout.
        initView(cameraView);
        resetRecord();
    }

    @Override
    public SurfaceView getView() {
        return mCameraView;
    }

    @Override
    public void startRecord(String viedoPath, OnVideoStateCallBack onVideoStateCallBack) {
        this.onVideoStateCallBack = onVideoStateCallBack;
        mLocalVideoPath = viedoPath;
        // Clears a flag that an earlier stop-while-paused may have left set, so the new loop
        // counts from its first pass.
        isDestoryRecord = false;
        // Draws the current time before the worker starts, so the overlay is never empty at the
        // first frame.
        resetTimeBitmap();
        // The executor has a single thread, so a second startRecord waits behind a running
        // recording instead of running beside it. After release it is shut down, so a new one is
        // made.
        if (executorService.isShutdown()) {
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.execute(recordRunnable);
    }


    @Override
    public void pauseRecord() {
        if (recordFlag) {
            // While this is set the loop keeps spinning, but it neither sleeps, counts nor posts
            // progress, so timeCount freezes.
            isAutoPauseing = true;
            mCameraView.pause(false);
            timeBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public void resumeRecord() {
        if (recordFlag) {
            // Redraws the timestamp before clearing the pause flag, so the overlay shows the
            // current time again once counting resumes.
            resetTimeBitmap();
            isAutoPauseing = false;
            mCameraView.resume(false);
        }
    }

    private void resetTimeBitmap() {
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(new Date());
        // Uses the screen width when the preview size is not known yet, and the preview width once
        // it is.
        int camerPreviewWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (mCameraView.getCamerePreviewSize() != null) {
            camerPreviewWidth = mCameraView.getCamerePreviewSize()
                    .x;
        }
        timeBitmap =  BitmapUtils.getFiveBitmap(
                this.context, null, new String[] { time },
                camerPreviewWidth, 0);
    }

    private void initView(CameraView cameraView) {
        if (cameraView == null) {
            mCameraView = new CameraView(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            viewGroup.addView(mCameraView, layoutParams);
        }else{
            mCameraView=cameraView;
        }
        // Calling init again shuts down the old executor. A task already queued there still runs,
        // but new recordings go to the fresh executor.
        if (executorService != null) {
            executorService.shutdown();
        }
        executorService = Executors.newSingleThreadExecutor();
        // The view pulls the bitmap on demand, so assigning timeBitmap anywhere takes effect with
        // no further call.
        mCameraView.setShowTime(new CameraView.OnVideoBitMapCallBack() {
            @Override
            public Bitmap getTimeBitmap() {
                return timeBitmap;
            }
        });
    }

    @Override
    public void stopRecord(boolean iscallback) {
        if (mCameraView != null) {
            // A stop during a pause first resumes the view. isDestoryRecord is set before the
            // resume so the loop does not count or post progress in the gap before recordFlag is
            // cleared.
            if (isAutoPauseing) {
                isDestoryRecord = true;
                resumeRecord();
            }
            isCallBack = iscallback;
            // This call does not stop the camera itself. The worker sees the cleared flag on its
            // next pass and runs the stop and min-time logic.
            recordFlag = false;
        }
    }

    @Override
    public void release() {
        // Teardown is posted to the main looper. stopRecord(false) clears isCallBack, so the
        // recorder's final state is not reported, and the executor shutdown below happens before
        // the posted code runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                stopRecord(false);
                if (mCameraView != null) {
                    mCameraView.onPause();
                    mCameraView.stopRecord();
                    mCameraView.releaseCamera();
                }
            }
        });
        // The worker thread ends once the recording loop has stopped.
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public void getShotPhoto(final OnShotPhotoCallBack onShotPhotoCallBack) {
        if (mCameraView != null && onShotPhotoCallBack != null) {
            // Each call replaces the preview callback. The result arrives in onPreviewBitmap, and
            // success is true only when a bitmap came back.
            mCameraView.setOnPreviewFrameCallback(new ICamera.PreviewFrameCallback() {

                @Override
                public void onPreviewFrame(byte[] data, int width, int height) {

                }

                @Override
                public void onPreviewBitmap(Bitmap bitmap, int angle) {
                    if (bitmap != null) {
                        onShotPhotoCallBack.onPhotoCallBack(true, bitmap, angle);
                    } else {
                        onShotPhotoCallBack.onPhotoCallBack(false, null, angle);
                    }
                }
            });
            mCameraView.setShotPhoto();
        }
    }

    @Override
    public boolean swichCamera(boolean check) {
        // Returns false when no view exists yet.
        return mCameraView != null ? mCameraView.switchCamera(check) : false;
    }

    @Override
    public CameraSize getCameraSize() {
        if (mCameraView == null || mCameraView.getCamerePreviewSize() == null) {
            // Null both before a view exists and while its preview size is still unknown.
            return null;
        }
        return new CameraSize(mCameraView.getCamerePreviewSize().x, mCameraView.getCamerePreviewSize().y);
    }

    @Override
    public int getCameraId() {
        // Returns -1 when no view exists yet.
        return mCameraView == null ? -1 : mCameraView.getCameraId();
    }

    @Override
    public void setRecordTime(long minMillis, long maxMillis) {
        // The values are not checked. The loop reads maxTime on every pass, so a change during
        // recording applies at once. If min exceeds max, for example min 10000 and max 6000, the
        // run ends at 6050 and is reported as too short.
        maxTime = maxMillis;
        minTime = minMillis;
    }


    @Override
    public boolean isRecording() {
        return recordFlag;
    }

    @Override
    public void resetRecord() {
        // Without a view only isCallBack is reset. The other flags and the preview resume need a
        // view.
        isCallBack = false;
        if (mCameraView != null) {
            recordFlag = false;
            isAutoPauseing = false;
            isDestoryRecord = false;
            mCameraView.onResume();
        }
    }

    /**
     * Written on the caller's thread and read by the worker loop, hence volatile.
     */
    public volatile boolean isAutoPauseing = false;

    private boolean isPause = false;

    /**
     * Bound to the main looper, so every callback to onVideoStateCallBack runs on the UI thread
     * whichever thread sent the message.
     */
    private Handler mHandler = new Handler(
            Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 17: progress update, 34: record state update
            if (msg.what == 17) {
                if (onVideoStateCallBack != null) {
                    onVideoStateCallBack.onVideoProgress((Long) msg.obj);
                }
            } else if (msg.what == 34) {
                if (onVideoStateCallBack != null) {
                    int state = (int) msg.obj;
                    Log.e("zhaiyd_recode", "handler:" + state);
                    // The path goes out only with state 1. timeCount is read when the message is
                    // handled, so it is the count at delivery, not at the time of sending.
                    onVideoStateCallBack.onVideoStateCallBack(state, state == 1 ? mLocalVideoPath : null, timeCount);
                }
            }
        }
    };

    private boolean isPasuing = false;

    Runnable recordRunnable = new Runnable() {

        @Override
        public void run() {
            // isRecording turns true only when the worker picks this task up, not when startRecord
            // returns.
            recordFlag = true;
            timeCount = 0;
            isCallBack = true;
            try {
                // The save path and state listener are set before startRecord, so the first state
                // the recorder reports is caught.
                mCameraView.setSavePath(mLocalVideoPath);
                mCameraView
                        .setOnRecodeStateCallBack(new OnRecodeStateCallBack() {
                            @Override
                            public void onRecodeState(int state, Exception e) {
                                // Any state from the recorder blanks the overlay, whether or not
                                // it is passed on.
                                timeBitmap = Bitmap
                                        .createBitmap(
                                                1,
                                                1,
                                                Bitmap.Config.ARGB_8888);
                                if (!isPause) {
                                    if (isCallBack) {
                                        Log.e("zhaiyd_recode",
                                                "OnRecodeStateCallBack: state ="
                                                        + state);
                                        if (onVideoStateCallBack != null) {
                                            Message msg = Message
                                                    .obtain();
                                            msg.obj = state;
                                            msg.what = 34;
                                            mHandler.sendMessage(msg);
                                        }
                                    }
                                }
                            }
                        });
                mCameraView.startRecord();
                // Each pass with no pause posts the count, sleeps timeStep and adds timeStep. A
                // stop or maxTime ends it; with the default 6000 it exits at 6050.
                while (timeCount <= maxTime && recordFlag) {
                    if ((!isAutoPauseing) && (!isDestoryRecord)) {
                        if (onVideoStateCallBack != null) {
                            Message msg = Message.obtain();
                            msg.obj = timeCount;
                            msg.what = 17;
                            mHandler.sendMessage(msg);
                        }
                        // True only when this tick crosses a whole second. At 1000, 1000/1000 -
                        // 950/1000 = 1 - 0 = 1, so the timestamp is redrawn. At 1050 the result is
                        // 1 - 1 = 0. At 0 the result is 0 - 0, because integer division truncates
                        // -50/1000 to 0.
                        if (timeCount / 1000 - (timeCount - timeStep) / 1000 >= 1) {
                            resetTimeBitmap();
                        }
                        // An interrupt here throws InterruptedException, which the catch below
                        // reports as state 2.
                        Thread.sleep(timeStep);
                        timeCount = timeCount + timeStep;
                    }
                }
                // Covers the exit through maxTime, when stopRecord never ran.
                recordFlag = false;
                Log.e("zhaiyd", "videostop");
                // A run under minTime, such as a stop at timeCount 950 with minTime 1000, mutes
                // the recorder's own state report and posts state 3 instead.
                if (timeCount < minTime) {
                    isCallBack = false;
                    mCameraView.stopRecord();
                    if (onVideoStateCallBack != null) {
                        Message msg = Message.obtain();
                        msg.obj = 3;
                        msg.what = 34;
                        mHandler.sendMessage(msg);
                    }
                } else {
                    Log.e("zhaiyd", "videostop_send_success");
                    // For a run long enough, the final state comes from the recorder's listener,
                    // which passes it on unless stopRecord(false) cleared isCallBack.
                    mCameraView.stopRecord();
                }
                timeBitmap = Bitmap
                        .createBitmap(
                                1,
                                1,
                                Bitmap.Config.ARGB_8888);
            } catch (Exception e) {
                // Any exception in the run, including one from starting the view's recorder, is
                // reported as state 2.
                e.printStackTrace();
                if (onVideoStateCallBack != null) {
                    Message msg = Message.obtain();
                    msg.obj = 2;
                    msg.what = 34;
                    mHandler.sendMessage(msg);
                }
            }
        }
    };
    /**
     * Set by stopRecord when a stop comes during a pause, and cleared by startRecord and
     * resetRecord.
     */
    private volatile boolean isDestoryRecord = false;


}
