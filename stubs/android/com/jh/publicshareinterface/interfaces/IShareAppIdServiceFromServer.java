/* Stand-in for another component's interface: fetches the app's share settings (share component). */
package com.jh.publicshareinterface.interfaces;

import android.content.Context;

/** Looked up with ImplerControl.getImpl("share", "IShareAppIdServiceFromServer", null). */
public interface IShareAppIdServiceFromServer {
    void getShareAppId(Context context);
}
