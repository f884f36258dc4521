/*
 * Implements IWhiteFaceControl by delegating to a CameraView. initFaceView accepts an existing
 * CameraView, or builds one inside a ViewGroup, and configures it for the front camera on top,
 * beauty level 1 and the face callback. initCamera then releases and resumes the view, and posts
 * startFace so capture begins on the UI thread after the view's pending work. The remaining
 * methods forward to the view when it exists.
 */
package com.jh.video.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.interpackage.IWhiteFaceControl;
import com.jh.video.view.CameraView;

public class GoogleWhiteDetectImpl implements IWhiteFaceControl {
    private CameraView mCamereView;

    /**
     * Must follow initFaceView: unlike the other forwarding methods, it has no null check.
     */
    public void setFaceMaxTime(int time) {
        mCamereView.setFaceTimeLimit(time);
    }

    @Override
    public void initFaceView(SurfaceView surfaceView, OnFaceBack onFaceBack) {
        if (surfaceView instanceof CameraView) {
            mCamereView = (CameraView) surfaceView;
        } else {
            // Any SurfaceView that is not a CameraView is rejected before the view is configured.
            throw new IllegalStateException("must use surfaceView instanceof CameraView");
        }
        //设置相机id
        mCamereView.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
        //设置surfaceview至顶层
        mCamereView.setZOrderOnTop(true);

        mCamereView.setZOrderMediaOverlay(true);
        //设置美颜等级
        mCamereView.changeBeautyLevel(1);
        //设置人脸回调
        mCamereView.setOnFaceBack(onFaceBack);
        initCamera();
    }

    @Override
    public void initFaceView(Activity activity, ViewGroup viewGroup, OnFaceBack onFaceBack) {
        mCamereView = new CameraView(activity);
        viewGroup.addView(mCamereView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The new view fills the group and is then configured through the SurfaceView overload.
        initFaceView(mCamereView, onFaceBack);
    }

    @Override
    public void setCenterFaceBoard(int value) {
        if (mCamereView != null) {
            mCamereView.setCenterFaceBoard(value);
        }
    }

    @Override
    public void onCamereResume() {
        if (mCamereView != null) {
            mCamereView.onResume();
        }
    }

    @Override
    public void onCameraStop() {
        if (mCamereView != null) {
            mCamereView.onPause();
        }
    }


    private void initCamera() {
        // Any previously open camera is released before the view is resumed, so each initFaceView
        // starts from a fresh camera.
        mCamereView.releaseCamera();
        onCamereResume();
        Log.e("initCamera", "create");
        mCamereView.post(new Runnable() {
            @Override
            public void run() {
                //开始拍照
                startFace();
            }
        });

    }

    /**
     * 开始检测人脸
     */
    @Override
    public void startFace() {
        if (mCamereView != null) {
            mCamereView.startFacePhoto();
        }
    }

    @Override
    public void stopFace() {
        if (mCamereView != null) {
            mCamereView.stopFacePhoto();
        }
    }

    @Override
    public void release() {
        if (mCamereView != null) {
            mCamereView.releaseCamera();
        }
    }
}
