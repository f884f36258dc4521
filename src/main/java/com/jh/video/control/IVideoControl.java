package com.jh.video.control;

import android.content.Context;

import com.jh.editvideo.CutVideoModel;
import com.jh.video.inter.RecodeViewAndPersenter;

import java.util.List;

/**
 * One recording mode of the recording screen (short press-and-hold clips, normal start/stop
 * videos, long videos): sets the screen up for the mode, follows the recording's progress and
 * cuts the recording into the five-info clips.
 */
public abstract class IVideoControl {
    protected RecodeViewAndPersenter.IRecodePersenter mRecodePersenter;
    protected Context mContext;
    protected int mFiveMode;

    public IVideoControl(RecodeViewAndPersenter.IRecodePersenter iRecodePersenter, Context context) {
        this.mRecodePersenter = iRecodePersenter;
        this.mContext = context;
    }

    /** Sets the screen up for the mode; times in seconds (0: the mode's default). */
    public abstract void init(int fiveMode, long minTime, long maxTime);

    /** The five-info clips of the recording at videoUrl, stamped with the picture at waterImage. */
    public abstract List<CutVideoModel> clipVideo(String videoUrl, String waterImage, long videoTime) throws Exception;

    public abstract void onResume(boolean isRecording);

    public abstract void onPause();

    public abstract void onVideoProgress(long currentTime);

    public abstract void onVideoRelease();
}
