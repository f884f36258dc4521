package com.jh.live.message.model;

/**
 * Posted on the event bus when the device-warning messages changed; flag tells what happened
 * (2: a new message arrived, the list reloads).
 */
public class OnDeviceMessageRefreshEvent {

    public int flag;

    public OnDeviceMessageRefreshEvent(int flag) {
        this.flag = flag;
    }
}
