/*
 * Wraps one android.hardware.Camera at a time. open releases any earlier camera, picks the
 * supported preview size whose area is closest to 1280x720, and turns on continuous video focus
 * when the camera offers it. setPreviewTexture and preview must follow open, because each returns
 * early when no camera is held. The preview callback forwards each frame with the chosen size to
 * the registered PreviewFrameCallback, and close unhooks it before releasing. Zoom, focus and
 * face-detection calls likewise do nothing when no camera is open.
 */
package com.jh.video.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device camera (android.hardware.Camera): opens the front or back camera with the preview
 * size nearest 1280x720, previews into a texture, hands every preview frame to the callback, and
 * does zoom, focus and face detection.
 */
public class CameraController implements ICamera {
    private static final String TAG = "CameraController";
    private static final int WANT_WIDTH = 1280;
    private static final int WANT_HEIGHT = 720;

    private Camera mCamera;
    private int mCameraId;
    private Point mPreviewSize;
    private PreviewFrameCallback mCallback;
    private boolean frontSameBehindSize;
    /**
     * Preview size from the last back-camera open. The front camera copies it when
     * frontSameBehindSize is set, so the back camera must have been opened first for that to take
     * effect.
     */
    private Point behindSize;

    @Override
    public boolean open(int cameraId) {
        // Releases a camera still held, so switching cameras first frees the old one.
        close();
        try {
            // Camera.open throws RuntimeException when the camera is in use or missing; that case
            // and a null result both make open return false.
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera " + cameraId + ": " + e);
            mCamera = null;
        }
        if (mCamera == null) {
            return false;
        }
        mCameraId = cameraId;
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size size = nearest(parameters.getSupportedPreviewSizes());
            if (size != null) {
                mPreviewSize = new Point(size.width, size.height);
                if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    behindSize = mPreviewSize;
                } else if (frontSameBehindSize && behindSize != null) {
                    mPreviewSize = behindSize;
                }
                parameters.setPreviewSize(mPreviewSize.x, mPreviewSize.y);
            } else {
                // With no supported sizes, 1280x720 is reported but never set on the camera.
                mPreviewSize = new Point(WANT_WIDTH, WANT_HEIGHT);
            }
            List<String> focus = parameters.getSupportedFocusModes();
            if (focus != null && focus.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            mCamera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "camera parameters: " + e);
            // If the parameters fail, the camera stays open and open still returns true; a size
            // not yet chosen falls back to 1280x720.
            if (mPreviewSize == null) {
                mPreviewSize = new Point(WANT_WIDTH, WANT_HEIGHT);
            }
        }
        return true;
    }

    private static Camera.Size nearest(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size s : sizes) {
            // Compares areas as long. With sizes 1920x1080 (diff 1152000), 1280x960 (diff 307200)
            // and 1280x720 (diff 0), the last one wins; on a tie the earlier size is kept.
            long diff = Math.abs((long) s.width * s.height - (long) WANT_WIDTH * WANT_HEIGHT);
            if (diff < bestDiff) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    @Override
    public void setPreviewTexture(SurfaceTexture texture) {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewTexture(texture);
        } catch (IOException e) {
            Log.e(TAG, "preview texture: " + e);
        }
    }

    @Override
    public boolean preview() {
        if (mCamera == null) {
            return false;
        }
        // Set before startPreview, so the first frame already reaches the callback; frames that
        // arrive before a callback is registered are dropped.
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                if (mCallback != null && data != null && mPreviewSize != null) {
                    mCallback.onPreviewFrame(data, mPreviewSize.x, mPreviewSize.y);
                }
            }
        });
        try {
            mCamera.startPreview();
            return true;
        } catch (RuntimeException e) {
            Log.e(TAG, "start preview: " + e);
            return false;
        }
    }

    @Override
    public boolean close() {
        if (mCamera == null) {
            return false;
        }
        try {
            // The preview callback is cleared before stopping and releasing. Errors are logged,
            // the camera is still dropped, and close returns true whenever a camera was held.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
        } catch (RuntimeException e) {
            Log.w(TAG, "close: " + e);
        }
        mCamera = null;
        return true;
    }

    @Override
    public Point getPreviewSize() {
        return mPreviewSize;
    }

    @Override
    public void setOnPreviewFrameCallback(PreviewFrameCallback callback) {
        mCallback = callback;
    }

    /** Degrees the frames must turn to stand upright. */
    public int getAngle() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            // Uses the id of the last successful open (0 before any open); if the info lookup
            // fails, it assumes 90.
            Camera.getCameraInfo(mCameraId, info);
        } catch (RuntimeException e) {
            return 90;
        }
        return info.orientation;
    }

    /** Whether the front camera previews at the back camera's size. */
    public void setFrontSameBehindSize(boolean same) {
        frontSameBehindSize = same;
    }

    /** Focuses on the point (preview coordinates -1000..1000). */
    public void onFocus(Point point) {
        if (mCamera == null || point == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getMaxNumFocusAreas() > 0) {
                // Clamping the centre to -900..900 keeps the 200-wide area inside the camera's
                // -1000..1000 range: a point (950, -20) gives the rect (800, -120, 1000, 80).
                int x = Math.max(-900, Math.min(900, point.x));
                int y = Math.max(-900, Math.min(900, point.y));
                Rect rect = new Rect(x - 100, y - 100, x + 100, y + 100);
                List<Camera.Area> areas = new ArrayList<>();
                areas.add(new Camera.Area(rect, 1000));
                parameters.setFocusAreas(areas);
                mCamera.setParameters(parameters);
            }
            // Auto focus runs even when the camera takes no focus areas.
            mCamera.autoFocus(null);
        } catch (RuntimeException e) {
            Log.w(TAG, "focus: " + e);
        }
    }

    /** Zooms one step in or out. */
    public void handleZoom(boolean isZoomIn) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.isZoomSupported()) {
                // One zoom step per call, clamped to 0..getMaxZoom(), so zooming out at 0 stays at
                // 0.
                int zoom = parameters.getZoom() + (isZoomIn ? 1 : -1);
                zoom = Math.max(0, Math.min(parameters.getMaxZoom(), zoom));
                parameters.setZoom(zoom);
                mCamera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "zoom: " + e);
        }
    }

    /** Starts the camera's face detection, reporting faces to the listener. */
    public void startGoogleDetect(Camera.FaceDetectionListener listener) {
        if (mCamera == null) {
            return;
        }
        try {
            // The listener is set even when the camera reports no face support; detection starts
            // only when at least one face can be detected.
            mCamera.setFaceDetectionListener(listener);
            if (mCamera.getParameters().getMaxNumDetectedFaces() > 0) {
                mCamera.startFaceDetection();
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "face detection: " + e);
        }
    }

    public void stopGoogleDetect() {
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.stopFaceDetection();
        } catch (RuntimeException e) {
            Log.w(TAG, "stop face detection: " + e);
        }
    }
}
