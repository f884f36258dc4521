/*
 * Builds image URI strings for app resources, local files and web paths. It loads an image into an
 * ImageView through JHImageLoader and resizes the view to the image's aspect ratio, fetches a
 * drawable on a background AsyncTask to use as a view background, and opens the full-screen image
 * viewer for a list of paths separated by semicolons.
 */
package com.jh.precisecontrolcom.patrol.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.common.image.ImageLoader;
import com.jh.common.image.imageswitch.ImageShowActivity;
import com.jh.jhpicture.ImageLoadStateListener;
import com.jh.jhpicture.imageload.loader.JHImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class PatrolImageLoadUtils {

    //加载本地资源图片
    public static String getResourceImageUrl(int drawableId) {
        return "res://com.pelmedor.commonlib/" + drawableId;
    }

    //加载SD卡图
    public static String getPhotoImageUrl(String filepath) {
        return "file://" + filepath;
    }

    public static String getPhotoLocalImageUrl(String filepath) {
        String temp = "";
        if (filepath.contains("http://") || filepath.contains("https://")) {
            temp = filepath;
        } else {
            temp = "file://" + filepath;
        }
        return temp;
    }

    /**
     * An empty uri loads nothing and leaves the view unchanged. Here width is passed as the corner
     * rounding value, while resWidth is the target view width.
     */
    public static void setControllerListener(Context context, final ImageView sdv, final String uri,
                                             final int resWidth, final TextView tv, int defaultResourceId,
                                             int width) {
        if (!TextUtils.isEmpty(uri)) {
            final ViewGroup.LayoutParams sdvLp = sdv.getLayoutParams();
            JHImageLoader.with(context)
                .url(uri)
                .rectRoundCorner(width)
                .scale(2)
                .placeHolder(defaultResourceId)
                .setLoadStateListener(new ImageLoadStateListener() {
                    @Override
                    public void onLoadStarted(Object placeholder) {

                    }

                    @Override
                    public void onLoading(float progress) {

                    }

                    @Override
                    public void onLoadSucceed(Drawable source) {
                        if (source != null) {
                            // 图片原始高度
                            int oriHeight = source.getBounds().height();

                            // 图片原始像素
                            int oriWidth = source.getBounds().width();

                            // 控件宽度
                            int width = resWidth;

                            sdvLp.width = width;

                            // On success the view keeps resWidth and takes a height scaled by the
                            // image's aspect ratio. Example: resWidth 300 with a 400×200 image
                            // gives a height of 150. The float division keeps the fraction until
                            // the final cast.
                            int height = (int) (width * oriHeight / (float) oriWidth);

                            sdvLp.height = height;

                            sdv.setLayoutParams(sdvLp);
                            if (tv != null) {
                                // The optional TextView gets the same LayoutParams object, so it
                                // is sized to match the image.
                                tv.setLayoutParams(sdvLp);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e) {

                    }
                })
                .error(defaultResourceId)
                .into(sdv);

        }
    }

    public void setBackgroundDrawable(ImageView view, String uri) {
        // The path goes through getPhotoLocalImageUrl first, so a local file path becomes a file
        // URL that URL.openStream can read.
        new DownloadImageTask(view).execute(getPhotoLocalImageUrl(uri));
    }

    class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        private final ImageView target;

        DownloadImageTask(ImageView target) {
            this.target = target;
        }

        /**
         * Runs off the main thread; only the first URL passed to execute is used.
         */
        protected Drawable doInBackground(String... urls) {
            return loadImageFromNetwork(urls[0]);
        }

        @SuppressWarnings("deprecation")
        protected void onPostExecute(Drawable result) {
            // Runs back on the main thread; if the load failed, result is null.
            target.setBackgroundDrawable(result);
        }
    }

    /**
     * Returns null on any IOException. The stream is closed in finally whether or not decoding
     * succeeded.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        InputStream in = null;
        try {
            in = new URL(imageUrl).openStream();
            drawable = Drawable.createFromStream(in, null);

        } catch (IOException e) {
            Log.d("skythinking", e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.d("skythinking", "close failed");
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

    /**
     * The context must be an Activity because of the cast below. The viewer opens at the given
     * position, or at the first path when the position is past the end; for example, "a;b;c" with
     * position 5 opens "a". The image loader's temporary views and pending loads are cleared
     * before the viewer starts.
     */
    public static void startImageListShow(Context context, String imagepath, int position) {
        ArrayList<String> tempList = new ArrayList<String>();
        String[] arrStr = imagepath.split(";");
        for (String str : arrStr) {
            tempList.add(str);
        }
        Intent intent = new Intent();
        intent.putExtra("image", tempList.get(position > arrStr.length - 1 ? 0 : position));
        intent.putStringArrayListExtra("paths", tempList);
        intent.setClass(context, ImageShowActivity.class);
        com.jh.common.image.ImageLoader.getInstance(context).clearTmpImageView((Activity) context);
        com.jh.common.image.ImageLoader.getInstance(context).clearLoad();
        context.startActivity(intent);
    }
}
