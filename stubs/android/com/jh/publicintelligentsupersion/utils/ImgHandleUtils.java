/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.utils.ImgHandleUtils */
package com.jh.publicintelligentsupersion.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares a photo for upload.
 */
public class ImgHandleUtils {

    /**
     * Reads the picture at srcPath, turns it upright (EXIF), shrinks it to fit the two bounds (px;
     * the longer side within the larger bound) and writes it to destPath as JPEG. Throws when the
     * picture cannot be read or written.
     */
    public static void dealWithImage(String srcPath, String destPath, int boundA, int boundB) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IllegalArgumentException("not a picture: " + srcPath);
        }
        int longBound = Math.max(boundA, boundB);
        int shortBound = Math.min(boundA, boundB);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int shortSide = Math.min(bounds.outWidth, bounds.outHeight);
        float scale = 1f;
        if (longBound > 0 && shortBound > 0) {
            scale = Math.min(1f, Math.min(longBound / (float) longSide, shortBound / (float) shortSide));
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (scale > 0 && longSide / (opts.inSampleSize * 2) >= longSide * scale) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, opts);
        if (bitmap == null) {
            throw new IllegalArgumentException("not a picture: " + srcPath);
        }
        Matrix matrix = new Matrix();
        float rest = scale * opts.inSampleSize;
        if (rest < 1f) {
            matrix.postScale(rest, rest);
        }
        int degrees = rotation(srcPath);
        if (degrees != 0) {
            matrix.postRotate(degrees);
        }
        Bitmap out = matrix.isIdentity() ? bitmap
                : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(dest);
            out.compress(Bitmap.CompressFormat.JPEG, 85, fos);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + destPath, e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            if (out != bitmap) {
                out.recycle();
            }
            bitmap.recycle();
        }
    }

    private static int rotation(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (o == ExifInterface.ORIENTATION_ROTATE_90) {
                return 90;
            }
            if (o == ExifInterface.ORIENTATION_ROTATE_180) {
                return 180;
            }
            if (o == ExifInterface.ORIENTATION_ROTATE_270) {
                return 270;
            }
        } catch (IOException ignored) {
        }
        return 0;
    }
}
