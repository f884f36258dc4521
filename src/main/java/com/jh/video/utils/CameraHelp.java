/*
 * openCamera releases any earlier camera, picks the first camera facing the asked way, opens it,
 * reads its preview size, sets the display rotation, attaches the holder and the frame callback
 * and starts the preview. The activity, facing and holder are kept so startPreview can reopen
 * after release, and the frame callback is kept so it is attached to each newly opened camera.
 * openCamera and release are synchronized on this object, and face detection can only start once a
 * camera is open.
 */
package com.jh.video.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * One camera previewing into a SurfaceHolder, for the face capture: opens the front or back
 * camera, turns the preview upright for the screen, hands frames to a preview callback and runs
 * the camera's face detection.
 */
public class CameraHelp {
    private static final String TAG = "CameraHelp";
    private Camera mCamera;
    private int cameraId;
    private int width;
    private int height;
    private Camera.PreviewCallback previewCallback;
    /**
     * True before the first open and after release; openCamera clears it once Camera.open
     * succeeds.
     */
    private boolean released = true;
    private Activity activity;
    private int facing;
    private SurfaceHolder holder;

    public void setPreviewCallback(Camera.PreviewCallback callback) {
        previewCallback = callback;
        if (mCamera != null) {
            mCamera.setPreviewCallback(callback);
        }
    }

    /** Opens the camera facing that way and starts its preview; whether it opened. */
    public synchronized boolean openCamera(Activity activity, int facing, SurfaceHolder holder) {
        release();
        this.activity = activity;
        this.facing = facing;
        this.holder = holder;
        Camera.CameraInfo info = new Camera.CameraInfo();
        int id = -1;
        // When no camera faces the asked way, camera 0 is used; with no cameras at all,
        // Camera.open fails and false is returned.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                id = i;
                break;
            }
        }
        if (id < 0) {
            id = 0;
        }
        try {
            mCamera = Camera.open(id);
        } catch (RuntimeException e) {
            Log.e(TAG, "open: " + e);
            mCamera = null;
        }
        if (mCamera == null) {
            return false;
        }
        cameraId = id;
        released = false;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            // width and height are the camera's current preview size, not changed here, and stay 0
            // until a camera opens.
            if (size != null) {
                width = size.width;
                height = size.height;
            }
            mCamera.setDisplayOrientation(displayOrientation(activity, id));
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(previewCallback);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "preview: " + e);
        }
        return true;
    }

    private static int displayOrientation(Activity activity, int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        int degrees = 0;
        if (activity != null) {
            switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
        }
        // Front camera with sensor 270 and the screen at rotation 0: (360 - 270 % 360) % 360 = 90;
        // the front formula also undoes the mirroring of the front preview. Back camera with
        // sensor 90 and the screen at 90: (90 - 90 + 360) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** Starts the preview again; a released camera opens again on the surface it last had. */
    public void startPreview() {
        // If the camera was never opened, holder is null and nothing happens.
        if (mCamera == null && holder != null) {
            openCamera(activity, facing, holder);
        } else if (mCamera != null) {
            try {
                mCamera.startPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "start preview: " + e);
            }
        }
    }

    /** Starts the camera's face detection, reporting to listener. */
    public void startGoogleDetect(Camera.FaceDetectionListener listener) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setFaceDetectionListener(listener);
            // The listener is set either way, but detection only starts when the camera reports it
            // can find at least one face.
            if (mCamera.getParameters().getMaxNumDetectedFaces() > 0) {
                mCamera.startFaceDetection();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "face detection: " + e);
        }
    }

    public synchronized void release() {
        if (mCamera != null) {
            try {
                // Callbacks are cleared before stopping so no frame or face report arrives for a
                // released camera.
                mCamera.setPreviewCallback(null);
                mCamera.setFaceDetectionListener(null);
                mCamera.stopPreview();
                mCamera.release();
            } catch (RuntimeException e) {
                Log.w(TAG, "release: " + e);
            }
            mCamera = null;
        }
        // Set even when there was no camera to release.
        released = true;
    }

    public boolean isRelaese() {
        return released;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCameraId() {
        return cameraId;
    }
}
