/*
 * Declares the camera-and-recording contract that MonitorVideoInterface.getVideoControl hands out;
 * no implementation is here. Callers drive the preview lifecycle through initVideoView,
 * onCamereResume, onCameraPause and release, and drive recording through startRecord, pauseRecord,
 * resumeRecord and stopRecord. Results come back through the OnVideoStateCallBack and
 * OnShotPhotoCallBack objects that callers pass in.
 */
package com.jh.monitorvideointerface.interpackage;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.CameraSize;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;

/**
 * Camera preview with recording: put the preview into a view group, record, pause, resume, stop,
 * take photos and switch cameras.
 */
public interface IVideoControl {
    void initVideoView(Context context, ViewGroup videotextView, int cameraType);

    void onCamereResume();

    void onCameraPause();

    SurfaceView getView();

    void startRecord(String videoPath, OnVideoStateCallBack onVideoStateCallBack);

    void setRecordTime(long minTime, long maxTime);

    boolean isRecording();

    void resetRecord();

    void pauseRecord();

    void resumeRecord();

    void stopRecord(boolean isSave);

    void release();

    void getShotPhoto(OnShotPhotoCallBack onShotPhotoCallBack);

    boolean swichCamera(boolean hidBack);

    CameraSize getCameraSize();

    int getCameraId();
}
