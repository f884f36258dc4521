package com.jh.precisecontrolcom.selfexamination.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * View and file helpers of the inspection screens: dp conversion, sizes of views, and the files
 * photos and videos are saved to (in the app's external files folder, or its files folder when
 * there is no external storage).
 */
public class PatrolViewUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /** Sets the width and height of view in pixels. */
    public static void setLayoutWidth(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * The current time as text: type 1 "yyyyMMddHHmmssSSS" (for file names), type 2
     * "yyyy-MM-dd HH:mm:ss", any other type "yyyy-MM-dd".
     */
    public static String getDate(int type) {
        String pattern;
        if (type == 1) {
            pattern = "yyyyMMddHHmmssSSS";
        } else if (type == 2) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        } else {
            pattern = "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** Folder of the inspection media files; created when missing. */
    public static File getMediaDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "patrol");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new, not yet existing file path for a photo. */
    public static String createImagePath(Context context) {
        return new File(getMediaDir(context), "img_" + getDate(1) + ".jpg").getAbsolutePath();
    }

    /** A new, not yet existing file path for a video. */
    public static String getVideoPath(Context context) {
        return new File(getMediaDir(context), "video_" + getDate(1) + ".mp4").getAbsolutePath();
    }

    /**
     * Saves bitmap as a JPEG file in the media folder and returns its path, or "" when bitmap is
     * null or the file cannot be written.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null || context == null) {
            return "";
        }
        String path = createImagePath(context);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
