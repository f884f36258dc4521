/*
 * Previews a just-recorded video or captured picture and uploads it through a presenter. onCreate
 * checks the serialized PreviewModel from the intent, taking its start parameters from
 * RecordedActivity's static field, then either lays out a looping video view or shows the image
 * and starts a four-second countdown that submits on its own. upLoadData leads to the presenter
 * calling upLoadSuccess or upLoadFail, then saveCallbackState; on success a FiveVideoReturnParam
 * goes to the MFiveVideoCallBack singleton and the screen finishes with result 101, while failures
 * offer a retry dialog. Video callbacks are turned into mHandler messages, and a background loop
 * on a single-thread executor polls the playing flag.
 */
package com.jh.video.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.FiveVideoReturnParam;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.MFiveVideoCallBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.video.inter.PreViewAndPersenter;
import com.jh.video.media.MediaPlayerWrapper;
import com.jh.video.media.VideoInfo;
import com.jh.video.persenter.PreviewPersenter;
import com.jh.video.utils.ButtonUtil;
import com.jh.video.view.VideoPreviewView;
import com.video.monitor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreviewActivity extends VideoBaseActivity implements View.OnClickListener, MediaPlayerWrapper.IMediaCallback, PreViewAndPersenter.IPreView {

    private VideoPreviewView mVideoView;
    private RelativeLayout frameLayout;
    /**
     * Written on the handler's thread by VIDEO_START and VIDEO_PAUSE and read by the background
     * update loop, so it is volatile.
     */
    private volatile boolean isPlaying = false;
    /**
     * Set only in onDestroy; it is the only thing that ends the update loop, and it also stops the
     * retry dialog from showing.
     */
    private volatile boolean isDestroy;
    /**
     * Stays false until the first onResume, so only later resumes restart the video.
     */
    private boolean resumed;
    private boolean isVideo;//判断是视频还是图片
    private View confirm;
    private PreViewAndPersenter.IPreViewPersenter persenter;
    private FiveVideoStartParam startParam;
    private PreviewModel.VideoModel mVideoModel;
    private PreviewModel.PictureModel mPictureModel;
    private TextView mTextSure;
    private TextView mTextReview;
    private ImageView imgPreview;
    /**
     * Seconds left before a picture is submitted automatically; the countdown lowers it by one
     * each second.
     */
    private int mPhotoTimer = 4;
    private String outputPath;
    /**
     * The shown code never assigns this, so it stays 0 and onCompletion restarts playback from the
     * beginning.
     */
    int startPoint;
    /**
     * Modes 3 and 4 play and check the original video even when isNeedFive is true.
     */
    private int fiveMode;  //五定的模式
    private boolean isNeedFive;
    private Dialog uploadFailDialog;
    private final ExecutorService updateExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        if (!checkInputData()) {
            finish();
        } else {
            initView();
            initData();
        }
    }

    /**
     * Returns true only when the local file path needed for the chosen mode is present; otherwise
     * it shows a toast and onCreate finishes.
     */
    private boolean checkInputData() {
        boolean flag = false;
        PreviewModel mPreviewModel = (PreviewModel) getIntent().getSerializableExtra("data");
        if (mPreviewModel == null) {
            JHToastUtils.showShortToast("未传入相关参数");
            return flag;
        } else {
            // startPreviewActivity clears the start parameters before serializing, so they are
            // restored here from the static field; they are null if that field was never set.
            mPreviewModel.setStartParam(RecordedActivity.mFiveVideoStartParam);
            startParam = mPreviewModel.getStartParam();
            // Without start parameters the mode defaults to 0 and isNeedFive stays false, so the
            // plain video path is required.
            fiveMode = startParam != null ? startParam.getFiveMode() : 0;
            isVideo = mPreviewModel.isVideo();
            if (mPreviewModel.getStartParam() != null) {
                isNeedFive = mPreviewModel.getStartParam().isNeedFiveVideo();
            }
            if (isVideo) {
                mVideoModel = mPreviewModel.getVideoModel();
                if (isNeedFive && fiveMode != 3 && fiveMode != 4) {
                    // Only the first entry of the five-video list is checked, because initData
                    // plays only that entry.
                    if (mVideoModel == null || mVideoModel.getLocalFiveVideoUrls() == null || mVideoModel.getLocalFiveVideoUrls().size() <= 0 || TextUtils.isEmpty(mVideoModel.getLocalFiveVideoUrls().get(0).getLocalVideo())) {
                        JHToastUtils.showShortToast("未传入五定视频参数");
                    } else {
                        flag = true;
                    }
                } else {
                    if (mVideoModel == null || TextUtils.isEmpty(mVideoModel.getLocalVideo())) {
                        JHToastUtils.showShortToast("未传入视频参数");

                    } else {
                        flag = true;
                    }
                }
            } else {
                mPictureModel = mPreviewModel.getPictureModel();
                // For pictures the image path is read from the first fiveVideos entry's local
                // video field.
                if (mPictureModel == null || mPictureModel.getFiveVideos() == null || mPictureModel.getFiveVideos().size() <= 0 || TextUtils.isEmpty(mPictureModel.getFiveVideos().get(0).getLocalVideo())) {
                    JHToastUtils.showShortToast("未传入相关图片参数");
                } else {
                    flag = true;
                }
            }
        }
        return flag;

    }

    private void initView() {
        mTextSure = (TextView) findViewById(R.id.text_sure);
        mTextReview = (TextView) findViewById(R.id.text_review);
        frameLayout = (RelativeLayout) findViewById(R.id.frame_video);
        View back = findViewById(R.id.llayout_back);
        confirm = findViewById(R.id.iv_confirm);
        imgPreview = (ImageView) findViewById(R.id.img_preview);
        back.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    /**
     * The start parameters are cleared before the model goes into the intent and restored from
     * RecordedActivity on arrival; the caller gets request code 99 with result 100 for cancel or
     * 101 for a saved upload.
     */
    public static void startPreviewActivity(Activity activity, PreviewModel bean) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        bean.setStartParam(null);
        intent.putExtra("data", bean);
        activity.startActivityForResult(intent, 99);
    }

    private void initData() {
        persenter = new PreviewPersenter(this, this);
        if (isVideo) {
            mVideoView = new VideoPreviewView(this);
            List<String> videoList = new ArrayList<>();
            boolean flag = false;
            // Uses the same condition as checkInputData, so the path read here is one that was
            // already checked as non-empty.
            if (isNeedFive && fiveMode != 3 && fiveMode != 4) {// 使用五定视频，否则直接使用原视频
                videoList.add(mVideoModel.getLocalFiveVideoUrls().get(0).getLocalVideo());
                flag = mVideoView.setVideoPath(videoList);
            } else {
                videoList.add(mVideoModel.getLocalVideo());
                flag = mVideoView.setVideoPath(videoList);
            }
            // On failure the view is never added to the layout and the activity stays open;
            // onPause and onResume still call into the unattached view.
            if (!flag) {
                JHToastUtils.showShortToast("视频加载失败，请重新录制");
                return;
            }
            // Posted so that frameLayout has been measured; before layout its width and height
            // would be zero.
            frameLayout.post(new Runnable() {
                @Override
                public void run() {
                    int width = frameLayout.getWidth();
                    // Fits a 720x1280 portrait frame: a 1080x1500 area gives height 1920, which is
                    // too tall, so height becomes 1500 and width 1500*720/1280 = 843 after integer
                    // division.
                    int height = width * 1280 / 720;
                    if (height > frameLayout.getHeight()) {
                        height = frameLayout.getHeight();
                        width = height * 720 / 1280;
                    }
                    RelativeLayout.LayoutParams parame = new RelativeLayout.LayoutParams(width, height);
                    parame.addRule(RelativeLayout.CENTER_IN_PARENT);
                    frameLayout.addView(mVideoView, parame);
                    // The callback is registered only after the view is attached, so prepare and
                    // start events arrive after this runnable has run.
                    mVideoView.setIMediaCallback(PreviewActivity.this);
                }
            });
        } else {
            JHImageLoader.with(this)
                    .url(mPictureModel.getFiveVideos().get(0).getLocalVideo())
                    .scale(2)
                    .into(imgPreview);
            mTextReview.setText("重拍");
            // The label starts at 4s; each tick of the runnable shows the value after it is
            // lowered.
            mTextSure.setText("立即提交（" + mPhotoTimer + "s）");
            startSubmiteTimer();
        }

    }

    static final int VIDEO_PREPARE = 0;
    static final int VIDEO_START = 1;
    static final int VIDEO_UPDATE = 2;
    static final int VIDEO_PAUSE = 3;
    static final int VIDEO_CUT_FINISH = 4;

    /**
     * Runs on the thread that built the activity, turning video callbacks into flag changes.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case VIDEO_PREPARE:
                    // The background loop runs on one shared executor until onDestroy sets
                    // isDestroy.
                    updateExecutor.execute(update);
                    break;
                case VIDEO_START:
                    isPlaying = true;
                    break;
                case VIDEO_PAUSE:
                    isPlaying = false;
                    break;
                case VIDEO_CUT_FINISH:
                    Toast.makeText(PreviewActivity.this, "视频保存地址   " + outputPath, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each call schedules one tick; the runnable schedules the next one while time remains.
     */
    public void startSubmiteTimer() {
        mHandler.postDelayed(runnable, 1000);
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // From 4 the label shows 3s, 2s, 1s and then 0s, at which point the upload starts
            // about four seconds after initData.
            mPhotoTimer--;
            mTextSure.setText("立即提交（" + mPhotoTimer + "s）");
            if (mPhotoTimer > 0) {
                startSubmiteTimer();
            } else {
                // Confirm is disabled only for the synchronous start of the upload; the result
                // arrives later through the presenter callbacks.
                confirm.setClickable(false);
                upLoadData();
                confirm.setClickable(true);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after creation and only sets the flag; later ones restart
        // the video that onPause paused.
        if (resumed && mVideoView != null) {
            mVideoView.start();
        }
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks and messages so that a tick cannot start an upload after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        isDestroy = true;
        // shutdown accepts no new tasks but lets the running loop end once it next reads
        // isDestroy.
        updateExecutor.shutdown();
        if (mVideoView != null) {
            mVideoView.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        finishToPreview(true);
    }

    @Override
    public void onClick(View view) {
        // Taps repeated quickly on the same view id are ignored.
        if (!ButtonUtil.isFastDoubleClick(view.getId())) {
            if (view.getId() == R.id.llayout_back) {
                finishToPreview(true);
            } else if (view.getId() == R.id.iv_confirm) {
                if (mVideoView != null) {
                    mVideoView.pause();
                }
                // Cancelling the countdown stops an automatic submit from starting a second upload
                // after the manual one.
                mHandler.removeCallbacks(runnable);
                upLoadData();
            }
        }
    }

    public void showUploadErrorDialog() {
        // The dialog is built once and reused; its left button dismisses and retries the whole
        // upload, and its right button only dismisses.
        if (uploadFailDialog == null) {
            uploadFailDialog = DialogUtils.createAlertDialog(this, "提交异常，是否再次提交",
                    "继续", "取消", new DialogUtils.OnDiaLogClick() {
                        @Override
                        public void onLeft() {
                            uploadFailDialog.dismiss();
                            upLoadData();
                        }

                        @Override
                        public void onRight() {
                            uploadFailDialog.dismiss();
                        }
                    });
        }
        if (!uploadFailDialog.isShowing() && PreviewActivity.this != null && !isDestroy) {
            uploadFailDialog.show();
        }
    }

    public void upLoadData() {
        // The progress dialog stays up until upLoadFail, a failed upLoadSuccess, or
        // saveCallbackState closes it.
        showProgressDialog();
        setPregressText("提交中...");
        if (isVideo) {
            persenter.upLoadVideo(mVideoModel, isNeedFive);
        } else {
            persenter.upLoadPicture(mPictureModel);
        }
    }

    @Override
    public void upLoadFail(String msg) {
        closeProgressDialog();
        showUploadErrorDialog();
    }

    @Override
    public void upLoadSuccess(boolean isSuccess) {
        if (isSuccess) {
            // Integer division by 1000 truncates, so a duration of 15500 gives 15; for pictures
            // mVideoView is null and 0 is sent.
            long time = 0;
            if (mVideoView != null) {
                time = mVideoView.getVideoDuration() / 1000;
            }
            // Saving is a second step after the upload; its result comes back through
            // saveCallbackState.
            persenter.saveUpdateData(isVideo, mVideoModel, mPictureModel, time, startParam);
        } else {
            closeProgressDialog();
            showUploadErrorDialog();
        }
    }

    @Override
    public void saveCallbackState(boolean isSuccess, String saveId) {
        closeProgressDialog();
        if (isSuccess) {
            // The business listener is notified before finishing, so the caller's callback runs
            // while this activity is still open.
            callbackBusness(saveId);
            finishToPreview(false);
        } else {
            showUploadErrorDialog();
        }
    }

    public void finishToPreview(boolean cancel) {
        mHandler.removeCallbacks(runnable);
        // Back and the back button pass true for 100; a saved upload passes false for 101.
        setResult(cancel ? 100 : 101);
        finish();
    }

    @Override
    public void onVideoPrepare() {
        mHandler.sendEmptyMessage(VIDEO_PREPARE);
    }

    @Override
    public void onVideoStart() {
        mHandler.sendEmptyMessage(VIDEO_START);
    }

    @Override
    public void onVideoPause() {
        mHandler.sendEmptyMessage(VIDEO_PAUSE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarts from startPoint so that the preview loops until the user leaves.
        if (mVideoView != null) {
            mVideoView.seekTo(startPoint);
            mVideoView.start();
        }
    }

    @Override
    public void onVideoChanged(VideoInfo videoInfo) {

    }

    /**
     * Polls every 200 ms and sends VIDEO_UPDATE while playing; an interruption is printed and the
     * loop continues, since only isDestroy ends it.
     */
    private Runnable update = new Runnable() {

        @Override
        public void run() {
            while (!isDestroy) {
                if (!isPlaying) {
                    try {
                        Thread.currentThread().sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                mHandler.sendEmptyMessage(VIDEO_UPDATE);
                try {
                    Thread.currentThread().sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Wraps the save id and whichever model matches isVideo; if no listener is registered nobody
     * is notified, but the activity still finishes.
     */
    public void callbackBusness(String videoSavedId) {
        FiveVideoReturnParam mFiveVideoBackData = new FiveVideoReturnParam();
        mFiveVideoBackData.setSuccess(true);
        mFiveVideoBackData.setVideo(isVideo);
        mFiveVideoBackData.setSaveId(videoSavedId);
        if (isVideo) {
            mFiveVideoBackData.setVideoModel(mVideoModel);
        } else {
            mFiveVideoBackData.setPictureModel(mPictureModel);
        }
        if (MFiveVideoCallBack.getInstance().getOnFiveVideoBack() != null) {
            MFiveVideoCallBack.getInstance().getOnFiveVideoBack().setOnFiveVideoBack(mFiveVideoBackData);
        }

    }
}
