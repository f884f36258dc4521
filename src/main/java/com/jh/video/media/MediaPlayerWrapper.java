/*
 * setDataSource fills two lists kept at the same indexes, prepare opens the first file
 * synchronously, and start, pause, seekTo and the getters act only while the prepared flag is set.
 * When a file ends, onCompletion opens and starts the next one itself, so the callback sees
 * onVideoChanged and onVideoPrepare for each file and onCompletion only after the last. Every open
 * releases the previous MediaPlayer first, so at most one exists at a time.
 */
package com.jh.video.media;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list of video files one after the other on a Surface with the platform MediaPlayer, and
 * tells the callback when a file is prepared, playing, paused, changed or finished.
 */
public class MediaPlayerWrapper implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    private static final String TAG = "MediaPlayerWrapper";

    public interface IMediaCallback {
        void onVideoPrepare();

        void onVideoStart();

        void onVideoPause();

        void onCompletion(MediaPlayer mp);

        void onVideoChanged(VideoInfo info);
    }

    /**
     * paths and infos grow together and share indexes; null entries are skipped in both.
     */
    private final List<String> paths = new ArrayList<>();
    private final List<VideoInfo> infos = new ArrayList<>();
    private MediaPlayer player;
    private Surface surface;
    private IMediaCallback callback;
    private int current;
    /**
     * True only between a successful open and the next release or error.
     */
    private boolean prepared;

    /** Takes the files to play; false when the list is empty. */
    public boolean setDataSource(List<String> list) {
        paths.clear();
        infos.clear();
        if (list == null) {
            return false;
        }
        for (String p : list) {
            if (p != null) {
                paths.add(p);
                VideoInfo info = new VideoInfo();
                info.path = p;
                infos.add(info);
            }
        }
        return !paths.isEmpty();
    }

    public List<VideoInfo> getVideoInfo() {
        return infos;
    }

    public void setOnCompletionListener(IMediaCallback callback) {
        this.callback = callback;
    }

    /**
     * Applied to the current player at once and kept for every file opened later.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setSurface(surface);
        }
    }

    /** Prepares the first file; true when it could be opened. */
    public boolean prepare() {
        current = 0;
        return open(current);
    }

    /**
     * An index past the end leaves no player and returns false; player.prepare() blocks the
     * calling thread until the file is read.
     */
    private boolean open(int index) {
        release();
        if (index >= paths.size()) {
            return false;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(paths.get(index));
            if (surface != null) {
                player.setSurface(surface);
            }
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.prepare();
            prepared = true;
            VideoInfo info = infos.get(index);
            info.duration = player.getDuration();
            info.width = player.getVideoWidth();
            info.height = player.getVideoHeight();
            // onVideoChanged comes before onVideoPrepare, so the listener has the new size and
            // length when told the file is ready.
            if (callback != null) {
                callback.onVideoChanged(info);
                callback.onVideoPrepare();
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "prepare " + paths.get(index) + ": " + e);
            prepared = false;
            return false;
        }
    }

    public void start() {
        if (player != null && prepared) {
            player.start();
            if (callback != null) {
                callback.onVideoStart();
            }
        }
    }

    public void pause() {
        // Skipped when not playing, so onVideoPause is not reported twice.
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            if (callback != null) {
                callback.onVideoPause();
            }
        }
    }

    public void seekTo(int ms) {
        if (player != null && prepared) {
            player.seekTo(ms);
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Length of the current file in ms (0 before it is prepared). */
    public int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public void release() {
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
            }
            player = null;
        }
        prepared = false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Example with three files: ending file 0 opens and starts file 1, while ending file 2 has
        // no next and reaches the callback. A next file that fails to open also ends playback,
        // leaving later files untried.
        if (current + 1 < paths.size()) {
            current++;
            if (open(current)) {
                start();
                return;
            }
        }
        if (callback != null) {
            callback.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "error " + what + "/" + extra);
        prepared = false;
        // Returning false makes MediaPlayer call onCompletion next, which moves on to the
        // following file.
        return false;
    }
}
