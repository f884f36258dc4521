/* Stand-in for the Tencent live/VOD player SDK (plain; renders nothing, reports play state): com.tencent.rtmp.TXLivePlayer, here only its snapshot callback. */
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePlayer {

    /** Receives the frame a player's snapshot() took. */
    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }
}
