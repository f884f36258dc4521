/*
 * Event object carrying one screenshot save path, fixed at construction with no setter.
 */
package com.jh.live.livegroup.model;

/**
 * 视频截图的事件：截图要保存的路径
 */
public class ScreenShotVideoEvent {

    private String shotPath;

    public String getShotPath() {
        return shotPath;
    }

    public ScreenShotVideoEvent(String shotPath) {
        this.shotPath = shotPath;
    }
}
