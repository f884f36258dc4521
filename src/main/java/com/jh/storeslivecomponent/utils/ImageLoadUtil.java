package com.jh.storeslivecomponent.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the store-map marker pictures of the filter configuration ahead of time and keeps them in
 * memory, so the map can draw a store's marker at once (getCachedBitmap).
 */
public class ImageLoadUtil {

    public interface OnBitmapLoaded {
        void onLoaded(String url, Bitmap bitmap);
    }

    private static ImageLoadUtil instance;
    private final LruCache<String, Bitmap> cache = new LruCache<>(64);
    private final ExecutorService worker = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoadUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoadUtil();
        }
        return instance;
    }

    /** The picture if it was loaded already, else null. */
    public Bitmap getCachedBitmap(String url) {
        return url == null ? null : cache.get(url);
    }

    /** Loads the picture (once) and hands it to the listener (null when it failed), on the main thread. */
    public void loadImageBitmap(final String url, final OnBitmapLoaded listener) {
        if (url == null || url.length() == 0) {
            return;
        }
        Bitmap cached = cache.get(url);
        if (cached != null) {
            if (listener != null) {
                listener.onLoaded(url, cached);
            }
            return;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    InputStream in = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    bitmap = null;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                if (bitmap != null) {
                    cache.put(url, bitmap);
                }
                final Bitmap result = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLoaded(url, result);
                        }
                    }
                });
            }
        });
    }
}
