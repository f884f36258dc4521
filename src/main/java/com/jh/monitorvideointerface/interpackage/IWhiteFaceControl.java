package com.jh.monitorvideointerface.interpackage;

import android.app.Activity;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.OnFaceBack;

/**
 * Face check that runs beside a camera preview until a face is found or the time limit passes.
 */
public interface IWhiteFaceControl {
    void initFaceView(SurfaceView surfaceView, OnFaceBack onFaceBack);

    void initFaceView(Activity activity, ViewGroup viewGroup, OnFaceBack onFaceBack);

    void setCenterFaceBoard(int value);

    void onCamereResume();

    void onCameraStop();

    void startFace();

    void stopFace();

    void release();
}
