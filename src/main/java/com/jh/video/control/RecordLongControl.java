/*
 * Runs the start, pause, resume and confirm button flow on the presenter for long recordings, and
 * cuts a finished video into short clips. initData installs the start listener. The first tap
 * starts recording and shows a confirm button, later taps toggle pause and resume, and confirm
 * stops recording with a callback. isFirstStart and isRecoding are shared by the click handlers
 * and onPause. clipVideo splits a video of at least 15 s into five equal segments, cuts a 3 s
 * window at a random whole-second offset from each on its own thread, and blocks until all cuts
 * end.
 */
package com.jh.video.control;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.jh.editvideo.CutVideoModel;
import com.jh.editvideo.VideoProcessor;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.utils.VideoFileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;

public class RecordLongControl extends IVideoControl{
    //每小段视频展示的最小的长度
    private static final int SINGLE_LENGTH = 3000;
    //视频时间被分割的小段数
    private static final int ALL_LENGTH_SPLITE = 5;
    public RecordLongControl(RecodeViewAndPersenter.IRecodePersenter mRecodePersenter,Context context ) {
        super(mRecodePersenter,context);
    }
    /**
     * True until the first tap starts a recording, and true again after confirm, so the next tap
     * starts a new recording.
     */
    private boolean isFirstStart = true;
    private void initData(){
        isFirstStart = true;
        mRecodePersenter.setNormalStartButton(0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps are ignored while the presenter reports a merge in progress.
                if (!mRecodePersenter.getIsMerging()){
                    if (isFirstStart){
                        isFirstStart = false;
                        isRecoding = true;
                        mRecodePersenter.startRecord();
                        mRecodePersenter.setNormalStartButton(1, null);
                        mRecodePersenter.setNormalSureBtnState(0, new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (!mRecodePersenter.getIsMerging()){//未正在合并
                                    mRecodePersenter.setNormalStartButton(0, null);
                                    isFirstStart = true;
                                    mRecodePersenter.stopRecord(true);
                                }
                            }
                        });
                    }else{
                        if (isRecoding){
                            pauseRecord();
                        }else{
                            mRecodePersenter.setNormalStartButton(1, null);
                            isRecoding = true;
                            mRecodePersenter.rusumeRecord(false);
                        }
                    }
                }
            }
        });
    }
    /**
     * True while recording, false while paused. Its value is meaningful only after the first
     * start.
     */
    private boolean isRecoding = false;
    public void pauseRecord(){
        mRecodePersenter.setNormalStartButton(0, null);
        isRecoding = false;
        mRecodePersenter.pauseRecord(false);
    }
    @Override
    public void init(int videoType, long minTime, long maxTime) {
        // The videoType, minTime and maxTime arguments are not used; fixed values go to the
        // presenter instead.
        mRecodePersenter.setNormalProgress(0);
        mRecodePersenter.setVideoTime(1000, 3600000, 500);
        mRecodePersenter.setRecordHint(View.GONE, "");
        mRecodePersenter.setNormalSureBtnState(View.GONE, null);
        mRecodePersenter.setView(View.GONE, 0, 0, 0, 0);
        initData();
    }

    @Override
    public void onResume(boolean isRecord) {
        mRecodePersenter.onCameraResume();

    }

    @Override
    public void onPause() {
        // Pauses only a recording that has started and is running. onResume only resumes the
        // camera, so the user must tap to continue recording.
        if (!isFirstStart && isRecoding){
            pauseRecord();
        }
    }

    @Override
    public void onVideoProgress(long timecount) {
        mRecodePersenter.setNormalProgress(timecount);
    }

    @Override
    public void onVideoRelease() {

    }

    @Override
    public List<CutVideoModel> clipVideo(final String input, final String watermark ,final long totleTime) throws Exception {
        List<CutVideoModel> videoModels = new ArrayList<>();
        Log.e("RecordLongControl","start_splite");
        //是否需要息短
        boolean isCut = (totleTime >= SINGLE_LENGTH * ALL_LENGTH_SPLITE);
        // Segment length with the remainder truncated. For 20000 it is 4000, and the segments
        // start at 0, 4000, 8000, 12000 and 16000.
        long splic = (int) (totleTime / ALL_LENGTH_SPLITE);
        if (!isCut || splic < SINGLE_LENGTH){
            // Short videos become one clip from 0 to totleTime, cut on the calling thread.
            String mLocalVideoFivePath = VideoFileUtils.DEFAULT_DIR
                    + System.currentTimeMillis() + "_0_fivevideo.mp4";
            CutVideoModel cutVideoModel = new CutVideoModel();
            cutVideoModel.setStartTimeMs(0);
            cutVideoModel.setEndTimeMs((int) totleTime);
            cutVideoModel.setInput(input);
            cutVideoModel.setOutput(mLocalVideoFivePath);
            videoModels.add(cutVideoModel);
            VideoProcessor.cutVideo(mContext,cutVideoModel,watermark);
        }else{
            for (int i = 0;i < ALL_LENGTH_SPLITE; i++){
                long start = splic * i;
                long end = splic * (i + 1);
                // cha is the slack in a segment beyond one clip, and miao is that slack in whole
                // seconds. With splic 4000, cha is 1000, so miao is 1 and q is 0 or 1.
                long cha = end - start - SINGLE_LENGTH;
                int miao = (int) (cha / 1000);
                if (miao != 0) {
                    // pick a random whole-second offset inside this segment
                    Random ra = new Random();
                    int q = ra.nextInt(miao + 1);
                    Log.e("RecordLongControl",""+miao+""+q);
                    // For segment 2 with q 1, the start is 8000 + 1000 = 9000 and the end is
                    // 12000. Because q * 1000 never exceeds cha, the window stays inside the
                    // segment.
                    long starttime = start + q * 1000;
                    long endtime = starttime + SINGLE_LENGTH;
                    start = starttime;
                    if (endtime <= end) {
                        end = endtime;
                    }
                }else{
                    // Under one second of slack, the clip starts at the segment start. With splic
                    // 3500, the clip for segment 0 is 0 to 3000.
                    long endtime = start + SINGLE_LENGTH;
                    if (endtime < end){
                        end = endtime;
                    }
                }
                Log.e("RecordLongControl","start:"+start+",end:"+end);
                // The index in the name keeps clips made in the same millisecond apart.
                String mLocalVideoFivePath = VideoFileUtils.DEFAULT_DIR
                        + System.currentTimeMillis() + "_" + i + "_fivevideo.mp4";
                CutVideoModel cutVideoModel = new CutVideoModel();
                cutVideoModel.setStartTimeMs(start);
                cutVideoModel.setEndTimeMs(end);
                cutVideoModel.setInput(input);
                cutVideoModel.setOutput(mLocalVideoFivePath);
                videoModels.add(cutVideoModel);
            }
            // One count per clip, decremented in finally, so the wait ends even when a cut fails.
            final CountDownLatch latch = new CountDownLatch(videoModels.size());
            // All threads share this one slot, so if several cuts fail only the last error written
            // is kept and rethrown.
            final Exception[] cutError = new Exception[1];
            for (final CutVideoModel videoModel : videoModels){
                // One thread runs per clip. A failed cut is logged and then thrown to the caller
                // once every cut has finished.
                new Thread(){
                    public void run() {
                        super.run();
                        try {
                            VideoProcessor.cutVideo(mContext,videoModel,watermark);
                        } catch (Exception e) {
                            e.printStackTrace();
                            cutError[0] = e;
                        }finally {
                            latch.countDown();
                        }
                    };
                }.start();
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (cutError[0] != null) {
                throw cutError[0];
            }
        }
        Log.e("RecordLongControl","end_splite");
        return videoModels;
    }

}
