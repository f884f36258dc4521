package com.jh.monitorvideointerface.bean;

import android.graphics.Bitmap;

/**
 * Result of taking a photo from the camera preview: whether it worked, the picture (null when it
 * failed) and the rotation angle of the camera.
 */
public interface OnShotPhotoCallBack {
    void onPhotoCallBack(boolean isSuccess, Bitmap bitmap, int angle);
}
