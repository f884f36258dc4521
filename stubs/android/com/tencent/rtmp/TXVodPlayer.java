/* Stand-in for the Tencent live/VOD player SDK (plain; renders nothing, reports play state): com.tencent.rtmp.TXVodPlayer. */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * A VOD player that decodes nothing: it keeps the play state (playing, paused, stopped, position)
 * and reports it to its listener, on the main thread, with the SDK's event codes. startPlay
 * reports prepared (2013) and, with auto-play on, first frame (2003) and begin (2004); resume of a
 * prepared or paused player reports begin; seek reports progress (2005). The duration is unknown (0).
 */
public class TXVodPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private TXVodPlayConfig config;
    private boolean autoPlay = true;
    private boolean loop;
    private boolean mute;
    private int renderMode;
    private int renderRotation;
    private String url;
    private boolean playing;
    private boolean begun;
    private float position;
    private int generation;

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    /** No hardware decoding here: reports false. */
    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }

    /** 0 when the address was taken, -1 for an empty one. */
    public int startPlay(String playUrl) {
        if (playUrl == null || playUrl.trim().length() == 0) {
            return -1;
        }
        url = playUrl;
        position = 0;
        begun = false;
        playing = autoPlay;
        final int gen = ++generation;
        report(gen, TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED);
        if (autoPlay) {
            begin(gen);
        }
        return 0;
    }

    private void begin(int gen) {
        if (!begun) {
            begun = true;
            report(gen, TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        }
        report(gen, TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
    }

    /** Stops; later events of the stopped play are dropped. */
    public int stopPlay(boolean clearLastFrame) {
        generation++;
        playing = false;
        begun = false;
        url = null;
        position = 0;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url == null || playing) {
            return;
        }
        playing = true;
        begin(generation);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Moves to the time in seconds. */
    public void seek(int time) {
        if (url == null) {
            return;
        }
        position = Math.max(0, time);
        report(generation, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS);
    }

    /** Seconds played. */
    public float getCurrentPlaybackTime() {
        return position;
    }

    /** Seconds in all; unknown (0), as nothing is decoded. */
    public float getDuration() {
        return 0;
    }

    /** Hands over the shown frame: a black picture of the view's size, as nothing is rendered. */
    public void snapshot(final TXLivePlayer.ITXSnapshotListener l) {
        if (l == null) {
            return;
        }
        int w = view != null && view.getWidth() > 0 ? view.getWidth() : 320;
        int h = view != null && view.getHeight() > 0 ? view.getHeight() : 180;
        final Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.BLACK);
        main.post(new Runnable() {
            @Override
            public void run() {
                l.onSnapshot(bmp);
            }
        });
    }

    private void report(final int gen, final int event) {
        final Bundle b = new Bundle();
        b.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) (position * 1000));
        b.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, 0);
        b.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, 0);
        b.putInt("EVT_PARAM1", 0);
        b.putInt("EVT_PARAM2", 0);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (gen == generation && listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, event, b);
                }
            }
        });
    }
}
