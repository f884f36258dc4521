/*
 * Adapts IVideoControl to a RecordeControl instance, its only state, by forwarding each call
 * unchanged. initVideoView creates that instance, so it must run before any other method. Every
 * other method dereferences the field and would throw NullPointerException if called earlier.
 */
package com.jh.video.impl;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.CameraSize;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.monitorvideointerface.interpackage.IVideoControl;
import com.jh.video.commoncontrol.RecordeControl;
import com.jh.video.view.CameraView;

public class VideoControlImpl implements IVideoControl {

	/**
	 * Created anew by each initVideoView call, which replaces any earlier instance.
	 */
	private RecordeControl recordeControl;

	@Override
	public void initVideoView(Context context, ViewGroup videotextView, int cameraType) {
		recordeControl = new RecordeControl();
		recordeControl.initVideoView(context, videotextView, cameraType);
	}

	@Override
	public void onCamereResume() {
		recordeControl.onCamereResume();
	}

	@Override
	public void onCameraPause() {
		recordeControl.onCameraPause();
	}

	/**
	 * Overload outside the interface that takes a CameraView directly. It builds the control the
	 * same way as the ViewGroup version.
	 */
	public void initVideoView(Context context,  CameraView videotextView, int cameraType) {
		recordeControl = new RecordeControl();
		recordeControl.initVideoView(context, videotextView, cameraType);
	}
	@Override
	public SurfaceView getView() {
		return recordeControl.getView();
	}

	@Override
	public void startRecord(String videoPath, OnVideoStateCallBack onVideoStateCallBack) {
		recordeControl.startRecord(videoPath, onVideoStateCallBack);
	}

	@Override
	public void setRecordTime(long minTime, long maxTime) {
		recordeControl.setRecordTime(minTime, maxTime);
	}

	@Override
	public boolean isRecording() {
		return recordeControl.isRecording();
	}

	@Override
	public void resetRecord() {
		recordeControl.resetRecord();
	}

	@Override
	public void pauseRecord() {
		recordeControl.pauseRecord();
	}

	@Override
	public void resumeRecord() {
		recordeControl.resumeRecord();
	}

	/**
	 * isSave is passed straight through, so RecordeControl decides what saving means.
	 */
	@Override
	public void stopRecord(boolean isSave) {
		recordeControl.stopRecord(isSave);
	}

	@Override
	public void release() {
		recordeControl.release();
	}

	@Override
	public void getShotPhoto(OnShotPhotoCallBack onShotPhotoCallBack) {
		recordeControl.getShotPhoto(onShotPhotoCallBack);
	}

	/**
	 * Returns RecordeControl's result as is, and the meaning of hidBack is defined there.
	 */
	@Override
	public boolean swichCamera(boolean hidBack) {
		return recordeControl.swichCamera(hidBack);
	}

	@Override
	public CameraSize getCameraSize() {
		return recordeControl.getCameraSize();
	}

	@Override
	public int getCameraId() {
		return recordeControl.getCameraId();
	}
}
