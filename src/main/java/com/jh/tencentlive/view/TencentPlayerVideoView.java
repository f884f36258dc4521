/*
 * Plays on-demand video through Tencent's TXVodPlayer inside an inflated layout that also holds a
 * seek bar, elapsed and total time labels and a placeholder image. Construction inflates one of
 * two layouts and binds the player to the layout's video view. A caller then sets the URL with
 * setVideoPath and calls startLive, and later may pause, resume, seek or call endLive. Player
 * events come back through onPlayEvent, which hides the placeholder once playback starts and
 * relays success, failure, loading and completion to the registered result callback. It also
 * restarts playback from zero at the end and moves the seek bar and time labels on each progress
 * event. Several interface methods are empty or return null or zero.
 */
package com.jh.tencentlive.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.businterface.IDemandPlayCallBack;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.businterface.IPlayQPResultCallBack;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import com.jh.liveinterface.businterface.LiveKeysDTO;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.tencentlive.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 点播播放视频view
 */

public class TencentPlayerVideoView extends FrameLayout implements ILiveView,
        ITXVodPlayListener {
    private TXCloudVideoView mView;
    private TXVodPlayer mLivePlayer;
    /**
     * This is the URL that startLive plays. It stays null until setVideoPath is called, and the
     * same-named parameter of demandSpecifiedTiem does not change it.
     */
    private String curLiveUrl = null;
    private SeekBar mSeekBar;
    private TextView mTextDuration;
    private TextView mTextStart;
    private IPlayResultCallBack iPlayResultCallBack;
    /**
     * Holds the outcome of the latest snapshot write as set inside the snapshot listener. It
     * starts true.
     */
    private boolean isSaveState = true;
    private ImageView ivPlaceholder;
    private View.OnClickListener mOnClickListener;
    /**
     * True only for instances built with a click listener; it selects the update layout in
     * initVideoView.
     */
    private boolean mIsUpdate;

    /**
     * Returns the placeholder that setDefImage fills and shows, and that the playback start event
     * hides.
     */
    public ImageView getIvPlaceholder() {
        return ivPlaceholder;
    }

    public TencentPlayerVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public TencentPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public TencentPlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    /**
     * The listener and flag are stored before initVideoView runs, because that method reads both
     * while choosing the layout.
     */
    public TencentPlayerVideoView(Context context, View.OnClickListener onClickListener) {
        super(context);
        mOnClickListener = onClickListener;
        mIsUpdate = true;
        initVideoView(context);
    }

    @SuppressLint("InflateParams")
    private void initVideoView(Context context) {
        View view;
        // The update layout has an extra photo_logo image whose clicks go to the constructor's
        // listener. A null listener leaves that image without a click handler.
        if (mIsUpdate) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.view_player_live_update, null);
            ImageView ivUpdate = (ImageView) view.findViewById(R.id.photo_logo);
            ivUpdate.setOnClickListener(mOnClickListener);
        } else {
            view = LayoutInflater.from(context).inflate(
                    R.layout.view_player_live, null);
        }
        mView = (TXCloudVideoView) view.findViewById(R.id.video_view);
        mSeekBar = (SeekBar) view.findViewById(R.id.seekbar);
        mTextDuration = (TextView) view.findViewById(R.id.duration);
        mTextStart = (TextView) view.findViewById(R.id.play_start);

        mTextDuration.setTextColor(Color.rgb(255, 255, 255));
        mTextStart.setTextColor(Color.rgb(255, 255, 255));
        ivPlaceholder = (ImageView) view.findViewById(R.id.iv_placeholder);

        // The cast requires the video view's parent to be a FrameLayout in both layouts. The view
        // is then stretched to fill that parent.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mView.getLayoutParams();
        p.height = LayoutParams.MATCH_PARENT;
        p.width = LayoutParams.MATCH_PARENT;
        mView.setLayoutParams(p);

        //创建player对象
        mLivePlayer = new TXVodPlayer(context);
        mLivePlayer.setRenderMode(1);
        // 注册监听器
        mLivePlayer.setVodListener(this);

        //关键player对象与界面view
        mLivePlayer.setPlayerView(mView);
        // The tree was inflated without a parent, so it is attached here as a child of this frame.
        addView(view);
    }

    @Override
    public void changeView(ViewGroup view, Context context) {

    }

    @Override
    public void setMute(boolean bMute) {

    }

    @Override
    public boolean getSnapshot(final String filePath) {
        // The snapshot bitmap arrives in the listener, which writes it to filePath and updates
        // isSaveState. A null player leaves isSaveState unchanged.
        if (mLivePlayer != null) {
            mLivePlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bitmap) {
                    File f = new File(filePath);

                    // A failure to create the file is only logged. Opening the stream below then
                    // decides the outcome, and a FileNotFoundException there sets the state to
                    // false.
                    try {
                        f.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    try {
                        FileOutputStream fOut = new FileOutputStream(f);
                        if (fOut != null && bitmap != null) {
                            // The text after the last dot picks the format, so "/x/a.jpg" gives
                            // "jpg". With no dot, the whole path is compared. Only "jpg" or "png",
                            // in any letter case, compress. Any other extension writes nothing and
                            // counts as a failure.
                            boolean saved = false;
                            String ext = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());
                            if (ext.equalsIgnoreCase("jpg")) {
                                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            } else if (ext.equalsIgnoreCase("png")) {
                                saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            }
                            // The completion callback fires only when the compress succeeded and
                            // the registered callback is an IDemandPlayCallBack.
                            if (saved && iPlayResultCallBack instanceof IDemandPlayCallBack) {
                                ((IDemandPlayCallBack) iPlayResultCallBack).screenCompletion();
                            }
                            isSaveState = saved;
                        } else {
                            isSaveState = false;
                        }

                        fOut.flush();
                        fOut.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        isSaveState = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        isSaveState = false;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        isSaveState = false;
                    }
                }
            });
        }
        // Returns the flag as it stands at this point. It matches this call's write only if the
        // listener ran before this line; otherwise it holds an earlier snapshot's result, or true
        // if none has finished.
        return isSaveState;
    }

    @Override
    public void initViewSize(int nWidth, int nHeight) {
    }

    @Override
    public void setLiveKeys(List<LiveKeysDTO> keysList, LiveEnum.LiveType initKey) {

    }

    @Override
    public void changeLiveUrl(List<LiveKeysDTO> keysList, LiveEnum.LiveType initKey) {

    }

    @Override
    public void startLive() {
        // Does nothing if the player is missing or setVideoPath has not supplied a non-empty URL.
        if (mLivePlayer != null && !TextUtils.isEmpty(curLiveUrl)) {
            Log.e("zhaiyd", curLiveUrl);
            mLivePlayer.startPlay(curLiveUrl);
        }
    }

    @Override
    public void endLive() {
        if (mLivePlayer != null) {
            // Playback is stopped before the video view is destroyed.
            mLivePlayer.stopPlay(true);
        }
        if (mView != null) {
            mView.onDestroy();
        }
    }

    @Override
    public void setDefImage(String downLoadFilePath) {
        // The image is loaded into the placeholder and shown at once. It stays visible until the
        // playback start event in onPlayEvent hides it.
        JHImageLoader.with(getContext()).url(downLoadFilePath).into(ivPlaceholder);
        ivPlaceholder.setVisibility(VISIBLE);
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
    public void setVideoQP(int viedoQP) {

    }

    @Override
    public void setPlayResultCallBack(IPlayResultCallBack iPlayResultCallBack) {
        this.iPlayResultCallBack = iPlayResultCallBack;
    }

    @Override
    public void setPlayQPResultCallBack(IPlayQPResultCallBack iPlayQPResultCallBack) {

    }

    @Override
    public boolean isPlaying() {
        // There is no null check here because mLivePlayer is assigned in initVideoView, which
        // every constructor calls.
        return mLivePlayer.isPlaying();
    }

    @Override
    public void setAutoPlay(boolean isAuto) {
        if (mLivePlayer != null) {
            mLivePlayer.setAutoPlay(isAuto);
        }
    }

    @Override
    public void setVideoPath(String path) {

        curLiveUrl = path;
    }

    @Override
    public void setDemandUrl(String playKey, boolean isHLS) {

    }

    @Override
    public long getCurrentPlayTime() {
        return 0;
    }

    public void resumeLive() {
        // Resume runs only when the player is not playing, and pause (below) only when it is
        // playing, so repeated calls have no further effect on the player.
        if (mLivePlayer != null && !mLivePlayer.isPlaying()) {
            mLivePlayer.resume();
        }
    }

    @Override
    public void pauseLive() {
        if (mLivePlayer != null && mLivePlayer.isPlaying()) {
            mLivePlayer.pause();
        }
    }

    @Override
    public void demandSpecifiedTiem(String curLiveUrl, boolean resume, long timeSeek) {
        if (mLivePlayer != null) {
            // timeSeek is in milliseconds and is truncated to whole seconds, so 90500 becomes 90
            // and anything under 1000 becomes 0.
            int seekTime = (int) (timeSeek / 1000);
            // An empty URL seeks within the current stream. Otherwise that URL is started and then
            // sought, without updating curLiveUrl.
            if (TextUtils.isEmpty(curLiveUrl)) {
                mLivePlayer.seek(seekTime);
            } else {
                mLivePlayer.startPlay(curLiveUrl);
                mLivePlayer.seek(seekTime);
            }
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        // Event codes are compared as raw numbers, and any code not listed in this chain is
        // ignored.
        if (event == 2004) {
            // 播放开始
            ivPlaceholder.setVisibility(GONE);
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playSuccess();
            }
        } else if (event == -2301
                || event == 3001
                || event == 3002
                || event == 3003) {
            // 网络断开或连接失败
            if (iPlayResultCallBack != null) {
                // All four failure codes report the same fixed failure text to the callback.
                iPlayResultCallBack.playFail("播放失败");
            }
        } else if (event == 2007) {
            // Loading is reported only to callbacks that implement IDemandPlayCallBack; other
            // result callbacks get nothing for this event.
            if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                ((IDemandPlayCallBack) iPlayResultCallBack).playCarlton();
            }
            Log.e("wlj", "PLAY_EVT_PLAY_LOADING");
        } else if (event == 2006) {
            // 播放结束后从头循环播放
            if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                ((IDemandPlayCallBack) iPlayResultCallBack).playCompletion();
            }
            // Seeking to zero and resuming replays the same stream, so completion is reported on
            // every pass.
            mLivePlayer.seek(0);
            mLivePlayer.resume();
        } else if (event == 2005) {
            // 播放进度
            int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
            // All three values are read from the event bundle in milliseconds, so the seek bar
            // works in milliseconds too. A missing key reads as 0.
            int duration = param.getInt("EVT_PLAY_DURATION_MS");
            int playable = param.getInt("EVT_PLAYABLE_DURATION_MS");
            if (mSeekBar != null) {
                // The bar tracks progress whether playing, paused or stopped.
                mSeekBar.setProgress(progress);
                // The secondary progress marks the playable duration reported by the player.
                mSeekBar.setSecondaryProgress(playable);
            }

            if (mTextStart != null) {
                // Minutes and seconds are derived from whole seconds: 125000 ms gives 125 s,
                // printed as 02:05. Minutes are not capped at 59, so 3723000 ms prints 62:03.
                mTextStart.setText(String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60));
            }
            if (mTextDuration != null) {
                mTextDuration.setText(String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60));
            }
            Log.e("wlj", "PLAY_EVT_PLAY_PROGRESS---progress:" + progress + "-duration:" + duration + "playable:" + playable);
            if (mSeekBar != null) {
                // The duration becomes the bar's maximum, which keeps the position, the secondary
                // progress and the maximum in the same millisecond units.
                mSeekBar.setMax(duration);
            }
        }
    }


    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }
}
