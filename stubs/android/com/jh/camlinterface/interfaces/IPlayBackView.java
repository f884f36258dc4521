/* Stand-in for another component's interface: a camera recording playback view (camera tool component); implementations are Views. */
package com.jh.camlinterface.interfaces;

public interface IPlayBackView {
    void setLiveKeys(String uid, String pwd, String userName, String clickDate, String p2pDomain);

    void setPlayBackCallBack(IPlayBackViewCallBack callBack);

    /** Loads the recordings of the day (yyyy-MM-dd). */
    void setOnClickDate(String clickDate);

    void playBackFileByPosition(int position);

    void setCurrentPosition(int position);

    void initPlayNextTimer();

    void resumePlayNextTimer();

    void pausePlay();

    void resumePlay();

    void onDestroy();
}
