/* Stand-in for the maker's framework: network checks (ConnectivityManager). */
package com.jh.netstate;

import android.content.Context;

import com.jh.net.NetStatus;

public class NetStateUtils {
    public static boolean isNetworkAvailable(Context context) {
        return NetStatus.hasNet(context);
    }

    /** The text shown when there is no network. */
    public static String getNoNetToast(Context context) {
        return "网络不可用，请检查网络设置";
    }
}
