/*
 * Wraps a Tencent TXVodPlayer in a FrameLayout that plays on-demand video through the ILiveView
 * interface, drawing into an inflated layout with a render view, placeholder image, loading
 * spinner, seek bar, time labels and control buttons. Callers set a URL with setVideoPath, then
 * drive playback with startLive, pauseLive, resumeLive and endLive, while button clicks reach the
 * same methods. The player reports back through onPlayEvent, which hides the placeholder, shows
 * loading, loops at the end, feeds the seek bar and labels, and forwards results to the stored
 * IPlayResultCallBack. The isPlay flag tracks what the play button shows, apart from the player's
 * own state, and isFullScreen chooses the sizes of the controls.
 */
package com.jh.live.livegroup.videoview;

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
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.live.utils.DisplayUtils;
import com.jh.liveinterface.businterface.IDemandPlayCallBack;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.businterface.IPlayQPResultCallBack;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import com.jh.liveinterface.businterface.LiveKeysDTO;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.net.NetStatus;
import com.pelmedor.commonlib.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 腾讯云点播进行包装
 */
public class TencentVideoPlayerView extends FrameLayout implements ILiveView, ITXVodPlayListener {
    /**
     * Assigned by initVideoView, which every constructor calls; it is used for network checks,
     * toasts and dp conversions.
     */
    private Context context;
    private TXCloudVideoView mView;
    private TXVodPlayer mLivePlayer;
    private ImageView ivPlaceholder, play_status, img_play_start, img_full_screen;
    private LinearLayout lsdp_ll_load_progress;
    private IPlayResultCallBack iPlayResultCallBack;
    /**
     * Intended play state shown by the buttons; click handlers flip it and endLive clears it, so
     * it can differ from mLivePlayer.isPlaying(), for example while a stream is still loading.
     */
    private boolean isPlay = false;
    private ImageView btn_return;
    private TextView title;
    private OnClickChangeFull myOnClickChangeFull;
    private LinearLayout ll_opr;
    /**
     * Whether the control bar is showing; it starts true and is flipped by each tap on the video
     * surface.
     */
    private boolean isDisPlayOpr = true;
    /**
     * Directory under the app's external files dir ending in "/txcache/"; it stays null when that
     * dir is unavailable, and the download listener builds its rename target from it.
     */
    private String saveCacheFile;
    /**
     * URL stored by setVideoPath; startLive does nothing while it is null or empty.
     */
    private String curLiveUrl = null;
    private DownloadService downloadService;
    private View.OnClickListener mOnClickListener;

    /**
     * Only the flag changes; call setPlayButton afterwards if the icons must match.
     */
    public void setIsPlayFalse() {
        isPlay = false;
    }

    public boolean getPalyStatus() {
        return isPlay;
    }

    /**
     * Uses GONE, while taps on the video toggle VISIBLE/INVISIBLE, so the next tap shows the bar
     * again.
     */
    public void hiddenBottomView() {
        if (ll_opr != null)
            ll_opr.setVisibility(GONE);
    }

    /**
     * With isPlay true the small button gets play_def and the large centre start button is hidden;
     * with false it gets stop_def and the centre button is shown.
     */
    public void setPlayButton() {
        play_status.setImageResource(isPlay ? R.drawable.play_def_small_long : R.drawable.stop_def_small_long);
        img_play_start.setVisibility(isPlay ? GONE : VISIBLE);
    }

    public TencentVideoPlayerView(Context context) {
        super(context);
        this.context = context;
        initVideoView(context);
    }

    /**
     * No context assignment is needed here because initVideoView stores it.
     */
    public TencentVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public TencentVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    private SeekBar mSeekBar;
    private TextView mTextStart, mTextDuration;

    @SuppressLint("InflateParams")
    public void initVideoView(Context context) {
        this.context = context;
        // getExternalFilesDir can return null, for example when shared storage is unavailable;
        // then neither saveCacheFile nor the player's cache folder is set.
        File sdcardDir = context.getExternalFilesDir(null);
        if (sdcardDir != null)
            saveCacheFile = sdcardDir.getPath() + "/txcache/";
        View view = LayoutInflater.from(context).inflate(R.layout.view_video_player_live, null);
        mView = (TXCloudVideoView) view.findViewById(R.id.video_view);

        mSeekBar = (SeekBar) view.findViewById(R.id.seekbar);
        mTextDuration = (TextView) view.findViewById(R.id.duration);
        mTextStart = (TextView) view.findViewById(R.id.play_start);

        mTextDuration.setTextColor(Color.rgb(255, 255, 255)); // RGB颜色

        mTextStart.setTextColor(Color.rgb(255, 255, 255)); // RGB颜色

        ivPlaceholder = (ImageView) view.findViewById(R.id.iv_placeholder);
        play_status = (ImageView) view.findViewById(R.id.play_status);
        img_play_start = (ImageView) view.findViewById(R.id.img_play_start);
        img_full_screen = (ImageView) view.findViewById(R.id.img_full_screen);
        btn_return = (ImageView) view.findViewById(R.id.btn_return);
        title = (TextView) view.findViewById(R.id.title);
        lsdp_ll_load_progress = (LinearLayout) view.findViewById(R.id.lsdp_ll_load_progress);
        ll_opr = (LinearLayout) view.findViewById(R.id.ll_opr);
        // The cast requires video_view's parent in the layout to be a FrameLayout; the render view
        // is then stretched to fill it.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) mView.getLayoutParams();
        p.height = FrameLayout.LayoutParams.MATCH_PARENT;
        p.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mView.setLayoutParams(p);
        mLivePlayer = new TXVodPlayer(context);
        //设置播放器缓存配置
        TXVodPlayConfig mConfig = new TXVodPlayConfig();
        if (sdcardDir != null)
            mConfig.setCacheFolderPath(sdcardDir.getPath() + "/txcache");
        mSeekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.seekbar_new_bg));
        mSeekBar.setThumb(context.getResources().getDrawable(R.drawable.live_play_seekbar_icon));
        // The player's cache keeps at most 10 items.
        mConfig.setMaxCacheItems(10);
        mLivePlayer.setConfig(mConfig);
        //设置渲染显示模式
        mLivePlayer.setRenderMode(1);
        //设置循环播放
        mLivePlayer.setLoop(true);
        //设置播放状态监听
        mLivePlayer.setVodListener(this);
        //设置播放view
        mLivePlayer.setPlayerView(mView);
        mLivePlayer.enableHardwareDecode(true);
        // Tapping the video toggles the control bar; the return button and title follow it only in
        // full screen, otherwise they keep the visibility changeFullStatus gave them.
        mView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isDisPlayOpr = !isDisPlayOpr;
                ll_opr.setVisibility(isDisPlayOpr ? VISIBLE : INVISIBLE);
                if (isFullScreen) {
                    btn_return.setVisibility(isDisPlayOpr ? VISIBLE : INVISIBLE);
                    title.setVisibility(isDisPlayOpr ? VISIBLE : INVISIBLE);
                }
            }
        });

        // The flag flips before the player is touched. A playback time above zero means a stream
        // was started, so the player is resumed or paused by its real state; at zero nothing has
        // played, so the spinner shows and startLive loads curLiveUrl. Example: a fresh view taps
        // from isPlay false to true, time is 0, so startLive runs.
        play_status.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlay = !isPlay;
                setPlayButton();
                if (mLivePlayer.getCurrentPlaybackTime() > 0) {
                    if (!isPlaying()) {
                        resumeLive();
                    } else {
                        pauseLive();
                    }
                } else {
                    lsdp_ll_load_progress.setVisibility(VISIBLE);
                    startLive();
                }


            }
        });
        // Without network neither the player nor isPlay changes; with network it resumes or starts
        // as above and forces isPlay true.
        img_play_start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean bNetOn = NetStatus.hasNet(context);
                if (!bNetOn) {
                    BaseToastV.getInstance(context).showToastShort(
                            "当前网络未连接，您只能使用部分功能");
                } else {
                    if (mLivePlayer.getCurrentPlaybackTime() > 0) {
                        resumeLive();
                    } else {
                        lsdp_ll_load_progress.setVisibility(VISIBLE);
                        startLive();
                    }
                    isPlay = true;
                    setPlayButton();
                }
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seek bar units are milliseconds because onPlayEvent sets its max to the duration in
            // ms, so progress is divided down to whole seconds; 65400 becomes seek(65). resumeLive
            // does nothing if the player is already playing, so a drag during playback only seeks.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isPlay = true;
                setPlayButton();
                mLivePlayer.seek(seekBar.getProgress() / 1000);
                resumeLive();
            }
        });

        // This view does not resize itself; the host's changeFull decides, and changeFullStatus
        // restyles the controls when called.
        img_full_screen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnClickChangeFull != null) {
                    myOnClickChangeFull.changeFull();
                }

            }
        });
        // The return button fires the same callback as the full-screen button, so one handler
        // serves both directions.
        btn_return.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myOnClickChangeFull != null) {
                    myOnClickChangeFull.changeFull();
                }

            }
        });

        addView(view);
    }

    @Override
    public void changeView(ViewGroup newWindow, Context localContext) {

    }

    @Override
    public void setMute(boolean isOpen) {

    }

    public ImageView getIvPlaceholder() {
        return ivPlaceholder;
    }

    /**
     * Result of the latest snapshot write, set inside the snapshot listener; it starts true.
     */
    private boolean isSaveState = true;

    @Override
    public boolean getSnapshot(final String filePath) {
        boolean state = false;
        if (mLivePlayer != null && mLivePlayer.isPlaying()) {
            mLivePlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    File f = new File(filePath);
                    try {
                        f.createNewFile();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    try {
                        FileOutputStream fOut = new FileOutputStream(f);
                        if (fOut != null && bmp != null) {
                            // The extension is the text after the last dot, compared
                            // case-sensitively; "a.jpg" gives "jpg". For other endings, such as
                            // "jpeg" or "JPG", nothing is compressed, yet the file is created and
                            // screenCompletion still fires.
                            if (filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).equals("jpg")) {
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            } else if (filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).equals("png")) {
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            }
                            // Only callbacks implementing IDemandPlayCallBack are told the capture
                            // finished.
                            if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                                IDemandPlayCallBack iDemandPlayCallBack = (IDemandPlayCallBack) iPlayResultCallBack;
                                iDemandPlayCallBack.screenCompletion();
                            }
                            isSaveState = true;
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
            state = isSaveState;
        }
        return state;
    }

    @Override
    public void initViewSize(int nWidth, int nHeight) {

    }

    @Override
    public void setLiveKeys(List<LiveKeysDTO> liveKeysDTOs, LiveEnum.LiveType type) {

    }

    @Override
    public void changeLiveUrl(List<LiveKeysDTO> liveKeysDTOs, LiveEnum.LiveType type) {

    }

    @Override
    public void startLive() {
        if (NetStatus.hasNet(context)) {
            if (mLivePlayer != null && !TextUtils.isEmpty(curLiveUrl)) {
                Log.e("playerDev", curLiveUrl);
                mLivePlayer.startPlay(curLiveUrl);
            }
        } else {
            BaseToastV.getInstance(context).showToastShort("当前网络未连接，您只能使用部分功能");
        }
    }

    @Override
    public void endLive() {
        if (downloadService != null && !TextUtils.isEmpty(curLiveUrl)) {
            downloadService.stopDownload(curLiveUrl);
        }
        ivPlaceholder.setVisibility(VISIBLE);
        lsdp_ll_load_progress.setVisibility(GONE);
        isPlay = false;
        setPlayButton();
        if (mLivePlayer != null) {
            //停止播放流
            mLivePlayer.stopPlay(true);
        }
        if (mView != null) {
            mView.onDestroy();
        }
        if (mTextDuration != null) {
            mTextDuration.setText("--:--");
        }
    }


    @Override
    public void setDefImage(String defImage) {
        JHImageLoader.with(getContext()).url(defImage).scale(2).into(ivPlaceholder);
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
    public void setVideoQP(int i) {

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
        return mLivePlayer.isPlaying();
    }

    @Override
    public void setAutoPlay(boolean starbuf) {
        if (mLivePlayer != null) {
            mLivePlayer.setAutoPlay(starbuf);
        }
    }

    @Override
    public void setVideoPath(String videoPath) {
        curLiveUrl = videoPath;
    }

    @Override
    public void setDemandUrl(String url, boolean flag) {

    }

    @Override
    public long getCurrentPlayTime() {
        return 0;
    }

    public void resumeLive() {
        // The isPlaying guard makes repeated calls harmless while playing.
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
    public void demandSpecifiedTiem(String demandurl, boolean flag, long lengthTime) {
        if (mLivePlayer != null) {
            int seekTime = (int) (lengthTime / 1000);
            if (TextUtils.isEmpty(demandurl)) {
                mLivePlayer.seek(seekTime);
            } else {
                mLivePlayer.startPlay(demandurl);
                mLivePlayer.seek(seekTime);
            }
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle data) {
        if (event == 2004) {// PLAY_EVT_PLAY_BEGIN 播放流
            ivPlaceholder.setVisibility(GONE);
            lsdp_ll_load_progress.setVisibility(GONE);
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playSuccess();
            }
        } else if (event == -2301
                || event == 3001 || event == 3002
                || event == 3003) {// 播放失败
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playFail("播放失败");
            }
        } else if (event == 2007) {// PLAY_EVT_PLAY_LOADING
            // 视频播放loading
            if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                IDemandPlayCallBack iDemandPlayCallBack = (IDemandPlayCallBack) iPlayResultCallBack;
                iDemandPlayCallBack.playCarlton();
            }

            Log.e("vodDev", "PLAY_EVT_PLAY_LOADING");
            lsdp_ll_load_progress.setVisibility(VISIBLE);
        } else if (event == 2006) {//PLAY_EVT_PLAY_END 视频播放结束
            if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                IDemandPlayCallBack iDemandPlayCallBack = (IDemandPlayCallBack) iPlayResultCallBack;
                iDemandPlayCallBack.playCompletion();
            }

            // Alongside setLoop(true), the end event rewinds to zero and resumes, so playback
            // restarts after completion.
            mLivePlayer.seek(0);
            mLivePlayer.resume();

        } else if (event == 2005) {   // PLAY_EVT_PLAY_PROGRESS 视频播放进度
            // All three values are milliseconds. Example: 125000 gives 125 s, shown "02:05";
            // minutes are not capped, so 3725000 shows "62:05".
            int progress = data.getInt("EVT_PLAY_PROGRESS_MS");
            int duration = data.getInt("EVT_PLAY_DURATION_MS");
            int playable = data.getInt("EVT_PLAYABLE_DURATION_MS"); // 缓冲时间
            if (mSeekBar != null) {
                mSeekBar.setProgress(progress);
                mSeekBar.setSecondaryProgress(playable);
            }
            if (mTextStart != null)
                mTextStart.setText(String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60));
            if (mTextDuration != null)
                mTextDuration.setText("/" + String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60));
            Log.e("vodDev", "PLAY_EVT_PLAY_PROGRESS---progress:" + progress + "-duration:" + duration + "playable:" + playable);
            if (mSeekBar != null) {
                // The max is updated after setProgress, so each progress value is checked against
                // the previous event's max; the first event uses the SeekBar's default max of 100.
                mSeekBar.setMax(duration);
            }
        }

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle data) {

    }

    /**
     * Both the full-screen and return buttons call this listener; with null, clicking them does
     * nothing.
     */
    public void setOnClickChangeFull(
            OnClickChangeFull OnClickChangeFull) {
        this.myOnClickChangeFull = OnClickChangeFull;
    }

    public interface OnClickChangeFull {
        void changeFull();
    }


    public void setTitle(String libTitle) {
        title.setText(libTitle);

    }

    /**
     * Starts false and is flipped only by changeFullStatus.
     */
    private boolean isFullScreen = false;

    public void changeFullStatus() {
        // Full screen shows the return button and title, hides the full-screen button, uses a 22
        // dp play icon, 14 sp time text, a 12 dp bottom margin and the larger seek drawables; the
        // other branch restores 18 dp, 10 sp, 7 dp and the small drawables. The layout params are
        // edited in place.
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            btn_return.setVisibility(VISIBLE);
            title.setVisibility(VISIBLE);
            img_full_screen.setVisibility(GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) play_status.getLayoutParams();
            layoutParams.width = DisplayUtils.dip2px(context, 22f);
            layoutParams.height = DisplayUtils.dip2px(context, 22f);
            mTextStart.setTextSize(14f);
            mTextDuration.setTextSize(14f);
            FrameLayout.LayoutParams parmas = (FrameLayout.LayoutParams) ll_opr.getLayoutParams();
            parmas.setMargins(DisplayUtils.dip2px(context, 9f), 0, DisplayUtils.dip2px(context, 9f), DisplayUtils.dip2px(context, 12f));
            mSeekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.seekbar_new_full_bg));
            mSeekBar.setThumb(context.getResources().getDrawable(R.drawable.live_play_seekbar_icon_big));
        } else {
            btn_return.setVisibility(INVISIBLE);
            title.setVisibility(INVISIBLE);
            img_full_screen.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) play_status.getLayoutParams();
            layoutParams.width = DisplayUtils.dip2px(context, 18f);
            layoutParams.height = DisplayUtils.dip2px(context, 18f);
            mTextStart.setTextSize(10f);
            mTextDuration.setTextSize(10f);
            FrameLayout.LayoutParams parmas = (FrameLayout.LayoutParams) ll_opr.getLayoutParams();
            parmas.setMargins(DisplayUtils.dip2px(context, 9f), 0, DisplayUtils.dip2px(context, 9f), DisplayUtils.dip2px(context, 7f));
            mSeekBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.seekbar_new_bg));
            mSeekBar.setThumb(context.getResources().getDrawable(R.drawable.live_play_seekbar_icon));
        }
    }

    /**
     * On success the downloaded file is renamed to saveCacheFile plus curLiveUrl from its last "/"
     * onward, so a URL ending in "/clip.mp4" appends "/clip.mp4". The name comes from curLiveUrl,
     * not from the url argument, and the result of renameTo is ignored.
     */
    DownloadListener listener = new DownloadListener() {
        @Override
        public void success(String url, String saveLocation) {
            File file = new File(saveLocation);
            File fileRename = new File(saveCacheFile + curLiveUrl.substring(curLiveUrl.lastIndexOf("/")));
            if (file.exists()) {
                file.renameTo(fileRename);
            }
        }

        @Override
        public void setDownloadedSize(float downloadedSize) {
            Log.e("cacheDevStart", downloadedSize + "");
        }

        @Override
        public void setDownAllSize(float downLoadAllSize) {
            Log.e("cacheDevAll", downLoadAllSize + "");
        }

        @Override
        public void failed(String url, Exception e) {
            // Appending "" turns a null exception message into the text "null" before it reaches
            // Log.e.
            Log.e("cacheDevFail", e.getMessage() + "");
        }
    };

}
