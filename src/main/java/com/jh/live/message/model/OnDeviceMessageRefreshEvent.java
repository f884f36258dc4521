package com.jh.live.message.model;

public class OnDeviceMessageRefreshEvent {
}
