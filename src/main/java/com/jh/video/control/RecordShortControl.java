/*
 * Drives the short-recording screen by configuring the shared presenter from a mode value and
 * turning record-button gestures into presenter calls. init must run first: it stores mFiveMode,
 * sets the time limits, hint and visible views, and attaches the gesture listener whose handlers
 * read that mode. Long press, tap, lift and timeout become start-recording, photo or stop calls,
 * and each is ignored while the presenter reports a merge in progress. After recording, clipVideo
 * re-encodes the file with a watermark and describes the result as one clip.
 */
package com.jh.video.control;

import android.content.Context;
import android.view.View;

import com.jh.editvideo.CutVideoModel;
import com.jh.editvideo.VideoProcessor;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.VideoProcess;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.utils.VideoFileUtils;
import com.jh.video.view.RecordedButton;

import java.util.ArrayList;
import java.util.List;

public class RecordShortControl extends IVideoControl {

	
	public RecordShortControl(RecodeViewAndPersenter.IRecodePersenter iRecodePersenter,Context context) {
		super(iRecodePersenter,context);
	}
	
	@Override
	public void init(int fiveMode, long minTime, long maxTime) {
		mFiveMode = fiveMode;
		// maxTime is in seconds and 0 falls back to 6, so maxTime 10 gives 10000 and 0 gives 6000
		// for the second argument.
		mRecodePersenter.setVideoTime(1000, (maxTime == 0 ? 6 : maxTime)*1000, 500);
		if(fiveMode == 2){
			mRecodePersenter
			.setRecordHint(View.VISIBLE, "长按摄像");
		}else if(fiveMode == 1){
			mRecodePersenter
			.setRecordHint(View.GONE, "");
		}else if(fiveMode == 0){
			mRecodePersenter
			.setRecordHint(View.VISIBLE, "轻触拍照,长按摄像");
		}
		mRecodePersenter
		.setView(View.VISIBLE, View.GONE, View.VISIBLE,
				View.VISIBLE, View.VISIBLE);
		// Modes 0 and 2 are the ones whose hints offer long-press recording, and they pass true
		// here; mode 1 or any other value passes false.
		boolean isUseLaunch = (fiveMode == 0 || fiveMode == 2) ? true : false;
		mRecodePersenter.setShortStartButton(isUseLaunch,callBack);
	}

	@Override
	public List<CutVideoModel>  clipVideo(String videoUrl, String waterImage, long videoTime) throws Exception{
		// The current time in the name gives each call its own output file under DEFAULT_DIR.
		String mLocalVideoFivePath = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_fivevideo.mp4";
		VideoProcessor.processVideo(new VideoProcess(mContext).setWaterImage(waterImage)
				.input(videoUrl)
				.output(mLocalVideoFivePath)
				.frameRate(15));
		
		// The result always holds exactly one clip spanning 0 to videoTime, from the original
		// input to the processed output; an exception from processVideo propagates before any of
		// it is built.
		List<CutVideoModel> list = new ArrayList<CutVideoModel>();
		CutVideoModel model = new CutVideoModel();
		list.add(model);
		model.setInput(videoUrl);
		model.setOutput(mLocalVideoFivePath);
		model.setStartTimeMs(0);
		model.setEndTimeMs(videoTime);
		return list;
	}

	@Override
	public void onResume(boolean hasPermission) {
		mRecodePersenter.resetRecord();
	}

	@Override
	public void onPause() {
		mRecodePersenter.releaseCamera();
	}
	
	@Override
	public void onVideoProgress(long currentTime) {
		mRecodePersenter.setShortButtonProgress(currentTime);
	}

	@Override
	public void onVideoRelease() {
		mRecodePersenter.closeShortBtn();
	}

	private RecordedButton.OnGestureListener callBack = new RecordedButton.OnGestureListener() {

        @Override
        public void onLongClick() {
        	if(mRecodePersenter.getIsMerging()){
        		return;
        	}
        	mRecodePersenter.startRecord();
        }

        @Override
        public void onClick() {
        	if(mRecodePersenter.getIsMerging()){
        		return;
        	}
        	// Modes 0 and 1 take a photo on a tap; mode 2 or any other value only shows a toast
        	// asking for a long press.
        	if(mFiveMode == 0 ||  mFiveMode == 1){
        		mRecodePersenter.startShotPhoto();
        	}else{
        		JHToastUtils.showShortToast("请长按拍摄视频");
        	}
        }

        @Override
        public void onLift() {
        	if(mRecodePersenter.getIsMerging()){
        		return;
        	}
        	mRecodePersenter.closeShortBtn();
        	 mRecodePersenter.stopRecord(true);
        }

		@Override
		public void onOver() {
			if(mRecodePersenter.getIsMerging()){
        		return;
        	}
        	// Same steps as onLift, so reaching the time limit ends the recording just as
        	// releasing the button does.
        	mRecodePersenter.closeShortBtn();
        	mRecodePersenter.stopRecord(true);
		}

    };
}
