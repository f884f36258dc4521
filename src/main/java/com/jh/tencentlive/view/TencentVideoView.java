/*
 * Wraps a Tencent TXLivePlayer in a FrameLayout that stacks the render view under a placeholder
 * image. Callers store an address through setLiveKeys, setVideoPath or setDemandUrl, and playing
 * begins in startLive, which picks the player type from the address; changeLiveUrl and
 * demandSpecifiedTiem restart playback themselves. Player events come back through onPlayEvent,
 * which hides the placeholder and reports success or failure to the stored IPlayResultCallBack.
 */
package com.jh.tencentlive.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.businterface.IPlayQPResultCallBack;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.businterface.LiveKeysDTO;
import com.jh.liveinterface.contants.LiveEnum;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The live-stream player view: plays the stream address taken from the live keys (or set
 * directly) with the Tencent live player, shows the default picture until the first frame, and
 * reports play success or failure to the callback.
 */
public class TencentVideoView extends FrameLayout implements ILiveView, ITXLivePlayListener {
    private final TXCloudVideoView mView;
    private final ImageView ivPlaceholder;
    private final TXLivePlayer mLivePlayer;
    /**
     * The address startLive plays; the setters only store it.
     */
    private String curLiveUrl;
    private IPlayResultCallBack iPlayResultCallBack;
    private boolean autoPlay = true;

    public TencentVideoView(Context context) {
        super(context);
        mView = new TXCloudVideoView(context);
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the render view, so the FrameLayout draws it on top until it is hidden.
        ivPlaceholder = new ImageView(context);
        ivPlaceholder.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivPlaceholder.setVisibility(GONE);
        addView(ivPlaceholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLivePlayer = new TXLivePlayer(context);
        mLivePlayer.setRenderMode(1);
        mLivePlayer.setPlayerView(mView);
        // The view itself receives player events, and these drive the placeholder and the
        // callback.
        mLivePlayer.setPlayListener(this);
    }

    /** The stream address the view plays. */
    public String getCurLiveUrl() {
        return curLiveUrl;
    }

    @Override
    public void changeView(ViewGroup newWindow, Context context) {
        // A view can have only one parent, so it leaves its old container before joining the new
        // one; a null window just detaches it.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (newWindow != null) {
            newWindow.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void setMute(boolean isMute) {
        mLivePlayer.setMute(isMute);
    }

    @Override
    public boolean getSnapshot(final String filePath) {
        // Returns true as soon as the snapshot is requested; the file is written later in the
        // listener, so true does not mean the file exists yet.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        mLivePlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
            @Override
            public void onSnapshot(Bitmap bmp) {
                FileOutputStream out = null;
                try {
                    File f = new File(filePath);
                    if (f.getParentFile() != null) {
                        f.getParentFile().mkdirs();
                    }
                    out = new FileOutputStream(f);
                    // Paths ending in ".png" are saved as PNG and any other path as JPEG, both at
                    // quality 100; write errors are swallowed.
                    bmp.compress(filePath.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG,
                            100, out);
                } catch (IOException ignored) {
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
        return true;
    }

    @Override
    public void initViewSize(int width, int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Without existing layout params the call does nothing.
        if (lp != null) {
            lp.width = width;
            lp.height = height;
            setLayoutParams(lp);
        }
    }

    @Override
    public void setLiveKeys(List<LiveKeysDTO> liveKeys, LiveEnum.LiveType type) {
        // Stores the address without playing it; the type argument is not consulted.
        curLiveUrl = pickUrl(liveKeys);
    }

    @Override
    public void changeLiveUrl(List<LiveKeysDTO> liveKeys, LiveEnum.LiveType type) {
        String url = pickUrl(liveKeys);
        // Restarts only for a non-empty address that differs from the current one, so passing the
        // same keys again keeps the stream running.
        if (!TextUtils.isEmpty(url) && !url.equals(curLiveUrl)) {
            curLiveUrl = url;
            mLivePlayer.stopPlay(false);
            startLive();
        }
    }

    /** The first key whose value is a stream address (rtmp, http(s) flv or m3u8). */
    private static String pickUrl(List<LiveKeysDTO> keys) {
        if (keys == null) {
            return null;
        }
        for (LiveKeysDTO key : keys) {
            String v = key == null ? null : key.getKeyValue();
            if (v != null && (v.startsWith("rtmp://") || v.startsWith("http://") || v.startsWith("https://"))) {
                return v;
            }
        }
        return null;
    }

    private static int playType(String url) {
        if (url.startsWith("rtmp://")) {
            return TXLivePlayer.PLAY_TYPE_LIVE_RTMP;
        }
        if (url.contains(".m3u8")) {
            return TXLivePlayer.PLAY_TYPE_VOD_HLS;
        }
        if (url.contains(".mp4")) {
            return TXLivePlayer.PLAY_TYPE_VOD_MP4;
        }
        return TXLivePlayer.PLAY_TYPE_LIVE_FLV;
    }

    @Override
    public void startLive() {
        // With no address the callback gets a failure and the player is never started.
        if (TextUtils.isEmpty(curLiveUrl)) {
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playFail("\u6ca1\u6709\u76f4\u64ad\u5730\u5740");
            }
            return;
        }
        // A non-zero return from startPlay counts as failure; success is reported only later, from
        // onPlayEvent.
        if (mLivePlayer.startPlay(curLiveUrl, playType(curLiveUrl)) != 0 && iPlayResultCallBack != null) {
            iPlayResultCallBack.playFail("\u64ad\u653e\u5931\u8d25");
        }
    }

    @Override
    public void endLive() {
        // Passes true to stopPlay, unlike the restart in changeLiveUrl, and also destroys the
        // render view.
        mLivePlayer.stopPlay(true);
        mView.onDestroy();
    }

    @Override
    public void pauseLive() {
        mLivePlayer.pause();
    }

    public void resumeLive() {
        mLivePlayer.resume();
    }

    @Override
    public void setDefImage(String defImage) {
        // An empty address leaves the placeholder as it was.
        if (!TextUtils.isEmpty(defImage)) {
            JHImageLoader.with(getContext()).url(defImage).into(ivPlaceholder);
            ivPlaceholder.setVisibility(VISIBLE);
        }
    }

    @Override
    public String getLoadProgress() {
        return null;
    }

    @Override
    public String getNetSpeed() {
        return null;
    }

    @Override
    public void setVideoQP(int qp) {
    }

    @Override
    public void setPlayResultCallBack(IPlayResultCallBack callBack) {
        iPlayResultCallBack = callBack;
    }

    @Override
    public void setPlayQPResultCallBack(IPlayQPResultCallBack callBack) {
    }

    @Override
    public boolean isPlaying() {
        return mLivePlayer.isPlaying();
    }

    @Override
    public void setAutoPlay(boolean isAuto) {
        autoPlay = isAuto;
    }

    @Override
    public void setVideoPath(String path) {
        curLiveUrl = path;
    }

    @Override
    public void setDemandUrl(String url, boolean isHLS) {
        curLiveUrl = url;
    }

    @Override
    public long getCurrentPlayTime() {
        return 0;
    }

    @Override
    public void demandSpecifiedTiem(String demandUrl, boolean resume, long timeSeek) {
        // An empty address keeps the current one and starts nothing; otherwise it replaces the
        // address and restarts through startLive.
        if (!TextUtils.isEmpty(demandUrl)) {
            curLiveUrl = demandUrl;
            startLive();
        }
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        // Event 2004 hides the placeholder and reports success; negative events and 3001 to 3003
        // report failure; all other events are ignored.
        if (event == 2004) {
            ivPlaceholder.setVisibility(GONE);
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playSuccess();
            }
        } else if (event < 0 || event == 3001 || event == 3002 || event == 3003) {
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playFail("\u64ad\u653e\u5931\u8d25");
            }
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }
}
