package com.jh.video.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

/** Turns a camera preview frame (NV21) into an upright picture. */
public class NVUtils {

    /**
     * The frame as a Bitmap turned upright for the camera (front frames are also mirrored).
     * width and height are the frame's; when they do not fit the data they are taken the other way
     * round.
     */
    public static Bitmap NVToImage(byte[] nv21, int width, int height, int cameraId) {
        if (nv21 == null || width <= 0 || height <= 0) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        if (width * height * 3 / 2 != nv21.length && height * width * 3 / 2 == nv21.length) {
            int t = width;
            width = height;
            height = t;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap frame = null;
        try {
            YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
            image.compressToJpeg(new Rect(0, 0, width, height), 90, out);
            byte[] jpeg = out.toByteArray();
            frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        } catch (RuntimeException e) {
            frame = null;
        }
        if (frame == null) {
            return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        }
        Matrix matrix = new Matrix();
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postRotate(270);
            matrix.postScale(-1, 1);
        } else {
            matrix.postRotate(90);
        }
        return Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);
    }
}
