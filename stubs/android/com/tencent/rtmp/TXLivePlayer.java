/* Stand-in for the Tencent live/VOD player SDK (plain; renders nothing, reports play state): com.tencent.rtmp.TXLivePlayer. */
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    /** Receives the frame a player's snapshot() took. */
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_FLV = 2;
    public static final int PLAY_TYPE_VOD_HLS = 3;
    public static final int PLAY_TYPE_VOD_MP4 = 4;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    /*
     * A live player that decodes nothing: startPlay of an address reports first frame (2003) and
     * begin (2004) to the listener on the main thread; pause and resume keep the state.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener playListener;
    private TXCloudVideoView view;
    private String url;
    private boolean playing;
    private boolean mute;
    private int renderMode;
    private int generation;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** 0 when the address was taken, -1 for an empty one. */
    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.trim().length() == 0) {
            return -1;
        }
        url = playUrl;
        playing = true;
        final int gen = ++generation;
        report(gen, TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME);
        report(gen, TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        playing = false;
        url = null;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null && !playing) {
            playing = true;
            report(generation, TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Hands over the shown frame: a black picture of the view's size, as nothing is rendered. */
    public void snapshot(final ITXSnapshotListener l) {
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
        main.post(new Runnable() {
            @Override
            public void run() {
                if (gen == generation && playListener != null) {
                    playListener.onPlayEvent(event, b);
                }
            }
        });
    }
}
