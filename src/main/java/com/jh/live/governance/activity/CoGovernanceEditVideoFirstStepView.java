/*
 * Shows a store's video and lets the user capture one frame of it as the audit picture. The public
 * initView inflates the layout, binds the widgets and sets up the player from the CoImage with
 * autoplay on. Tapping the screenshot text writes a snapshot to a fixed file on external storage.
 * When the player reports screenCompletion, the view stops the video, uploads that file, stores
 * the uploaded path on the CoImage and passes it to the DragStepBackListener. snapShotImg is the
 * state shared by toSnapshot and upLoadUrl, so a capture must be requested before an upload can
 * use its file.
 */
package com.jh.live.governance.activity;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.dialog.ProgressDialog;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.live.governance.interfaces.DragStepBackListener;
import com.jh.live.governance.model.CoImage;
import com.jh.live.livegroup.videoview.TencentVideoPlayerView;
import com.jh.liveinterface.businterface.IDemandPlayCallBack;
import com.jh.publicintelligentsupersion.utils.LocationImageUpLoadUtils;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.pelmedor.commonlib.R;

import java.io.File;

public class CoGovernanceEditVideoFirstStepView extends FrameLayout implements View.OnClickListener {
    private Context mContext;
    private CoImage mData;
    private TextView tv_storename;
    private TextView tv_screenshot;
    private RelativeLayout mainLayout;
    private FrameLayout topimg;
    private TextView tv_des;
    private DragStepBackListener listener;
    private String des;
    private int imageWidth = 0;
    private int imageHeight = 0;
    private int sumWidth = 0;
    private TencentVideoPlayerView playView;
    private boolean isPlayingSuccess = false;


    public CoGovernanceEditVideoFirstStepView(Context context) {
        super(context);
    }

    public CoGovernanceEditVideoFirstStepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CoGovernanceEditVideoFirstStepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CoGovernanceEditVideoFirstStepView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Must be called after construction, because the constructors only call super and no widget
     * exists until this inflates the layout; the hosting fragment passes its integral remark as
     * des and the screen width in pixels as sumWidth.
     */
    public void initView(Context mContext, DragStepBackListener listener, CoImage mData,String des, int sumWidth) {
        this.mContext = mContext;
        this.mData = mData;
        this.sumWidth = sumWidth;
        this.listener = listener;
        this.des=des;
        // Inflating with this as the root attaches the layout's children to this FrameLayout, so
        // the returned view is this view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_co_drag_video_first_step, this);
        initView(view);
        initData();
    }

    private void initView(View view) {
        tv_storename = (TextView) view.findViewById(R.id.tv_storename);
        mainLayout = (RelativeLayout) view.findViewById(R.id.mainLayout);
        topimg = (FrameLayout) view.findViewById(R.id.topimg);
        tv_screenshot = (TextView) view.findViewById(R.id.tv_screenshot);
        tv_screenshot.setOnClickListener(this);
        tv_des = (TextView) view.findViewById(R.id.tv_des);
        playView = (TencentVideoPlayerView) view.findViewById(R.id.playview);
    }

    private void initData() {
        // With no CoImage nothing is bound and the player is never configured; stopPlayVideo and
        // pausePlayVideo also skip the player in that case.
        if (mData != null) {
            tv_des.setText(des);
            tv_storename.setText(mData.getStoreName());
            playView.setOnClickChangeFull(new TencentVideoPlayerView.OnClickChangeFull() {
                @Override
                public void changeFull() {
                }
            });

            playView.setVideoPath(mData.getVideoPath());
            playView.setDefImage(mData.getOriginalPicture());
            playView.setTitle(mData.getStoreName());
            playView.setAutoPlay(true);
            playView.hiddenBottomView();
            playView.setPlayResultCallBack(new IDemandPlayCallBack() {
                @Override
                public void playCompletion() {
                    Log.e("playView", "status:playCompletion");
                }

                @Override
                public void playCarlton() {
                    Log.e("playView", "status:playCarlton");
                }

                // Runs once the player has finished a snapshot: playback is shut down through
                // destoryView first, then upLoadUrl sends the file whose path toSnapshot chose.
                @Override
                public void screenCompletion() {
                    Log.e("playView", "status:screenCompletion");
                    destoryView();
                    upLoadUrl();
                }

                @Override
                public void playSuccess() {
                    isPlayingSuccess = true;
                    Log.e("playView", "status:playSuccess");
                }

                @Override
                public void playFail(String errorMag) {
                    Log.e("playView", "status:errorMag" + errorMag);
                    JHToastUtils.showShortToast(errorMag);
                }
            });
            // Posting delays the sizing until after layout, when topimg has a measured width;
            // measuring directly in initData would give 0.
            topimg.post(new Runnable() {
                @Override
                public void run() {
                    setHeight(topimg.getMeasuredWidth());
                }
            });
        }
    }

    /**
     * 宽高自适应
     */
    private void setHeight(int width) {
        ViewGroup.LayoutParams layoutParams = playView.getLayoutParams();
        layoutParams.width = width;
        // Keeps a 16:9 frame with integer division, e.g. width 1080 gives 1080 * 9 / 16 = 607.
        layoutParams.height = width * 9 / 16;
        playView.setLayoutParams(layoutParams);
    }

    private int dip2px(int value) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    private void upLoadUrl() {
        // The dialog is dismissed in both the success and the failure callback.
        final ProgressDialog dialog = ProgressDialogUtils.getDialog(mContext, "加载中...");
        dialog.show();
        // Uploads the file at snapShotImg, the path set by the last toSnapshot call.
        new LocationImageUpLoadUtils(mContext, snapShotImg, new LocationImageUpLoadUtils.ImageUpLoadSuccessedCallBack() {
            @Override
            public void upLoadSuccess(String imagepath) {
                dialog.dismiss();
                // Updating the CoImage means the image step, which the fragment builds from the
                // same object, shows the captured frame.
                mData.setOriginalPicture(imagepath);
                listener.VideoScreenshotBack(imagepath);

            }

            @Override
            public void upLoadFail(String errMsg) {
                JHToastUtils.showShortToast("图片上传失败");
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_screenshot) {
            toSnapshot();
        }
    }

    private String snapShotImg = "";

    /**
     * 截图
     */
    private void toSnapshot() {
        if (playView == null)
            return;
        // A path is built only when external storage is mounted; otherwise snapShotImg is reset to
        // an empty string before getSnapshot is called.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            snapShotImg = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/JhSnapShot/";
            File file = new File(snapShotImg);
            if (!file.exists()) {
                // mkdir creates only the last directory, which is enough here because its parent
                // is the storage root.
                file.mkdir();
            }
            snapShotImg += "SnapShotImg.jpg";
            File jpgfile = new File(snapShotImg);
            // Every capture uses the same file name, so an earlier capture is deleted before the
            // player writes the new one.
            if (jpgfile.exists()) {
                jpgfile.delete();
            }
        } else
            snapShotImg = "";
        // getSnapshot reports false when no image could be taken, and the user gets a toast; on
        // success the upload waits for the screenCompletion callback.
        boolean hasScreenShotImg = playView.getSnapshot(snapShotImg);
        if (!hasScreenShotImg)
            JHToastUtils.showShortToast("截图失败,请保证视频正在播放");
    }

    private int getColorResource(int color) {
        return ContextCompat.getColor(mContext,
                color);
    }

    /**
     * Pauses and ends playback; pausePlayVideo already calls endLive when mData is set, so endLive
     * here also covers the case where mData is null.
     */
    public void destoryView() {
        pausePlayVideo();
        if (playView != null) {
            playView.endLive();
        }
    }

    /**
     * Ends playback without first resetting the play button or pausing.
     */
    public void stopPlayVideo() {
        if (playView != null && mData != null) {
            playView.endLive();
        }
    }

    /**
     * 暂停视频
     */
    public void pausePlayVideo() {
        // Marks the player as not playing, resets its play button, pauses and then ends the
        // stream, so the video has to be started again through the player afterwards.
        if (playView != null && mData != null) {
            playView.setIsPlayFalse();
            playView.setPlayButton();
            playView.pauseLive();
            playView.endLive();
        }
    }

}
