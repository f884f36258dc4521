/*
 * Holds both sides of a recording screen's view-presenter split as nested interfaces, with no code
 * of its own. IRecodeView takes layout, button state, progress, dialog and camera commands.
 * IRecodePersenter declares the recording flow, plus many methods with the same name and
 * parameters as view methods, such as setVideoTime, closeShortBtn, setView and stopRecord.
 * View.OnClickListener, RecordedButton.OnGestureListener and ICamera.PreviewFrameCallback values
 * are passed across the boundary, so the view receives listeners to call back into.
 */
package com.jh.video.inter;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.video.camera.ICamera;
import com.jh.video.media.VideoInfo;
import com.jh.video.view.RecordedButton;

public class RecodeViewAndPersenter {
	/**
	 * Implemented by the screen. Every method is a void command except getCamereSize, which
	 * reports back a Point.
	 */
	public interface IRecodeView {
		/**
		 * 获取组件显示页面的位置
		 */
		public void setView(int x, int y, int width, int height,int screentWeith);
		
		/**
		 *开启照片预览
		 */
		public  void startPreviewActivity(Activity activity, PreviewModel previewModel);
		
		/**
		 * 切换闪光灯
		 */
		public void setCommonSwitchState(int state);
		
		/**
		 *设置拍照按钮状态
		 */
		public void setNormalStartButton(int state, View.OnClickListener click);
		
		/**
		 *设置录制区间
		 */
		public void setVideoTime(long videoTime, long minRecordTime, long maxRecordTime);
		
		/**
		 *设置最小录制时间
		 */
		public void setRecordHint(int maxTime, String mintime);
		
		/**
		 *设置确定按钮状态
		 */
		public void setNormalSureBtnState(int state, View.OnClickListener click);
		
		/**
		 *录制时间
		 */
		public void setShortButtonProgress(long progress);

		/**
		 *录制成功后设置持续时间
		 */
		public void setNormalProgress(long progress);

		/**
		 *开始拍照
		 */
		public void startShotPhoto(ICamera.PreviewFrameCallback previewFrameCallback);

		/**
		 *清除前置拍照
		 */
		public void clearFrontPhotoView();

		/**
		 *开始录像
		 */
		public void startRecord(String videoPath);

		/**
		 *重新录制
		 */
		public void resetRecord();

		/**
		 *暂停录制
		 */
		public void pauseRecord(boolean isShortBtn);

		/**
		 *停止录制
		 */
		public void stopRecord(boolean isMerge);

		/**
		 *继续录制
		 */
		public void rusumeRecord(boolean isMerge);

		/**
		 *关闭短按钮
		 */
		public void closeShortBtn();

		/**
		 *释放相机
		 */
		public void releaseCamera();
		/**
		 *获取摄像头大小
		 */
		public Point getCamereSize();
		/**
		 *短按钮录制监听
		 */
		public void setShortStartButton(boolean isEmpty, RecordedButton.OnGestureListener onGestureListener);
		/**
		 *切换摄像头时	重开
		 */
		public void onCameraResume();
		/**
		 * 加载进度条
		 */
		public void showProgressDialog();
		/**
		 * 关闭进度条
		 */
		public void closeProgressDialog();
		/**
		 * 设置合照进度
		 */
		public void setPregressText(String text);
	}

	/**
	 * Only getIsMerging and getMediaInfo return values, and every other method is a void command
	 * or event.
	 */
	public interface IRecodePersenter {
		/**
		 *是否在合并
		 */
		public boolean getIsMerging();

		/**
		 *最小录制时间和最大录制时间
		 */
		public void setVideoTime(long videoTime, long minRecordTime, long maxRecordTime);

		/**
		 *录制短按钮初始化或者录制不满足时间要求 videoShortBtn
		 */
		public void closeShortBtn();

		/**
		 *录制失败
		 */
		public void onVideoFail();

		/**
		 * Undocumented event with no arguments. Its name ties it to the short record button, which
		 * closeShortBtn and setShortStartButton also handle.
		 */
		public void onVideoShortClick();
		/**
		 *录制视频
		 */
		public void startRecord();

		public void rusumeRecord(boolean isMerge);

		public void pauseRecord(boolean isShortBtn);

		/**
		 * Takes the source path and the target path as two separate strings.
		 */
		public void saveFirstVideo(String firstVideoPath, String targetPath);

		/**
		 * Takes a duration as a long, the same type the view uses for setVideoTime and progress
		 * values.
		 */
		public void mergeImgToVideo(long videoTime);

		public void setFiveStartParam(FiveVideoStartParam fiveStartParam);

		public void setNormalProgress(long progress);

		public void setOpenFive(ViewGroup five_layout);

		public void onPause(boolean isRecording);

		public void onCameraResume();

		public void startShotPhoto();

		public void setNormalStartButton(int status, View.OnClickListener listener);

		public void onVideoProgress(long progress);

		public void onVideoRelease();

		/**
		 * Takes an int type flag followed by two long times, like the long range given to
		 * setVideoTime.
		 */
		public void setControlType(int normalVideo, long minTime, long recordTime);

		public void setShortButtonProgress(long progress);

		/**
		 * Carries two flags, unlike onPause, which carries only isRecording.
		 */
		public void onResume(boolean isNormal, boolean isRecording);

		public void stopRecord(boolean isMerge);

		public void releaseCamera();

		public void setShortStartButton(boolean normalVideo, RecordedButton.OnGestureListener videoShortBtnTouchListner);

		public void setCommonSwitchState(int cameraType);

		public void setNormalSureBtnState(int status, View.OnClickListener listener);

		public void resetRecord();

		public void setView(int x, int y, int width, int height, int screentWeith);

		/**
		 * Same parameter types as the view's setRecordHint: an int time and a String hint.
		 */
		public void setRecordHint(int recordTime, String hint);
		/**
		 * 获取视频信息
		 */
		public VideoInfo getMediaInfo(String videoPath);
	}
}
