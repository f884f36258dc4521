/*
 * Renders the camera preview through a GL drawer and runs a timed face capture on top of it. When
 * the GL surface is first created, open() starts the camera, sends frames from the drawer's
 * SurfaceTexture to requestRender, and installs a preview-frame callback. That callback reads
 * PHOTO_TYPE: 1 turns one frame into a bitmap for the external callback, and 2 turns one frame
 * into a face result for OnFaceBack. PHOTO_TYPE becomes 2 either when onFaceDetection finds a face
 * in the target area (faceState 1) or when the one-second handler ticks reach faceTimeLimit
 * (faceState 2). isSetParm holds back drawing and face start until the preview size is known.
 */
package com.jh.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.video.camera.CameraController;
import com.jh.video.camera.ICamera;
import com.jh.video.drawer.CameraDrawer;
import com.jh.video.record.video.OnRecodeStateCallBack;
import com.jh.video.utils.FaceDetectUtils;
import com.jh.video.utils.NVUtils;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CameraView extends GLSurfaceView
        implements Camera.FaceDetectionListener, GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    /**
     * Number of one-second ticks allowed before face capture gives up. With the default 8, ticks
     * run faceTime 0→1 at once, then 1→2 … 7→8 over seven seconds, and the ninth tick (about 8 s
     * in) sees 8 >= 8 and times out.
     */
    private int faceTimeLimit = 8;
    private int faceTime = 0;
    private Camera.Face[] mFaces;
    private static final int START_TIME = 1;
    private static final int START_TIME_OUT = 3;
    /**
     * Runs on the main looper, so faceState, faceTime and the detection stop are changed on the UI
     * thread. START_TIME_OUT drives the timeout chain.
     */
    private Handler mFaceHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_TIME:
                    faceState = 0;
                    break;
                case START_TIME_OUT:
                    // Timeout: stops detection and sets PHOTO_TYPE to 2, so the next preview frame
                    // is still captured but reported with faceState 2.
                    if (faceTime >= faceTimeLimit && PHOTO_TYPE != 2) {
                        mCamera.stopGoogleDetect();
                        PHOTO_TYPE = 2;
                        faceState = 2;
                    } else if (faceTime < faceTimeLimit && PHOTO_TYPE != 2) {
                        faceTime += 1;
                        mFaceHandler.sendEmptyMessageDelayed(START_TIME_OUT, 1000);
                    } else {
                        mFaceHandler.removeMessages(START_TIME_OUT);
                    }
                    break;
            }
        }
    };
    private ICamera.PreviewFrameCallback callback;
    private Paint mLinePaint;
    public void setFaceTimeLimit(int faceTimeLimit) {
        this.faceTimeLimit = faceTimeLimit;
    }

    private CameraController mCamera;
    /**
     * 摄像头预览数据的宽高
     */
    private int dataWidth = 0;
    private int dataHeight = 0;
    /**
     * Set true once in stickerInit when the preview size is positive. It gates onDrawFrame,
     * reopening in onResume, and the immediate start in startFacePhoto.
     */
    private boolean isSetParm = false;
    private boolean isShowTime;

    private CameraDrawer mCameraDrawer;
    /**
     * 0，表示后置; 1表示前置
     */
    private int cameraId;
    private int faceboard;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * Uses GLES 2 and renders on demand: each frame from the SurfaceTexture calls requestRender
     * through onFrameAvailable. The EGL context is kept across pause so drawer GL objects survive.
     */
    private void init() {
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        setPreserveEGLContextOnPause(true);
        setCameraDistance(100);
        mCameraDrawer = new CameraDrawer(getResources());
        mCamera = new CameraController();
        initPaint();
    }


    /**
     * 触屏：处理双指拉近远
     *
     */
    private float oldDist = 1f;
    public interface OnVideoBitMapCallBack {
        Bitmap getTimeBitmap();
    }

    /**
     * isShowTime is set before requestLayout so the next onMeasure widens the view.
     */
    public void setShowTime(OnVideoBitMapCallBack onVideoBitMapCallBack) {
        if (mCameraDrawer != null) {
            isShowTime = true;
            requestLayout();
            mCameraDrawer.setShowTime(onVideoBitMapCallBack);
        }
    }


    public void stopFacePhoto() {
        mCamera.stopGoogleDetect();
    }

    public void setOnPreviewFrameCallback(ICamera.PreviewFrameCallback callback) {
        this.callback = callback;
    }

    /**
     * The next preview frame is converted and passed to the callback once, and the preview
     * callback then resets PHOTO_TYPE to 0.
     */
    public void setShotPhoto() {
        PHOTO_TYPE = 1;
    }

    public void setOnFaceBack(OnFaceBack onFaceBack) {
        this.onFaceBack = onFaceBack;
    }

    /**
     * 开始人像采集
     */
    public void startFacePhoto() {
        // If the camera is not set up yet, only isStartFace is recorded, and onSurfaceCreated
        // calls this again after open.
        if (isSetParm) {
            isStartFace = false;
            PHOTO_TYPE = 0;
            faceState = 0;
            faceTime = 0;
            mCamera.startGoogleDetect(this);
            // Pending ticks are removed before the new one is sent, so two timeout chains never
            // run at once.
            mFaceHandler.removeMessages(START_TIME_OUT);
            mFaceHandler.sendEmptyMessage(START_TIME_OUT);
        } else {
            isStartFace = true;
        }

    }

    private void initPaint() {

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int color = Color.rgb(98, 212, 68);
        mLinePaint.setColor(color);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(5f);
        mLinePaint.setAlpha(180);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes come from mFaces stored by onFaceDetection. onDraw runs at all only because
        // onSurfaceCreated calls setWillNotDraw(false).
        if (isShowFaceBoard) {
            if (mFaces == null || mFaces.length < 1) {
                return;
            }
            if (mFaces == null || mFaces.length < 1) {
                return;
            }
            // 将画布坐标原点移到画布中央
            canvas.translate(getWidth() / 2, getHeight() / 2);
            canvas.rotate(0);// 当手机后相机的时候，不需要旋转角度，注意，旋转的轴是 Z 轴。
            boolean mirror = (Camera.CameraInfo.CAMERA_FACING_FRONT == cameraId);// 是否是前置摄像头
            Log.e("mFaces", "mFaces" + mFaces.length);
            for (int i = 0; i < mFaces.length; i++) {
                Camera.Face face = mFaces[i];
                int width = face.rect.right - face.rect.left;// 脸部矩形的宽
                // Camera.Face rects use a -1000..1000 space, 2000 wide, so the face width is
                // scaled to view pixels. Example: width 400 on a 1080 px view gives 1080*400/2000
                // = 216 px square.
                int setWidth = getWidth() * width / 2000;
                // 因为检测返回的rect是跟摄像头方向有关系的，所以需要旋转一下矩形框
                if (!mirror) {
                    // Swaps axes to turn the rect to the display, around the centre origin.
                    // Example: centre (200, -300) maps to (300, 200), so the x position is
                    // 1080*300/2000 = 162 px right of centre.
                    int centerX = -face.rect.centerY();
                    int centerY = face.rect.centerX();
                    RectF rectF = new RectF((getWidth() * centerX) / 2000f - setWidth / 2, (getHeight() * centerY) / 2000f - setWidth / 2, (getWidth() * centerX) / 2000f + setWidth / 2, (getHeight() * centerY) / 2000f + setWidth / 2);
                    canvas.drawRect(rectF, mLinePaint);
                } else {
                    // Front camera: y is negated as well, which mirrors the box.
                    int centerX = -face.rect.centerY();
                    int centerY = -face.rect.centerX();

                    RectF rectF = new RectF((getWidth() * centerX) / 2000f - setWidth / 2, (getHeight() * centerY) / 2000f - setWidth / 2, (getWidth() * centerX) / 2000f + setWidth / 2, (getHeight() * centerY) / 2000f + setWidth / 2);
                    canvas.drawRect(rectF, mLinePaint);
                }
            }

            super.onDraw(canvas);
        }
    }

    public void setCenterFaceBoard(int faceboard) {
        this.faceboard = faceboard;
    }

    public void setIsShowFaceBoard(boolean isshow) {
        this.isShowFaceBoard = isshow;
    }

    private boolean isShowFaceBoard = false;

    @Override
    public void onFaceDetection(Camera.Face[] faces, Camera camera) {
        if (isShowFaceBoard) {
            mFaces = faces;
            postInvalidate();
        }
        if (faces != null && faces.length > 0 && PHOTO_TYPE != 2) {
            if (FaceDetectUtils.checkFaceArea(cameraId, faces, this, faceboard)) {
                // 匹配成功
                mFaceHandler.removeMessages(START_TIME_OUT);
                // A failure to stop detection is ignored, and the state change still happens.
                try {
                    camera.stopFaceDetection();
                } catch (Exception e) {
                }
                PHOTO_TYPE = 2;
                faceState = 1;
            }
        }
    }

    /**
     * Written by the handler, the setters and the detection callback, and read and reset by the
     * preview-frame callback. volatile makes these writes visible across threads.
     */
    private volatile int PHOTO_TYPE = 0;//0 默认状态  1 拍照  2 人像采集
    private boolean isStartFace;
    private int faceState = 0; // 0表示不追踪，跟拍状态；1表示成功等待动作；2表示失败等待动作

    /**
     * Always closes any open camera first. On success it records the preview size, binds the
     * drawer's texture, starts the preview and installs the frame callback. On failure it returns
     * false and skips all of these steps.
     */
    private boolean open(int cameraId) {
        PHOTO_TYPE = 0;
        mCamera.close();
        boolean isOpen = mCamera.open(cameraId);
        if (isOpen) {
            mCameraDrawer.setCameraId(cameraId);
            mPoint = mCamera.getPreviewSize();
            dataWidth = mPoint.x;
            dataHeight = mPoint.y;
            SurfaceTexture mSurfaceTexture = mCameraDrawer.getTexture();
            mSurfaceTexture.setOnFrameAvailableListener(this);
            mCamera.setPreviewTexture(mSurfaceTexture);
            mCamera.preview();
            mCamera.setOnPreviewFrameCallback(new ICamera.PreviewFrameCallback() {

                @Override
                public void onPreviewBitmap(Bitmap bitmap, int i) {
                }

                @Override
                public void onPreviewFrame(final byte[] bytes, final int width, final int height) {
                    // Resets to 0 before converting, so only one frame becomes a photo. The frame
                    // is copied into a mutable ARGB_8888 bitmap and sent with the controller's
                    // angle.
                    if (PHOTO_TYPE == 1) {
                        PHOTO_TYPE = 0;
                        final Bitmap thumbBmp = NVUtils.NVToImage(bytes, width, height, getCameraId()).copy(Bitmap.Config.ARGB_8888, true);
                        if (callback != null) {
                            int target = 0;
                            if (mCamera != null) {
                                target = mCamera.getAngle();
                            }
                            callback.onPreviewBitmap(thumbBmp, target);
                        }
                    } else if (PHOTO_TYPE == 2) {
                        // Resets and cancels the timeout before conversion. The bitmap is built on
                        // a new thread and handed to OnFaceBack on the main thread with the
                        // faceState in force at that time.
                        PHOTO_TYPE = 0;
                        if (mFaceHandler != null) {
                            mFaceHandler.removeMessages(START_TIME_OUT);
                        }
                        //子线程 处理bitmap
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    final Bitmap thumbBmp = NVUtils.NVToImage(bytes, width, height, getCameraId()).copy(Bitmap.Config.ARGB_8888, true);
                                    mFaceHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (onFaceBack != null) {
                                                onFaceBack.onSuccess(thumbBmp, faceState);
                                            }
                                        }
                                    });
                                } catch (final Exception e) {
                                    mFaceHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (onFaceBack != null) {
                                                onFaceBack.onErrow(e);
                                            }
                                        }
                                    });
                                }

                            }

                        }.start();
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Toggles between ids 0 and 1, fully reopens the camera, and returns whether that open
     * succeeded.
     */
    public boolean switchCamera(boolean isCanSameBehind) {
        cameraId = cameraId == 0 ? 1 : 0;
        mCamera.setFrontSameBehindSize(isCanSameBehind);
        return open(cameraId);
    }

    /**
     * 获取摄像头预览尺寸
     */
    public Point getCamerePreviewSize() {
        return mPoint;
    }
    private Point mPoint;
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // This runs on the GL thread, and setWillNotDraw is a view call, so it is posted to the
        // main looper.
        mFaceHandler.post(new Runnable() {
            @Override
            public void run() {
                setWillNotDraw(false);
            }
        });
        mCameraDrawer.onSurfaceCreated(gl, config);

        // Only the first surface creation opens the camera and marks setup. Later recreations pass
        // the stored preview size to the drawer.
        if (!isSetParm) {
            open(cameraId);
            stickerInit();
            if (isStartFace) {
                startFacePhoto();
            }
        }
        mCameraDrawer.setPreviewSize(dataWidth, dataHeight);
    }

    private int[] size = new int[]{0, 0}; //这是为了保证预览不会变比例。width[0]存放预览界面宽度，width[1]存放预览界面高度

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a time overlay the measured width is 13/10 of the spec width and the height is
        // unchanged. Example: 1000 becomes 1300.
        if (isShowTime) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            width = (int) (width * 13f / 10f);
            setMeasuredDimension(width, height);
        }
    }

    /**
     * Treats the view as landscape (longer side as width) and returns the width that keeps the
     * camera aspect at the view's height. Example: view 1080x1920 and preview 1920x1080 give scale
     * = 1080*1080/1920/1920 ≈ 0.316, so {607, 1080}. Returns null if either measured side is 0.
     */
    public int[] fixPreviewFrameII(GLSurfaceView glSurfaceView) {
        int previewWidth = glSurfaceView.getMeasuredWidth();
        int previewHeight = glSurfaceView.getMeasuredHeight();
        if (previewWidth < previewHeight) {
            int temp = previewHeight;
            previewHeight = previewWidth;
            previewWidth = temp;
        }
        // 基于充屏设置放大倍数
        if (previewWidth != 0 && previewHeight != 0) {
            float picWidth = 720f;
            float picHeight = 1280f;
            // Falls back to 720x1280 when the controller has no preview size. The preview x and y
            // are swapped into height and width.
            if (mCamera.getPreviewSize() != null) {
                picWidth = mCamera.getPreviewSize().y;//支持的宽
                picHeight = mCamera.getPreviewSize().x;//支持的高
            }
            float scale = previewHeight * picWidth / picHeight / previewWidth;
            int scaledWidth = (int) (previewWidth * scale);
            int scaledHeight = previewHeight;
            return new int[]{scaledWidth, scaledHeight};
        } else {
            return null;
        }
    }


    private Context mContext;

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Runs on the GL thread, so requestLayout is posted to the UI thread.
        size = fixPreviewFrameII(this);
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
        mCameraDrawer.onSurfaceChanged(gl, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (isSetParm) {
            mCameraDrawer.onDrawFrame(gl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens only after setup. The very first open happens in onSurfaceCreated.
        if (isSetParm) {
            open(cameraId);
        }

    }

    /**
     * 点击对焦
     *
     * @param point
     */
    public void onFocus(Point point) {
        mCamera.onFocus(point);
    }

    /**
     * 描述：触屏拉近，拉远
     * */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only multi-touch is handled. Each move zooms one step in or out when the finger spacing
        // grows or shrinks. The event is always consumed.
        if (event.getPointerCount() != 1) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_DOWN:
                    oldDist = getFingerSpacing(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newDist = getFingerSpacing(event);
                    if (newDist > oldDist) {
                        mCamera.handleZoom(true);
                    } else if (newDist < oldDist) {
                        mCamera.handleZoom(false);
                    }
                    oldDist = newDist;
                    break;
                default:
                    break;
            }
        }
        return true;
    }



    public int getCameraId() {
        return cameraId;
    }

    public int getBeautyLevel() {
        return mCameraDrawer.getBeautyLevel();
    }

    /**
     * queueEvent runs the change on the GL thread, where the drawer's GL state lives. The
     * recording and pause/resume methods below use the same path.
     */
    public void changeBeautyLevel(final int level) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraDrawer.changeBeautyLevel(level);
            }
        });
    }



    public void startRecord() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraDrawer.startRecord();
            }
        });
    }

    public void stopRecord() {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraDrawer.stopRecord();
            }
        });
    }

    public void setSavePath(String path) {
        mCameraDrawer.setSavePath(path);
    }

    public void setOnRecodeStateCallBack(OnRecodeStateCallBack onRecodeStateCallBack) {
        mCameraDrawer.setOnRecodeStateCallBack(onRecodeStateCallBack);
    }

    public void resume(final boolean isKeyguard) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraDrawer.onResume(isKeyguard);
            }
        });
    }

    public void pause(final boolean isKeyguard) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                mCameraDrawer.onPause(isKeyguard);
            }
        });
    }

    private OnFaceBack onFaceBack;

    /**
     * One-way flag: it becomes true once a positive preview size exists and is never reset here.
     */
    private void stickerInit() {
        if (!isSetParm && dataWidth > 0 && dataHeight > 0) {
            isSetParm = true;
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        requestRender();
    }

    /**
     * Closes the camera but leaves the GL view and face handler as they are.
     */
    public void releaseCamera() {
        if (mCamera != null) {
            mCamera.close();
        }
    }

}
