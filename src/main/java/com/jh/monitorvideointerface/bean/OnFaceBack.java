package com.jh.monitorvideointerface.bean;

import android.graphics.Bitmap;

/**
 * Result of a face check: onSuccess gives the frame taken and the state (1 a face was seen, 2 the
 * time limit forced the shot); onErrow tells that the check failed (the exception may be null).
 */
public interface OnFaceBack {
    void onSuccess(Bitmap bitmap, int state);

    default void onErrow(Exception e) {
    }
}
