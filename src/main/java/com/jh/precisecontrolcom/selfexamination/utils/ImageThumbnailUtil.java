package com.jh.precisecontrolcom.selfexamination.utils;

import android.text.TextUtils;

/**
 * Thumbnails of uploaded pictures: the picture grids show SCAL pictures a row and ask the file
 * server for a picture of the cell's size.
 */
public class ImageThumbnailUtil {
    public static final int SCAL = 2;

    /** The url asking for a w x h thumbnail (as the file server's query), or the url as it is. */
    public static String getImageThumbnail(String url, int width, int height) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || width <= 0 || height <= 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }
}
