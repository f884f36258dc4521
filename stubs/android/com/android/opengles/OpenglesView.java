/* Stand-in for the IPC camera SDK's OpenGL view (plain): com.android.opengles.OpenglesView, the surface decoded frames are drawn on. */
package com.android.opengles;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/** A GLSurfaceView using OpenGL ES 2 (its renderer is set by the player). */
public class OpenglesView extends GLSurfaceView {

    public OpenglesView(Context context) {
        super(context);
        setEGLContextClientVersion(2);
    }

    public OpenglesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
    }
}
