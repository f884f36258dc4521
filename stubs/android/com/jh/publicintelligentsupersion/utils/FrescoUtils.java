/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.FrescoUtils */
package com.jh.publicintelligentsupersion.utils;

/**
 * Image address helpers.
 */
public class FrescoUtils {

    /**
     * The address to load a picture shown at width x height px from. The file server here serves
     * one size only, so this is the picture's own address; the image loader scales it.
     */
    public static String getImageThumbnail(String url, int width, int height) {
        return url;
    }
}
