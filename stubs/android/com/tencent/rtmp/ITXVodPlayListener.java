/* Stand-in for the Tencent live/VOD player SDK (plain; renders nothing, reports play state): com.tencent.rtmp.ITXVodPlayListener. */
package com.tencent.rtmp;

import android.os.Bundle;

/** Play events (see TXLiveConstants) and network status of a TXVodPlayer, on the main thread. */
public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
