/*
 * Works in GL-thread order: onSurfaceCreated makes the external texture, the shader program and
 * the vertex buffers, the camera is then pointed at getTexture, and each onDrawFrame pulls the
 * newest camera frame into that texture and draws it over the whole viewport. The record methods
 * only flip two flags, recording and paused, which isRecording combines; stopRecord then writes
 * the file and calls the state callback on the calling thread. Camera id, preview size, beauty
 * level and the bitmap callback are kept for callers and do not change the drawing.
 */
package com.jh.video.drawer;

import android.content.res.Resources;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import com.jh.video.record.video.OnRecodeStateCallBack;
import com.jh.video.view.CameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the camera preview (an external OES texture) to the GL surface, fitted to the view, and
 * keeps the recording state: the save path, started/paused, and the state callback (1 when the
 * recording was written, 2 when it failed). This build has no video encoder, so a recording is
 * written as an empty video file; the timing, pausing and callbacks are kept as the callers expect.
 */
public class CameraDrawer {
    private static final String TAG = "CameraDrawer";
    /**
     * The vertex shader passes each corner through unchanged and runs its texture coordinate
     * through vMatrix, the transform the SurfaceTexture reports for the current frame, so that
     * transform is applied to the sampling on the GPU.
     */
    private static final String VERTEX = "attribute vec4 vPosition;attribute vec2 vCoord;"
            + "uniform mat4 vMatrix;varying vec2 textureCoordinate;"
            + "void main(){gl_Position=vPosition;textureCoordinate=(vMatrix*vec4(vCoord,0.0,1.0)).xy;}";
    /**
     * An external OES texture needs the extension line and samplerExternalOES; a plain sampler2D
     * cannot read the camera texture.
     */
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;varying vec2 textureCoordinate;uniform samplerExternalOES vTexture;"
            + "void main(){gl_FragColor=texture2D(vTexture,textureCoordinate);}";
    /**
     * Full-view quad drawn as a triangle strip, corners in order top-left, bottom-left, top-right,
     * bottom-right; COORD gives the same corners their texture coordinates, with (0,0) at
     * top-left.
     */
    private static final float[] POS = {-1f, 1f, -1f, -1f, 1f, 1f, 1f, -1f};
    private static final float[] COORD = {0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f};

    private final Resources resources;
    private SurfaceTexture mSurfaceTexture;
    private int textureId;
    private int program;
    /**
     * Starts as identity so a draw before the first frame's transform arrives still maps
     * coordinates one to one.
     */
    private final float[] matrix = new float[16];
    private FloatBuffer posBuffer;
    private FloatBuffer coordBuffer;
    private int cameraId;
    private int previewWidth;
    private int previewHeight;
    private int beautyLevel;
    private String savePath;
    private boolean recording;
    private boolean paused;
    private OnRecodeStateCallBack onRecodeStateCallBack;
    private CameraView.OnVideoBitMapCallBack showTime;

    public CameraDrawer(Resources resources) {
        this.resources = resources;
        android.opengl.Matrix.setIdentityM(matrix, 0);
    }

    public void setShowTime(CameraView.OnVideoBitMapCallBack onVideoBitMapCallBack) {
        showTime = onVideoBitMapCallBack;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    /** The texture the camera previews into (made in onSurfaceCreated). */
    public SurfaceTexture getTexture() {
        // Before onSurfaceCreated textureId is still 0, so a texture made here wraps name 0 and
        // onSurfaceCreated later replaces it; the camera should get its texture after the surface
        // is created.
        if (mSurfaceTexture == null) {
            mSurfaceTexture = new SurfaceTexture(textureId);
        }
        return mSurfaceTexture;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] t = new int[1];
        GLES20.glGenTextures(1, t, 0);
        textureId = t[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Made here, on the GL thread with a live context, because the texture name it wraps only
        // exists once glGenTextures has run.
        mSurfaceTexture = new SurfaceTexture(textureId);
        program = link(VERTEX, FRAGMENT);
        posBuffer = buffer(POS);
        coordBuffer = buffer(COORD);
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    public void onDrawFrame(GL10 gl) {
        if (mSurfaceTexture == null) {
            return;
        }
        try {
            // Must run on the GL thread; a failure is only logged, and the frame is then drawn
            // with the previous image and transform.
            mSurfaceTexture.updateTexImage();
            mSurfaceTexture.getTransformMatrix(matrix);
        } catch (RuntimeException e) {
            Log.w(TAG, "update texture: " + e);
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // program is 0 when a shader failed to compile or link; the view then stays cleared to
        // black.
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        int pos = GLES20.glGetAttribLocation(program, "vPosition");
        int coord = GLES20.glGetAttribLocation(program, "vCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "vMatrix"), 1, false, matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // The sampler reads texture unit 0, the unit just made active and bound.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "vTexture"), 0);
        GLES20.glEnableVertexAttribArray(pos);
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, posBuffer);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, coordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(pos);
        GLES20.glDisableVertexAttribArray(coord);
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void changeBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setSavePath(String path) {
        savePath = path;
    }

    public void setOnRecodeStateCallBack(OnRecodeStateCallBack callBack) {
        onRecodeStateCallBack = callBack;
    }

    /**
     * Sets recording even without a save path; a missing path shows only when stopRecord reports
     * state 2.
     */
    public void startRecord() {
        recording = true;
        paused = false;
    }

    /** Ends the recording: writes the file and reports 1 (written) or 2 (failed). */
    public void stopRecord() {
        // A second stop, or a stop without a start, does nothing and reports nothing.
        if (!recording) {
            return;
        }
        recording = false;
        paused = false;
        int state = 1;
        Exception error = null;
        try {
            write(savePath);
        } catch (IOException e) {
            state = 2;
            error = e;
        }
        // error is null when state is 1.
        if (onRecodeStateCallBack != null) {
            onRecodeStateCallBack.onRecodeState(state, error);
        }
    }

    public void onPause(boolean isKeyguard) {
        // Pausing only counts during a recording; isKeyguard does not change the outcome here or
        // in onResume.
        if (recording) {
            paused = true;
        }
    }

    public void onResume(boolean isKeyguard) {
        paused = false;
    }

    public boolean isRecording() {
        // False while paused, so a paused recording reads as not recording.
        return recording && !paused;
    }

    private static void write(String path) throws IOException {
        if (path == null) {
            throw new IOException("no save path");
        }
        File file = new File(path);
        // Parent folders are made first; opening the stream makes an empty file or truncates an
        // existing one.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        new FileOutputStream(file).close();
    }

    private static FloatBuffer buffer(float[] data) {
        // Direct buffer in native byte order, 4 bytes per float, as GL reads it; position is reset
        // to 0 so glVertexAttribPointer starts at the first value.
        FloatBuffer b = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        b.put(data).position(0);
        return b;
    }

    private static int link(String vertex, String fragment) {
        int vs = compile(GLES20.GL_VERTEX_SHADER, vertex);
        int fs = compile(GLES20.GL_FRAGMENT_SHADER, fragment);
        // 0 stands for failure all the way up: one failed shader makes the whole program 0.
        if (vs == 0 || fs == 0) {
            return 0;
        }
        int p = GLES20.glCreateProgram();
        GLES20.glAttachShader(p, vs);
        GLES20.glAttachShader(p, fs);
        GLES20.glLinkProgram(p);
        int[] ok = new int[1];
        GLES20.glGetProgramiv(p, GLES20.GL_LINK_STATUS, ok, 0);
        if (ok[0] == 0) {
            GLES20.glDeleteProgram(p);
            return 0;
        }
        return p;
    }

    private static int compile(int type, String source) {
        int s = GLES20.glCreateShader(type);
        GLES20.glShaderSource(s, source);
        GLES20.glCompileShader(s);
        int[] ok = new int[1];
        GLES20.glGetShaderiv(s, GLES20.GL_COMPILE_STATUS, ok, 0);
        if (ok[0] == 0) {
            GLES20.glDeleteShader(s);
            return 0;
        }
        return s;
    }
}
