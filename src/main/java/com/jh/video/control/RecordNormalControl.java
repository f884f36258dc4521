/*
 * Runs the same start, pause, resume and confirm button flow on the presenter as the
 * long-recording control, with its own fixed time values. clipVideo does not cut the input into
 * pieces. It makes one processed copy with the watermark at 15 frames per second, and for inputs
 * of 15 s or more the copy is sped up eight times with audio stopped. It returns a single model
 * that pairs the input range 0 to totleTime with the output path.
 */
package com.jh.video.control;

import android.content.Context;
import android.view.View;

import com.jh.editvideo.CutVideoModel;
import com.jh.editvideo.VideoProcessor;
import com.jh.monitorvideointerface.bean.VideoProcess;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.utils.VideoFileUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordNormalControl extends IVideoControl {


    public RecordNormalControl(RecodeViewAndPersenter.IRecodePersenter mRecodePersenter, Context context) {
        super(mRecodePersenter, context);
    }
    /**
     * True until the first tap starts a recording, and reset by confirm so the next tap starts a
     * new one.
     */
    private boolean isFirstStart = true;
    private void initData() {
        isFirstStart = true;
        mRecodePersenter.setNormalStartButton(0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Taps are ignored while the presenter reports a merge in progress.
                if (!mRecodePersenter.getIsMerging()) {
                    if (isFirstStart) {
                        isFirstStart = false;
                        isRecoding = true;
                        mRecodePersenter.startRecord();
                        mRecodePersenter.setNormalStartButton(1, null);
                        mRecodePersenter.setNormalSureBtnState(0,
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        if (!mRecodePersenter.getIsMerging()) {// 未正在合并
                                            mRecodePersenter.setNormalStartButton(0,
                                                    null);
                                            isFirstStart = true;
                                            mRecodePersenter.stopRecord(true);
                                        }
                                    }
                                });
                    } else {
                        if (isRecoding) {
                            pauseRecord();
                        } else {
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
     * True while recording, false while paused. It is read by the start button and onPause.
     */
    private boolean isRecoding = false;

    public void pauseRecord() {
        mRecodePersenter.setNormalStartButton(0, null);
        isRecoding = false;
        mRecodePersenter.pauseRecord(false);
    }

    @Override
    public void init(int videoType, long minTime, long maxTime) {
        // The videoType, minTime and maxTime arguments are not used; fixed values go to the
        // presenter instead.
        mRecodePersenter.setNormalProgress(0);
        mRecodePersenter.setVideoTime(1000, 180000, 500);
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
        // Pauses only a recording that has started and is running. Resuming is left to the user's
        // next tap.
        if (!isFirstStart && isRecoding) {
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
    public List<CutVideoModel> clipVideo(final String input,
            final String watermark, final long totleTime) throws Exception {
        // The output name comes from the current millisecond, so two calls in the same millisecond
        // would name the same file.
        String mLocalVideoFivePath = VideoFileUtils.DEFAULT_DIR
                + System.currentTimeMillis() + "_fivevideo.mp4";
        // videos of 15s or longer are sped up and muted
        boolean isJIasu = totleTime >= 15 * 1000;
        // For example, a 20000 ms input gets speed 8 with audio stopped, while a 10000 ms input
        // keeps speed 1 and its audio. The frame rate is 15 in both cases.
        VideoProcessor.processVideo(new VideoProcess(mContext)
                .setWaterImage(watermark).output(mLocalVideoFivePath)
                .input(input).speed(isJIasu ? 8f : 1f).frameRate(15)
                .setStopAudio(isJIasu));
        List<CutVideoModel> cutVideoModels = new ArrayList<>();
        CutVideoModel cutVideoModel = new CutVideoModel();
        cutVideoModels.add(cutVideoModel);
        cutVideoModel.setInput(input);
        cutVideoModel.setOutput(mLocalVideoFivePath);
        cutVideoModel.setStartTimeMs(0);
        // The end time is the source length, not the length of the sped-up output.
        cutVideoModel.setEndTimeMs(totleTime);
        return cutVideoModels;
    }

}
