package com.jh.patrol.storelive.util;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Image addresses for the player's placeholder pictures.
 */
public class DisplayUtils {

    /**
     * The url with the https scheme (a web host's "http://" becomes "https://"); addresses of this
     * machine or of a bare IP keep their scheme. Null for an empty url.
     */
    public static String urlReplaceHttps(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!url.startsWith("http://")) {
            return url;
        }
        String host = Uri.parse(url).getHost();
        if (host == null || host.equals("localhost") || host.matches("[0-9.]+")) {
            return url;
        }
        return "https://" + url.substring("http://".length());
    }
}
