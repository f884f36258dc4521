/*
 * Static helpers that load image sources into ImageViews through a chained loader builder (source,
 * corner radius, scale, placeholder and error drawable, target size), and that open a full-screen
 * viewer for one or more image paths. Bare file paths are turned into file URLs, while strings
 * that hold an http or https scheme are passed through unchanged. One overload resizes the target
 * view after the load succeeds, so the view keeps the image's aspect ratio at a given width. The
 * background-download path is non-static and needs an instance: a background task fetches a
 * drawable and sets it as the view's background when it finishes.
 */
package com.jh.patrolupload.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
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

    public static void loadImage(Context context, ImageView drawee,
                                 String url, int res, int raudus) {
        // An empty or null url skips loading entirely, so the view keeps whatever it showed
        // before; res serves as both the placeholder and the error image.
        if (!TextUtils.isEmpty(url)) {
            System.out.println("当前加载的图片的路径为：" + url);
            JHImageLoader.with(context).url(getPhotoLocalImageUrl(url)).rectRoundCorner(raudus).
                    placeHolder(res).error(res).into(drawee);
        }
    }

    /**
     * 加载资源文件
     *
     * @param context
     * @param drawee
     * @param resourceId
     * @param raudus
     */
    public static void loadLocalResources(Context context, ImageView drawee,
                                          int resourceId, int res, int raudus) {
        JHImageLoader.with(context).url(resourceId).rectRoundCorner(raudus)
                .scale(1).placeHolder(res).error(res).into(drawee);
    }

    // 资源文件路径
    public static String getResourceImageUrl(int drawableId) {
        return "res://com.pelmedor.commonlib/" + drawableId;
    }

    public static String getPhotoImageUrl(String filepath) {
        return "file://" + filepath;
    }

    public static String getPhotoLocalImageUrl(String filepath) {
        if (filepath.contains("http://") || filepath.contains("https://")) {
            return filepath;
        }else{
            return "file://" + filepath;
        }
    }

    /**
     * 打开大图
     *
     * @param context
     * @param imagepath
     */
    public static void startImageListShow(Context context, String imagepath) {
        // 要显示的图片路径，多个以“;”分割
        ArrayList<String> tempList = new ArrayList<String>();
        // Paths are joined by semicolons, so "a.jpg;b.jpg" yields two entries and the first one is
        // shown initially; an empty string still yields one empty entry.
        String[] arrStr = imagepath.split(";");
        for (String str : arrStr) {
            tempList.add(str);
        }
        Intent intent = new Intent();
        intent.putExtra("image", arrStr[0]);
        intent.putStringArrayListExtra("paths", tempList);
        intent.setClass(context, ImageShowActivity.class);
        // The context is cast to Activity, so callers must pass an Activity or get a
        // ClassCastException; pending loads and temporary views are cleared before the viewer
        // starts.
        ImageLoader.getInstance(context).clearTmpImageView((Activity) context);
        ImageLoader.getInstance(context).clearLoad();
        context.startActivity(intent);
    }

    public static void startImageListShow(Context context,
                                          ArrayList<String> tempList, int index) {

        Intent intent = new Intent();
        // index must lie within the list, or get throws IndexOutOfBoundsException; the whole list
        // is passed so the viewer can page through it.
        intent.putExtra("image", tempList.get(index));
        intent.putStringArrayListExtra("paths", tempList);
        intent.setClass(context, ImageShowActivity.class);
        ImageLoader.getInstance(context).clearTmpImageView((Activity) context);
        ImageLoader.getInstance(context).clearLoad();
        context.startActivity(intent);
    }

    /**
     * 加载图片
     *
     * @param context
     * @param drawee
     * @param url
     * @param adaptWidth 适配宽度
     * @param res
     * @param raudus
     */
    public static void setControllerListener(Context context, ImageView drawee,
                                             String url, int adaptWidth, int res, int raudus) {
        if (!TextUtils.isEmpty(url)) {
            JHImageLoader.with(context).url(url).rectRoundCorner(raudus)
                    .scale(1)
                    .placeHolder(res).error(res)
                    .toAdaptWidth(adaptWidth).into(drawee);
        }
    }

    public static void setControllerListenerSize(Context context, ImageView drawee,
                                                 String url, int width, int height, boolean isBortheview
            , int res, int raudus) {
        if (!TextUtils.isEmpty(url)) {
            // When the flag is set, the memory-cache entry tied to this view is cleared first, so
            // the same url is fetched again instead of the cached bitmap being reused.
            if(isBortheview){
                JHImageLoader.clearMomoryCache(drawee);
            }
            // Decodes at exactly width by height via override, with no placeholder, error image or
            // rounded corners applied.
            JHImageLoader.with(context).url(url)
                    .scale(1).override(width, height).into(drawee);
        }
    }

    /**
     * 加载人的image
     *
     * @param context
     * @param drawee
     * @param url
     * @param adaptWidth 适配宽度
     * @param text
     * @param res
     * @param raudus
     */
    public static void setControllerListener(final Context context,
                                             final ImageView drawee, String url, final int adaptWidth,
                                             final TextView text, int res, int raudus) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The layout params are captured before the load starts and changed in the success
        // callback; the same object is then handed to the TextView, so both views end up with one
        // shared size.
        final ViewGroup.LayoutParams layoutParams = drawee.getLayoutParams();
        JHImageLoader.with(context).url(url).rectRoundCorner(raudus).scale(1)
                .placeHolder(res).error(res).setLoadStateListener(new ImageLoadStateListener() {
            @Override
            public void onLoadStarted(Object placeholder) {

            }

            @Override
            public void onLoading(float progress) {

            }

            @Override
            public void onLoadSucceed(Drawable source) {
                if (source != null) {
                    int imageHeight = source.getBounds().height();
                    int imageWidth = source.getBounds().width();

                    layoutParams.width = adaptWidth;
                    // The int product of height and adaptWidth is divided as a float: a 400x300
                    // image with adaptWidth 200 gives 300*200/400.0 = 150. Zero-size bounds give
                    // NaN, which casts to 0.
                    int ivHeight = (int) (imageHeight * adaptWidth / (float) imageWidth);
                    layoutParams.height = ivHeight;
                    drawee.setLayoutParams(layoutParams);
                    if (text != null) {
                        text.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onLoadFailed(Exception e) {

            }
        }).into(drawee);
    }

    /**
     * The download task is an inner class that calls loadImageFromNetwork on this instance.
     */
    public void setBackgroundDrawable(ImageView imageview, String url) {
        new DownloadImageTask(imageview).execute(url);
    }

    /**
     * A non-static inner task, so it holds both the enclosing instance and the target view until
     * it completes.
     */
    class DownloadImageTask extends AsyncTask<String, Void, Drawable> {

        private final ImageView target;

        DownloadImageTask(ImageView target) {
            this.target = target;
        }

        @Override
        protected Drawable doInBackground(String... urls) {
            // Runs off the main thread; only the first url is used.
            return loadImageFromNetwork(urls[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // Runs on the main thread once the download ends; a null result removes the
            // background.
            target.setBackgroundDrawable(result);
        }
    }

    /**
     * Opens a plain stream on the URL and decodes it in one pass. Any IOException leaves the
     * result null, and the finally block closes the stream whether or not decoding worked.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        InputStream is = null;
        try {
            is = new URL(imageUrl).openStream();
            drawable = Drawable.createFromStream(is, null);
        } catch (IOException e) {
            Log.d("skythinking", e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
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

    private static boolean isInit = false;

    public static void loadGifPicInApp(Context context,
                                       @NonNull ImageView drawableName, @NonNull int resourceID) {
        // Despite the NonNull annotation, the view is null-checked, so a null view makes this call
        // a no-op.
        if (drawableName != null ){
            JHImageLoader.with(context).url(resourceID).
                    into(drawableName);
        }
    }

}
