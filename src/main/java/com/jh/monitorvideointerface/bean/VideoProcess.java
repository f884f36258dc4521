/*
 * Collects edit settings through chained calls that each store one value and return this, then
 * exposes them through getters; nothing here checks a value or runs the edit. The context is fixed
 * in the constructor, and a later call to any other setter replaces the earlier value.
 */
package com.jh.monitorvideointerface.bean;

import android.content.Context;

/**
 * Settings of one video edit (watermark, input, output, speed, frame rate, muting), built with
 * chained calls and handed to the video tool.
 */
public class VideoProcess {
    private final Context context;
    private String waterImage;
    private String input;
    private String output;
    /**
     * Speed starts at 1f, while frameRate, the two times and stopAudio start at 0 or false; new
     * VideoProcess(ctx).input(a).output(b) therefore leaves speed 1 and every other number 0.
     */
    private float speed = 1f;
    private int frameRate;
    private boolean stopAudio;
    /**
     * No check ties startTimeMs to endTimeMs, so an end before the start is stored as given.
     */
    private long startTimeMs;
    private long endTimeMs;

    public VideoProcess(Context context) {
        this.context = context;
    }

    public VideoProcess setWaterImage(String waterImage) {
        this.waterImage = waterImage;
        return this;
    }

    public VideoProcess input(String input) {
        this.input = input;
        return this;
    }

    public VideoProcess output(String output) {
        this.output = output;
        return this;
    }

    public VideoProcess speed(float speed) {
        this.speed = speed;
        return this;
    }

    public VideoProcess frameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public VideoProcess setStopAudio(boolean stopAudio) {
        this.stopAudio = stopAudio;
        return this;
    }

    public VideoProcess startTimeMs(long startTimeMs) {
        this.startTimeMs = startTimeMs;
        return this;
    }

    public VideoProcess endTimeMs(long endTimeMs) {
        this.endTimeMs = endTimeMs;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getWaterImage() {
        return waterImage;
    }

    public String getInput() {
        return input;
    }

    public String getOutput() {
        return output;
    }

    public float getSpeed() {
        return speed;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public boolean isStopAudio() {
        return stopAudio;
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }
}
