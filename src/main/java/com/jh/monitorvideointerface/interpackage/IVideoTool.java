package com.jh.monitorvideointerface.interpackage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.bean.VideoProcess;

/**
 * Video helpers of the monitor-video component: editing, face checks, the five-element picture
 * and the first frame of a video.
 */
public interface IVideoTool {
    void editVideo(VideoProcess videoProcess) throws Exception;

    void startFaceCheck(Activity activity, ViewGroup previewView, OnFaceBack onFaceBack);

    void startFaceCheck(Activity activity, SurfaceView previewView, OnFaceBack onFaceBack);

    IWhiteFaceControl startWhiteFaceCheck();

    Bitmap mergeFiveImg(Context context, Bitmap mScaleBitmap, Bitmap picBitmap, String[] param, int cClipWidth,
                        int cClipHeight);

    Bitmap getVideoFirstBp(String videoPath);
}
