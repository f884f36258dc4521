package com.jh.patrol.storelive.callback;

/**
 * Hands the patrol screen what the player captured: a snapshot file ("" when it failed) and the
 * start (true) or stop (false) of a recording.
 */
public interface PatrolLiveReturnCallback {
    void getLivePicture(String filePath);

    void getLiveVideo(boolean isStart);
}
