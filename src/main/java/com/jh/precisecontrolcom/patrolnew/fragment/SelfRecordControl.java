/*
 * Wraps a camera and video component that is looked up at run time, so callers can take photos,
 * record, switch cameras and run face checks without a direct dependency on it. initCamera must
 * run first: it fetches a MonitorVideoInterface from ImplerControl and keeps its IVideoControl and
 * IVideoTool. Every other method forwards to one of these two objects. Until the lookup succeeds,
 * each method does nothing or returns null, false or 0.
 */
package com.jh.precisecontrolcom.patrolnew.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.monitorvideointerface.bean.CameraSize;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.monitorvideointerface.bean.VideoProcess;
import com.jh.monitorvideointerface.interpackage.IVideoControl;
import com.jh.monitorvideointerface.interpackage.IVideoTool;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;

public class SelfRecordControl {

	/* 视频录制 */
	private IVideoControl videoControl;
	/**
	 * A main-looper Handler, created the first time initCamera runs.
	 */
	private Handler mHandle;

	/* 绑定view对象 */
	private View mView;
	private IVideoTool videoUtils;

	private Object tag;
	public String[] strs;

	/**
	 * Returns the preview surface that the video control provides, or null before a successful
	 * initCamera.
	 */
	public SurfaceView getView() {
		if (videoControl != null) {
			return videoControl.getView();
		} else {
			return null;
		}

	}

	/**
	 * 恢复相机
	 */
	public void onCamereResume() {
		// Any exception thrown while the camera resumes is printed and swallowed, so the caller
		// goes on even if the camera did not come back.
		if (videoControl != null) {
			try {
				videoControl.onCamereResume();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void onCameraPause() {
		if (videoControl != null) {
			videoControl.onCameraPause();
		}
	}

	public void setTag(Object object) {
		this.tag = object;
	}

	/**
	 * 初始化相机
	 * 
	 * @param context
	 * @param surfaceview
	 */
	public void initCamera(Context context, ViewGroup surfaceview) {

		// The first call does the lookup and sets up the preview inside surfaceview. Any later
		// call, once a control exists, only resets the recording state and leaves the existing
		// view in place.
		if (videoControl == null) {
			mHandle = new Handler(Looper.getMainLooper());
			// If no implementation is registered under these keys, the lookup returns null and the
			// toast below is shown. Both delegates then stay null, so every later call is a no-op.
			MonitorVideoInterface videoInterface = (MonitorVideoInterface) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
			if (videoInterface != null) {
				videoControl = videoInterface.getVideoControl();
				videoUtils = videoInterface.getVideoUtils();
				initVideoView(context, surfaceview, 0);
			} else {
				BaseToast.getInstance(context, "不支持拍照视频功能").show();
			}
		} else {
			resetRecord();
		}
	}

	/**
	 * 初始化 视频录像控制
	 */
	public void initVideoView(Context context, ViewGroup viewGroup, int i) {
		if (videoControl != null)
			videoControl.initVideoView(context, viewGroup, i);
	}

	/**
	 * 开始录制
	 * 
	 * @param path
	 *            视频文件保存位置
	 */
	public void startRecord(String path, OnVideoStateCallBack callBack) {
		if (videoControl != null)
			videoControl.startRecord(path, callBack);
	}

	/**
	 * 暂停
	 */
	public void pauseRecord() {
		if (videoControl != null)
			videoControl.pauseRecord();
	}

	public void resumeRecord() {
		if (videoControl != null)
			videoControl.resumeRecord();
	}

	/**
	 * 停止录制
	 * 
	 * @param isSave
	 *            是否保存
	 */
	public void stopRecord(boolean isSave) {
		if (videoControl != null)
			videoControl.stopRecord(isSave);
	}

	/**
	 * 相机资源释放
	 */
	public void release() {
		// Tears down in a set order: the camera is paused, any recording is stopped without being
		// saved, and then the control is released.
		if (videoControl != null) {
			videoControl.onCameraPause();
			videoControl.stopRecord(false);
			videoControl.release();
		}
	}

	/**
	 * 拍照
	 */
	public void getShotPhoto(OnShotPhotoCallBack onShotPhotoCallBack) {
		if (videoControl != null)
			videoControl.getShotPhoto(onShotPhotoCallBack);
	}

	/**
	 * 转换镜头
	 * 
	 * @param isSameSizeBehide
	 * @return
	 */
	public boolean swichCamera(boolean isSameSizeBehide) {
		// Returns false when no control exists, the same value the control may return when a
		// switch is refused.
		if (videoControl != null) {
			return videoControl.swichCamera(isSameSizeBehide);
		}
		return false;
	}

	public CameraSize getCameraSize() {
		if (videoControl != null) {
			return videoControl.getCameraSize();
		}
		return null;
	}

	/**
	 * Falls back to 0 without a control, a value that cannot be told apart from a real camera id
	 * 0.
	 */
	public int getCameraId() {
		if (videoControl != null) {
			return videoControl.getCameraId();
		}
		return 0;
	}

	public void setRecordTime(long min, long max) {
		if (videoControl != null)
			videoControl.setRecordTime(min, max);
	}

	public boolean isRecording() {
		if (videoControl != null) {
			return videoControl.isRecording();
		}
		return false;
	}

	public void resetRecord() {
		if (videoControl != null) {
			videoControl.resetRecord();
		}
	}

	public Object getTagObject() {
		return tag;
	}

	// -----------------------------------从IVideoTool过渡过来的方法
	/**
	 * 视频编辑
	 * 
	 * @param process
	 * @throws Exception
	 */
	public void editVideo(VideoProcess process) throws Exception {
		// Unlike the camera calls, exceptions from video editing are passed on to the caller.
		// Without a tool the call does nothing.
		if (videoUtils != null)
			videoUtils.editVideo(process);
	}

	/**
	 * 人脸识别
	 * 
	 * @param context
	 * @param view
	 * @param faceBack
	 */
	public void startFaceCheck(Activity context, ViewGroup view, OnFaceBack faceBack) {
		if (videoUtils != null)
			videoUtils.startFaceCheck(context, view, faceBack);
	}

	public void startFaceCheck(Activity context, SurfaceView mView, OnFaceBack faceBack) {
		if (videoUtils != null) {
			videoUtils.startFaceCheck(context, mView, faceBack);
		}

	}

	/**
	 * Returns null when no tool was loaded, so callers must check the result before they draw it.
	 */
	public Bitmap mergeFiveImg(Context context, Bitmap bitmapBehind, Bitmap bitmapBefore, String[] strs, int width, int height) {
		Bitmap bitmap = null;
		if (videoUtils != null) {
			bitmap = videoUtils.mergeFiveImg(context, bitmapBehind, bitmapBefore, strs, width, height);
		}

		return bitmap;

	}

	public Bitmap getVideoFirstBp(String path) {
		Bitmap bitmap = null;
		if (videoUtils != null) {
			bitmap = videoUtils.getVideoFirstBp(path);
		}
		return bitmap;

	}

}
