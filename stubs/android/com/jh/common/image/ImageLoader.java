/* Stand-in for the maker's framework: loads images into ImageViews (with Glide). */
package com.jh.common.image;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    /** Loads url (web address or file path) into view; defaultRes (0 = none) shows meanwhile and on failure. */
    public static void load(Context context, ImageView view, String url, int defaultRes) {
        load(context, view, url, defaultRes, 0, 0);
    }

    /** As load, with the picture decoded at width x height (0 = the view's size). */
    public static void load(Context context, ImageView view, String url, int defaultRes, int width, int height) {
        if (view == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (defaultRes != 0) {
            request = request.placeholder(defaultRes).error(defaultRes);
        }
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(view);
    }

    /** Loads url into the memory and disk caches at width x height, so that showing it later is quick. */
    public void preLoadImage(String url, int width, int height) {
        if (url != null && url.length() > 0) {
            Glide.with(context).load(url).preload(width, height);
        }
    }

    /** Glide ties each load to its activity's lifecycle, so no temporary views are held to clear. */
    public void clearTmpImageView(Activity activity) {
    }

    /** Frees the images held in memory. */
    public void clearLoad() {
        Glide.get(context).clearMemory();
    }
}
