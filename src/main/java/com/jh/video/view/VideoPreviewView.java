/*
 * Plays a list of files on this view's surface. setVideoPath hands the files to the player and
 * prepares it. Playback starts each time the surface is created and pauses when the surface goes
 * away. The host must call onDestroy to release the player.
 */
package com.jh.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jh.video.media.MediaPlayerWrapper;

import java.util.List;

/** Plays the recorded video (or its five-info copy) for the user to check before it is sent. */
public class VideoPreviewView extends SurfaceView implements SurfaceHolder.Callback {
    private final MediaPlayerWrapper player = new MediaPlayerWrapper();
    private boolean hasSource;

    public VideoPreviewView(Context context) {
        this(context, null);
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /** Takes the files to play; false when there is none. */
    public boolean setVideoPath(List<String> paths) {
        // The player is prepared only after it accepts the paths; a failure at either step returns
        // false.
        hasSource = player.setDataSource(paths);
        if (hasSource) {
            hasSource = player.prepare();
        }
        return hasSource;
    }

    public void setIMediaCallback(MediaPlayerWrapper.IMediaCallback callback) {
        player.setOnCompletionListener(callback);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        player.setSurface(holder.getSurface());
        // Playback starts as soon as a surface exists, so a view that is shown again resumes by
        // itself.
        start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        pause();
        // The surface is detached after pausing, because it is no longer valid once it has been
        // destroyed.
        player.setSurface(null);
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void seekTo(int ms) {
        player.seekTo(ms);
    }

    /** Length of the video in ms. */
    public int getVideoDuration() {
        return player.getDuration();
    }

    public void onDestroy() {
        player.release();
    }
}
