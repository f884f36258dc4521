/*
 * Drives a camera screen on which a user photographs or films each guide step of a self-inspection
 * check item, then moves on through the items of a list. onCreate reads the position, tag and mode
 * extras and resolves the current OptionCheck from the shared OptionUtils singleton. It then sets
 * up a SelfRecordControl camera and arms capture only once an address is known. Each capture is
 * face-checked, merged into a watermark image, saved locally and in OptionGuideDao and handed to
 * an uploader; handleOptionGuide then moves to the next guide, or goToNextOptionCheck finishes the
 * item and handleOption finds the next incomplete one. Confirmation dialogs set DialogFlag before
 * they show, and clickTrueBtn later acts on it, while speech of the item's remark runs alongside
 * through VoiceController and playStatus.
 */
package com.jh.precisecontrolcom.selfexamination.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera.CameraInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.bean.ContextDTO;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.monitorvideointerface.bean.VideoProcess;
import com.jh.net.NetStatus;
import com.jh.network.exception.JHException;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.patrolupload.utils.FiveLocationImageUtils;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.patrolnew.fragment.SelfRecordControl;
import com.jh.precisecontrolcom.selfexamination.adapter.SelfInspectPhotoTextAdapter;
import com.jh.precisecontrolcom.selfexamination.db.OptionCheckDao;
import com.jh.precisecontrolcom.selfexamination.db.OptionGuideDao;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.interfaces.InspectDialogChangeInterface;
import com.jh.precisecontrolcom.selfexamination.model.OptionClassFrush;
import com.jh.precisecontrolcom.selfexamination.model.ReFormSuccessEvent;
import com.jh.precisecontrolcom.selfexamination.net.SelfManagerContants;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolBackBaseDto;
import com.jh.precisecontrolcom.selfexamination.net.params.InspectCheckOptionImgParam;
import com.jh.precisecontrolcom.selfexamination.net.params.InspectCheckOptionParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.utils.FiveLocationDataUpUtils;
import com.jh.precisecontrolcom.selfexamination.utils.FiveLocationImageUpUtils;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectAnimalUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectDialogFrameUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectOpinionCheckBundle;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfLocalMessage;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolStrUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolUserInfoUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtil;
import com.jh.precisecontrolcom.selfexamination.view.PhotoRecordedButton;
import com.jh.precisecontrolinterface.event.PreciseBusinessEvent;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;
import com.jh.precisecontrolinterface.model.RefreshExamineImg;
import com.jh.publicintelligentsupersion.adapter.SpacesItemDecoration;
import com.jh.signature.view.OnMultiClickListener;
import com.jh.system.taskcontrol.JHBaseTask;
import com.jh.system.taskcontrol.JHTaskExecutor;
import com.jh.utils.watermark.ICameraChangeInterface;
import com.jh.voiceannouncementinterface.IVoiceControllerInterface;
import com.jh.voiceannouncementinterface.IVoicePlayInterface;
import com.jh.voiceannouncementinterface.VoiceController;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements the camera-switch, voice-playback, image-upload, location-result and dialog-button
 * callbacks itself, so all of those listeners land on this activity and share its fields.
 */
public class SelfInspectOptionPhotoActivity extends InspectBasePhotoTitleFragmentActivity
        implements View.OnClickListener, ICameraChangeInterface, IVoicePlayInterface,
        ImageFileUpLoadInterface, IInspectLocationResultCallBack, InspectDialogChangeInterface {
    /**
     * Created only when OptionUtils holds no cached address; its result arrives through success,
     * fail or timeOut.
     */
    private GetLocationUtils getLocationUtils;
    int playStatus = 0; // 播放状态（0表示停止播放，1表示正在播放，2表示暂停状态）
    private RelativeLayout photo_normal;
    private OptionUtils optionUtils;
    private ImageView opention_up;
    private ImageView opention_down;
    private ImageView patrol_title_rightimg2;
    private TextView photo_right_text;
    private LinearLayout check_photo_pow;
    private RelativeLayout photo_layout;
    private TextView photo_right_ok;
    private ImageView pow_close;
    private LinearLayout pow_layout;
    private RecyclerView photo_recycle;
    private ImageView pow_img;
    private TextView pow_title;
    private TextView pow_des;
    private VoiceController voiceControl;
    /**
     * Screen width in pixels, read in onCreate; initView derives widthImg from it.
     */
    private int width = 0;
    private int height = 0;
    private RelativeLayout check_photo;
    private PhotoRecordedButton self_photobtn;
    /**
     * Camera and recorder wrapper created in initView; capture, pause, resume, camera switching
     * and release on this screen all go through it.
     */
    private SelfRecordControl mRecordControl;
    private String localImgPath;
    /**
     * Capture mode set by initCamera: tag "3" forces 1, tag "4" forces 3, and otherwise the item's
     * fiveSetType is used. Mode 1 shows the guide placeholder picture, modes 2 and 3 fill the
     * button's progress ring and show a hint, modes 4 and 5 show a timer and a finish control, and
     * only mode 4 offers the camera switch.
     */
    private int shootingMode = 1;
    private String storeId = "";
    /**
     * Flow selector from the intent: "1" walks the OptionUtils check list, "2" edits the single
     * check from OptionUtils.getOptionCheck and closes after it, and "3" and "4" retake a
     * RefreshExamineImg.
     */
    private String tag = "1";
    /**
     * Intent int stored as a string; "1" hides the top-right back button and changes which events
     * goToNextOptionCheck posts.
     */
    private String photoType = "0";
    private String DialogFlag = "1";  //1：网络异常 2：下一项 3：上一项 4：返回
    private int widthImg = 0;
    private List<OptionCheck> optionCheckList = new ArrayList<>();
    /**
     * Index into optionCheckList of the item on screen; handleOption and handleUpOption stop it
     * only on items whose isIsCompleted is false.
     */
    private int nowOptionClassPosition = 0;
    private int nowOptionCheckPosition = 0;
    /**
     * Index into optionGuideList of the guide that the next capture belongs to; it is reset to 0
     * whenever the item changes.
     */
    private int nowOptionGuidePosition = 0;
    private OptionCheck nowOptionCheck;
    /**
     * Taken from nowOptionCheck in intViewData; handleOptionGuide appends to it for photo-series
     * items and rigthImgCompend trims its empty tail.
     */
    private List<OptionGuide> optionGuideList = new ArrayList<>();
    private InspectSelfLocalMessage localMessage = null;
    private SelfInspectPhotoTextAdapter photoTextAdapter;
    /**
     * Set once an item is finished or submitted; turnToList then posts OptionClassFrush.
     */
    private boolean isSubmitEd = false;
    /**
     * Lets the first initOptionGuideViewData call skip checkToStartPhoto, because onCreate calls
     * checkToStartPhoto itself after initData.
     */
    private boolean isFirstOpen = true;
    /**
     * Location text stamped into the watermark; checkToStartPhoto arms nothing while it is empty.
     */
    private String address = "";
    /**
     * Edit mode for a photo that was already taken: guide strip, voice button, finish button and
     * navigation are hidden, and an upload success closes the screen.
     */
    private boolean isModify = false;
    /**
     * When this is 1, turnToList opens the check-item list again before this screen closes.
     */
    private int comeFrom = 0;
    /**
     * Picture being replaced when tag is "3" or "4". It tags the recorder in edit mode and
     * receives the new URLs on upload.
     */
    private RefreshExamineImg refreshImg;
    /**
     * Second part of a comma-joined upload URL, sent as the background picture in
     * checkToUpdeteImg.
     */
    private String imageUrlBg;
    /**
     * Created on the main thread, so posting to it brings work from the merge thread back to the
     * UI.
     */
    private Handler mHandler = new Handler();

    private TextView videoTimer;
    private TextView tvHint;
    private ImageView ivPlaceHolder;
    private FrameLayout self_photoview;
    private View videoSwich;
    private View videoFinish;
    int num = 0;

    /**
     * Activity跳转
     */
    public static void turnToSelfInspectOptionPhoto(final Context mContext, final InspectOpinionCheckBundle checkBundle) {
        // Asks for camera and microphone first. Only on grant are the bundle fields copied into
        // extras and the screen started; a denial starts nothing. NEW_TASK lets a non-activity
        // context start it, and SINGLE_TOP reuses an instance already on top.
        JHPermission.getInstance(mContext)
                .request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).build(), new PermissionListener() {

                    @Override
                    public void onGranted() {
                        Intent tent = new Intent(mContext, SelfInspectOptionPhotoActivity.class);
                        tent.putExtra("storeId", checkBundle.getStoreId());
                        tent.putExtra("nowOptionCheckPosition", checkBundle.getNowOptionCheckPosition());
                        tent.putExtra("nowOptionGuidePosition", checkBundle.getNowOptionGuidePosition());
                        tent.putExtra("tag", checkBundle.getTag());
                        tent.putExtra("comeFrom", checkBundle.getComeFrom());
                        tent.putExtra("isModify", checkBundle.isModify());
                        tent.putExtra("photoType", checkBundle.getPhotoType());
                        tent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        tent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(tent);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }

                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_examine_check_study_photo);

        // Clears the static upload path string and option id list shared with the upload helpers,
        // so this screen starts with empty upload state.
        FiveLocationImageUpUtils.upLoadImagePaths = "";
        if (FiveLocationDataUpUtils.inspectOptionIds != null) {
            FiveLocationDataUpUtils.inspectOptionIds.clear();
        }

        tag = getIntent().getStringExtra("tag");
        photoType = getIntent().getIntExtra("photoType", 0) + "";
        registerVoice();
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().widthPixels;
        nowOptionCheckPosition = getIntent().getIntExtra("nowOptionCheckPosition", 0);
        nowOptionGuidePosition = getIntent().getIntExtra("nowOptionGuidePosition", 0);
        comeFrom = getIntent().getIntExtra("comeFrom", 0);
        storeId = getIntent().getStringExtra("storeId");
        isModify = getIntent().getBooleanExtra("isModify", false);
        optionUtils = OptionUtils.getInstance();
        // Only the retake flows use a RefreshExamineImg; other tags leave refreshImg null.
        if ("3".equals(tag) || "4".equals(tag)) {
            refreshImg = optionUtils.getRefreshExamineImg();
        }
        // Location starts first so that a cached address is in place before checkToStartPhoto runs
        // at the end. With no cache, the success callback calls checkToStartPhoto later.
        startLocation();
        initView();
        // Order matters: initSelfExamineData sets nowOptionCheck, which initCamera inside
        // initListener reads, and initListener creates the adapter that intViewData fills.
        initSelfExamineData();
        initListener();
        initData();
        checkToStartPhoto();
        UmengUtils.onEvent(this, UmengConstant.selfInspection_task, UmengConstant.selfInspection_photo);
    }

    /**
     * Binds the views, sizes the guide picture and creates the recorder; resumeView at the end
     * puts the capture controls in their idle state.
     */
    private void initView() {
        videoSwich = findViewById(R.id.llayout_switch);
        videoFinish = findViewById(R.id.llayout_video_finish);
        videoTimer = (TextView) findViewById(R.id.text_video_timer);
        tvHint = (TextView) findViewById(R.id.tv_hint);
        ivPlaceHolder = (ImageView) findViewById(R.id.iv_placeholder);
        self_photoview = (FrameLayout) findViewById(R.id.self_photoview);
        self_photobtn = (PhotoRecordedButton) findViewById(R.id.self_photobtn);
        pow_close = (ImageView) findViewById(R.id.pow_close);
        check_photo = (RelativeLayout) findViewById(R.id.check_photo);
        check_photo_pow = (LinearLayout) findViewById(R.id.check_photo_pow);
        photo_layout = (RelativeLayout) findViewById(R.id.photo_layout);
        pow_img = (ImageView) findViewById(R.id.pow_img);
        patrol_title_rightimg2 = (ImageView) findViewById(R.id.patrol_title_rightimg2);
        photo_recycle = (RecyclerView) findViewById(R.id.photo_recycle);
        pow_layout = (LinearLayout) findViewById(R.id.pow_layout);
        pow_title = (TextView) findViewById(R.id.pow_title);
        pow_des = (TextView) findViewById(R.id.pow_des);
        photo_right_text = (TextView) findViewById(R.id.photo_right_text);
        photo_right_ok = (TextView) findViewById(R.id.photo_right_ok);
        opention_up = (ImageView) findViewById(R.id.opention_up);
        opention_down = (ImageView) findViewById(R.id.opention_down);
        initTitle(false, false, "", getResources().getColor(R.color.self_inspect_FFFFFF), 0, R.drawable.icon_inspect_self_noice);
        backImage.setVisibility(View.VISIBLE);
        JHImageLoader.with(this).asSquare().url(R.drawable.icon_inspect_self_noice).into(patrol_title_rightimg2);
        patrol_title_rightimg2.setVisibility(View.VISIBLE);
        // Usable picture width is the screen width minus the horizontal padding of both
        // containers. For example, 1080 px minus paddings totalling 80 gives 1000, and the next
        // lines make the picture 1000 by 562 (16:9 with integer division).
        widthImg = width - check_photo_pow.getPaddingRight() - check_photo_pow.getPaddingLeft() - pow_layout.getPaddingRight() - pow_layout.getPaddingLeft();
        LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) pow_img.getLayoutParams();
        linearParams1.width = widthImg;
        linearParams1.height = widthImg * 9 / 16;
        pow_img.setLayoutParams(linearParams1);
        //处理Video底层
        mRecordControl = new SelfRecordControl();
        photo_normal = (RelativeLayout) findViewById(R.id.photo_normal);
        resumeView();
    }

    /**
     * Returns the capture UI to idle: it dismisses any progress dialog, resets the button, hides
     * the finish control, and shows a zeroed timer only in recording modes 4 and 5. It runs after
     * failures, on resume and before each new capture.
     */
    public void resumeView() {
        hiddenDialog();
        self_photobtn.resetView();
        videoFinish.setVisibility(View.GONE);
        if (shootingMode == 4 || shootingMode == 5) {
            videoTimer.setVisibility(View.VISIBLE);
            videoTimer.setText("00:00:00");
        } else {
            videoTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the capture mode, attaches the preview to self_photoview and sets the minimum and
     * maximum record lengths. A null current item in the list flows closes the screen.
     */
    private void initCamera() {
        if ("3".equals(tag)) {
            shootingMode = 1;
            self_photobtn.setPreviewMode(1);
            photo_right_text.setVisibility(View.GONE);
        } else if ("4".equals(tag)) {
            shootingMode = 3;
            self_photobtn.setPreviewMode(3);
            photo_right_text.setVisibility(View.GONE);
        } else {
            if (nowOptionCheck == null) {
                // finish only schedules closing, so the return keeps the rest of the setup from
                // reading the null item.
                finish();
                return;
            }
            shootingMode = nowOptionCheck.getFiveSetType();
            self_photobtn.setPreviewMode(nowOptionCheck.getFiveSetType());
        }
        if (shootingMode == 4) {
            videoSwich.setVisibility(View.VISIBLE);
        } else {
            videoSwich.setVisibility(View.GONE);
        }
        showImgPlaceHolder();
        mRecordControl.initCamera(this, self_photoview);
        // Record limits are in milliseconds: a 500 minimum for every mode, a 6000 maximum for
        // modes 1 to 3, three minutes for mode 4 and one hour for any other mode.
        if (shootingMode == 1) {
            mRecordControl.setRecordTime(500, 6000);
        } else if (shootingMode == 2) {
            mRecordControl.setRecordTime(500, 6000);
        } else if (shootingMode == 3) {
            mRecordControl.setRecordTime(500, 6000);
        } else if (shootingMode == 4) {
            mRecordControl.setRecordTime(500, 180 * 1000);
        } else {
            mRecordControl.setRecordTime(500, 1000 * 60 * 60);
        }
        // Returns to the rear camera whenever the front one is active, so a front camera left over
        // from a previous item is not reused.
        reCameraBehind();
    }

    private void initListener() {
        initCamera();
        // Edit mode hides everything that would move to another guide or item, leaving only
        // capture.
        if (isModify) {
            photo_recycle.setVisibility(View.GONE);
            patrol_title_rightimg2.setVisibility(View.GONE);
            photo_right_ok.setVisibility(View.INVISIBLE);
            accomplish_text_layout.setVisibility(View.GONE);
            opention_up.setVisibility(View.GONE);
            opention_down.setVisibility(View.GONE);
        }
        if (photoType.equals("1")) {
            photo_right_ok.setVisibility(View.INVISIBLE);
        }
        opention_up.setOnClickListener(this);
        photo_right_ok.setOnClickListener(this);
        opention_down.setOnClickListener(this);
        photo_right_text.setOnClickListener(this);
        backImage.setOnClickListener(this);
        pow_close.setOnClickListener(this);
        videoSwich.setOnClickListener(this);
        videoFinish.setOnClickListener(this);

        // The button's progress scale matches the 6000 ms limit of modes 1 to 3.
        self_photobtn.setMax(6000);
        self_photobtn.setOnGestureListener(new PhotoRecordedButton.OnGestureListener() {

            @Override
            public void onLongClick() {
                // Clickable is switched off during capture so that a second press cannot start
                // another one; startFiveLocationPhoto and reStartFivePhoto switch it back on.
                self_photobtn.setClickable(false);
                takeVideo();
            }

            @Override
            public void onClick(int phototype, int recidingstate) {
                // phototype follows the preview mode. Modes 1 and 2 take a still. Modes 4 and 5
                // are tap-controlled recordings where recidingstate 0 starts, 1 pauses and 2
                // resumes, and the voice button is usable only while paused.
                if (phototype == 1 || phototype == 2) {
                    self_photobtn.setClickable(false);
                    takePhoto();
                } else if (phototype == 4 || phototype == 5) {
                    if (recidingstate == 0) {
                        takeVideo();
                    } else if (recidingstate == 1) {
                        pauseVideo();
                        resumeVoice();
                    } else if (recidingstate == 2) {
                        resumeVideo();
                        stopVoice();
                    }
                }

            }

            @Override
            public void onLift() {
                // Releasing a long press, or reaching the maximum time, stops the recording; the
                // state callback in takeVideo then handles the file.
                mRecordControl.stopRecord(true);
                self_photobtn.setClickable(false);
                resumeVideo();
            }

            @Override
            public void onOver() {
                mRecordControl.stopRecord(true);
                self_photobtn.setClickable(false);
                resumeVideo();
            }
        });
        // Up and down navigation discard the current item's photos. When a photo exists, they ask
        // first and record the direction in DialogFlag for clickTrueBtn.
        if (!isModify) {
            opention_up.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (isHadUpOption()) {
                        if (isCheckPhotoes()) {//有照片则跳框
                            InspectDialogFrameUtils diaLog = new InspectDialogFrameUtils();
                            diaLog.showDialogProgress(SelfInspectOptionPhotoActivity.this, "该操作会清除当前检查项的已有拍照，是否继续?", SelfInspectOptionPhotoActivity.this, false, false);
                            DialogFlag = "3";
                        } else {
                            resetToHeadOption();
                        }
                    }
                }
            });
            opention_down.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if (isHadNextOption()) {
                        if (isCheckPhotoes()) {
                            InspectDialogFrameUtils diaLog = new InspectDialogFrameUtils();
                            diaLog.showDialogProgress(SelfInspectOptionPhotoActivity.this, "该操作会清除当前检查项的已有拍照，是否继续?", SelfInspectOptionPhotoActivity.this, false, false);
                            DialogFlag = "2";
                        } else {
                            resetToNextOption();
                        }
                    }
                }
            });
            patrol_title_rightimg2.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    System.out.println("playStatus:" + playStatus);
                    rightImageClick();
                }
            });
            accomplish_text_layout.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    rigthImgCompend();
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager.setSmoothScrollbarEnabled(false);
            photo_recycle.addItemDecoration(new SpacesItemDecoration(0, 0, (int) getResources().getDimension(R.dimen.self_inspect_5dp), 0));
            photo_recycle.setLayoutManager(linearLayoutManager);
            photo_recycle.getItemAnimator().setChangeDuration(300);
            photo_recycle.setHasFixedSize(true);
            photo_recycle.setFocusable(false);
            // Touches are consumed so the guide strip moves only through smoothScrollToPosition in
            // initOptionGuideViewData.
            photo_recycle.setOnTouchListener(new View.OnTouchListener() { // 禁止滑动
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true; // true禁止滑动
                }
            });
            photoTextAdapter = new SelfInspectPhotoTextAdapter(this);
            photo_recycle.setAdapter(photoTextAdapter);
        }
    }

    /**
     * Sets the hint under the button: mode 2 says tap for a photo and long press for video, mode 3
     * says long press for video, and other modes show no hint.
     */
    private void setTextHint(){
        if(shootingMode == 2) {
            tvHint.setText("轻按拍照,长按视频");
        }else if(shootingMode == 3){
            tvHint.setText("长按视频");
        }else{
            tvHint.setText("");
        }
    }

    private void reCameraBehind() {
        if (mRecordControl.getCameraId() == CameraInfo.CAMERA_FACING_FRONT) {
            mRecordControl.swichCamera(true);
        }
    }

    /**
     * In mode 4 the camera switch is hidden while recording and shown again by pauseVideo, so the
     * camera can change only between segments.
     */
    private void resumeVideo() {
        mRecordControl.resumeRecord();
        if (shootingMode == 4) {
            videoSwich.setVisibility(View.GONE);
        }
    }

    private void pauseVideo() {
        mRecordControl.pauseRecord();
        if (shootingMode == 4) {
            videoSwich.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts recording into a new video path and handles the result in the callback. Voice
     * playback is paused and its button locked first.
     */
    private void takeVideo() {
        stopVoice();
        if (shootingMode == 4 || shootingMode == 5) {
            videoFinish.setVisibility(View.VISIBLE);
        }
        final String mediaPath = PatrolViewUtil.getVideoPath(this);
        if (shootingMode == 4) {
            videoSwich.setVisibility(View.GONE);
        }
        mRecordControl.startRecord(mediaPath, new OnVideoStateCallBack() {
            @Override
            public void onVideoStateCallBack(int state, final String url, final long tiemCount) {
                // Any outcome releases the live preview first, and navigation stays disabled while
                // the face check runs.
                hidePlaceHolder();
                mRecordControl.release();
                setNextAndDownOptionEnable(false);
                final int height = mRecordControl.getCameraSize().y;
                final int width = mRecordControl.getCameraSize().x;
                // State 1 is a finished recording. State 3 is reported as too short, and any other
                // state as a failed recording; both reset the recorder.
                if (state == 1) {
                    mRecordControl.startFaceCheck(SelfInspectOptionPhotoActivity.this, mRecordControl.getView(), new OnFaceBack() {
                        @Override
                        public void onSuccess(final android.graphics.Bitmap bitmap, int state) {
                            setNextAndDownOptionEnable(true);
                            showDialog("合成中");
                            // Merging and video editing run on a separate thread, and results go
                            // back through mHandler because views may only be touched on the main
                            // thread.
                            new Thread(){
                                @Override
                                public void run() {
                                    super.run();
                                    try{
                                        // The merged bitmap becomes a watermark image file. Its
                                        // first text slot is empty here, where takePhoto puts the
                                        // current date.
                                        Bitmap bitmap1 = mRecordControl.mergeFiveImg(SelfInspectOptionPhotoActivity.this
                                                , null,bitmap,new String[]{"",
                                                ContextDTO.getUserName(), "自改自查", "" + PatrolUserInfoUtils.getInstance().getUserName(),address+""},
                                                width, height);
                                        String photoPath = PatrolViewUtil.getVideoPath(SelfInspectOptionPhotoActivity.this);
                                        String waterImage = PatrolViewUtil.saveBitmap(SelfInspectOptionPhotoActivity.this, bitmap1);
                                        if(shootingMode == 4) {
                                            // Mode 4 recordings of 15 s or more are sped up eight
                                            // times and lose their sound. For example, 20000 ms
                                            // gives speed 8.0, while 9000 ms keeps 1.0.
                                            boolean isJIasu = (tiemCount >= 1000 * 15) ? true : false;
                                            mRecordControl.editVideo(new VideoProcess(SelfInspectOptionPhotoActivity.this)
                                                    .setWaterImage(waterImage).output(photoPath).input(url).speed(isJIasu?8.0F:1.0F).frameRate(15).setStopAudio(isJIasu));
                                        }else{
                                            mRecordControl.editVideo(new VideoProcess(SelfInspectOptionPhotoActivity.this)
                                                    .setWaterImage(waterImage).input(url).output(photoPath).frameRate(15));
                                        }
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                hiddenDialog();
                                                // The first frame of the edited video is saved as
                                                // the still that stands for it in the guide list and
                                                // in uploads.
                                                Bitmap bmp = mRecordControl.getVideoFirstBp(photoPath);
                                                String bgPhotoPath = PatrolViewUtil.saveBitmap(SelfInspectOptionPhotoActivity.this, bmp);
                                                setVideograph(photoPath,bgPhotoPath, mRecordControl.getTagObject());
                                            }
                                        });
                                    }catch (Exception e){
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Any merge or edit error takes the same path as a
                                                // failed face check.
                                                onErrow(null);
                                            }
                                        });
                                    }
                                }
                            }.start();
                        }

                        @Override
                        public void onErrow(Exception errow) {
                            resumeView();
                            mRecordControl.resetRecord();
                            Toast.makeText(SelfInspectOptionPhotoActivity.this, "人脸识别失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (state == 3) {
                                Toast.makeText(SelfInspectOptionPhotoActivity.this, "录制时间太短", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(SelfInspectOptionPhotoActivity.this, "录制失败", Toast.LENGTH_SHORT).show();
                            }
                            resumeView();
                            mRecordControl.resetRecord();
                        }
                    });

                }
            }

            @Override
            public void onVideoProgress(long date) {
                // Progress is in ms: modes 2 and 3 fill the button ring, and modes 4 and 5 update
                // the HH:mm:ss timer.
                if (shootingMode == 2 || shootingMode == 3) {
                    self_photobtn.setProgress(date);
                } else if (shootingMode == 4 || shootingMode == 5) {
                    videoTimer.setText(getTime(date));
                }
            }
        });
    }

    /**
     * Locks the voice button and, if speech is playing, pauses it through rightImageClick, which
     * moves playStatus from 1 to 2.
     */
    private void stopVoice() {
        patrol_title_rightimg2.setClickable(false);
        if (playStatus == 1) {
            rightImageClick();
        }
    }

    /**
     * Only unlocks the button; paused speech stays paused until the user taps it.
     */
    private void resumeVoice() {
        patrol_title_rightimg2.setClickable(true);
    }

    /**
     * Formats a millisecond count as elapsed time. The GMT zone keeps the local offset from being
     * added, so 65000 gives 00:01:05.
     */
    public static String getTime(long second) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(second);
    }

    /**
     * 拍照
     */
    public void takePhoto() {

        // Grabs a still and rotates it by the reported angle, then runs a face check on the live
        // view. It merges the still and face image with the date, user names, a fixed label and
        // the address, and passes the rotated still and the merged image to setPhotograph.
        mRecordControl.getShotPhoto(new OnShotPhotoCallBack() {
            @Override
            public void onPhotoCallBack(boolean isSuccess, final Bitmap shotBitmap, int angle) {
                hidePlaceHolder();
                if (isSuccess) {
                    Bitmap rotateBitmap = FiveLocationImageUpUtils.rotateBmp(shotBitmap, angle);
                    final android.graphics.Bitmap backBitmap = rotateBitmap;
                    final int height = mRecordControl.getCameraSize().y;
                    final int width = mRecordControl.getCameraSize().x;
                    // The preview size is read before release because the merge needs it after the
                    // camera is gone.
                    mRecordControl.release();
                    setNextAndDownOptionEnable(false);
                    mRecordControl.startFaceCheck(SelfInspectOptionPhotoActivity.this, mRecordControl.getView(), new OnFaceBack() {
                        @Override
                        public void onSuccess(android.graphics.Bitmap bitmap, int state) {
                            setNextAndDownOptionEnable(true);
                            Bitmap bitmap1 = mRecordControl.mergeFiveImg(SelfInspectOptionPhotoActivity.this
                                    , shotBitmap, bitmap, new String[]{""+PatrolStrUtils.getNowDate(),
                                    ContextDTO.getUserName(), "自改自查", "" + PatrolUserInfoUtils.getInstance().getUserName(),address+""},
                                    width, height);
                            setPhotograph(backBitmap,bitmap1, mRecordControl.getTagObject());
                        }

                        @Override
                        public void onErrow(Exception errow) {
                            // Errors during recovery are swallowed, so a failing toast cannot
                            // crash the screen.
                            try {
                                Log.e("zhaiyd", errow == null ? "" : errow.toString());
                                resumeView();
                                mRecordControl.resetRecord();
                                BaseToast.getInstance(SelfInspectOptionPhotoActivity.this, "人脸识别失败").show();
                            } catch (Exception e) {
                            }
                        }
                    });
                } else {
                    resumeView();
                    mRecordControl.resetRecord();
                    BaseToast.getInstance(SelfInspectOptionPhotoActivity.this, "拍摄失败").show();
                }
            }
        });
    }

    /**
     * Locks up/down navigation while a capture is being checked, so the item cannot change under a
     * pending result.
     */
    private void setNextAndDownOptionEnable(boolean isEnable) {
        opention_up.setEnabled(isEnable);
        opention_down.setEnabled(isEnable);
    }

    /**
     * Reuses the address cached in OptionUtils. Only when it is empty does a location request
     * start, with this activity as the callback.
     */
    private void startLocation() {
        address = optionUtils.getAddress();
        if (TextUtils.isEmpty(address)) {
            getLocationUtils = new GetLocationUtils(this);
            getLocationUtils.setLocationResultCallBack(this);
            getLocationUtils.getLocation();
        }
    }

    /**
     * Tag "1" takes the shared check list and resolves the item at nowOptionCheckPosition through
     * getNextOptionCheckList, closing on an empty list. Tag "2" uses the single shared check and
     * hides navigation. Retake tags leave nowOptionCheck null.
     */
    private void initSelfExamineData() {
        if ("1".equals(tag)) {
            optionCheckList = optionUtils.getCheckList();
            if (optionCheckList == null || optionCheckList.size() == 0) {
                finish();
            } else {
                nowOptionCheck = OptionUtils.getInstance().getNextOptionCheckList(optionCheckList, nowOptionCheckPosition);
            }
        } else if ("2".equals(tag)) {
            opention_up.setVisibility(View.GONE);
            opention_down.setVisibility(View.GONE);
            nowOptionCheck = OptionUtils.getInstance().getOptionCheck();
        }
    }

    private void initData() {
        localMessage = InspectSelfLocalMessage.getInstance(this);
        intViewData();
    }

    /**
     * Writes the item as JSON through OptionCheckDao on the task executor, off the main thread.
     * nowOptionCheck is read when the task runs, not when it is queued.
     */
    private void saveOptionCheckData() { // 将OptionCheck存入数据库表
        JHTaskExecutor.getInstance().addTask(new JHBaseTask() {

            @Override
            public void doTask() throws JHException {
                if (nowOptionCheck != null) {
                    OptionCheckDao.getInstantion(SelfInspectOptionPhotoActivity.this).InsertOneToTable(OptionCheckDao.getOPtionCheckJson(nowOptionCheck, photoType), photoType);
                }
            }
        });
    }

    /**
     * Marks the guide with upload status 1, fills a missing inspectOptionId from the current item,
     * and stores it under the item's fiveSetType. Nothing is stored when either object is null.
     */
    private void saveOptionGuideData(OptionGuide optionGuide) {
        if (optionGuide != null && nowOptionCheck != null) {
            optionGuide.setUploadStatus(1);
            if (TextUtils.isEmpty(optionGuide.getInspectOptionId())) {
                optionGuide.setInspectOptionId(nowOptionCheck.getInspectOptionId());
            }
            OptionGuideDao.getInstantion(this).InsertOneToTable(optionGuide, "" + nowOptionCheck.getFiveSetType());
        }
    }

    private void delAbnormalData() {
        OptionCheckDao.getInstantion(this).delAbnormalData(this);
    }

    /**
     * Refreshes the whole screen for nowOptionCheck: navigation arrows, texts, pictures and voice.
     * It then saves the item, sets up the camera again for the item's mode and selects the current
     * guide. An item without guides closes the screen.
     */
    private void intViewData() {
        if (!isModify) {
            if ("1".equals(tag)) {
                if (isHadNextOption()) {
                    opention_down.setVisibility(View.VISIBLE);
                } else {
                    opention_down.setVisibility(View.GONE);
                }

                if (isHadUpOption()) {
                    opention_up.setVisibility(View.VISIBLE);
                } else {
                    opention_up.setVisibility(View.GONE);
                }
            }
        }

        if (accomplish_text_layout != null) {
            accomplish_text_layout.setVisibility(View.GONE);
        }
        // A new item always starts with voice stopped.
        playStatus = 0;
        if (nowOptionCheck != null) {
            pow_title.setText(nowOptionCheck.getText());
            JHImageLoader.with(this).asSquare().url(R.drawable.icon_inspect_self_noice).into(patrol_title_rightimg2);
            if (nowOptionCheck.getComInspectOptionGuideList() == null || nowOptionCheck.getComInspectOptionGuideList().size() == 0) {
                finish();
                return;
            }
            optionGuideList = nowOptionCheck.getComInspectOptionGuideList();
            if (optionGuideList != null && optionGuideList.size() != 0) {
                photoTextAdapter.setData(optionGuideList);
                topTitle.setText(nowOptionCheck.getText());
                if (TextUtils.isEmpty(nowOptionCheck.getPicture())) {
                    JHImageLoader.with(this).asSquare().url(R.drawable.icon_inspect_self_option_default).toAdaptWidth(widthImg).rectRoundCorner(4).into(pow_img);
                } else {
                    JHImageLoader.with(this).asSquare().url(nowOptionCheck.getPicture()).toAdaptWidth(widthImg).rectRoundCorner(4)
                            .placeHolder(R.drawable.icon_inspect_self_option_default).error(R.drawable.icon_inspect_self_option_default).into(pow_img);
                }
                pow_des.setText(nowOptionCheck.getRemark());
                // The first visit by this user to this item opens the description panel and queues
                // speech of the remark. The flag is stored at once, so later visits stay quiet.
                boolean isFirst = localMessage.getIsFirstCheckOption(ContextDTO.getCurrentUserId(), nowOptionCheck.getInspectOptionId());
                if (voiceControl != null) {
                    playStatus = 0;
                    JHImageLoader.with(this).asSquare().url(R.drawable.icon_inspect_self_noice).into(patrol_title_rightimg2);
                    voiceControl.onStopSpeak();
                }

                if (isFirst) {
                    showPhotoDes();
                    localMessage.setIsFirstCheckOption(ContextDTO.getCurrentUserId(), nowOptionCheck.getInspectOptionId());
                    // Speech is posted to run after the current pass, and only when the item
                    // allows voice and has remark text.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (voiceControl != null && !TextUtils.isEmpty(nowOptionCheck.getRemark()) && nowOptionCheck.isIsVoicePlay()) {
                                voiceControl.onStart(nowOptionCheck.getRemark());
                                JHImageLoader.with(SelfInspectOptionPhotoActivity.this).asSquare().url(R.drawable.inspect_self_noice_startting).into(patrol_title_rightimg2);
                                playStatus = 1;
                            }
                        }
                    });
                }
                if (!nowOptionCheck.isIsVoicePlay()) {
                    patrol_title_rightimg2.setVisibility(View.GONE);
                }
                // saveOptionCheckData runs in the background, so the camera setup that follows
                // does not wait for the database.
                saveOptionCheckData();
                initCamera();
                setTextHint();
                initOptionGuideViewData();
            } else {
                finish();
            }
        }

    }

    /**
     * Updates the title counter and the guide selection. Photo-series items (inspect method "2")
     * show only a running number such as "(3)". Other items show position over total, so position
     * 1 of 3 gives "(2/3)".
     */
    private void initOptionGuideViewData() {
        String InspectMethod = nowOptionCheck.getInspectMethod();
        if ("2".equals(InspectMethod)) {
            setOptionTitle("(" + (nowOptionGuidePosition + 1) + ")");
            // Series items keep their first guide selected, and the strip is not scrolled.
            optionGuideList.get(0).setChecked(true);
        } else {
            setOptionTitle("(" + (nowOptionGuidePosition + 1) + "/" + optionGuideList.size() + ")");
            if (nowOptionGuidePosition == 0) {
                optionGuideList.get(nowOptionGuidePosition).setChecked(true);
            } else {
                // Exactly one guide is checked, so the adapter highlights the one being taken.
                for (int i = 0; i < optionGuideList.size(); i++) {
                    if (i == nowOptionGuidePosition) {
                        optionGuideList.get(i).setChecked(true);
                    } else {
                        optionGuideList.get(i).setChecked(false);
                    }
                }
            }
            photoTextAdapter.notifyDataSetChanged();
            photo_recycle.smoothScrollToPosition(nowOptionGuidePosition);
        }

        if (!isFirstOpen) {
            checkToStartPhoto();
        }
        isFirstOpen = false;
    }

    private void setOptionTitle(String numStr) {
        topTitle.setText(nowOptionCheck.getText() + "  " + numStr);
    }

    /**
     * Arms the next capture: it switches the button back on, tags the recorder with the guide (or
     * with obj when the guide is null) and resumes the preview. setPhotograph and setVideograph
     * branch on that tag's type.
     */
    private void startFiveLocationPhoto(OptionGuide guide, Object obj) {
        Object o = guide == null ? obj : guide;
        self_photobtn.setClickable(true);
        mRecordControl.setTag(o);
        showImgPlaceHolder();
        mRecordControl.onCamereResume();
        resumeView();
    }

    /**
     * Arms capture the same way as startFiveLocationPhoto, always tagged with the current guide.
     */
    private void reStartFivePhoto() {
        OptionGuide guide = optionGuideList.get(nowOptionGuidePosition);
        self_photobtn.setClickable(true);
        mRecordControl.setTag(guide);
        showImgPlaceHolder();
        mRecordControl.onCamereResume();
        resumeView();
    }

    /**
     * Saves the merged and raw images and stores both paths, joined by a comma, on the guide whose
     * id matches the tag. It then persists the guide, hands it to the uploader and advances. Edit
     * mode instead shows the upload dialog and waits, and a RefreshExamineImg tag uploads through
     * FiveLocationImageUtils. Having no network only warns; the flow continues.
     */
    public void setPhotograph(Bitmap bitmapBg, Bitmap bitmap, Object tag) {
        if (this == null) {
            return;
        }
        if (!NetStatus.hasNet(this)) {
            BaseToastV.getInstance(this).showToastShort("无网络连接，请检查网络！");
        }
        if (bitmap != null) {
            String imagePath = PatrolViewUtil.saveBitmap(this, bitmap);
            String imagePathBg = PatrolViewUtil.saveBitmap(this, bitmapBg);
            channgeComplete();
            if (tag instanceof OptionGuide) {
                OptionGuide nowGuide = (OptionGuide) tag;
                for (OptionGuide guide : optionGuideList) {
                    if (!guide.getId().equals(nowGuide.getId())) {
                        continue;
                    }
                    guide.setLocalImgPath(imagePath + "," + imagePathBg);
                    guide.setPicType(1);
                    saveOptionGuideData(guide);
                    FiveLocationImageUpUtils fiveLocationImageUpUtils = new FiveLocationImageUpUtils(getApplicationContext(), imagePath + "," + imagePathBg, this, guide, nowOptionCheck.getFiveSetType());
                    break;
                }
                if (isModify) {
                    showDialog("上传中...");
                    return;
                }
                handleOptionGuide();
            } else {
                if (tag instanceof RefreshExamineImg) {
                    showDialog("上传中...");
                    FiveLocationImageUtils fiveLocationImageUtils = new FiveLocationImageUtils(this, imagePath + "," + imagePathBg, this, tag);
                }
            }
        }
    }

    /**
     * Works like setPhotograph for recordings. It first records the video path in OptionGuideDao,
     * then stores the first-frame image, picType 2, the video path and fiveSetType on the guide
     * and starts its upload task. An empty image path stops right after the database update.
     */
    public void setVideograph(String videoPath, String imagePath, Object tag) {
        if (this == null) {
            return;
        }
        if (tag != null) {
            if (tag instanceof OptionGuide) {
                OptionGuide guide = (OptionGuide) tag;
                OptionGuideDao.getInstantion(this).updateGuideVideoPath(guide.getId(), videoPath);
            }
        }
        if (!NetStatus.hasNet(this)) {
            BaseToastV.getInstance(this).showToastShort("无网络连接，请检查网络！");
        }
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        channgeComplete();
        if (tag instanceof OptionGuide) {
            OptionGuide nowGuide = (OptionGuide) tag;
            for (OptionGuide guide : optionGuideList) {
                if (!guide.getId().equals(nowGuide.getId())) {
                    continue;
                }
                guide.setLocalImgPath(imagePath);
                guide.setPicType(2);
                guide.setVideoPath(videoPath);
                guide.setFiveSetType(nowOptionCheck.getFiveSetType());
                saveOptionGuideData(guide);
                FiveLocationImageUpUtils fiveLocationImageUpUtils = new FiveLocationImageUpUtils(getApplicationContext(), imagePath, this, guide, videoPath, nowOptionCheck.getFiveSetType());
                fiveLocationImageUpUtils.executeUploadTask();
                break;
            }
            if (isModify) {
                showDialog("上传中...");
                return;
            }
            handleOptionGuide();
        } else {
            if (tag instanceof RefreshExamineImg) {
                showDialog("上传中...");
                FiveLocationImageUtils fiveLocationImageUtils = new FiveLocationImageUtils(this, imagePath, this, tag, videoPath);
            }
        }
    }

    private void showDialog(String str) {
        PatrolDialogUtils.showDialogProgress(this, str);
    }

    private void hiddenDialog() {
        PatrolDialogUtils.hiddenDialogProgress();
    }

    /**
     * Moves to the next guide after a capture. Series items append a guide copied from the current
     * one, adding the position number to its id and to the first guide's text, until the list
     * holds 10; for example, size 1 at position 0 gets a guide id ending in 1, and position
     * becomes 1. Other items step forward, and after the last guide they hide navigation and
     * finish the item.
     */
    private void handleOptionGuide() {
        String InspectMethod = nowOptionCheck.getInspectMethod();
        if ("2".equals(InspectMethod)) {
            if (optionGuideList.size() < 10) {
                OptionGuide optionOld = optionGuideList.get(nowOptionGuidePosition);
                OptionGuide option = new OptionGuide(optionOld.getId() + (nowOptionGuidePosition + 1),
                        optionGuideList.get(0).getText() + (nowOptionGuidePosition + 1), "", optionOld.getPicture(), optionOld.getOrder(), optionOld.getInspectOptionId(), "", "");
                optionGuideList.add(option);
                nowOptionGuidePosition++;
                initOptionGuideViewData();
            } else {
                // At ten guides the user is told the limit, and the series completes as if the
                // finish button had been pressed.
                showMessage(this, "最多可以拍十张");
                rigthImgCompend();
            }
        } else {
            if (nowOptionGuidePosition < optionGuideList.size() - 1) {
                nowOptionGuidePosition++;
                initOptionGuideViewData();
            } else if (nowOptionGuidePosition == optionGuideList.size() - 1) {
                opention_up.setVisibility(View.GONE);
                opention_down.setVisibility(View.GONE);
                goToNextOptionCheck();
            }
        }
    }

    /**
     * Refreshes arrow visibility for the current position; handleOption then moves forward to the
     * next incomplete item.
     */
    private void resetToNextOption() {

        if (isHadNextOption()) {
            opention_down.setVisibility(View.VISIBLE);
        } else {
            opention_down.setVisibility(View.GONE);
        }

        if (isHadUpOption()) {
            opention_up.setVisibility(View.VISIBLE);
        } else {
            opention_up.setVisibility(View.GONE);
        }

        handleOption();
    }

    /**
     * True when any item before the current one is incomplete. For example, completed flags
     * [false, true, true] at position 2 give true through index 0, and position 0 always gives
     * false.
     */
    private boolean isHadUpOption() {
        if (nowOptionCheckPosition != 0) {
            for (int i = nowOptionCheckPosition - 1; i >= 0; i--) {
                if (!optionCheckList.get(i).isIsCompleted()) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Mirror of isHadUpOption that looks after the current position; the last position always
     * gives false.
     */
    private boolean isHadNextOption() {
        if (nowOptionCheckPosition != optionCheckList.size() - 1) {
            for (int i = nowOptionCheckPosition + 1; i < optionCheckList.size(); i++) {
                if (!optionCheckList.get(i).isIsCompleted()) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Steps forward one item and shows the first incomplete one from there. If none is left, or
     * the next item is the last one and already complete, it returns to the list and closes. For
     * example, flags [F, T, F, F] at position 0: position 1 is not last and is complete, index 2
     * is not, so position 2 is shown.
     */
    private void handleOption() {
        nowOptionGuidePosition = 0;
        nowOptionCheckPosition++;
        accomplish_text_layout.setVisibility(View.GONE);

        // 判断如果nowOptionCheckPosition是否为最后一个项方案了
        if (nowOptionCheckPosition == optionCheckList.size() - 1) {
            nowOptionGuidePosition = 0;
            nowOptionCheck = optionCheckList.get(nowOptionCheckPosition);
            if (nowOptionCheck.isIsCompleted()) {
                turnToList();
                finish();
            } else {
                intViewData();
            }
        } else {
            if (nowOptionCheckPosition <= optionCheckList.size() - 1) {
                boolean isTurn = true;

                for (int i = nowOptionCheckPosition; i < optionCheckList.size(); i++) {
                    if (!optionCheckList.get(i).isIsCompleted()) {
                        nowOptionCheckPosition = i;
                        if (nowOptionCheckPosition == optionCheckList.size() - 1) {

                        }
                        isTurn = false;
                        break;
                    } else {
                        continue;
                    }
                }

                if (!isTurn) {
                    nowOptionCheck = optionCheckList.get(nowOptionCheckPosition);
                    intViewData();
                } else {
                    turnToList();
                    finish();
                }
            } else {
                // A position past the end means every item has been passed, so the flow closes.
                turnToList();
              finish();
            }
        }
    }

    private void showImgPlaceHolder() {
        // In mode 1 the current guide's sample picture is laid over the preview; the isFinishing
        // check skips loading into a closing activity.
        if (shootingMode == 1) { //如果是拍照则添加背景占位
            if (nowOptionCheck != null && !isFinishing()) {
                JHImageLoader.with(this).url(nowOptionCheck.getComInspectOptionGuideList().get(nowOptionGuidePosition).getPicture()).into(ivPlaceHolder);
                ivPlaceHolder.setVisibility(View.VISIBLE);
            }
        } else {
            hidePlaceHolder();
        }
    }

    private void hidePlaceHolder() {
        if (ivPlaceHolder != null) {
            ivPlaceHolder.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes the arrows for the current position, then handleUpOption moves back to an earlier
     * incomplete item.
     */
    private void resetToHeadOption() {

        if (isHadNextOption()) {
            opention_down.setVisibility(View.VISIBLE);
        } else {
            opention_down.setVisibility(View.GONE);
        }

        if (isHadUpOption()) {
            opention_up.setVisibility(View.VISIBLE);
        } else {
            opention_up.setVisibility(View.GONE);
        }

        handleUpOption();
    }

    /**
     * When comeFrom is 1, the list screen is reopened for the same store. Any finished submission
     * also posts OptionClassFrush.
     */
    private void turnToList() {
        if (comeFrom == 1) {
            Intent tent = new Intent(SelfInspectOptionPhotoActivity.this, SelfInspectCheckOptionListActivity.class);
            tent.putExtra("storeId", storeId);
            startActivity(tent);
        }
        if (isSubmitEd) {
            EventControler.getDefault().post(new OptionClassFrush());
        }
    }

    /**
     * Steps back one item and scans toward the start for an incomplete one. For example, flags [F,
     * T, F] at position 2 move to 1, which is complete, then to 0, which is shown. With no
     * incomplete item the screen is left as it was.
     */
    private void handleUpOption() {
        nowOptionGuidePosition = 0;
        nowOptionCheckPosition--;

        // 向前查找未完成的检查项
        boolean isTurn = true;

        for (int i = nowOptionCheckPosition; i >= 0; i--) {
            if (!optionCheckList.get(i).isIsCompleted()) {
                nowOptionCheckPosition = i;
                if (nowOptionCheckPosition == 0) {
                }
                isTurn = false;
                break;
            } else {
                continue;
            }
        }
        if (!isTurn) {
            nowOptionCheck = optionCheckList.get(nowOptionCheckPosition);
            intViewData();
        }

    }

    /**
     * Opens the examination page for the cached store and closes this screen; once finish has run,
     * the isFinishing check makes later calls return without opening another page.
     */
    private synchronized void goToExame() {

        if (this == null || isFinishing()) {
            return;
        }
        String examinationUrl = OptionUtils.getInstance().getExaminationUrl();
        String storeId = OptionUtils.getInstance().getStoreId();
        OptionUtils.goToExamp(SelfInspectOptionPhotoActivity.this, examinationUrl, storeId);
        finish();
    }

    /**
     * Only series items outside edit mode get the finish button. It animates in the first time and
     * then stays visible. Exceptions, such as one from a null current item, are ignored.
     */
    private void channgeComplete() { //拍照完成后展现完成按钮
        try {
            String InspectMethod = nowOptionCheck.getInspectMethod();
            if ("2".equals(InspectMethod) && !isModify) {
                accomplish_text_layout.setClickable(true);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.accomplish_btn_anim);
                animation.setFillAfter(false);
                if (accomplish_text_layout.getVisibility() == View.GONE) {
                    accomplish_text_layout.startAnimation(animation);
                    accomplish_text_layout.setVisibility(View.VISIBLE);
                } else {
                    accomplish_text_layout.clearAnimation();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Releases the camera and clears the shared upload path. Cleanup after that is wrapped, so a
     * failure there still reaches super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        mRecordControl.release();
        FiveLocationImageUpUtils.upLoadImagePaths = "";
        try {
            if (voiceControl != null) {
                voiceControl.unRegister();
                voiceControl = null;
            }
            delAbnormalData();
            hiddenDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Discards the current item's captures when it is not completed. A series item is cut back to
     * its first guide with paths cleared; other items have every guide's paths and check mark
     * cleared. Edit mode keeps everything.
     */
    private void onBackClearData() {
        // 清除当前项数据
        if (!isModify) {
            if (!nowOptionCheck.isIsCompleted()) {
                if ("2".equals(nowOptionCheck.getInspectMethod())) {
                    OptionGuide optionGuide = optionGuideList.get(0);
                    optionGuide.setLocalImgPath("");
                    optionGuide.setNetImgPath("");
                    nowOptionCheck.setComInspectOptionGuideList(optionGuideList.subList(0, 1));
                } else {
                    for (OptionGuide optionGuide : nowOptionCheck.getComInspectOptionGuideList()) {
                        optionGuide.setLocalImgPath("");
                        optionGuide.setNetImgPath("");
                        optionGuide.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Looks only at the first guide's local image path, since capture always starts at guide 0.
     * When the item or its list is null, the field keeps its earlier value.
     */
    private boolean isCheckPhotoes() {
        if (nowOptionCheck != null && nowOptionCheck.getComInspectOptionGuideList() != null) {
            localImgPath = nowOptionCheck.getComInspectOptionGuideList().get(0).getLocalImgPath();
        }
        if (!TextUtils.isEmpty(localImgPath)) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.photo_right_text) {
            showPhotoDes();
        } else if (v.getId() == R.id.pow_close) {
            InspectAnimalUtils.hiddenViewAnimal(pow_layout, check_photo_pow, 200);
        } else if (v.getId() == R.id.patrol_title_cancel) {
            finish();
        } else if (v.getId() == R.id.photo_right_ok) {

            // Leaving with photos on the item asks first; DialogFlag "4" makes confirmation clear
            // them and exit.
            if (isCheckPhotoes()) {//有照片则跳框
                InspectDialogFrameUtils diaLog = new InspectDialogFrameUtils();
                diaLog.showDialogProgress(this, "该操作会清除当前检查项的已有拍照，是否继续?", this, false, false);
                DialogFlag = "4";
            } else {
                backPressedTurn();
            }
        } else if (v.getId() == R.id.llayout_switch) {
            mRecordControl.swichCamera(true);
        } else if (v.getId() == R.id.llayout_video_finish) {
            // Stops a tap-controlled recording; the result goes to the state callback in
            // takeVideo.
            mRecordControl.stopRecord(true);
        }
    }

    @Override
    public void onBackPressed() {
        //点击返回时做弹框
        if (tag.equals("3")) {
            // Retake tag "3" leaves without asking; other flows ask when the item has photos.
            backPressedTurn();
        } else {
            if (isCheckPhotoes()) {//有照片则跳框
                InspectDialogFrameUtils diaLog = new InspectDialogFrameUtils();
                diaLog.showDialogProgress(this, "该操作会清除当前检查项的已有拍照，是否继续?", this, false, false);
                DialogFlag = "4";
            } else {
                backPressedTurn();
            }
        }
    }

    // 退出当前页面
    private void backPressedTurn() {
        // Unregisters voice, reopens the list when comeFrom requires it, and closes.
        if (voiceControl != null) {
            voiceControl.unRegister();
        }
        turnToList();
        finish();
    }

    // 显示或隐藏提示语
    private void showPhotoDes() {
        // Toggles the description panel; hiding (100 ms) runs faster than showing (200 ms).
        if (check_photo_pow.getVisibility() == View.GONE) {
            InspectAnimalUtils.showViewAnimal(pow_layout, check_photo_pow, 200);
        } else {
            InspectAnimalUtils.hiddenViewAnimal(pow_layout, check_photo_pow, 100);
        }
    }

    @Override
    public void onPhotoChange(int flag) {
    }

    /**
     * Cycles voice: stopped starts the remark from the beginning, playing pauses, and paused
     * resumes. Each change swaps the title icon, and without a registered voice controller nothing
     * changes.
     */
    private synchronized void rightImageClick() {
        if (voiceControl != null) {
            if (playStatus == 0) {
                voiceControl.onStart("" + nowOptionCheck.getRemark());
                playStatus = 1;
                JHImageLoader.with(this).asSquare().url(R.drawable.inspect_self_noice_startting).into(patrol_title_rightimg2);
            } else if (playStatus == 1) {
                voiceControl.onSpeakPaused();
                playStatus = 2;
                JHImageLoader.with(this).asSquare().url(R.drawable.icon_inspect_self_noice_stop).into(patrol_title_rightimg2);
            } else if (playStatus == 2) {
                voiceControl.onSpeakBegin();
                playStatus = 1;
                JHImageLoader.with(this).asSquare().url(R.drawable.inspect_self_noice_startting).into(patrol_title_rightimg2);
            }
        }
    }

    private void gotoPhotoShowList() {
        // Opens the preview list of taken photos with the current positions, only when the first
        // guide has a local image. The camera is released first.
        if (!TextUtils.isEmpty(optionGuideList.get(0).getLocalImgPath())) {
            try {
                if (mRecordControl != null) {
                    mRecordControl.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent tent = new Intent(SelfInspectOptionPhotoActivity.this, SelfInspectCheckOptionPhotoListActivity.class);
            tent.putExtra("nowOptionClassPosition", nowOptionClassPosition);
            tent.putExtra("nowOptionCheckPosition", nowOptionCheckPosition);
            tent.putExtra("nowOptionGuidePosition", nowOptionGuidePosition);
            tent.putExtra("nowOptionGuideTitle", nowOptionCheck.getText() + "预览");
            startActivity(tent);
        }
    }

    /**
     * Finishes a photo series and needs at least one step past the first guide. It drops the
     * current guide if it has no image yet, releases the camera and completes the item after one
     * second. For example, positions 0 to 2 with 2 still empty leave guides 0 and 1 at position 1.
     */
    private void rigthImgCompend() {
        accomplish_text_layout.setVisibility(View.GONE);
        if (nowOptionGuidePosition > 0) {
            self_photobtn.setClickable(false);
            if (TextUtils.isEmpty(optionGuideList.get(nowOptionGuidePosition).getLocalImgPath())) {
                optionGuideList.remove(nowOptionGuidePosition);
                nowOptionGuidePosition--;
            }
            try {
                if (mRecordControl != null) {
                    mRecordControl.release();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goToNextOptionCheck();
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Completes the current item: it marks its photos finished in OptionCheckDao, starts the data
     * upload in mode 1 and posts a business event. Tag "2" posts the refresh events that match
     * photoType and closes; list flows mark the item complete and move on through handleOption.
     */
    private void goToNextOptionCheck() {
        isSubmitEd = true;
        if (nowOptionCheck != null) {
            OptionCheckDao.getInstantion(this).updatePhotoFinish(nowOptionCheck.getInspectOptionId(), "1");
            if (shootingMode == 1) {
                FiveLocationDataUpUtils.checkToStartUpLoad(this);
            }
        }
        PreciseBusinessEvent event = new PreciseBusinessEvent();
        event.setIntFlag(1);
        EventControler.getDefault().post(event);
        if ("2".equals(tag)) {
            if ("1".equals(photoType)) {
                EventControler.getDefault().post(new ReFormSuccessEvent("", "1"));
            } else {
                RefreshExamineImg img = new RefreshExamineImg();
                img.setRefreshAllView(true);
                img.setInspectOptionId(null != nowOptionCheck ? nowOptionCheck.getInspectOptionId() : "");
                EventControler.getDefault().post(img);
                EventControler.getDefault().post(img);
                EventControler.getDefault().post(new OptionClassFrush());
            }
            finish();
        } else {
            nowOptionCheck.setIsCompleted(true);
            handleOption();
        }
    }

    /**
     * Looks up the voice component by name. When none is available, the user is told voice is not
     * supported and voiceControl stays null, which the voice paths check before use.
     */
    private void registerVoice() {
        IVoiceControllerInterface mIgetYozoController = (IVoiceControllerInterface) ImplerControl.getInstance().getImpl(
                "VoiceAnnouncementComponent", "IVoiceControllerInterface", null);
        if (mIgetYozoController != null) {
            voiceControl = mIgetYozoController.registerVoiceControl(SelfInspectOptionPhotoActivity.this,
                    SelfInspectOptionPhotoActivity.this);
        } else {
            showMessage(this, "暂不支持语音业务");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRecordControl != null) {
            // Recording modes keep their paused state across resume, so the controls are reset
            // only for the still and short modes.
            if (!(shootingMode == 4 || shootingMode == 5)) {
                try {
                    resumeView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The first resume follows onCreate, where initCamera has just set up the camera, so
            // only later resumes call onCamereResume.
            if (!isFirst) {
                mRecordControl.onCamereResume();
            }
            isFirst = false;
        }
        //数据分析埋点
        DataCollectManager.collectData("0x0002", "0x0023", "0x0070", null);
    }

    @Override
    public void playCompleted() {
        // Speech has ended, so the state returns to stopped and the next tap starts from the
        // beginning.
        playStatus = 0;
        JHImageLoader.with(this).asSquare().url(R.drawable.icon_inspect_self_noice).into(patrol_title_rightimg2);
    }

    /**
     * Lets onResume skip the camera resume right after creation.
     */
    private boolean isFirst = true;

    /**
     * Records the uploaded URL on the guide whose id matches; edit mode then closes the screen. It
     * advances through handleOptionGuide only when the upload belongs to the guide on screen that
     * has a local image. For a RefreshExamineImg it splits the URL and posts the edit.
     */
    @Override
    public synchronized void upLoadSuccess(String filePath, String imageUrl, Object tag) {
        if (tag instanceof OptionGuide) {
            OptionGuide nowGuide = (OptionGuide) tag;
            boolean isWaiting = false;
            for (OptionGuide guide : optionGuideList) {
                if (!guide.getId().equals(nowGuide.getId())) {
                    continue;
                }
                guide.setNetImgPath(imageUrl);
                // Only the guide the page is currently waiting on moves the flow on.
                isWaiting = nowOptionGuidePosition < optionGuideList.size() && guide == optionGuideList.get(nowOptionGuidePosition)
                        && !TextUtils.isEmpty(guide.getLocalImgPath());
                if (isModify) {
                    hiddenDialog();
                    finish();
                    return;
                }
                break;
            }

            if (isWaiting) {
                hiddenDialog();
                handleOptionGuide();
            }
        } else {
            if (tag instanceof RefreshExamineImg) {
                if (!TextUtils.isEmpty(imageUrl)) {
                    // A comma-joined URL carries the foreground in its first part and the
                    // background in its second, matching the "image,background" path that
                    // setPhotograph sends.
                    if (imageUrl.contains(",")) {
                        String[] strings = imageUrl.split(",");
                        for (int i = 0; i < strings.length; i++) {
                            refreshImg.setImgUrl(strings[0]);
                            imageUrlBg = strings[1];
                        }
                    } else {
                        refreshImg.setImgUrl(imageUrl);
                    }
                    checkToUpdeteImg(imageUrl, imageUrlBg, (RefreshExamineImg) tag);
                }
            }
        }
    }

    /**
     * Submits the item only when every guide has a network URL; for example, three guides with one
     * URL still empty submit nothing.
     */
    private void checkToUpdeteData() {
        boolean isOk = true;
        for (OptionGuide optionGuide : optionGuideList) {
            if (TextUtils.isEmpty(optionGuide.getNetImgPath())) {
                isOk = false;
            }
        }
        if (isOk) {
            showDialog("提交中...");
            nowOptionCheck.setIsCompleted(true);
            upLoadOptionData();
        }
    }

    /**
     * Sends the replaced picture's id, its new URL and the background URL; recordings (picType 2)
     * also carry the video id, which is copied to refreshImg. Success posts refreshImg flagged
     * successful and closes; failure just hides the dialog.
     */
    private void checkToUpdeteImg(String imgUrl, String imageUrlBg, RefreshExamineImg refreshExamineImg) {
        InspectCheckOptionImgParam param = new InspectCheckOptionImgParam();
        InspectCheckOptionImgParam.Corpepsi imgParam = param.new Corpepsi(refreshImg.getImgId(),
                refreshExamineImg.getImgUrl(), imageUrlBg);
        param.setCorpepsi(imgParam);
        imgParam.setPicType(refreshExamineImg.getPicType() + "");
        if (refreshExamineImg.getPicType() == 2) {//视频
            imgParam.setVideoId(refreshExamineImg.getVideoId());
            refreshImg.setVideoPath(refreshExamineImg.getVideoPath());
            refreshImg.setVideoId(refreshExamineImg.getVideoId());
        }
        HttpRequestUtils.postHttpData(param, SelfManagerContants.ComInspectOptionResultPicturesEditPicSrc(),
                new ICallBack<PatrolBackBaseDto>() {
                    @Override
                    public void success(PatrolBackBaseDto info) {

                        if (SelfInspectOptionPhotoActivity.this == null) {
                            return;
                        } else {
                            hiddenDialog();
                            showMessage(SelfInspectOptionPhotoActivity.this, "修改成功");
                            refreshImg.setSuccess(true);
                            EventControler.getDefault().post(refreshImg);
                            finish();

                        }
                    }

                    @Override
                    public void fail(String errorCode, boolean ishasNetWork) {
                        if (SelfInspectOptionPhotoActivity.this == null) {
                            return;
                        } else {
                            hiddenDialog();
                        }
                    }
                }, PatrolBackBaseDto.class);
    }

    @Override
    public void upLoadFaild(String filePath, Object tag) {
        if (tag instanceof OptionGuide) {
            OptionGuide nowGuide = (OptionGuide) tag;
        }
    }

    /**
     * Arms capture only once an address is known. Edit mode, or a position past the guide list,
     * arms with refreshImg. If the current guide already has a local image, its upload is pending,
     * so the upload dialog shows instead; otherwise the guide is armed.
     */
    private void checkToStartPhoto() {
        if (!TextUtils.isEmpty(address)) {
            if (isModify || nowOptionGuidePosition >= optionGuideList.size()) {
                startFiveLocationPhoto(null, refreshImg);
            } else {
                OptionGuide guide = optionGuideList.get(nowOptionGuidePosition);
                if (!TextUtils.isEmpty(guide.getLocalImgPath())) {
                    showDialog("上传中...");
                } else {
                    if (optionGuideList != null && nowOptionGuidePosition < optionGuideList.size()) {
                        startFiveLocationPhoto(guide, null);
                    }
                }
            }
        }
    }

    @Override
    public void success(String address, LocationInfo location) {
        // A non-empty address is cached in OptionUtils along with the location and triggers
        // checkToStartPhoto, which onCreate skipped while the address was empty.
        if (!TextUtils.isEmpty(address)) {
            this.address = address;
            optionUtils.setAddress(address);
            optionUtils.setmLocation(location);
            checkToStartPhoto();
        }
    }

    @Override
    public void fail() {
        showMessage(this, "定位失败");
    }

    @Override
    public void timeOut() {

    }

    private void upLoadOptionData() {
        // Without network, shows the blocking dialog with flag "1", so confirming closes the
        // screen. Otherwise it posts the item with its task ids (the list when present, else the
        // single id) and one picture per guide; series items send the first guide's id for every
        // picture.
        if (!NetStatus.hasNet(this)) {

            InspectDialogFrameUtils diaLog = new InspectDialogFrameUtils();
            diaLog.showDialogProgress(this, "网络异常,请在正常网络下进行自查", this, true, false);
            DialogFlag = "1";
        } else {
            InspectCheckOptionParam optionParam = new InspectCheckOptionParam();
            List<String> taskIds = new ArrayList<>();
            if (nowOptionCheck.getOptionTaskIdList() != null) {
                taskIds.addAll(nowOptionCheck.getOptionTaskIdList());
            } else {
                taskIds.add(nowOptionCheck.getOptionTaskId());
            }
            optionParam.setOptionTaskIds(taskIds);
            InspectCheckOptionParam.Option option = optionParam.new Option(ContextDTO.getCurrentUserId(),
                    OptionUtils.getInstance().getStoreId(), ParamUtils.getAppId(), nowOptionCheck.getInspectOptionId(),
                    nowOptionCheck.getText(), nowOptionCheck.getOrder(), null, nowOptionCheck.getClassificationId());
            List<InspectCheckOptionParam.Option.OptionImg> optionPicsList = new ArrayList<>();
            String id = optionGuideList.get(0).getId();
            String optionType = nowOptionCheck.getInspectMethod();
            for (OptionGuide optionGuide : optionGuideList) {
                InspectCheckOptionParam.Option.OptionImg optionImg = option.new OptionImg(optionGuide.getNetImgPath(),
                        optionGuide.getOrder(), optionType.equals("2") ? id : optionGuide.getId(),
                        optionGuide.getText());
                optionPicsList.add(optionImg);
            }
            option.setOptionPicsList(optionPicsList);
            optionParam.setOption(option);
            //数据分析  提交自查项数据埋点
            DataCollectManager.collectData("0x0002", "0x0023", "0x0071", null);
            HttpRequestUtils.postHttpData(optionParam, SelfManagerContants.SaveComInspectOption(),
                    new ICallBack<PatrolBackBaseDto>() {
                        @Override
                        public void success(PatrolBackBaseDto info) {

                            if (SelfInspectOptionPhotoActivity.this == null) {
                                return;
                            } else {
                                hiddenDialog();
                                isSubmitEd = true;
                                PreciseBusinessEvent event = new PreciseBusinessEvent();
                                event.setIntFlag(1);
                                EventControler.getDefault().post(event);

                                // Tag "2" reports success, posts refresh events and closes; list
                                // flows mark the item complete and move to the next incomplete
                                // one.
                                if ("2".equals(tag)) {
                                    showMessage(SelfInspectOptionPhotoActivity.this, "提交成功");
                                    RefreshExamineImg img = new RefreshExamineImg();
                                    img.setRefreshAllView(true);
                                    EventControler.getDefault().post(img);
                                    EventControler.getDefault().post(new OptionClassFrush());
                                    finish();

                                } else {
                                    nowOptionCheck.setIsCompleted(true);
                                    handleOption();
                                }
                            }
                        }

                        @Override
                        public void fail(String errorCode, boolean ishasNetWork) {
                        }
                    }, PatrolBackBaseDto.class);
        }
    }

    @Override
    public void clickTrueBtn() {
        // Confirming any of this screen's dialogs resets the shared upload state, discards the
        // current item's captures, then acts on DialogFlag.
        FiveLocationImageUpUtils.upLoadImagePaths = "";
        if (FiveLocationDataUpUtils.inspectOptionIds != null) {
            FiveLocationDataUpUtils.inspectOptionIds.clear();
        }
        onBackClearData();
        if (DialogFlag.equals("1")) {
            finish();
        } else if (DialogFlag.equals("2")) {
            resetToNextOption();
        } else if (DialogFlag.equals("3")) {
            resetToHeadOption();
        } else if (DialogFlag.equals("4")) {
            backPressedTurn();
        }
    }

    @Override
    public void clickFalseBtn() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // playStatus becomes 1 only in rightImageClick or in the speech posted by intViewData, and
        // both check voiceControl first, so voiceControl is set here.
        if (playStatus == 1) {
            voiceControl.onSpeakPaused();
            playStatus = 2;
            JHImageLoader.with(this).asSquare().url(R.drawable.icon_inspect_self_noice_stop).into(patrol_title_rightimg2);
        }
        // A running recording in modes 4 and 5 is paused and the button set to state 2, so the
        // next tap resumes it through the onClick branch for recidingstate 2.
        if ((shootingMode == 4 || shootingMode == 5) && mRecordControl.isRecording()) {
            pauseVideo();
            self_photobtn.setrecodState(2);
        }
        mRecordControl.onCameraPause();
    }
}
