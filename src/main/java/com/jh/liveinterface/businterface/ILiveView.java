/*
 * Player contract covering live streams, on-demand playback and snapshots. It has setters for view
 * size, stream keys, URLs, definition level and two result callbacks. Alongside these are start,
 * pause and end controls and status queries such as isPlaying and getCurrentPlayTime.
 */
package com.jh.liveinterface.businterface;

import android.content.Context;
import android.view.ViewGroup;

import com.jh.liveinterface.contants.LiveEnum;

import java.util.List;

/**
 * 播放器：直播、点播与截图
 */
public interface ILiveView {

    /** 把播放画面放到新的容器中 */
    void changeView(ViewGroup newWindow, Context context);

    void setMute(boolean isMute);

    /** 截图保存到文件 */
    boolean getSnapshot(String filePath);

    void initViewSize(int width, int height);

    /**
     * Stream parameters arrive as LiveKeysDTO key/value pairs, plus the LiveType that says which
     * device access kind they belong to.
     */
    void setLiveKeys(List<LiveKeysDTO> liveKeys, LiveEnum.LiveType type);

    /**
     * Takes the same arguments as setLiveKeys, for switching the stream being played.
     */
    void changeLiveUrl(List<LiveKeysDTO> liveKeys, LiveEnum.LiveType type);

    void startLive();

    void endLive();

    void pauseLive();

    void setDefImage(String defImage);

    String getLoadProgress();

    String getNetSpeed();

    void setVideoQP(int qp);

    /**
     * Success or failure of playback is reported through this callback; the definition change has
     * its own callback, set just below.
     */
    void setPlayResultCallBack(IPlayResultCallBack callBack);

    void setPlayQPResultCallBack(IPlayQPResultCallBack callBack);

    boolean isPlaying();

    void setAutoPlay(boolean isAuto);

    void setVideoPath(String path);

    void setDemandUrl(String url, boolean isHLS);

    long getCurrentPlayTime();

    /** 点播从指定位置开始 */
    void demandSpecifiedTiem(String demandUrl, boolean resume, long timeSeek);
}
