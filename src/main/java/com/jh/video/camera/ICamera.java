package com.jh.video.camera;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;

/** A camera that previews into a texture and hands out preview frames. */
public interface ICamera {

    boolean open(int cameraId);

    void setPreviewTexture(SurfaceTexture texture);

    boolean preview();

    boolean close();

    Point getPreviewSize();

    void setOnPreviewFrameCallback(PreviewFrameCallback callback);

    /** A preview frame (NV21 bytes) or the picture made from one, with its rotation in degrees. */
    interface PreviewFrameCallback {
        void onPreviewFrame(byte[] data, int width, int height);

        void onPreviewBitmap(Bitmap bitmap, int angle);
    }

}
