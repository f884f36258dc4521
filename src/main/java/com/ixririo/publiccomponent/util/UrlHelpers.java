package com.ixririo.publiccomponent.util;

import com.jh.common.app.application.AddressConfig;

/** Addresses of stored files and their thumbnails. */
public class UrlHelpers {

    /** The address of a stored picture scaled to width x height, e.g. ".../Thumb/pic.jpg?w=1080&h=606". */
    public static String getThumbImageUrl(String fileName, int width, int height, FileServicerType type) {
        return getFileUrl(fileName, type) + (fileName.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }

    /** The address of a stored file. */
    public static String getFileUrl(String fileName, FileServicerType type) {
        String base = AddressConfig.getInstance().getAddress("FileServerAddress");
        String folder = type == FileServicerType.mvpPic ? "api/File/Thumb/" : "api/File/";
        return base + folder + fileName;
    }
}
