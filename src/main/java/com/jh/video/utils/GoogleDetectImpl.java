/*
 * Runs front-camera face detection and captures one preview frame as a Bitmap for an OnFaceBack
 * listener. startFace stores the target, and initCamera, on the main thread, prepares a
 * SurfaceView, a preview callback and a holder callback. startCamera opens the camera through
 * CameraHelp, and after a second it starts detection and a once-per-second countdown (message 3).
 * A detected face, or the countdown reaching timeLimit, sets isONFace, so the next preview frame
 * is converted off the main thread and passed to onSuccess together with state. finallyRun, armed
 * two seconds after that trigger, reports onErrow(null) through message 1 if no photo was taken.
 */
package com.jh.video.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.system.application.AppSystem;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.HashMap;
import java.util.Map;

public class GoogleDetectImpl implements Camera.FaceDetectionListener{
    private ViewGroup viewGroup;
    private int state;
    private CameraHelp mCameraHelp;
    private Activity activity;
    private OnFaceBack onFaceBack;
    private SurfaceView surfaceView;
    private boolean isShotPhoto;
    private boolean isRunning;
    /**
     * Bound to the main looper, so the countdown, the error path and the posted camera steps all
     * run on the UI thread.
     */
    private MainHandler mainHandler = new MainHandler();
    /**
     * Number of one-second countdown ticks before a capture is forced without a detected face.
     */
    private int timeLimit = 8;
    /**
     * When true, results are delivered through runOnUiThread; otherwise they arrive on the
     * conversion worker thread.
     */
    private boolean isMainThred = false;

    public GoogleDetectImpl(Activity activity){
        this.activity = activity;
        mCameraHelp = new CameraHelp();

    }

    /**
     * Records a capture-failure message as an analytics event under the pre-camera event key.
     */
    public void umengBeforeMsg(String msg){
        Map<String, String> umengs = new HashMap<String, String>();
        umengs.put(UmengConstant.five_video_before_camera_event, "前脸拍照失败问题: " + msg);
        UmengUtils.onEvenObject(AppSystem.getInstance().getContext(), UmengConstant.five_video_upload, umengs);
    }
    /**
     * 开始检测人脸
     */
    public void startFace(OnFaceBack onFaceBack, boolean isMainThred, ViewGroup viewGroup){
        // With a ViewGroup target, initCamera replaces the group's children with a fresh
        // SurfaceView and resets isONFace, state and isShotPhoto.
        this.viewGroup = viewGroup;
        this.onFaceBack = onFaceBack;
        this.surfaceView = null;
        this.isMainThred = isMainThred;
        isRunning = false;
        initCamera();
    }

    /**
     * 开始检测人脸
     */
    public void startFace(OnFaceBack onFaceBack, boolean isMainThred, SurfaceView viewGroup){
        // With a SurfaceView target, the view is used as-is, and isONFace, state and isShotPhoto
        // are not reset here.
        this.viewGroup = null;
        this.surfaceView = viewGroup;
        this.onFaceBack = onFaceBack;
        this.isMainThred = isMainThred;
        isRunning = false;
        initCamera();
    }

    /**
     * Set when a face is detected or the countdown expires. The preview callback consumes it to
     * shoot exactly one frame.
     */
    private boolean isONFace = false;
    private SurfaceHolder.Callback holderCallback;
    /**
     * 初始化camera
     */
    private void initCamera(){
        Log.e("initCamera", "start");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.VISIBLE);
                    // Any previous surface is removed and the camera released before a new
                    // SurfaceView is added.
                    viewGroup.removeAllViews();
                    mCameraHelp.release();
                    isONFace = false;
                    state = 0;
                    isShotPhoto = false;
                    surfaceView = new SurfaceView(activity);
                    surfaceView.setZOrderOnTop(true);
                    viewGroup.addView(surfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (surfaceView != null) {
                    Log.e("initCamera", "create");
                    mCameraHelp.setPreviewCallback(new Camera.PreviewCallback() {
                        @Override
                        public void onPreviewFrame(final byte[] data, Camera camera) {
                            // Checking and clearing the flag first means later frames are ignored.
                            // Detection, the countdown and the camera are stopped before the frame
                            // is converted.
                            if (isONFace) {
                                isONFace = false;
                                removeGoogleDetect();
                                mCameraHelp.release();
                                shotPhoto(data);
                            }
                        }
                    });


                    surfaceView.getHolder().addCallback(holderCallback = new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceCreated(SurfaceHolder surfaceHolder) {
                            Log.e("initCamera", "startCamera");
                            startCamera(surfaceView);
                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                            mCameraHelp.release();
                        }
                    });

                    // Whichever of surfaceCreated or this 500 ms retry runs first opens the
                    // camera. isRunning turns the other call into a no-op.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e("initCamera", "startCamera_Delaye");
                            startCamera(surfaceView);
                        }
                    }, 500);

                }
            }
        });

    }

    /**
     * Synchronized together with the isRunning guard, so the camera is opened at most once per
     * startFace call.
     */
    private synchronized void startCamera(SurfaceView surfaceView) {
        if (!isRunning) {
            isRunning = true;
            if (surfaceView.getHolder() == null) {
                umengBeforeMsg("人脸失败前脸surface状态：surfaceView.gethold=null");
            }
            try {
                mCameraHelp.openCamera(activity, Camera.CameraInfo.CAMERA_FACING_FRONT, surfaceView.getHolder());
                // Detection and the countdown begin one second after the camera opens. An open
                // failure skips them and goes straight to the error path.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCameraHelp.startGoogleDetect(GoogleDetectImpl.this);
                        mainHandler.sendEmptyMessage(3);
                    }
                }, 1000);
            } catch (Exception e1) {
                umengBeforeMsg("人脸失败前脸Exception：" + (e1 == null ? "null" : e1.toString()));
                mainHandler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * 拍照
     * @param data
     */
    private void shotPhoto(final byte[] data) {
        // Marking the shot and removing finallyRun keeps the two-second error path from firing
        // after a capture has begun.
        isShotPhoto = true;
        mainHandler.removeCallbacks(finallyRun);
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // The camera helper's height and width are passed in swapped order to the NV21
                    // conversion. The result is copied into a mutable ARGB_8888 bitmap.
                    int width = mCameraHelp.getHeight();
                    int height = mCameraHelp.getWidth();
                    final byte[] nv21 = data;
                    final Bitmap bitmap = NVUtils.NVToImage(nv21, width, height, mCameraHelp.getCameraId()).copy(Bitmap.Config.ARGB_8888, true);
                    if (isMainThred) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onFaceBack != null) {
                                    onFaceBack.onSuccess(bitmap, state);
                                }
                            }
                        });

                    } else {
                        if (onFaceBack != null) {
                            onFaceBack.onSuccess(bitmap, state);
                        }
                    }

                } catch (final Exception e) {
                    umengBeforeMsg("人脸拍照转化图片 exception：" + (e == null ? "null" : e.toString()));
                    if (isMainThred) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (onFaceBack != null) {
                                    onFaceBack.onErrow(e);
                                }
                            }
                        });
                    } else {
                        if (onFaceBack != null) {
                            onFaceBack.onErrow(e);
                        }
                    }
                }
            }
        }.start();
    }

    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        // Only the first non-empty batch counts; isONFace blocks repeats until it is consumed.
        if (faces!= null && faces.length > 0 && !isONFace ) {
            try{
                if(mCameraHelp == null || mCameraHelp.isRelaese()){

                }else{
                    // Detection is stopped unless the helper is already released, and any
                    // exception from this is ignored.
                    camera.stopFaceDetection();
                }
            }catch (Exception e){

            }
            // state 1 marks a real detection, 2 a timeout-forced capture, and 0 a reset or
            // failure.
            state = 1;
            isONFace = true;
            setOnFaceDeloy();
        }
    }

    public void setFaceMaxTime(int time){
        this.timeLimit = time;
    }

    private class MainHandler extends Handler{
        /**
         * Counts ticks; it is not reset when a new startFace begins.
         */
        private int num;
        public MainHandler(){
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 3:
                    // Example with timeLimit 8: ticks at num 0..7 each increment and re-post after
                    // 1000 ms, and the check at 8 forces a capture with state 2, about eight
                    // seconds after detection starts.
                    if(num >=timeLimit && !isONFace){
                        mCameraHelp.release();
                        mCameraHelp.startPreview();
                        isONFace = true;
                        setOnFaceDeloy();
                        state = 2;
                    }else if(num < timeLimit && !isONFace){
                        num = num+1;
                        sendEmptyMessageDelayed(3, 1000);
                    }else{
                        // A face was already seen, so the countdown stops.
                        removeMessages(3);
                    }
                    break;
                case 1:
                    state = 0;
                    removeGoogleDetect();
                    umengBeforeMsg("人脸拍照最终失败：未触发人脸识别或相机回调导致");
                    // onErrow is skipped if a shot started, since that path reports its own
                    // result.
                    if (onFaceBack != null && !isShotPhoto) {
                        onFaceBack.onErrow(null);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Armed by setOnFaceDeloy two seconds after a trigger. It fails the attempt only if no frame
     * was shot by then.
     */
    public Runnable finallyRun = new Runnable() {
        @Override
        public void run() {
            if(!isShotPhoto) {
                mainHandler.sendEmptyMessage(1);
            }
        }
    };

    public void setOnFaceDeloy(){
        mainHandler.postDelayed(finallyRun,2000);
    }

    /**
     * Stops the countdown, releases the camera and detaches the holder callback, so a later
     * surface creation will not reopen the camera.
     */
    public void removeGoogleDetect(){
        if(mainHandler != null) {
            mainHandler.removeMessages(3);
        }
        if(mCameraHelp != null){
            mCameraHelp.release();
        }
        if (surfaceView != null && holderCallback != null) {
            surfaceView.getHolder().removeCallback(holderCallback);
        }
    }

}
