/*
 * Stateless IVideoTool that forwards video editing, face checks and bitmap work to helper classes.
 * It creates a new detector object on each face-check call.
 */
package com.jh.video.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jh.editvideo.VideoProcessor;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.bean.VideoProcess;
import com.jh.monitorvideointerface.interpackage.IVideoTool;
import com.jh.monitorvideointerface.interpackage.IWhiteFaceControl;
import com.jh.video.utils.BitmapUtils;
import com.jh.video.utils.GoogleDetectImpl;
import com.jh.video.utils.GoogleWhiteDetectImpl;

public class VideoToolImpl implements IVideoTool {
	@Override
	public void editVideo(VideoProcess videoProcess) throws Exception {
		VideoProcessor.processVideo(videoProcess);
	}

	@Override
	public void startFaceCheck(Activity activity, ViewGroup previewView, OnFaceBack onFaceBack) {
		// Both overloads pass true as the second argument and differ only in the type of the
		// preview view.
		new GoogleDetectImpl(activity).startFace(onFaceBack, true, previewView);
	}

	@Override
	public void startFaceCheck(Activity activity, SurfaceView previewView, OnFaceBack onFaceBack) {
		new GoogleDetectImpl(activity).startFace(onFaceBack, true, previewView);
	}

	@Override
	public IWhiteFaceControl startWhiteFaceCheck() {
		return new GoogleWhiteDetectImpl();
	}

	/**
	 * Works in two steps. BitmapUtils first builds a bitmap from mScaleBitmap and the param
	 * strings at the given clip width and height. It then merges that bitmap with picBitmap and
	 * returns the merged result.
	 */
	@Override
	public Bitmap mergeFiveImg(Context context, Bitmap mScaleBitmap, Bitmap picBitmap, String[] param, int cClipWidth,
			int cClipHeight) {
		Bitmap bitmap = BitmapUtils.getFiveBitmap(context, mScaleBitmap, param, cClipWidth, cClipHeight);
		return BitmapUtils.MergeFiveBitmap(bitmap, picBitmap);
	}

	@Override
	public Bitmap getVideoFirstBp(String videoPath) {
		return BitmapUtils.getVideoFirstBp(videoPath);
	}
}
