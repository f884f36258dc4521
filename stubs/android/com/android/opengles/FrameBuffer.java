/* Stand-in for the IPC camera SDK's OpenGL view (plain): com.android.opengles.FrameBuffer, one decoded YUV420 frame. */
package com.android.opengles;

/** A decoded frame: its size and its YUV420 planar bytes (fData). */
public class FrameBuffer {
    public final int width;
    public final int height;
    public byte[] fData;

    public FrameBuffer(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
