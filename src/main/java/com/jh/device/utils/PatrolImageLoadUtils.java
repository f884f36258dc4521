/*
 * Provides helpers that turn file paths and resource ids into URI strings, load an image from a
 * URL into a view's background, and open a gallery screen for a semicolon-separated list of paths.
 * setBackgroundDrawable starts a DownloadImageTask. Its doInBackground calls loadImageFromNetwork
 * off the UI thread, and onPostExecute applies the result on the UI thread.
 */
package com.jh.device.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;

import com.jh.common.image.ImageLoader;
import com.jh.common.image.imageswitch.ImageShowActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * 巡查机构的图片设置管理类
 */
public class PatrolImageLoadUtils {

    public static String getResourceImageUrl(int resId) {
        return "res://com.pelmedor.commonlib/" + resId;
    }

    public static String getPhotoImageUrl(String filepath) {
        return "file://" + filepath;
    }

    public static String getPhotoLocalImageUrl(String filepath) {
        if (filepath.contains("http://") || filepath.contains("https://"))
            return filepath;
        else
            return "file://" + filepath;
    }

    public void setBackgroundDrawable(ImageView editText,String imagePath){
        // Each call creates a new task, because an AsyncTask instance can be executed only once.
        new DownloadImageTask(editText).execute(imagePath);
    }

    class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        private final ImageView target;

        DownloadImageTask(ImageView target) {
            this.target = target;
        }

        @Override
        protected Drawable doInBackground(String... urls) {
            // Only the first URL is used; any further arguments are ignored.
            return loadImageFromNetwork(urls[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // When loading failed the result is null, so the view's background is cleared.
            target.setBackgroundDrawable(result);
        }
    }

    private Drawable loadImageFromNetwork(String imageUrl)
    {
        Drawable drawable = null;
        InputStream stream = null;
        try {
            // 可以在这里通过文件名来判断，是否本地有此图片
            stream = new URL(imageUrl).openStream();
            drawable = Drawable.createFromStream(stream, null);
        } catch (IOException e) {
            Log.d("skythinking", e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (drawable == null) {
            Log.d("skythinking", "null drawable");
        } else {
            Log.d("skythinking", "not null drawable");
        }

        return drawable;
    }

    public static void startImageListShow(Context context, String imagepath){
        ArrayList<String> tempList = new ArrayList<>();
        // The path is split on ";", so "a.jpg;b.jpg" gives two entries, and "a.jpg" becomes the
        // initially shown image; trailing empty pieces are dropped.
        String[] arrStr = imagepath.split(";");
        for (String str : arrStr){
            tempList.add(str);
        }
        Intent intent = new Intent();
        intent.putExtra("image", arrStr[0]);
        intent.putStringArrayListExtra("paths", tempList);
        intent.setClass(context, ImageShowActivity.class);
        // The context is cast to Activity to clear the loader's temporary views, so it must be an
        // Activity.
        ImageLoader.getInstance(context).clearTmpImageView((Activity) context);
        ImageLoader.getInstance(context).clearLoad();
        context.startActivity(intent);
    }

    private static boolean isInit = false;
    public static void initialize(Context context)
    {
        // Only sets the flag, and only on the first call.
        if(!isInit)
        {
            isInit = true;
        }
    }

}
