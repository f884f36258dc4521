/*
 * Runs a video recording screen, driven by a presenter. The static recordVideo method asks for
 * microphone and camera permissions, stores the start parameters in a static field and launches
 * the activity with a flag. onCreate builds the camera view through VideoControlImpl, and initData
 * then creates a RecodePersenter. The presenter calls back into the IRecodeView methods here to
 * set button, timer and visibility state. Recording progress from the control callback goes
 * through mHandler to the presenter. The isGotoPreview, isPause and isFinish flags tie the
 * lifecycle callbacks to the preview round trip.
 */
package com.jh.video.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.MFiveVideoCallBack;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.video.MyApplication;
import com.jh.video.camera.ICamera;
import com.jh.video.impl.VideoControlImpl;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.persenter.RecodePersenter;
import com.jh.video.utils.VideoFileUtils;
import com.jh.video.view.MonitorPlainDialog;
import com.jh.video.view.RecordedButton;
import com.video.monitor.R;

import java.util.List;

public class RecordedActivity extends VideoBaseActivity implements View.OnClickListener, RecodeViewAndPersenter.IRecodeView {

    private FrameLayout frame_front;
    private View backDown;
    private String mData;
    private TextView tv_hint;
    private TextView tv_bottom_right_menu;
    private TextView tv_top_tip;
    private String mLocalVideoPath; //本地视频录制的路径
    private VideoControlImpl videoControl;
    private FrameLayout camereFrame;
    private ImageView mTextNormalBtn;
    private View mShortVideoParent;
    private View mNormalVideoParent;
    private TextView mTextNormalTimer;
    private TextView mImgNormalSure;
    private RecordedButton mShortRecordedButton;
    private RecodeViewAndPersenter.IRecodePersenter mPersenter;
    private View mSwitchView;
    /**
     * Passed in a static field rather than through the Intent. recordVideo assigns it just before
     * starting the activity, initData discards it unless the Intent carries fiveParameter=true,
     * and onDestroy sets it back to null.
     */
    public static FiveVideoStartParam mFiveVideoStartParam;
    /**
     * Copied from the start parameters; a value of 0 makes a too-short recording (callback state
     * 3) take a photo instead of resetting.
     */
    private int fiveMode;
    private View mLlayoutMask;
    private ImageView mImgeMask;
    private MonitorPlainDialog monitorPlainDialog;


    /**
     * Set from the preview's result; when true, onResume skips resetting the recorder after
     * returning from preview.
     */
    private boolean isFinish = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorde_opengl);
        MyApplication.InitContext();
        videoControl = new VideoControlImpl();

        initView();
        initData();
        // The current millisecond time is used as a subfolder, so each launch writes into a new
        // directory under fivevideo/.
        VideoFileUtils.setFileDir(System.currentTimeMillis() + "/", "fivevideo/", true); //判断视频文件地址
        // resetRecord also runs here when initData has just called finish(); initViewOpre
        // tolerates the null presenter and parameters in that case.
        resetRecord();
    }

    @Override
    public void setVideoTime(long min, long max, long videoMinCanUse) {
        // Kept so setShortStartButton can use it as the button maximum, so the presenter must call
        // this before that method for a new limit to apply.
        maxTime = max;
        videoControl.setRecordTime(min, max);
    }

    @Override
    public void setCommonSwitchState(int visibilty) {
        setViewVisibity(visibilty, mSwitchView);
    }

    @Override
    public void setShortStartButton(boolean isCanLongTocch, RecordedButton.OnGestureListener onGestureListener) {
        // Clears progress and split marks of the previous take before the new max and gesture
        // listener apply.
        mShortRecordedButton.setProgress(0);
        mShortRecordedButton.cleanSplit();
        mShortRecordedButton.closeButton();
        mShortRecordedButton.setMax(maxTime);
        mShortRecordedButton.setCanLongTouch(isCanLongTocch);
        mShortRecordedButton.setOnGestureListener(onGestureListener);
    }

    @Override
    public void closeShortBtn() {
        mShortRecordedButton.closeButton();
    }

    @Override
    public void setShortButtonProgress(long progerss) {
        mShortRecordedButton.setProgress(progerss);
    }

    @Override
    public void setNormalStartButton(int state, View.OnClickListener onClickListener) {
        // State 0 shows the start icon and any other value shows the pause icon; a null listener
        // leaves the existing click handler in place.
        mTextNormalBtn.setImageResource(state == 0 ? R.mipmap.icon_vidoe_start : R.mipmap.icon_vidoe_pause);
        if (null != onClickListener) mTextNormalBtn.setOnClickListener(onClickListener);
    }

    @Override
    public void setNormalProgress(long progerss) {
        // Integer division truncates, e.g. 125999 ms gives 125 s, 2 min 5 s, shown as "02:05";
        // minutes are not capped at 59, so one hour reads "60:00".
        long totalSeconds = progerss / 1000;
        int minutes = (int) (totalSeconds / 60); //计算分
        int s = (int) (totalSeconds % 60); //计算秒
        String time = (minutes < 10 ? "0" : "") + minutes + ":" + (s < 10 ? "0" : "") + s;
        mTextNormalTimer.setText((progerss == 0 ? "00:00" : time));
    }

    @Override
    public void setNormalSureBtnState(int sureVisiblity, View.OnClickListener onClickListener) {
        // GONE is downgraded to INVISIBLE so the sure button keeps its layout space; the listener
        // is only replaced when the button becomes visible.
        if (sureVisiblity == View.GONE) {
            sureVisiblity = View.INVISIBLE;
        }
        setViewVisibity(sureVisiblity, mImgNormalSure);
        if (sureVisiblity == View.VISIBLE) {
            mImgNormalSure.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setView(int shortParent,int normalParent,int back,int business,int swichBtn){
        setViewVisibity(shortParent, mShortVideoParent);
        setViewVisibity(normalParent, mNormalVideoParent);
        setViewVisibity(back, backDown);
        // The bottom-right menu is likewise never removed from layout, only hidden.
        setViewVisibity(business == View.GONE ? View.INVISIBLE : business, tv_bottom_right_menu);
        setViewVisibity(swichBtn, mSwitchView);
    }

    /**
     * Restores the screen to its pre-recording state: re-sends mode and min/max times to the
     * presenter and reapplies the top and bottom-right texts from the start parameters.
     */
    public void initViewOpre() {
        closeProgressDialog();
        isAutoPauseing = false;
        if (null != mPersenter && null != mFiveVideoStartParam) {
            mPersenter.setControlType(fiveMode, mFiveVideoStartParam.getRecordMinTime(), mFiveVideoStartParam.getRecordMaxTime());  // 判断录制时间类型以及录制时间
        }
        if (null != mFiveVideoStartParam && !TextUtils.isEmpty(mFiveVideoStartParam.getTopCenterTip())) {
            tv_top_tip.setVisibility(View.VISIBLE);
            tv_top_tip.setText(mFiveVideoStartParam.getTopCenterTip());
        }
        if (null != mFiveVideoStartParam) {
            // Priority for the bottom-right text: an explicit tip, else "说明" when a photo guide
            // exists, else hidden.
            if (!TextUtils.isEmpty(mFiveVideoStartParam.getBottomRightTip())) {
                tv_bottom_right_menu.setVisibility(View.VISIBLE);
                tv_bottom_right_menu.setText(mFiveVideoStartParam.getBottomRightTip());
            } else {
                if (mFiveVideoStartParam.isPhotoGuide()) {
                    tv_bottom_right_menu.setVisibility(View.VISIBLE);
                    tv_bottom_right_menu.setText("说明");
                } else {
                    tv_bottom_right_menu.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * True until the first onResume, which skips the presenter's resume handling and instead may
     * schedule the guide dialog.
     */
    private boolean isFirstCome = true;

    private void initData() {
        Intent intent = getIntent();
        boolean fiveParameter = intent.getBooleanExtra("fiveParameter", false);
        // Without the flag, a parameter object left over from an earlier launch is ignored and the
        // screen closes.
        if(!fiveParameter){
            mFiveVideoStartParam = null;
        }
        if (mFiveVideoStartParam == null) {
            JHToastUtils.showShortToast("传参对象错误");
            // mPersenter stays null on this path, which is why initViewOpre checks it.
            finish();
        } else {
            fiveMode = mFiveVideoStartParam.getFiveMode();
            // mHandler is a field initializer, so it is already built when handed to the presenter
            // here.
            mPersenter = new RecodePersenter(this, this, mHandler);
            mPersenter.setOpenFive(frame_front);
            mPersenter.setFiveStartParam(mFiveVideoStartParam);
            if (mFiveVideoStartParam != null && !TextUtils.isEmpty(mFiveVideoStartParam.getCamereGuide())) {
                mLlayoutMask.setVisibility(View.VISIBLE);
                JHImageLoader.with(this).url(mFiveVideoStartParam.getCamereGuide()).scale(2).into(mImgeMask);
            } else {
                mLlayoutMask.setVisibility(View.GONE);
            }


            if (mFiveVideoStartParam != null && mFiveVideoStartParam.isPhotoGuide() ) {
                // The dialog is created once and bound to the bottom-right menu view it is shown
                // from.
                if(monitorPlainDialog == null){
                    monitorPlainDialog = new MonitorPlainDialog(this);
                    monitorPlainDialog.initView(tv_bottom_right_menu,mFiveVideoStartParam);
                }
            }
        }
    }

    @Override
    public void startShotPhoto(ICamera.PreviewFrameCallback cameraCallback) {
        // The success flag is not checked; whatever bitmap and rotation angle arrive are passed
        // straight to the camera callback.
        videoControl.getShotPhoto(new OnShotPhotoCallBack() {
            @Override
            public void onPhotoCallBack(boolean isSuccess, Bitmap bitmap, int angle) {
                if (null != cameraCallback) {
                    cameraCallback.onPreviewBitmap(bitmap, angle);
                }
            }
        });
    }

    private void setViewVisibity(int visibity, View view) {
        // Only writes when the value differs, so repeated presenter calls with the same state cost
        // nothing.
        if (view.getVisibility() != visibity) {
            view.setVisibility(visibity);
        }
    }

    @Override
    public void setRecordHint(int visiblity, String hint) {
        tv_hint.setVisibility(visiblity);
        tv_hint.setText(hint);
    }

    private void initView() {
        mLlayoutMask = findViewById(R.id.llayout_camere_mask);
        mImgeMask = (ImageView)findViewById(R.id.image_mask);
        frame_front = (FrameLayout) findViewById(R.id.frame_front);
        camereFrame = (FrameLayout) findViewById(R.id.frame_camera);
        // videoControl must already exist here, which is why onCreate constructs it before calling
        // initView.
        videoControl.initVideoView(this, camereFrame, 0);
        tv_hint = (TextView) findViewById(R.id.tv_hint);
        tv_bottom_right_menu = (TextView) findViewById(R.id.tv_bottom_right_menu);
        tv_top_tip = (TextView) findViewById(R.id.tv_top_tip);
        backDown = findViewById(R.id.backDown);
        mShortRecordedButton = (RecordedButton) findViewById(R.id.rb_short_start);
        mShortVideoParent = findViewById(R.id.rlv_short_short);
        mNormalVideoParent = findViewById(R.id.rlv_video_normal);
        mImgNormalSure = (TextView) findViewById(R.id.img_normal_sure);
        mTextNormalTimer = (TextView) findViewById(R.id.text_normal_timer);
        mTextNormalBtn = (ImageView) findViewById(R.id.img_normal_start);
        mSwitchView = findViewById(R.id.swich_camera);
        // All three controls route to onClick, which ignores taps while the presenter is merging.
        backDown.setOnClickListener(this);
        mSwitchView.setOnClickListener(this);
        tv_bottom_right_menu.setOnClickListener(this);


    }

    @Override
    public void releaseCamera() {
        // Discards the current take (no save) before releasing the camera.
        stopRecord(false);
        videoControl.release();
    }

    @Override
    public void clearFrontPhotoView() {
        frame_front.setVisibility(View.GONE);
        frame_front.removeAllViews();
    }

    @Override
    public void onBackPressed() {
        // Backing out never keeps an unfinished recording.
        stopRecord(false);
        super.onBackPressed();
    }

    public static void recordVideo(final Context activity, FiveVideoStartParam fiveVideoStartParam) {
        // On denial nothing is shown and the activity is not started.
        JHPermission.getInstance(activity).request(new PermissionOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).build(), new PermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, RecordedActivity.class);
                // Assigned only after permission is granted, right before launch, so initData sees
                // it together with the fiveParameter flag.
                mFiveVideoStartParam = fiveVideoStartParam;
                intent.putExtra("fiveParameter", true);
                activity.startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
    }

    @Override
    public void onCameraResume() {
        videoControl.onCamereResume();
    }

    private boolean isGotoPreview;

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        if (!isFirstCome) {
            // On later resumes the presenter learns whether we came back from preview and whether
            // a recording is still active; the recorder is reset only after a preview that did not
            // end with finishing this screen.
            mPersenter.onResume(isGotoPreview, videoControl.isRecording());
            if (isGotoPreview && !isFinish) {
                resetRecord();
            }
            isGotoPreview = false;
        }

        if (isFirstCome) {
            if (null != mFiveVideoStartParam && mFiveVideoStartParam.isPhotoGuide()) {
                // First resume only: after one second the guide dialog opens unless the guide says
                // not to pop it; the runnable rechecks the static parameters because onDestroy may
                // null them during the delay.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mFiveVideoStartParam != null && mFiveVideoStartParam.getPhotoGuideObj() != null && !mFiveVideoStartParam.getPhotoGuideObj().isDisPopExplain()) {
                            showDialog();
                        }
                    }
                }, 1000);
            }
        }
        isFirstCome = false;
    }

    public void showDialog() {
        if(monitorPlainDialog != null){
            monitorPlainDialog.show(tv_bottom_right_menu);
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);

    }

    private boolean isPause = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Read by the recording callback: a completion that arrives while paused does not start
        // merging.
        isPause = true;
        if(monitorPlainDialog != null){
            monitorPlainDialog.stopAudio();
        }
        // The camera is released here only when leaving for preview; onResume then resets the
        // recorder to bring it back.
        mPersenter.onPause(isGotoPreview);
        videoControl.onCameraPause();
        if (isGotoPreview) releaseCamera();
    }

    @Override
    public void onClick(View v) {
        if (!mPersenter.getIsMerging()) {
            if (v.getId() == R.id.backDown) {
                finish();
            } else if (v.getId() == R.id.tv_bottom_right_menu) {
                if (null != mFiveVideoStartParam && mFiveVideoStartParam.isPhotoGuide()) {
                    showDialog();
                } else {
                    // Without a photo guide, the tap is handed to the externally registered
                    // callback.
                    MFiveVideoCallBack.getInstance().getOnFiveVideoBack().setBottomRightBack();
                }
            } else if (v.getId() == R.id.swich_camera) {  // 切换摄像头
                // swichCamera reports false when switching is not possible, which is shown as a
                // toast.
                if (!videoControl.swichCamera(true)) {
                    JHToastUtils.showShortToast("不支持切换功能");
                }
            }
        }
    }

    public boolean isAutoPauseing = false;
    private long maxTime = 3600000;

    @Override
    public void startRecord(String url) {
        setCommonSwitchState(View.GONE);
        mLocalVideoPath = url;
        videoControl.startRecord(mLocalVideoPath, new OnVideoStateCallBack() {
            @Override
            public void onVideoStateCallBack(int state, String url, long timeCount) {
                // State 1 is completion and merges images into the video using timeCount; state 3
                // is a too-short recording; any other state is treated as failure and resets.
                if (state == 1) {
                    if (!isPause) {
                        Log.e("video_recode", "OnRecodeStateCallBack: state =" + state);
                        //开始合并图片和视频
                        mPersenter.mergeImgToVideo(timeCount);
                    }
                } else if (state == 3) {
                    if (fiveMode == 0) {
                        mPersenter.startShotPhoto();   //保存照片
                    } else {
                        BaseToast.getInstance(RecordedActivity.this, "录制时间太短").show();
                        resetRecord();
                    }
                } else {
                    mPersenter.onVideoFail();
                    resetRecord();
                }
            }


            @Override
            public void onVideoProgress(long date) {
                // Progress is posted as message 10 so the presenter handles it on the handler's
                // thread rather than the recorder's callback thread.
                Message msg = mHandler.obtainMessage();
                msg.what = 10; // 录制进度
                msg.obj = date;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so it is bound
     * to that thread's looper; only message 10 is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                Long time = (Long) msg.obj;
                mPersenter.onVideoProgress(time);
            }
        }
    };


    /**
     * 停止视频录制
     */
    @Override
    public void stopRecord(boolean issave) {
        // The switch-camera control returns once recording stops, mirroring startRecord hiding it.
        videoControl.stopRecord(issave);
        setCommonSwitchState(View.VISIBLE);
    }

    @Override
    public void resetRecord() {
        // The UI and presenter state are reset before the recorder itself.
        initViewOpre();
        videoControl.resetRecord();
    }

    @Override
    public void rusumeRecord(boolean isAuto) {
        // Does nothing unless a recording is in progress; the switch control is hidden again while
        // recording resumes.
        if (videoControl.isRecording()) {
            setCommonSwitchState(View.GONE);
            videoControl.resumeRecord();
        }
    }

    @Override
    public void pauseRecord(boolean isAuto) {
        // While paused the switch-camera control is shown again.
        if (videoControl.isRecording()) {
            setCommonSwitchState(View.VISIBLE);
            videoControl.pauseRecord();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if(monitorPlainDialog != null){
            monitorPlainDialog.dismissDialog();
            monitorPlainDialog.release();

        }

        // Cleared so a later launch that bypasses recordVideo cannot pick up this screen's
        // parameters.
        mFiveVideoStartParam = null;
        stopRecord(false);
        videoControl.release();
    }

    @Override
    public Point getCamereSize() {
        // Returns a new Point built from the camera size, so callers do not share the control's
        // object.
        return new Point(videoControl.getCameraSize().x, videoControl.getCameraSize().y);
    }

    @Override
    public void startPreviewActivity(Activity mContext, PreviewModel previewModel) {
        // Set before launching so the following onPause releases the camera and the next onResume
        // resets recording.
        isGotoPreview = true;
        PreviewActivity.startPreviewActivity(mContext, previewModel);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 keeps this screen; any other code, including RESULT_CANCELED when
        // preview returns without setting one, finishes it.
        if (resultCode == 100) {
            isFinish = false;
        } else {
            isFinish = true;
            finish();
        }
    }
}
