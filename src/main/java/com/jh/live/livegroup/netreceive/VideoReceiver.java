/*
 * Filters local broadcasts that carry the answer to the mobile-network playback prompt and hands
 * the yes or no to a callback.
 */
package com.jh.live.livegroup.netreceive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 接收移动网络播放提示的回答（本地广播）。每个播放器带自己的标记注册；广播的标记与它相同，
 * 或任一方的标记为 {@link #BROADCAST_FLAG}（对所有播放器）时才转给回调。
 */
public class VideoReceiver extends BroadcastReceiver {

    public static final String BROADCAST_ACTION = "com.jh.live.livegroup.netreceive.VIDEO_NET_STATE";
    /** 广播里标记的键，也作为“所有播放器”的标记值 */
    public static final String BROADCAST_FLAG = "broadcast_flag";
    /** 广播里的回答：true继续播放，false停止 */
    public static final String BROADCAST_STATE = "broadcast_state";

    private final OnReceiveCallBack callBack;
    private final String flag;

    public VideoReceiver(OnReceiveCallBack callBack, String flag) {
        this.callBack = callBack;
        this.flag = flag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with another action are dropped, and nothing happens without a callback.
        if (intent == null || !BROADCAST_ACTION.equals(intent.getAction()) || callBack == null) {
            return;
        }
        String from = intent.getStringExtra(BROADCAST_FLAG);
        // For example, a receiver registered with flag p1 accepts p1 and broadcast_flag and
        // ignores p2. One registered with broadcast_flag accepts every broadcast. An empty or
        // missing sender flag matches only that all-receivers case.
        boolean forMe = BROADCAST_FLAG.equals(flag) || BROADCAST_FLAG.equals(from)
                || (!TextUtils.isEmpty(from) && from.equals(flag));
        if (forMe) {
            // A missing state extra reads as false, so the callback then gets false.
            callBack.onPlayVideoState(intent.getBooleanExtra(BROADCAST_STATE, false));
        }
    }

    public interface OnReceiveCallBack {
        void onPlayVideoState(boolean isStart);
    }
}
