/*
 * Carries one video's data, a success flag and the list position it applies to as a plain mutable
 * holder; the constructor sets all three fields and each can be replaced through its setter.
 */
package com.pelmedor.shortvideo.event;

import com.pelmedor.shortvideointerface.bean.TCVideoInfo;

public class RefreshPriseEvent {
    private TCVideoInfo tcVideoInfo;
    private boolean isSuccess;
    private int position;

    /**
     * Stores the given references as they are, with no null checks on the video object.
     */
    public RefreshPriseEvent(TCVideoInfo tcVideoInfo, boolean isSuccess, int position) {
        this.tcVideoInfo = tcVideoInfo;
        this.isSuccess = isSuccess;
        this.position = position;
    }

    public TCVideoInfo getTcVideoInfo() {
        return tcVideoInfo;
    }

    public void setTcVideoInfo(TCVideoInfo tcVideoInfo) {
        this.tcVideoInfo = tcVideoInfo;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
