package com.jh.supervisecom.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Pictures attached to a letter: a default picture when the user took none, and a text mark
 * (e.g. the masked phone number) drawn into a picture, saved over it.
 */
public class BitmapWaterMark {

    public interface ISaveCallback {
        void onSuccess();

        void onErrow();
    }

    /** Writes a plain default picture into the app's cache; its path, or "" when it cannot be written. */
    public static String saveDefaultImg(Context context) {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0xEE, 0xEE, 0xEE));
        File file = new File(context.getCacheDir(), "supervise_default_" + System.currentTimeMillis() + ".jpg");
        return save(bitmap, file) ? file.getAbsolutePath() : "";
    }

    /**
     * Scales the picture at path to fit width x height, draws text at its lower left (in white on a
     * dark band when shadow is true) and saves it to savePath, off the main thread; then tells the
     * callback.
     */
    public static void getMarkTextBitmapDrawable(final Context context, final String path, final String text,
                                                 final int width, final int height, final boolean shadow,
                                                 final String savePath, final ISaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    Bitmap source = BitmapFactory.decodeFile(path);
                    if (source != null) {
                        Bitmap marked = mark(source, text, width, height, shadow);
                        ok = save(marked, new File(savePath));
                    }
                } catch (RuntimeException e) {
                    ok = false;
                }
                if (callback != null) {
                    if (ok) {
                        callback.onSuccess();
                    } else {
                        callback.onErrow();
                    }
                }
            }
        }).start();
    }

    private static Bitmap mark(Bitmap source, String text, int width, int height, boolean shadow) {
        float scale = Math.min(1f, Math.min(width / (float) source.getWidth(), height / (float) source.getHeight()));
        int w = Math.max(1, (int) (source.getWidth() * scale));
        int h = Math.max(1, (int) (source.getHeight() * scale));
        Bitmap out = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        if (!TextUtils.isEmpty(text)) {
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(Math.max(12, h / 20f));
            if (shadow) {
                Paint band = new Paint();
                band.setColor(Color.argb(0x66, 0, 0, 0));
                canvas.drawRect(0, h - paint.getTextSize() * 2, w, h, band);
            }
            paint.setColor(Color.WHITE);
            canvas.drawText(text, paint.getTextSize() / 2, h - paint.getTextSize() / 2, paint);
        }
        return out;
    }

    private static boolean save(Bitmap bitmap, File file) {
        OutputStream out = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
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
