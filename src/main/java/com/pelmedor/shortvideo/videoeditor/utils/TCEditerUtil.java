package com.pelmedor.shortvideo.videoeditor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.jh.common.app.application.AppSystem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Where edited videos and their covers are written. */
public class TCEditerUtil {

    /** The folder of generated videos (the app's external files, else external storage). */
    public static File getOutputFolder() {
        File dir = null;
        Context context = AppSystem.getInstance().getContext();
        if (context != null) {
            dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        if (dir == null) {
            dir = Environment.getExternalStorageDirectory();
        }
        File folder = new File(dir, "TXUGC");
        folder.mkdirs();
        return folder;
    }

    /** A new, unused path for a generated video, named after the time. */
    public static String generateVideoPath() {
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        return new File(getOutputFolder(), "TXVideo_" + time + ".mp4").getAbsolutePath();
    }

    /** Writes the picture as a JPEG next to the video; its path, or null when it cannot. */
    public static String saveCover(Bitmap cover, String videoPath) {
        if (cover == null || videoPath == null) {
            return null;
        }
        String path = videoPath.replaceAll("\\.mp4$", "") + ".jpg";
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            if (!cover.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
            return path;
        } catch (IOException e) {
            return null;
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
