/*
 * Holds an id, a type and a title for one stream as strings, each set and returned unchanged.
 */
package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

/**
 * 门店已接入的一路直播
 */
public class ResBusniessLiveInfo implements Serializable {

    private String LiveId;
    /**
     * A string rather than an enum, so any check on the type is a text comparison.
     */
    private String LiveType;
    /** 摄像头位置名称 */
    private String LiveTitle;

    public String getLiveId() {
        return LiveId;
    }

    public void setLiveId(String LiveId) {
        this.LiveId = LiveId;
    }

    public String getLiveType() {
        return LiveType;
    }

    public void setLiveType(String LiveType) {
        this.LiveType = LiveType;
    }

    public String getLiveTitle() {
        return LiveTitle;
    }

    public void setLiveTitle(String LiveTitle) {
        this.LiveTitle = LiveTitle;
    }
}
