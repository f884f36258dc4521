package com.jh.monitorvideointerface.bean;

/**
 * Size of the camera preview in pixels: x is the width, y the height.
 */
public class CameraSize {
    public int x;
    public int y;

    public CameraSize() {
    }

    public CameraSize(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
