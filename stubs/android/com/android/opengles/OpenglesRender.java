/* Stand-in for the IPC camera SDK's OpenGL view (plain; draws no picture): com.android.opengles.OpenglesRender. */
package com.android.opengles;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The renderer of an OpenglesView: keeps the last frame handed to updateView and asks the view to
 * draw; the drawing clears the surface (the frame's picture is not drawn here).
 */
public class OpenglesRender implements GLSurfaceView.Renderer {
    private final OpenglesView view;
    private final int branch;
    private int videoMode;
    private volatile FrameBuffer lastFrame;
    private volatile boolean started;
    public volatile boolean mIsStopVideo;

    public OpenglesRender(OpenglesView view, int branch) {
        this.view = view;
        this.branch = branch;
    }

    public void setVideoMode(int mode) {
        videoMode = mode;
    }

    /** The view the frames go to. */
    public OpenglesView getSurface() {
        return view;
    }

    public void start() {
        started = true;
        mIsStopVideo = false;
    }

    /** Takes a decoded frame and asks the view to draw. */
    public void updateView(FrameBuffer frame) {
        if (!started || mIsStopVideo) {
            return;
        }
        lastFrame = frame;
        view.requestRender();
    }

    /** The last frame handed over (null before the first). */
    public FrameBuffer getLastFrame() {
        return lastFrame;
    }

    public void resetScaleInfo() {
        lastFrame = null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }
}
