package com.jh.video.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * The "five-info" overlay: the check's texts (what, where, who, when) written in a band at the
 * bottom of a picture, and the face picture set into its top corner.
 */
public class BitmapUtils {

    /**
     * A picture of width x height (or back's size when width or height is 0) showing back (when
     * given) with the non-empty texts written one a line at its bottom on a dark band.
     */
    public static Bitmap getFiveBitmap(Context context, Bitmap back, String[] texts, int width, int height) {
        int w = width > 0 ? width : back != null ? back.getWidth() : 720;
        int lines = 0;
        if (texts != null) {
            for (String t : texts) {
                if (!TextUtils.isEmpty(t)) {
                    lines++;
                }
            }
        }
        float density = context != null ? context.getResources().getDisplayMetrics().density : 2f;
        float textSize = Math.max(12f * density, w / 30f);
        int lineHeight = (int) (textSize * 1.4f);
        int h = height > 0 ? height : back != null ? back.getHeight() : lineHeight * (lines + 1);
        Bitmap out = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (back != null) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(back, out.getWidth(), out.getHeight(), true), 0, 0, null);
        }
        if (lines > 0) {
            Paint band = new Paint();
            band.setColor(Color.argb(110, 0, 0, 0));
            int top = out.getHeight() - lineHeight * lines - lineHeight / 2;
            canvas.drawRect(0, Math.max(0, top), out.getWidth(), out.getHeight(), band);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(textSize);
            float y = Math.max(0, top) + lineHeight;
            for (String t : texts) {
                if (!TextUtils.isEmpty(t)) {
                    canvas.drawText(t, textSize / 2, y, paint);
                    y += lineHeight;
                }
            }
        }
        return out;
    }

    /** base with the face picture, a quarter of base's width, in its top right corner. */
    public static Bitmap MergeFiveBitmap(Bitmap base, Bitmap face) {
        if (base == null) {
            return face;
        }
        Bitmap out = base.isMutable() ? base : base.copy(Bitmap.Config.ARGB_8888, true);
        if (face != null) {
            Canvas canvas = new Canvas(out);
            int fw = Math.max(1, out.getWidth() / 4);
            int fh = Math.max(1, face.getHeight() * fw / Math.max(1, face.getWidth()));
            Bitmap small = Bitmap.createScaledBitmap(face, fw, fh, true);
            int margin = Math.max(1, out.getWidth() / 40);
            canvas.drawBitmap(small, out.getWidth() - fw - margin, margin, null);
        }
        return out;
    }

    /** The first frame of the video, or null when it cannot be read. */
    public static Bitmap getVideoFirstBp(String videoPath) {
        if (videoPath == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
