package com.jh.live.views;

public class LivePlayerViewNew_JHFullScreen {
}
