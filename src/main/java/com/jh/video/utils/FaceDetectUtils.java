/*
 * Decides whether any face reported by the camera lies inside a square centered on the given view.
 * Each face is mapped from the camera's -1000..1000 space to view pixels with the origin at the
 * view center. The method returns true on the first face whose box fits the square, and false if
 * none fits or the array is empty.
 */
package com.jh.video.utils;

import android.graphics.RectF;
import android.hardware.Camera;
import android.util.Log;
import android.view.View;

public class FaceDetectUtils {

    /**
     * center is the half-side of the accepted square in pixels; 0 selects the default.
     */
    public static boolean checkFaceArea(int cameraId, Camera.Face[] mFaces, View v, int center) {
        int screenWidth = v.getWidth();
        int screenHeight = v.getHeight();
        // Camera id 1 is treated as the mirrored camera, so only the X-derived axis changes sign.
        boolean mirror = cameraId == 1;
        // Example: a 1080x1920 view with center 0 accepts faces within 960 px of the middle.
        if (0 == center) {
            center = Math.max(screenWidth / 2, screenHeight / 2);
        }
        for (int i = 0; i < mFaces.length; i++) {
            Camera.Face face = mFaces[i];
            int faceW = face.rect.right - face.rect.left;
            // The face width is scaled from the 2000-unit span to pixels, e.g. width 400 on a 1080
            // px view gives 216. The mapped box is a square of this side.
            faceW = screenWidth * faceW / 2000;
            RectF mapFaceRect = null;
            // 将相机人脸坐标(-1000~1000)映射到以视图中心为原点的坐标
            if (!mirror) {
                // The face center is rotated a quarter turn. The negated Y becomes the horizontal
                // offset, e.g. centerY 100 becomes -54 px on a 1080 px view.
                int faceLeft = -face.rect.centerY();
                int faceTop = face.rect.centerX();
                mapFaceRect = new RectF(screenWidth * faceLeft / 2000.0F - faceW / 2, screenHeight * faceTop / 2000.0F - faceW / 2,
                        screenWidth * faceLeft / 2000.0F + faceW / 2, screenHeight * faceTop / 2000.0F + faceW / 2);
            } else {
                int faceLeft = -face.rect.centerY();
                int faceTop = -face.rect.centerX();
                mapFaceRect = new RectF(screenWidth * faceLeft / 2000.0F - faceW / 2, screenHeight * faceTop / 2000.0F - faceW / 2,
                        screenWidth * faceLeft / 2000.0F + faceW / 2, screenHeight * faceTop / 2000.0F + faceW / 2);
            }
            // All four edges must fall within ±center for the face to count.
            boolean isInRight =  Math.abs(mapFaceRect.right) < center ? true : false;
            boolean isInLeft =  Math.abs(mapFaceRect.left) < center ? true : false;
            boolean isInBottom =  Math.abs(mapFaceRect.bottom) < center ? true : false;
            boolean isInTop =  Math.abs(mapFaceRect.top) < center ? true : false;
            if (isInRight && isInLeft && isInBottom && isInTop) {
                //在区域内
                Log.e("mFaces", "mFaces: true");
                return true;
            }
        }
        Log.e("mFaces", "mFaces: false");
        return false;
    }
}
