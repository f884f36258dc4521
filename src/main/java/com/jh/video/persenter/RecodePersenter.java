/*
 * Acts as the presenter between a recording screen and its recording controllers: it forwards
 * button, progress and camera calls to the view, picks a short, normal or long controller, and
 * turns captured media into a PreviewModel for the preview screen. Photos go through mergeBpToBp,
 * which pairs a rear-camera bitmap with a front-camera face from GoogleDetectImpl and overlays
 * caption text; videos go through mergeImgToVideo, which builds an overlay image and has the
 * controller clip the recording into segments. Fields hold the file paths, face state and the
 * pause and merge flags that the later async callbacks read. Face capture only starts once
 * setOpenFive(ViewGroup) has created the detector, and the overlay step needs setFiveStartParam to
 * have been called first.
 */
package com.jh.video.persenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.editvideo.CutVideoModel;
import com.jh.jhpicture.imagezip.OnZipStateListener;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.video.camera.ICamera;
import com.jh.video.control.IVideoControl;
import com.jh.video.control.RecordLongControl;
import com.jh.video.control.RecordNormalControl;
import com.jh.video.control.RecordShortControl;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.media.VideoInfo;
import com.jh.video.utils.BitmapUtils;
import com.jh.video.utils.GoogleDetectImpl;
import com.jh.video.utils.VideoFileUtils;
import com.jh.video.view.RecordedButton;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no threads of its own except the one started in mergeImgToVideo; UI work is posted to the
 * Handler passed in by the caller.
 */
public class RecodePersenter implements RecodeViewAndPersenter.IRecodePersenter {
    private RecodeViewAndPersenter.IRecodeView mView;
    private Activity mContext;
    private String mLocalBeforePath;
    /**
     * Segment list handed to the video preview; rebuilt on each merge, either as one
     * whole-recording entry or one entry per clipped segment.
     */
    private List<AddFiveInfoParamsV2.FlLocationPathListBean> mLocalVideoFivePaths;
    private String mLocalVideoPath;
    /**
     * Chosen by setControlType; methods that forward to it skip the call while it is null, except
     * onVideoRelease.
     */
    private IVideoControl mControl;
    private String mLocalAfterPath;
    private String mLocalFivePhoto;
    private FiveVideoStartParam mFiveVideoStartParam;
    private String mLocalVideoFirstPath;
    /**
     * State value reported by the face detector's onSuccess, copied into the preview model so the
     * preview screen receives it.
     */
    private int mFaceState;
    /**
     * Set only in the short-mode branch of setControlType and never cleared, so once short mode is
     * chosen it stays in effect for this presenter.
     */
    private boolean isShortVideo;
    /**
     * Stays null until setOpenFive(ViewGroup) runs; every face-capture path returns early while it
     * is null.
     */
    private GoogleDetectImpl mGoogleDetect;
    private ViewGroup frame_front;
    /**
     * Used to move callback results onto the thread the handler belongs to, and to delay clearing
     * of the front photo view.
     */
    private Handler mHandler;


    /**
     * When false, mergeImgToVideo skips face capture and treats the raw recording as the only
     * segment.
     */
    boolean isOpenFive = false;
    /**
     * Set by onPause and cleared by onResume; together with isShortVideo it makes late callbacks
     * drop their result instead of opening the preview.
     */
    private boolean isPause = false;

    public RecodePersenter(RecodeViewAndPersenter.IRecodeView view, Activity context, Handler handler) {
        mView = view;
        mContext = context;
        mHandler = handler;
    }

    /**
     * Enables face overlay mode and stores the container that the detector is given on each
     * startFace call.
     */
    @Override
    public void setOpenFive(ViewGroup frame_front) {
        isOpenFive = true;
        this.frame_front = frame_front;
        mGoogleDetect = new GoogleDetectImpl(mContext);
    }

    @Override
    public boolean getIsMerging() {
        return isMerging;
    }

    @Override
    public void onCameraResume() {
        mView.onCameraResume();
    }

    /**
     * Only changes the flag; it does not create a detector, so turning the mode on through this
     * overload alone leaves face capture disabled.
     */
    public void setOpenFive(boolean openFive) {
        isOpenFive = openFive;
    }

    /**
     * When returning from the preview screen the controller is not resumed, mirroring onPause
     * which skips the controller in the same case.
     */
    @Override
    public void onResume(boolean isGotoPreview, boolean isRecord) {
        isPause = false;
        if (!isGotoPreview && mControl != null) {
            mControl.onResume(isRecord);
        }
    }

    @Override
    public void setFiveStartParam(FiveVideoStartParam fiveVideoStartParam) {
        mFiveVideoStartParam = fiveVideoStartParam;
    }



    @Override
    public void onVideoShortClick() {
        mView.startShotPhoto(cameraCallback);
    }

    @Override
    public void stopRecord(boolean isSave) {
        mView.stopRecord(isSave);
    }

    /**
     * Both names share one timestamp, so for example a recording started at 1700000000000 ms
     * writes 1700000000000_video.mp4 and pairs with 1700000000000_videofirst.png.
     */
    @Override
    public void startRecord() {
        long time = System.currentTimeMillis();
        mLocalVideoPath = VideoFileUtils.DEFAULT_DIR+ time + "_video.mp4";
        mLocalVideoFirstPath = VideoFileUtils.DEFAULT_DIR+time + "_videofirst.png";
        mView.startRecord(mLocalVideoPath);
    }

    @Override
    public void rusumeRecord(boolean isAuto) {
        mView.rusumeRecord(isAuto);
    }

    @Override
    public void pauseRecord(boolean isAuto) {
        mView.pauseRecord(isAuto);
    }

    @Override
    public void releaseCamera() {
        mView.releaseCamera();
    }

    /**
     * Photo path: saves the rear bitmap as the after image, asks the detector for a front-camera
     * face, saves it as the before image, then composes and saves the overlay photo; any save
     * failure ends in onPhotoFail.
     */
    private void mergeBpToBp(Bitmap bitmapFlag) {
        mView.releaseCamera();
        mLocalAfterPath = VideoFileUtils.DEFAULT_DIR+System.currentTimeMillis() + "_after.png";
        if (!VideoFileUtils.saveZipBitmap(mContext, mLocalAfterPath, bitmapFlag)) {
            //图片保存失败
            Log.e("recodelog", "人脸保存onErrow");
            onPhotoFail();
            return;
        }
        // A pause that happens after the after image is saved stops the flow here without calling
        // any success or failure callback.
        if (isPause || mGoogleDetect == null) {
            return;
        }
        // The true argument and frame_front are passed to the detector on every capture; the
        // callback below may run after the screen has paused, which the onPhoto callbacks check.
        mGoogleDetect.startFace(new OnFaceBack() {
                                    @Override
                                    public void onSuccess(Bitmap bitmapFore, int state) {
                                        mFaceState = state;
                                        mView.showProgressDialog();
                                        mView.setPregressText("合成中...");
                                        // Timestamped name keeps each capture's face file distinct
                                        // from earlier ones in the same directory.
                                        mLocalBeforePath = VideoFileUtils.DEFAULT_DIR+System.currentTimeMillis() + "_before.png";
                                        //保存前置相机采集的人脸图片
                                        if (!VideoFileUtils.saveZipBitmap(mContext, mLocalBeforePath, bitmapFore)) {
                                            //图片保存失败
                                            Log.e("recodelog", "前置人脸保存onErrow");
                                            onPhotoFail();
                                            return;
                                        }
                                        // Front preview is cleared one second later rather than at
                                        // once, while composition continues independently.
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mView.clearFrontPhotoView();
                                            }
                                        }, 1000);
                                        // Composition runs as a posted task; exceptions thrown
                                        // there, including a missing start param, are logged and
                                        // reported through onPhotoFail.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    //创建蒙版图片
                                                    Bitmap bitmapTmp = creteFiveParameBp(bitmapFlag, bitmapFore, bitmapFlag.getWidth(), bitmapFlag.getHeight(), false);
                                                    mLocalFivePhoto = VideoFileUtils.DEFAULT_DIR+System.currentTimeMillis() + "_five.png";
                                                    // Asynchronous save; onPhotoSuccess or onPhotoFail
                                                    // is called from its listener, not from this method.
                                                    VideoFileUtils.saveZipBitmap(mContext, mLocalFivePhoto, bitmapTmp, new OnZipStateListener() {
                                                        @Override
                                                        public void onStart() {
                                                        }

                                                        @Override
                                                        public void onSuccess(File file) {
                                                            onPhotoSuccess();
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            onPhotoFail();
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    //图片保存失败
                                                    Log.e("recodelog", e != null ? e.toString() : "本地保存onErrow");
                                                    onPhotoFail();
                                                }

                                            }
                                        });
                                    }

                                    // A detector failure only resets the record UI; no progress
                                    // dialog has been shown yet at this point, so none needs
                                    // closing.
                                    @Override
                                    public void onErrow(Exception errow) {
                                        //前置相机打开失败
                                        JHToastUtils.showShortToast("前置相机打开失败，请联系开发人员");
                                        mView.resetRecord();
                                    }
                                }

                , true, frame_front);
    }

    /**
     * Only whole bitmaps are used: raw frame data is ignored, the rotation angle is not applied,
     * and a null bitmap is dropped without resetting the view.
     */
    ICamera.PreviewFrameCallback cameraCallback = new ICamera.PreviewFrameCallback() {
        @Override
        public void onPreviewFrame(byte[] data, int imageWidth, int imageHeight) {
        }

        @Override
        public void onPreviewBitmap(Bitmap resBp, int angle) {
            if (resBp != null) {
                mergeBpToBp(resBp);
            }
        }
    };

    /**
     * When paused in short mode the failure is swallowed and only the merge flag is cleared;
     * otherwise the dialog is closed, a toast is shown and recording is reset on the handler
     * thread.
     */
    public void onPhotoFail() {
        if (isPause && isShortVideo) {
            isMerging = false;
            return;
        }
        mHandler.post(new Runnable() {
            public void run() {
                mView.closeProgressDialog();
                Toast.makeText(mContext, "图片拍摄失败", Toast.LENGTH_SHORT).show();
                mView.resetRecord();
            }
        });
    }

    /**
     * Builds a picture-mode preview whose single segment entry is the composed overlay photo,
     * alongside the after and before image paths and the face state.
     */
    public void onPhotoSuccess() {
        if (isPause && isShortVideo) {
            isMerging = false;
            return;
        }
        mHandler.post(new Runnable() {
            public void run() {
                mView.closeProgressDialog();
                List<String> strings = new ArrayList<>();
                strings.add(mLocalFivePhoto);
                PreviewModel previewModel = new PreviewModel();
                previewModel.setVideo(false);
                PreviewModel.PictureModel pictureModel = new PreviewModel.PictureModel();
                previewModel.setPictureModel(pictureModel);
                pictureModel.setLocalAfterUrl(mLocalAfterPath);
                pictureModel.setLocalBeforeUrl(mLocalBeforePath);
                List<AddFiveInfoParamsV2.FlLocationPathListBean> flCloudPathListBeans = new ArrayList<>();
                AddFiveInfoParamsV2.FlLocationPathListBean flCloudPathListBean = new AddFiveInfoParamsV2.FlLocationPathListBean();
                flCloudPathListBean.setLocalVideo(mLocalFivePhoto);
                flCloudPathListBeans.add(flCloudPathListBean);
                pictureModel.setFiveVideos(flCloudPathListBeans);
                pictureModel.mFaceState = mFaceState;
                if (null != mFiveVideoStartParam) {
                    previewModel.setStartParam(mFiveVideoStartParam);
                }
                mView.startPreviewActivity(mContext, previewModel);
            }
        });
    }

    /**
     * Same pause rule as onPhotoFail, with a video failure toast instead.
     */
    @Override
    public void onVideoFail() {
        if (isPause && isShortVideo) {
            isMerging = false;
            return;
        }
        mHandler.post(new Runnable() {
            public void run() {
                mView.closeProgressDialog();
                Toast.makeText(mContext, "视频拍摄失败", Toast.LENGTH_SHORT).show();
                mView.resetRecord();
            }
        });
    }

    @Override
    public void onVideoProgress(long progress) {
        if (mControl != null)
            mControl.onVideoProgress(progress);
    }

    @Override
    public void onVideoRelease() {
        mControl.onVideoRelease();
    }

    @Override
    public void setVideoTime(long min, long max, long videoMinCanUse) {
        mView.setVideoTime(min, max, videoMinCanUse);
    }

    /**
     * Builds a video-mode preview from the before image, first-frame image, segment list, raw
     * recording path and face state; the start param is attached only when one was set.
     */
    public void onVideoSuccess() {
        if (isPause && isShortVideo) {
            isMerging = false;
            return;
        }
        mHandler.post(new Runnable() {
            public void run() {
                mView.closeProgressDialog();
                PreviewModel previewModel = new PreviewModel();
                previewModel.setVideo(true);
                PreviewModel.VideoModel videoModel = new PreviewModel.VideoModel();
                previewModel.setVideoModel(videoModel);
                videoModel.setLocalBeforeUrl(mLocalBeforePath);
                videoModel.setLocalFirstUrl(mLocalVideoFirstPath);
                videoModel.setLocalFiveVideoUrls(mLocalVideoFivePaths);
                videoModel.setLocalVideo(mLocalVideoPath);
                videoModel.mFaceState = mFaceState;
                if (null != mFiveVideoStartParam) {
                    previewModel.setStartParam(mFiveVideoStartParam);
                }
                mView.startPreviewActivity(mContext, previewModel);
            }
        });
    }

    /**
     * A VideoInfo is created before the data source is read, so a failure normally still returns
     * an object; fields not reached before the failure keep their initial values, which
     * mergeImgToVideo treats as zero width or height.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD_MR1)
    public VideoInfo getMediaInfo(String mLocalVideoPath) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        VideoInfo videoInfo = null;
        try {
            videoInfo = new VideoInfo();
            retr.setDataSource(mLocalVideoPath);
            String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);  //视频旋转方向
            String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            videoInfo.path = mLocalVideoPath;
            // Integer.parseInt throws on a null or non-numeric value, which lands in the catch and
            // leaves the remaining fields unset.
            videoInfo.rotation = Integer.parseInt(rotation);
            videoInfo.width = Integer.parseInt(width);
            videoInfo.height = Integer.parseInt(height);
            videoInfo.duration = Integer.parseInt(duration);
        } catch (Exception ex) {
            Log.e("TAG", "MediaMetadataRetriever exception " + ex);
        } finally {
            try { retr.release(); } catch (java.io.IOException ignored) { } // release() throws IOException since API 29
        }
        return videoInfo;
    }

    /**
     * 获取视频第一帧
     *
     * @param mLocalVideoFirstPath 本地保存路径
     */
    @Override
    public void saveFirstVideo(String mLocalVideoFirstPath, String mLocalVideoPath) {
        // A null frame from the retriever makes bitmap.recycle throw inside the try, so the
        // failure is printed and no image is written.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mLocalVideoPath);
            // With no time argument the retriever picks a representative frame itself rather than
            // frame zero.
            Bitmap bitmap = retriever.getFrameAtTime();
            VideoFileUtils.saveZipBitmap(mContext, mLocalVideoFirstPath, bitmap);
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { retriever.release(); } catch (java.io.IOException ignored) { } // release() throws IOException since API 29
        }
    }

    /**
     * Mode 3 selects the normal controller, mode 4 the long one, and any other value, such as 1 or
     * 5, the short one; init then receives the same mode and time limits.
     */
    @Override
    public void setControlType(int mFiveMode, long minTime, long maxTime) {
        if (mFiveMode == 3) {
            mControl = new RecordNormalControl(this, mContext);
        } else if (mFiveMode == 4) {
            mControl = new RecordLongControl(this, mContext);
        } else {
            mControl = new RecordShortControl(this, mContext);
            isShortVideo = true;
        }
        mControl.init(mFiveMode, minTime, maxTime);
    }

    @Override
    public void setRecordHint(int type, String tips) {
        mView.setRecordHint(type, tips);
    }

    @Override
    public void setView(int mShortViewID, int mNormalViewID, int halfLayout, int picCount, int shortCutID) {
        mView.setView(mShortViewID, mNormalViewID, halfLayout, picCount, shortCutID);
    }

    @Override
    public void setCommonSwitchState(int visiblity) {
        mView.setCommonSwitchState(visiblity);
    }

    @Override
    public void setShortStartButton(boolean isFiveShort, RecordedButton.OnGestureListener listener) {
        mView.setShortStartButton(isFiveShort, listener);
    }

    @Override
    public void setShortButtonProgress(long progress) {
        mView.setShortButtonProgress(progress);
    }

    /**
     * Posted rather than called directly so the view is touched on the handler's thread even when
     * a controller calls this from elsewhere.
     */
    @Override
    public void closeShortBtn() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.closeShortBtn();
            }
        });
    }

    @Override
    public void setNormalStartButton(int mVisiblity, View.OnClickListener listener) {
        mView.setNormalStartButton(mVisiblity, listener);
    }

    @Override
    public void setNormalProgress(long progress) {
        mView.setNormalProgress(progress);
    }

    @Override
    public void setNormalSureBtnState(int mVisiblity, View.OnClickListener listener) {
        mView.setNormalSureBtnState(mVisiblity, listener);
    }

    @Override
    public void startShotPhoto() {
        mView.startShotPhoto(cameraCallback);
    }

    /**
     * Stops face detection whenever the screen pauses, but leaves the controller running when the
     * pause is caused by opening the preview.
     */
    @Override
    public void onPause(boolean isGotoPreview) {
        isPause = true;
        if (mGoogleDetect != null)
            mGoogleDetect.removeGoogleDetect();
        if (!isGotoPreview && mControl != null)
            mControl.onPause();
    }

    /**
     * True from the start of mergeImgToVideo until every exit path clears it; volatile because the
     * merge thread writes it while getIsMerging reads it from other threads.
     */
    private volatile boolean isMerging = false;

    /**
     * Video path: releases the camera, then either wraps the raw recording as one segment or
     * captures a face, builds an overlay image and has the controller clip the recording on a new
     * thread.
     */
    @Override
    public void mergeImgToVideo(final long videoTime) {
        Log.e("recodelog", "mergeImgToVideo");
        isMerging = true;
        mView.releaseCamera();
        // Without overlay mode the raw file becomes segment 0 starting at "0" with length
        // videoTime; for example a 15000 ms recording yields one entry of length 15000.
        if (!isOpenFive) {
            mLocalVideoFivePaths = new ArrayList<AddFiveInfoParamsV2.FlLocationPathListBean>();
            AddFiveInfoParamsV2.FlLocationPathListBean flCloudPathListBean = new AddFiveInfoParamsV2.FlLocationPathListBean();
            mLocalVideoFivePaths.add(flCloudPathListBean);
            flCloudPathListBean.setLocalVideo(mLocalVideoPath);
            flCloudPathListBean.setStarTime("0");
            flCloudPathListBean.setVideoLength(videoTime);
            flCloudPathListBean.setVideoSort(0);
            setFiveVideoState(true);
            isMerging = false;
            return;
        }
        // Returning here leaves no callback fired, so the view keeps whatever state it had after
        // releaseCamera.
        if ((isPause && isShortVideo) || mGoogleDetect == null) {
            isMerging = false;
            return;
        }
        mGoogleDetect.startFace(new OnFaceBack() {
                                    @Override
                                    public void onSuccess(final Bitmap bitmapFore, int state) {
                                        // Checked again because the detector can answer after the
                                        // screen has paused.
                                        if (isPause && isShortVideo) {
                                            isMerging = false;
                                            return;
                                        }
                                        mFaceState = state;
                                        mView.showProgressDialog();
                                        mView.setPregressText("合成中...");
                                        // Face image save failure reports to analytics and fails
                                        // the video, clearing the merge flag before returning.
                                        mLocalBeforePath = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_before.png";
                                        //保存前置相机采集的人脸图片
                                        if (!VideoFileUtils.saveZipBitmap(mContext, mLocalBeforePath, bitmapFore)) {
                                            //图片保存失败
                                            Log.e("recodelog", "前置人脸保存onErrow");
                                            onVideoFail();
                                            umengMergeMsg("前置人脸保存onErrow");
                                            isMerging = false;
                                            return;
                                        }
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mView.clearFrontPhotoView();
                                            }
                                        }, 1000);

                                        // Media info comes from the recorded file; if it is
                                        // missing or has a zero dimension the camera size is used
                                        // instead, and only a missing camera size fails the merge.
                                        VideoInfo mediaInfo = getMediaInfo(mLocalVideoPath);
                                        final Point size = mView.getCamereSize();
                                        if (mediaInfo == null || mediaInfo.width == 0 || mediaInfo.height == 0) {
                                            if (size == null) {
                                                showLog("mergeImg", new Exception("获取图片宽高失败"));
                                                umengMergeMsg("mediaInfo数据获取失败");
                                                onVideoFail();
                                                isMerging = false;
                                                return;
                                            }
                                            mediaInfo.width = size.x;
                                            mediaInfo.height = size.y;
                                        }
                                        // Overlay drawing, PNG writing and clipping run off the
                                        // handler's thread; the finally block clears isMerging on
                                        // every path out of this thread.
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                super.run();
                                                try {
                                                    //创建蒙版图片
                                                    Bitmap bitmapTmp = creteFiveParameBp(null, bitmapFore, size.x, size.y, true);
                                                    // Overlay is always drawn at the camera size,
                                                    // written as a lossless PNG, and the stream is
                                                    // closed even if compression throws.
                                                    String imagePath = VideoFileUtils.DEFAULT_DIR  + System.currentTimeMillis() + ".png";
                                                    FileOutputStream out = new FileOutputStream(new File(imagePath));
                                                    try {
                                                        bitmapTmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                                                    } finally {
                                                        out.close();
                                                    }

                                                    Log.e("recodelog", "merge_start");
                                                    // A pause detected after the overlay is written
                                                    // aborts before clipping, leaving the PNG on disk
                                                    // and calling no callback.
                                                    if (isPause && isShortVideo) {
                                                        isMerging = false;
                                                        return;
                                                    }
                                                    //生成本地视频和生成蒙版
                                                    final List<CutVideoModel> mLocalVideoFive = mControl.clipVideo(mLocalVideoPath, imagePath, videoTime);
                                                    // A null or empty clip result counts as a failure
                                                    // and goes through setFiveVideoState(false).
                                                    if (mLocalVideoFive == null || mLocalVideoFive.size() == 0) {
                                                        setFiveVideoState(false);
                                                        return;
                                                    }
                                                    mLocalVideoFivePaths = new ArrayList<AddFiveInfoParamsV2.FlLocationPathListBean>();
                                                    // Null models are skipped but the sort index still
                                                    // uses the list position, so entries 0 and 2 remain
                                                    // when entry 1 is null.
                                                    for (int i = 0; i < mLocalVideoFive.size(); i++) {
                                                        CutVideoModel model = mLocalVideoFive.get(i);
                                                        if (model != null) {
                                                            AddFiveInfoParamsV2.FlLocationPathListBean flCloudPathListBean = new AddFiveInfoParamsV2.FlLocationPathListBean();
                                                            mLocalVideoFivePaths.add(flCloudPathListBean);
                                                            flCloudPathListBean.setLocalVideo(model.getOutput());
                                                            flCloudPathListBean.setStarTime(model.getStartTimeMs() + "");
                                                            // Length is end minus start; a segment from 5000 ms
                                                            // to 12000 ms is stored with start "5000" and length
                                                            // 7000.
                                                            flCloudPathListBean.setVideoLength(model.getEndTimeMs() - model.getStartTimeMs());
                                                            flCloudPathListBean.setVideoSort(i);
                                                        }
                                                    }
                                                    //保存第一帧图片
                                                    setFiveVideoState(true);
                                                } catch (Exception e) {
                                                    showLog("mergeImg", e);
                                                    umengMergeMsg("合成蒙版图片或合成视频失败：" + (e == null ? "null" : e.toString()));
                                                    onVideoFail();
                                                } finally {
                                                    isMerging = false;
                                                }
                                            }
                                        }.start();
                                    }

                                    @Override
                                    public void onErrow(Exception errow) {
                                        //前置相机打开失败
                                        isMerging = false;
                                        JHToastUtils.showShortToast("前置相机打开失败，请联系开发人员");
                                        mView.resetRecord();
                                    }
                                }

                , true, frame_front);

    }

    /**
     * Builds a five-entry caption array and renders it at the given size, then merges the result
     * with the face bitmap; it dereferences mFiveVideoStartParam, so setFiveStartParam must have
     * run.
     */
    private Bitmap creteFiveParameBp(Bitmap bitmapFlag, Bitmap bitmapFore, int videoWidth, int videoHeight, boolean isVideo) {
        //创建蒙版图片
        String[] fiveParame = mFiveVideoStartParam.getFiveParam();
        // If the start param has no caption array, every entry stays null and is passed on as is.
        String[] parame = new String[5];
        // Entry 0 is forced empty for videos; for photos it takes the first caption when present.
        if (fiveParame != null) {
            if (isVideo)
                parame[0] = "";
            else if (fiveParame.length > 0)
                parame[0] = fiveParame[0];//显示的文字1
            else
                parame[0] = "";

            if (fiveParame.length > 1)
                parame[1] = fiveParame[1];//显示的文字2
            else
                parame[1] = "";

            // Entries 2 and 3 hold the account and login user name after masking; only entry 3 is
            // replaced with an empty string when it is null or empty.
            parame[2] = replaceAccont(ILoginService.getIntance().getAccount());//显示账号
            parame[3] = replaceAccont(ContextDTO.getInstance().getLoginUserName());//显示的登录人名称

            if (TextUtils.isEmpty(parame[3]))
                parame[3] = "";

            // Entry 4 takes the third caption, so a caption array of length 2 fills entries 0 and
            // 1 and leaves 4 empty.
            if (fiveParame.length > 2)
                parame[4] = fiveParame[2];
            else
                parame[4] = "";
        }
        // bitmapFlag is null on the video path, so the overlay is built only from the captions and
        // the given size.
        Bitmap buleBp = BitmapUtils.getFiveBitmap(mContext, bitmapFlag, parame, videoWidth, videoHeight);
        return BitmapUtils.MergeFiveBitmap(buleBp, bitmapFore);
    }

    /**
     * Masks the middle four digits of an exactly eleven-digit account, for example 12345678901
     * becomes 123****8901, but only when the app id matches the fixed value; any exception leaves
     * the input unchanged.
     */
    public String replaceAccont(String account) {
        String appId = AppSystem.getInstance().getAppId();
        try {
            // An empty or null account, or any other app id, returns the input untouched.
            if (!TextUtils.isEmpty(account) && appId != null && appId.equals("YOUR_APP_ID")) {
                String regEx = "^\\d{11}$";
                Pattern pattern = Pattern.compile(regEx);
                Matcher matcher = pattern.matcher(account);
                if (matcher.matches())
                    account = account.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            }
        } catch (Exception e) {
        }
        return account;
    }

    /**
     * On success a fresh first-frame path is created and filled from the first segment, replacing
     * the path set in startRecord, before the preview opens; on failure the event is reported and
     * the video fails.
     */
    private void setFiveVideoState(boolean isSuccess) {
        if (isSuccess) {
            mLocalVideoFirstPath = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_videofirst.png";
            // Uses the first segment rather than the raw recording, so in overlay mode the first
            // frame comes from a clipped output.
            saveFirstVideo(mLocalVideoFirstPath, mLocalVideoFivePaths.get(0).getLocalVideo());
            Log.e("recodelog", "merge_success：" + mLocalVideoPath);
            onVideoSuccess();
        } else {
            umengMergeMsg("合成蒙版图片或合成视频失败：clipVideo");
            onVideoFail();
        }
    }

    @Override
    public void resetRecord() {
        mView.resetRecord();
    }

    /**
     * Sends one analytics event under the upload event key, with the message prefixed and stored
     * under the merge event key.
     */
    public void umengMergeMsg(String msg) {
        Map<String, String> umengs = new HashMap<>();
        umengs.put(UmengConstant.five_video_merge_event, "合成失败问题: " + msg);
        UmengUtils.onEvenObject(mContext, UmengConstant.five_video_upload, umengs);
    }

    /**
     * When no exception is given the tag is logged twice, the second time with a fixed error
     * suffix.
     */
    public void showLog(String st, Exception e) {
        Log.e("recodelog", st + "；" + (e != null ? e.toString() : st + "--onErrow"));
    }
}
