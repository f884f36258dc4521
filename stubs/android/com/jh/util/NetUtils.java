/* Stand-in for the maker's framework: network checks (ConnectivityManager). */
package com.jh.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jh.net.NetStatus;

public class NetUtils {
    public static boolean isNetworkConnected(Context context) {
        return NetStatus.hasNet(context);
    }

    /** "WIFI", "MOBILE" (or the network's type name), or "" without a network. */
    public static String GetNetworkType(Context context) {
        if (!NetStatus.hasNet(context)) {
            return "";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return "";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : info.getTypeName();
    }
}
