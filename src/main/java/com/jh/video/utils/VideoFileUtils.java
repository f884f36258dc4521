package com.jh.video.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.jh.jhpicture.imagezip.OnZipStateListener;
import com.jh.video.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the recording screens keep their files: DEFAULT_DIR, set by setFileDir to a folder of the
 * app's external files (or its internal files), and pictures saved there as compressed JPEG data.
 */
public class VideoFileUtils {
    /** The folder new files go to, ending with "/". */
    public static String DEFAULT_DIR = defaultRoot() + "/video/";
    private static final int MAX_SIDE = 1280;

    private static String defaultRoot() {
        Context context = MyApplication.getContext();
        File dir = null;
        if (context != null) {
            dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        if (dir == null) {
            dir = Environment.getExternalStorageDirectory();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Sets DEFAULT_DIR to root/dir/session (session only when useSession), and makes the folder.
     * For example ("1700000000000/", "fivevideo/", true) gives .../fivevideo/1700000000000/.
     */
    public static void setFileDir(String session, String dir, boolean useSession) {
        String path = defaultRoot() + "/" + (dir == null ? "" : dir);
        if (!path.endsWith("/")) {
            path += "/";
        }
        if (useSession && session != null) {
            path += session;
            if (!path.endsWith("/")) {
                path += "/";
            }
        }
        new File(path).mkdirs();
        DEFAULT_DIR = path;
    }

    /** Saves the picture (shrunk to at most 1280 px a side) to path; whether it was written. */
    public static boolean saveZipBitmap(Context context, String path, Bitmap bitmap) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap out = shrink(bitmap);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            return out.compress(format, 85, os);
        } catch (IOException e) {
            return false;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Saves as above and reports the outcome to the listener. */
    public static void saveZipBitmap(Context context, String path, Bitmap bitmap, OnZipStateListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        boolean ok = saveZipBitmap(context, path, bitmap);
        if (listener != null) {
            if (ok) {
                listener.onSuccess(new File(path));
            } else {
                listener.onError(new IOException("cannot save " + path));
            }
        }
    }

    private static Bitmap shrink(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int max = Math.max(w, h);
        if (max <= MAX_SIDE) {
            return bitmap;
        }
        float scale = MAX_SIDE / (float) max;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
    }
}
