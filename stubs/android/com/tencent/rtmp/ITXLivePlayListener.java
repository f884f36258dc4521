/* Stand-in for the Tencent live/VOD player SDK (plain): com.tencent.rtmp.ITXLivePlayListener. */
package com.tencent.rtmp;

import android.os.Bundle;

/** Receives a live player's events (TXLiveConstants codes) and its network state. */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
