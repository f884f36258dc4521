/* Stand-in for the maker's framework: network checks (ConnectivityManager). */
package com.jh.net;

import android.content.Context;

public class NetworkUtils {
    public static boolean isNetworkAvaliable(Context context) {
        return NetStatus.hasNet(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetStatus.hasNet(context);
    }
}
