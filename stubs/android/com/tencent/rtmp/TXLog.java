/* Stand-in for the Tencent live/VOD player SDK (plain; renders nothing, reports play state): com.tencent.rtmp.TXLog. */
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
