package com.jh.video.utils;

/** Refuses a second tap on the same button within half a second. */
public class ButtonUtil {
    private static final long INTERVAL = 500;
    private static long lastClickTime;
    private static int lastButtonId = -1;

    public static synchronized boolean isFastDoubleClick(int buttonId) {
        long now = System.currentTimeMillis();
        boolean fast = buttonId == lastButtonId && now - lastClickTime < INTERVAL;
        lastClickTime = now;
        lastButtonId = buttonId;
        return fast;
    }
}
