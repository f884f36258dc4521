/*
 * Runs a patrol inspection photo screen: it walks through check items, each with one or more
 * guides, and takes one photo per guide with an embedded camera fragment. `onCreate` reads the
 * launch extras, starts voice and location, builds the views and loads the check items from
 * `PatrolCheckOptionUtils`. The camera is set up only once an address is known. `setPhotograph`
 * then saves each shot, records it on the matching guide, starts its upload and moves to the next
 * guide or to the next item without a photo. Upload callbacks store the returned url. Modify mode
 * retakes a single photo and reports it as a `RefreshCheckImg` event, while tag "2" handles one
 * item and reports its `tagPosition` through a `RefreshOptionCheck` event.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.dialog.ProgressDialog;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.patrolupload.utils.FiveLocationImageUtils;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.precisecontrolcom.patrol.model.CacheDataBean;
import com.jh.precisecontrolcom.patrol.model.OptionSign;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolPhotoSettingContent;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolPhotoSettingUtil;
import com.jh.precisecontrolcom.patrol.utils.SharedPreferencesUtils;
import com.jh.precisecontrolcom.selfexamination.activitys.InspectBasePhotoTitleFragmentActivity;
import com.jh.precisecontrolcom.selfexamination.activitys.SelfInspectCheckOptionPhotoListActivity;
import com.jh.precisecontrolcom.selfexamination.adapter.SelfInspectPhotoTextAdapter;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.interfaces.InspectDialogChangeInterface;
import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectAnimalUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectOpinionCheckBundle;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfLocalMessage;
import com.jh.precisecontrolcom.selfexamination.utils.OptionUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolStrUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolUserInfoUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtil;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;
import com.jh.precisecontrolinterface.model.RefreshCheckImg;
import com.jh.precisecontrolinterface.model.RefreshOptionCheck;
import com.jh.publicintelligentsupersion.adapter.SpacesItemDecoration;
import com.jh.signature.view.OnMultiClickListener;
import com.jh.utils.watermark.CameraImpl;
import com.jh.utils.watermark.ICameraChangeInterface;
import com.jh.utils.watermark.ICameraService;
import com.jh.utils.watermark.MFragment_Photograph;
import com.jh.voiceannouncementinterface.IVoiceControllerInterface;
import com.jh.voiceannouncementinterface.IVoicePlayInterface;
import com.jh.voiceannouncementinterface.VoiceController;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides handling clicks, it implements the callbacks of the camera fragment (`getRootView`,
 * `setPhotograph`, `onPhotoChange`), voice playback (`playCompleted`), image upload
 * (`upLoadSuccess`, `upLoadFaild`), location lookup (`success`, `fail`, `timeOut`) and the confirm
 * dialog (`clickTrueBtn`, `clickFalseBtn`).
 */
public class PatrolCheckOptionPhotoActivity extends InspectBasePhotoTitleFragmentActivity implements
		View.OnClickListener, ICameraService, ICameraChangeInterface, IVoicePlayInterface, ImageFileUpLoadInterface, IInspectLocationResultCallBack, InspectDialogChangeInterface {
	private ImageView pow_close;
	private LinearLayout check_photo;
	private LinearLayout check_photo_pow;
	private RelativeLayout photo_layout;
	private ImageView photo_top;
	private ImageView photo_left_img;
	private ImageView pow_img;
	private ImageView patrol_title_rightimg2;
	private RecyclerView photo_recycle;
	private LinearLayout pow_layout;
	private TextView photo_num;
	private TextView pow_title;
	private TextView pow_des;
	private TextView photo_right_text;
	private TextView photo_right_ok;
	private ImageView opention_up;
	private ImageView opention_down;
	private ImageView opention_check_btn;
	private LinearLayout opention_check_line;
	private TextView option_ok;
	private TextView option_no;
	private FrameLayout self_photoview;
	private ImageView self_photobtn;

	/**
	 * Screen width in pixels, read in `onCreate`; `initView` sizes the photo area and the guide
	 * picture from it.
	 */
	private int width = 0;
	private int height = 0;
	private String storeId = "";
	/**
	 * Width left for the guide picture after the horizontal paddings of `check_photo_pow` and
	 * `pow_layout` are taken off `width`.
	 */
	private int widthImg = 0;
	/**
	 * 所有的检查项
	 */
	private List<OptionCheck> optionCheckList = new ArrayList<>();
	/**
	 * 当前检查项
	 */
	private OptionCheck nowOptionCheck;
	/**
	 *当前的检查项的位置
	 */
	private int nowOptionCheckPosition = 0;
	/**
	 * 当前检查指导的位置
	 */
	private int nowOptionGuidePosition = 0;
	/**
	 * 当前检查项类
	 */
	private OptionClass nowOptionClass;
	/**
	 * Guides of the current check item, indexed by `nowOptionGuidePosition`; for inspect method
	 * "2" it grows by one guide after each photo.
	 */
	private List<OptionGuide> optionGuideList = new ArrayList<>();
	private SelfInspectPhotoTextAdapter photoTextAdapter;

	private InspectSelfLocalMessage localMessage = null;
	private VoiceController voiceControl;
	/**
	 * True until the first `initOptionGuideViewData` call, which then skips `checkToStartPhoto`
	 * because `onResume` starts the camera on first open.
	 */
	private boolean isFirstOpen=true;
	private PatrolCheckOptionUtils optionUtils;

	private GetLocationUtils getLocationUtils;
	/**
	 * Stays empty until a location address is known; `checkToStartPhoto` does nothing while it is
	 * empty, so no shot can be set up before that.
	 */
	private String address="";
	ProgressDialog progressDialog=null;

	private LinearLayout photo_modify;
	private RelativeLayout photo_normal;
	private ImageView self_photobtn_modify;
	/**
	 * Retake mode: navigation, status toggle, guide strip and voice are hidden, and a single photo
	 * is taken with `self_photobtn_modify`.
	 */
	private boolean isModify=false;
	private int comeFrom = 0;
	/**
	 * Both flags are passed on to the item list screen and are set to true only when the user
	 * agrees to resume a cached task in `isHavaData`.
	 */
	private boolean isShowData = false;
	private boolean isFromPhoto = false;
	private int tagPosition = 0;
	/**
	 * Mode marker from the launcher; only "2" changes behaviour, so any other value, null
	 * included, is the normal multi-item flow.
	 */
	private String tag = "1";
	/**
	 * Retake target from the launch extras; when present, the photo is uploaded for it and the
	 * result is posted back as an event.
	 */
	private RefreshCheckImg frushImg;

	int num=0;

	/**
	 * Display labels for status "1" and "0", filled by `getOtherName` from the item's status list.
	 */
	private String okOtherName="";
	private String noOtherName="";

	/**
	 * Asks for the camera permission and launches the screen only in `onGranted`; on denial
	 * nothing happens. An empty tag is replaced by "1", and `FLAG_ACTIVITY_SINGLE_TOP` keeps a
	 * second copy from being stacked on top of a running one.
	 */
	public static void startActivity(final Context context, final InspectOpinionCheckBundle bundle) {
		JHPermission.getInstance(context)
				.request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(),
						new PermissionListener() {
					@Override
					public void onGranted() {
						Intent tent =new Intent(context,PatrolCheckOptionPhotoActivity.class);
						tent.putExtra("storeId",bundle.getStoreId());
						tent.putExtra("nowOptionClassPosition",bundle.getNowOptionClassPosition());
						tent.putExtra("nowOptionCheckPosition",bundle.getNowOptionCheckPosition());
						tent.putExtra("nowOptionGuidePosition",bundle.getNowOptionGuidePosition());
						tent.putExtra("isModify",bundle.isModify());
						tent.putExtra("tagPosition",bundle.getTagPosition());

						// `refreshImg` is added only when the bundle has one, so in `onCreate` a
						// null value means there is no retake target.
						if(bundle.getRefreshImg() != null){
							tent.putExtra("refreshImg",bundle.getRefreshImg());
						}
						if(TextUtils.isEmpty(bundle.getTag())){
							tent.putExtra("tag", "1");
						}else{
							tent.putExtra("tag",bundle.getTag());
						}
						tent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						context.startActivity(tent);
					}

					@Override
					public void onDenied(List<String> permissions) {
					}
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_examine_check_study_photo);
		// Must be assigned before `startLocation`, which reads the cached address from it.
		optionUtils=PatrolCheckOptionUtils.getInstance();

		registerVoice();
		startLocation();

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);

		width = dm.widthPixels ;
		height = dm.widthPixels;
		// Missing extras fall back to the first item and first guide.
		this.nowOptionCheckPosition = getIntent().getIntExtra("nowOptionCheckPosition",0);
		this.nowOptionGuidePosition = getIntent().getIntExtra("nowOptionGuidePosition",0);
		this.comeFrom = getIntent().getIntExtra("comeFrom", 0);
		tagPosition = getIntent().getIntExtra("tagPosition", 0);
		tag = getIntent().getStringExtra("tag");
		storeId=getIntent().getStringExtra("storeId");
		isModify=getIntent().getBooleanExtra("isModify",false);
		frushImg = getIntent().getParcelableExtra("refreshImg");
		// `initView` ends in `initListener`, which ends in `initData`, so the check items are
		// loaded by the time this returns.
		initView();
		// Runs after the views exist, because a "Yes" in its dialog leaves for the list screen
		// using `storeId`.
		isHavaData();
		UmengUtils.onEvent(this, UmengConstant.patrol_task,
				UmengConstant.patrol_task_photo);
	}

	private void initView() {
		self_photoview=(FrameLayout)findViewById(R.id.self_photoview);
		self_photobtn=(ImageView)findViewById(R.id.self_photobtn);
		pow_close = (ImageView) findViewById(R.id.pow_close);
		check_photo = (LinearLayout) findViewById(R.id.check_photo);
		check_photo_pow = (LinearLayout) findViewById(R.id.check_photo_pow);
		photo_layout = (RelativeLayout) findViewById(R.id.photo_layout);
		photo_top = (ImageView) findViewById(R.id.photo_top);
		photo_left_img = (ImageView) findViewById(R.id.photo_left_img);
		photo_left_img.setVisibility(View.GONE);
		pow_img = (ImageView) findViewById(R.id.pow_img);
		patrol_title_rightimg2=(ImageView)findViewById(R.id.patrol_title_rightimg2);
		photo_recycle = (RecyclerView) findViewById(R.id.photo_recycle);
		pow_layout = (LinearLayout) findViewById(R.id.pow_layout);
		photo_num = (TextView) findViewById(R.id.photo_num);
		pow_title = (TextView) findViewById(R.id.pow_title);
		pow_des = (TextView) findViewById(R.id.pow_des);
		photo_right_text = (TextView) findViewById(R.id.photo_right_text);
		photo_right_ok = (TextView) findViewById(R.id.photo_right_ok);
		opention_up=(ImageView) findViewById(R.id.opention_up);
		opention_down=(ImageView) findViewById(R.id.opention_down);
		opention_check_btn=(ImageView) findViewById(R.id.opention_check_btn);
		opention_check_line=(LinearLayout) findViewById(R.id.opention_check_line);
		option_ok=(TextView)findViewById(R.id.option_ok);
		option_no=(TextView)findViewById(R.id.option_no);

		initTitle(false, false, "",
				getResources().getColor(R.color.self_inspect_FFFFFF), 0,
				R.drawable.icon_inspect_self_noice);
		backImage.setVisibility(View.VISIBLE);
		JHImageLoader.with(PatrolCheckOptionPhotoActivity.this).asSquare()
				.url(R.drawable.icon_inspect_self_noice)
				.into(patrol_title_rightimg2);
		patrol_title_rightimg2.setVisibility(View.VISIBLE);

		// Example: width 1080 with paddings 30+30 and 20+20 gives 980, and the line below sets the
		// picture height to 980*9/16 = 551 by integer division.
		widthImg=width-check_photo_pow.getPaddingRight()-check_photo_pow.getPaddingLeft()-pow_layout.getPaddingRight()-pow_layout.getPaddingLeft();
		LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) pow_img.getLayoutParams();
		linearParams1.width =  widthImg;
		linearParams1.height = widthImg*9/16;
		pow_img.setLayoutParams(linearParams1);

		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) photo_layout.getLayoutParams();
		linearParams.width = width;
		// The camera area is 1.2 times the screen width, for example 1080 gives 1296 pixels.
		linearParams.height = (int)(width * 6 * 0.2);
		photo_layout.setLayoutParams(linearParams);

		// Starts with `photograph_type` -1; the real type is set in `startFiveLocationPhoto` once
		// the photo settings are known.
		fragment = new MFragment_Photograph();
		fragment.photograph_type = -1;
		getSupportFragmentManager().beginTransaction()
				.add(R.id.self_photoview, fragment, null).commit();

		photo_modify=(LinearLayout)findViewById(R.id.photo_modify);
		photo_normal=(RelativeLayout)findViewById(R.id.photo_normal);
		self_photobtn_modify=(ImageView)findViewById(R.id.self_photobtn_modify);

		// In retake mode only the separate shutter layout `photo_modify` stays visible, with all
		// navigation and status controls hidden.
		if(isModify){
			photo_modify.setVisibility(View.VISIBLE);
			photo_normal.setVisibility(View.GONE);
			photo_recycle.setVisibility(View.GONE);
			patrol_title_rightimg2.setVisibility(View.GONE);
			photo_right_ok.setVisibility(View.GONE);
			opention_up.setVisibility(View.GONE);
			accomplish_text_layout.setVisibility(View.GONE);
			opention_down.setVisibility(View.GONE);
			opention_check_btn.setVisibility(View.GONE);
			if(topTitle != null){
				topTitle.setVisibility(View.GONE);
			}
			photo_top.setVisibility(View.GONE);
			opention_check_line.setVisibility(View.GONE);
		}else{
			photo_modify.setVisibility(View.GONE);
			photo_normal.setVisibility(View.VISIBLE);
		}
		initListener();
	}

	private void initListener() {
		// These two listeners are replaced below by the `OnMultiClickListener` instances, since a
		// view keeps only its last click listener.
		opention_up.setOnClickListener(this);
		opention_down.setOnClickListener(this);
		photo_right_ok.setOnClickListener(this);
		opention_check_line.setOnClickListener(this);
		photo_right_text.setOnClickListener(this);
		if(!isModify){
		// After triggering the shot the button is greyed and disabled, and
		// `startFiveLocationPhoto` turns it back on once the fragment is set up for the next
		// guide.
		self_photobtn.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				fragment.photoBtnClick();
				self_photobtn.setClickable(false);
				self_photobtn.setBackgroundResource(R.drawable.icon_inspect_self_photo_btn_grey);
			}
		});
		}else{
		// The retake button stays disabled after one shot, since the retake flow closes the screen
		// when the upload reports back.
		self_photobtn_modify.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				fragment.photoBtnClick();
				self_photobtn_modify.setClickable(false);
			}
		});
		}
		photo_left_img.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				gotoPhotoShowList();
			}
		});

		// Moves back only if some earlier item still lacks a photo.
		opention_up.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				if(isHadUpOption()){
					resetToHeadOption();
				}
			}
		});

		opention_down.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				if(isHadNextOption()){
					resetToNextOption();
				}
			}
		});

		// Tapping either the check icon or `opention_check_line` flips the item's status through
		// `changeNowOptionUi`.
		opention_check_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeNowOptionUi();
			}
		});

		patrol_title_rightimg2.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				System.out.println("playStatus:"+playStatus);
				rightImageClick();
			}
		});

		// The done button of inspect method "2", shown by `setShowPhotoImg` after a photo, ends
		// the free-count item early.
		accomplish_text_layout.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
				rigthImgCompend();
				accomplish_text_layout.setVisibility(View.GONE);
			}
		});


		photo_right_text.setOnClickListener(this);
		backImage.setOnClickListener(this);
		pow_close.setOnClickListener(this);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		linearLayoutManager.setSmoothScrollbarEnabled(false);
		photo_recycle.addItemDecoration(new SpacesItemDecoration(0, 0, 20, 0));
		photo_recycle.setLayoutManager(linearLayoutManager);
		photo_recycle.getItemAnimator().setChangeDuration(300);
		photo_recycle.setHasFixedSize(true);
		photo_recycle.setFocusable(false);
		// Returning true swallows every touch, so the user cannot scroll the guide strip; it moves
		// only through `smoothScrollToPosition` in `initOptionGuideViewData`.
		photo_recycle.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		photoTextAdapter = new SelfInspectPhotoTextAdapter(this);
		photo_recycle.setAdapter(photoTextAdapter);

		// Needs `photoTextAdapter` set up above, since `intViewData` feeds it the guides.
		initData();
	}

	/**
	 * Reuses an address cached in `optionUtils`; only when none is cached does it ask for a
	 * location, and `success` later fills `address` and starts the camera.
	 */
	private void startLocation(){
		address = optionUtils.getAddress();
		if(TextUtils.isEmpty(address)){
			getLocationUtils=new GetLocationUtils(this);
			getLocationUtils.setLocationResultCallBack(this);
			getLocationUtils.getLocation();
		}
	}

	private void initData() {
		// Loaded in every mode, because the up/down checks and the retake-without-image path index
		// into this list.
		optionCheckList = PatrolCheckOptionUtils.getCheckList();
		if(!isModify) {
			// Tag "2" shows the single item held by `OptionUtils`, with no up, down or ok buttons.
			if("2".equals(tag)){
				opention_up.setVisibility(View.GONE);
				opention_down.setVisibility(View.GONE);
				photo_right_ok.setVisibility(View.GONE);
				nowOptionCheck = OptionUtils.getInstance().getOptionCheck();
			}else{
				// With no items the screen closes at once.
				if(optionCheckList == null || optionCheckList.size() == 0){
					finish();
					return;
				}
				nowOptionCheck = optionCheckList.get(nowOptionCheckPosition);
				// If the start item already has a photo, the first later item without one is taken
				// instead. Example: `hadPhoto` [T,T,F,F] with start 0 moves to 2. If every later
				// item has a photo, the start item stays.
				if(nowOptionCheck.isHadPhoto()){
					for(int i= nowOptionCheckPosition;i<optionCheckList.size();i++){
						if(!optionCheckList.get(i).isHadPhoto()){
							nowOptionCheckPosition = i;
							nowOptionCheck = optionCheckList.get(nowOptionCheckPosition);
							break;
						}
					}
				}
				setTitle(nowOptionCheck.getText());
				nowOptionClass = optionUtils.getNowOptionClass(nowOptionCheck);
				localMessage = InspectSelfLocalMessage.getInstance(this);
			}
			intViewData();
		}else{
			// A retake with a target loads no item; it only refreshes the camera UI, and
			// `checkToStartPhoto` routes the shot to `frushImg`.
			if(frushImg != null){
				// Posted so the camera refresh runs on a later pass of the main loop rather than
				// inside `onCreate`.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						if (fragment != null) {
							fragment.modifyPhotoUI();
						}
					}
				});
			}else if(optionCheckList != null && optionCheckList.size() !=0){
				// A retake without a target reshoots the item at the launch position.
				nowOptionCheck = optionCheckList.get(nowOptionCheckPosition);
				intViewData();
			}else{
				finish();
			}
		}
	}

	private void getNowOptionCheckAndClass() {

	}

	private void intViewData() {
		// The status toggle and up/down arrows are set only in the normal multi-item flow.
		if(!isModify && !"2".equals(tag)){
            getOtherName();
            // Status "0" shows the "no" label; any other status, null included, shows the "ok"
            // label.
            if("0".equals(nowOptionCheck.getStatus())){
                opention_check_btn.setImageResource(R.drawable.icon_check_no);
                option_no.setText(noOtherName);
                option_ok.setVisibility(View.INVISIBLE);
                option_no.setVisibility(View.VISIBLE);
            }else{
                opention_check_btn.setImageResource(R.drawable.icon_check_ok);
                option_ok.setText(okOtherName);
                option_no.setVisibility(View.INVISIBLE);
                option_ok.setVisibility(View.VISIBLE);
            }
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

		photo_left_img.setVisibility(View.GONE);
		// Each newly shown item starts with voice in the idle state and the idle speaker icon.
		playStatus = 0;
		pow_title.setText(nowOptionCheck.getText());
		JHImageLoader.with(PatrolCheckOptionPhotoActivity.this).asSquare()
				.url(R.drawable.icon_inspect_self_noice)
				.into(patrol_title_rightimg2);

		// An item without guides closes the screen, since every photo is taken against a guide.
		if(nowOptionCheck.getInspectOptionGuideList() == null || nowOptionCheck.getInspectOptionGuideList().size() == 0){
			finish();
			return;
		}

		optionGuideList = nowOptionCheck.getInspectOptionGuideList();
		if(optionGuideList == null || optionGuideList.size() == 0){
			finish();
			return;
		}
		// All checked flags are cleared here, and `initOptionGuideViewData` then marks only the
		// current guide.
		for(OptionGuide guide:optionGuideList){
			guide.setChecked(false);
		}
		photoTextAdapter.setData(optionGuideList);

		topTitle.setText(nowOptionCheck.getText());

        // With no item picture, the default image is loaded directly; otherwise the same default
        // serves as placeholder and error image.
        if(TextUtils.isEmpty(nowOptionCheck.getPicture())) {
            JHImageLoader.with(PatrolCheckOptionPhotoActivity.this).asSquare()
                    .url(R.drawable.icon_inspect_self_option_default)
                    .into(pow_img);
        }else{
            JHImageLoader.with(this).asSquare()
                    .url(nowOptionCheck.getPicture())
                    .toAdaptWidth(widthImg)
                    .placeHolder(R.drawable.icon_inspect_self_option_default)
                    .error(R.drawable.icon_inspect_self_option_default).into(pow_img);
        }
        pow_des.setText(nowOptionCheck.getRemark());

		// Refreshes the camera UI each time a new item is shown.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (fragment != null) {
					fragment.modifyPhotoUI();
				}
			}
		});

		// The speaker icon is hidden for items that have voice playback turned off.
		if(!nowOptionCheck.isIsVoicePlay()) {
			patrol_title_rightimg2.setVisibility(View.GONE);
		}
		initOptionGuideViewData();
	}

	private void initOptionGuideViewData() {

		String InspectMethod = nowOptionCheck.getInspectMethod();
		// Method "2" shows just the running count, e.g. "(3)", and marks guide 0. Other methods
		// show position over total, e.g. "(2/5)", highlight the current guide and scroll the strip
		// to it.
		if ("2".equals(InspectMethod)) {
			photo_num.setText("(" + (nowOptionGuidePosition + 1) + ")");
			optionGuideList.get(0).setChecked(true);
		} else {
			photo_num.setText("(" + (nowOptionGuidePosition + 1) + "/" + optionGuideList.size() + ")");
			// At position 0 only guide 0 is marked, which relies on `intViewData` having cleared
			// all flags; other positions clear every guide except the current one.
			if (nowOptionGuidePosition == 0) {
				optionGuideList.get(nowOptionGuidePosition).setChecked(true);
			} else {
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

		// For method "2" after `handleOptionGuide`, this is the guide just appended for the next
		// photo.
		OptionGuide guide = optionGuideList.get(nowOptionGuidePosition);

				// On later calls the camera is set up at once for the new guide; the first call
				// leaves that to `onResume`.
				if(!isFirstOpen){
					checkToStartPhoto();
				}

		if (TextUtils.isEmpty(guide.getPicture())) {
			JHImageLoader.with(PatrolCheckOptionPhotoActivity.this).asSquare()
					.url(R.drawable.icon_inspect_self_top_img)
					.into(photo_top);
		} else {
			JHImageLoader.with(PatrolCheckOptionPhotoActivity.this).asSquare()
					.url(guide.getPicture())
					.into(photo_top);
		}

		isFirstOpen = false;
	}

	/**
	 * Fetches the patrol photo settings and, in the callback, turns the shutter back on, picks a
	 * watermark type and points the fragment at the target. The guide is used when it is non-null,
	 * otherwise the retake target.
	 */
	private void startFiveLocationPhoto(final OptionGuide guide, final RefreshCheckImg img) {

		PatrolPhotoSettingUtil.getPatrolPhotoSettingUtil(PatrolCheckOptionPhotoActivity.this, new PatrolPhotoSettingUtil.OnPatrolPhotoSettingListener() {
			@Override
			public void OnPatrolPhotoSetting(int inspectItem, int patrolList, int enforce) {
				if(!isModify) {
					photo_top.setVisibility(View.VISIBLE);
				}
				self_photobtn.setClickable(true);
				self_photobtn.setBackgroundResource(R.drawable.border_inspect_self_check_photo_btn);

				fragment.tag = guide != null ? guide : img;
				int photograph_type;
				// Type 4 is used in every case except one: in normal mode with `FOURCAMERA`, when
				// `isFiveCameraed` holds for the class list, it is 6.
				if (inspectItem == PatrolPhotoSettingContent.ALLFIVECAMERA){
					photograph_type = 4;
				}else if(inspectItem == PatrolPhotoSettingContent.FOURCAMERA){
					if(isModify) {
						photograph_type = 4;
					}else if(PatrolCheckOptionUtils.isFiveCameraed(PatrolCheckOptionUtils.getInstance().getOptionClassList())){
						photograph_type = 6;
					}else{
						photograph_type = 4;
					}
				}else {
					photograph_type = 4;
				}
				fragment.photograph_type = photograph_type;
				// The watermark takes the current user name and the location `address`.
				PatrolStrUtils.OpenWaterMarkCustomized(fragment, getCameraImpl(), photograph_type, guide != null ? guide : img,
						PatrolUserInfoUtils.getInstance().getUserName() + "", "巡查", address);
				fragment.modifyTaskTag(guide != null ? guide : img);
			}
		});

	}

	/**
	 * Gives the camera service `check_photo` as the root view it works in.
	 */
	@Override
	public ViewGroup getRootView() {
		return check_photo;
	}

	/**
	 * Camera callback with the taken shot; `tag` is the object set on `fragment.tag` by
	 * `startFiveLocationPhoto`.
	 */
	@Override
	public void setPhotograph(Bitmap bitmap, String url, Object tag, int photograph_type) {
		if (this == null) {
			return;
		}
		// In retake mode a progress dialog is shown and the saved image is uploaded with
		// `frushImg` as its tag. `upLoadSuccess` or `upLoadFaild` then posts the result and closes
		// the screen.
		if(isModify){
			InspectSelfDialogUtils.showDialogProgress(PatrolCheckOptionPhotoActivity.this,"");
			String imagePath = PatrolViewUtil.saveBitmap(this, bitmap);
			FiveLocationImageUtils locationImageUtils=new FiveLocationImageUtils(PatrolCheckOptionPhotoActivity.this,imagePath,this,frushImg);
		}else {
			// A null bitmap is ignored and the current guide stays open for another shot.
			if (bitmap != null) {
				String imagePath = PatrolViewUtil.saveBitmap(this, bitmap);
				OptionGuide nowGuide;
				setShowPhotoImg(imagePath);
				photo_top.setVisibility(View.VISIBLE);
				if (nowOptionCheck != null) {
					nowOptionCheck.setHadPhoto(true);
				}
				// The guide in the list with the same id gets the local path and upload status 1.
				// The status becomes 3 on upload success and 2 on failure.
				if (tag instanceof OptionGuide) {
					nowGuide = (OptionGuide) tag;
					for (OptionGuide guide : optionGuideList) {
						if (guide.getId().equals(nowGuide.getId())) {
							guide.setLocalImgPath(imagePath);
							guide.setUploadStatus(1);
							guide.setPhotographType(photograph_type);
							// Created with this activity as upload listener and the matched guide
							// as the tag handed back to the upload callbacks.
							FiveLocationImageUtils locationImageUtils = new FiveLocationImageUtils(this, imagePath, this, guide);
							break;
						}
					}
					if(isModify){
						finish();
						return;
					}
					// Moves on only after the photo has been recorded on its guide.
					handleOptionGuide();
				}
			}
		}
	}

	/**
	 * Advances after a photo: method "2" appends a guide for the next shot, while other methods
	 * step through the fixed guides and leave the item after the last.
	 */
	private void handleOptionGuide() {
		String InspectMethod = nowOptionCheck.getInspectMethod();
		if ("2".equals(InspectMethod)) {
			// free-count method: append a new guide for the next photo, at most ten in total
			if (optionGuideList.size() < 10) {
				OptionGuide option;
				OptionGuide optionOld = optionGuideList.get(nowOptionGuidePosition);
				// The new id and text are the previous id and the first guide's text with the next
				// number joined on. Example: at position 0 with id "a" and text "T", this gives
				// "a1" and "T1"; at position 1 the next id is "a12".
				option = new OptionGuide(optionOld.getId() + (nowOptionGuidePosition + 1), optionGuideList.get(0).getText() + (nowOptionGuidePosition + 1), "", optionOld.getPicture(), optionOld.getOrder(), optionOld.getInspectOptionId(), "", "");
				optionGuideList.add(option);
				nowOptionGuidePosition++;
				initOptionGuideViewData();
			} else {
				showMessage(this, "最多可以拍十张");
				rigthImgCompend();
			}
		} else {
			// Example with three guides: positions 0 and 1 move to the next guide, and a photo at
			// position 2 leaves for the next item.
			if (nowOptionGuidePosition < optionGuideList.size() - 1) {
				nowOptionGuidePosition++;
				initOptionGuideViewData();
			} else if (nowOptionGuidePosition == optionGuideList.size() - 1) {

				photo_left_img.setClickable(false);
				resetToNextOption();
			}
		}
	}

	/**
	 * Sets the arrows against the current position, then `handleNextOption` moves on, and
	 * `intViewData` sets them again for the item it shows.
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

		handleNextOption();
	}

	/**
	 * True when any item before the current one still lacks a photo. Example: at position 3 with
	 * `hadPhoto` [T,F,T,…] it returns true because of item 1.
	 */
	private boolean isHadUpOption() {
		if (nowOptionCheckPosition == 0) {
			return false;
		} else {
			for (int i = nowOptionCheckPosition - 1; i >= 0; i--) {
				if (!optionCheckList.get(i).isHadPhoto()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True when any item after the current one still lacks a photo; at the last position it
	 * returns false without scanning.
	 */
	private boolean isHadNextOption(){
		if (nowOptionCheckPosition == optionCheckList.size() - 1){
			return false;
		} else {
			for (int i = nowOptionCheckPosition + 1; i < optionCheckList.size(); i++){
				if (!optionCheckList.get(i).isHadPhoto()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * With tag "2" the caller is told which tagPosition was done and the screen closes. Otherwise
	 * the index moves on by one. The last item is shown even if it already has a photo. An item
	 * before it is replaced by the first later item without a photo; if there is none, or past the
	 * end, the screen moves on to the item list.
	 */
	private void handleNextOption() {
		if("2".equals(tag)){
			RefreshOptionCheck opinion = new RefreshOptionCheck();
			opinion.setTagPosition(tagPosition);
			EventControler.getDefault().post(opinion);
			finish();
		}else{
			// The guide index is reset so the next item starts at its first guide.
			nowOptionGuidePosition = 0;
			// Example with four items: from position 1 the index becomes 2, which is below the
			// last index 3, so items from 2 on are scanned for one without a photo.
			nowOptionCheckPosition++;
			accomplish_text_layout.setVisibility(View.GONE);
			if(nowOptionCheckPosition==optionCheckList.size()-1){
				nowOptionCheck = optionCheckList.get(nowOptionCheckPosition);
				intViewData();
			}else if(nowOptionCheckPosition<=optionCheckList.size()-1){
				boolean isTurn=true;
				for(int i=nowOptionCheckPosition;i<optionCheckList.size();i++){
					if(!optionCheckList.get(i).isHadPhoto()){
						nowOptionCheckPosition=i;
						isTurn=false;
						break;
					}
				}
				if(!isTurn){
					nowOptionCheck = optionCheckList.get(nowOptionCheckPosition);
					nowOptionClass = optionUtils.getNowOptionClass(nowOptionCheck);
					intViewData();
				}else{
					goToOptionList();
				}
			}else{
				goToOptionList();
				finish();
			}
		}
	}

	/**
	 * Flips the item's status: "0" becomes "1", and any other value becomes "0". The label and
	 * check icon are updated to match.
	 */
	private void changeNowOptionUi() {
		if(TextUtils.isEmpty(okOtherName)){
			getOtherName();
		}
		String status = nowOptionCheck.getStatus();
		if("0".equals(status)){
			nowOptionCheck.setStatus("1");
			opention_check_btn.setImageResource(R.drawable.icon_check_ok);
            option_ok.setText(okOtherName);
			option_no.setVisibility(View.INVISIBLE);
			option_ok.setVisibility(View.VISIBLE);
		}else{
			nowOptionCheck.setStatus("0");
			opention_check_btn.setImageResource(R.drawable.icon_check_no);
            option_no.setText(noOtherName);
			option_ok.setVisibility(View.INVISIBLE);
			option_no.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Both labels are read only while `okOtherName` is empty; once set, they are kept for later
	 * items.
	 */
	private void getOtherName(){
		String status = nowOptionCheck.getStatus();
		if(TextUtils.isEmpty(okOtherName)){
			okOtherName = PatrolCheckOptionUtils.getStatus("1",nowOptionCheck.getInspectOptionStatusList());
			noOtherName = PatrolCheckOptionUtils.getStatus("0",nowOptionCheck.getInspectOptionStatusList());
		}
	}

	/**
	 * Sets the arrows from the current position, then `handleUpOption` moves back.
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
	 * Only reached after `isHadUpOption` returned true, so the backward scan from the item before
	 * always finds one without a photo.
	 */
	private void handleUpOption() {
		nowOptionGuidePosition = 0;
		nowOptionCheckPosition = nowOptionCheckPosition-1;
		boolean isTurn=true;
		for(int i=nowOptionCheckPosition;i>=0;i--){
			if(!optionCheckList.get(i).isHadPhoto()){
				nowOptionCheckPosition=i;
				isTurn=false;
				break;
			}
		}
		if(!isTurn){
			nowOptionCheck = optionCheckList.get(nowOptionCheckPosition);
			nowOptionClass = optionUtils.getNowOptionClass(nowOptionCheck);
			intViewData();
		}
	}

	/**
	 * Releases the camera first so the list screen can use it. If this screen is already finishing
	 * nothing is started; otherwise the list screen opens with the store id and resume flags, and
	 * this one closes.
	 */
	private synchronized void goToOptionList() {
		if (cameraImpl != null) {
			cameraImpl.unregister();
			cameraImpl = null;
		}
		if (this == null || this.isFinishing()) {
			return;
		}
		Intent tent = new Intent(this, PatrolCheckOptionListActivity.class);
		tent.putExtra("storeId",storeId);
		tent.putExtra("isShowData",isShowData);
		tent.putExtra("isFromPhoto",isFromPhoto);
		startActivity(tent);
		finish();

	}

	/**
	 * Shows the newest shot as a rounded thumbnail, which can be tapped to open the preview list.
	 */
	private void setShowPhotoImg(String imagePath) {
		photo_left_img.setClickable(true);
		String InspectMethod = nowOptionCheck.getInspectMethod();
		if ("2".equals(InspectMethod)&&!isModify) {
			accomplish_text_layout.setClickable(true);
			Animation animation = AnimationUtils.loadAnimation(PatrolCheckOptionPhotoActivity.this,
					R.anim.accomplish_btn_anim);
			animation.setFillAfter(false);
			// The done button animates only when it first appears; on later photos any running
			// animation is cleared.
			if (accomplish_text_layout.getVisibility() == View.GONE) {
				accomplish_text_layout.startAnimation(animation);
				accomplish_text_layout.setVisibility(View.VISIBLE);
			} else {
				accomplish_text_layout.clearAnimation();
			}
		}
		JHImageLoader.with(PatrolCheckOptionPhotoActivity.this).asSquare()
				.placeHolder(R.drawable.icon_inspect_self_top_img)
				.rectRoundCorner(4)
				.url(imagePath)
				.into(photo_left_img);
	}

	@Override
	public void setWatermark(Bitmap bitmap, String url) {

	}

	/**
	 * Created lazily by `getCameraImpl` and set back to null whenever the camera is released
	 * before leaving or previewing.
	 */
	CameraImpl cameraImpl = null;

	/**
	 * Registers a camera instance only when none is held; every call then points its listeners
	 * back at this activity.
	 */
	private CameraImpl getCameraImpl() {
		if (cameraImpl == null) {
			try {
				cameraImpl = CameraImpl.newInstance().register(this, this, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cameraImpl.resetListener(this, this, this);
		return cameraImpl;
	}


	@Override
	protected void onDestroy() {
		// Errors during release are only logged, so `super.onDestroy` still runs.
		try {
			if (cameraImpl != null) {
				cameraImpl.unregister();
				cameraImpl = null;
			}
			if (voiceControl != null) {
				voiceControl.unRegister();
				voiceControl = null;
			}
			InspectSelfDialogUtils.hiddenDialogProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * Runs from `clickTrueBtn`. For an unfinished item outside retake mode it drops the taken
	 * photos: method "2" keeps only its first guide, with paths cleared, and other methods clear
	 * the paths and checks of every guide.
	 */
	private void onBackClearData() {
		if (!isModify && !nowOptionCheck.isIsCompleted()) {
			if ("2".equals(nowOptionCheck.getInspectMethod())) {
				OptionGuide optionGuide = optionGuideList.get(0);
				optionGuide.setLocalImgPath("");
				optionGuide.setNetImgPath("");
				nowOptionCheck.setInspectOptionGuideList(optionGuideList.subList(0, 1));
			} else {
				for (OptionGuide optionGuide : nowOptionCheck.getInspectOptionGuideList()) {
					optionGuide.setLocalImgPath("");
					optionGuide.setNetImgPath("");
					optionGuide.setChecked(false);
				}
			}
		}

	}

	/**
	 * Handles the clicks that use this activity as listener; the up/down arrows and shutters have
	 * their own listeners.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.photo_right_text) {
			showPhotoDes();
		} else if (v.getId() == R.id.pow_close) {
			InspectAnimalUtils.hiddenViewAnimal(pow_layout, check_photo_pow, 200);
		} else if (v.getId() == R.id.patrol_title_cancel) {
			finish();
		} else if (v.getId() == R.id.photo_right_ok) {
			backPressedTurn();
		} else if (v.getId() == R.id.opention_check_line) {
			changeNowOptionUi();
		}
	}

	@Override
	public void onBackPressed() {
		backPressedTurn();
	}

	/**
	 * The back key and the ok button both end here: the fragment, camera and voice are released,
	 * then retake mode simply closes and the normal flow opens the item list.
	 */
	private void backPressedTurn() {
		if (fragment != null) {
			fragment.onDestroy();
		}
		try {
			if (cameraImpl != null) {
				cameraImpl.unregister();
				cameraImpl = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (voiceControl != null) {
			voiceControl.unRegister();
		}
		if(isModify){
			finish();
		}else{
			goToOptionList();
		}
	}

	/**
	 * Toggles the item description panel, opening in 200 ms and closing in 100 ms.
	 */
	private void showPhotoDes() {
		if (check_photo_pow.getVisibility() == View.GONE) {
			InspectAnimalUtils.showViewAnimal(pow_layout, check_photo_pow, 200);
		} else {
			InspectAnimalUtils.hiddenViewAnimal(pow_layout, check_photo_pow, 100);
		}
	}

	/**
	 * Flag 0 hides the guide reference image; other flags are ignored, and
	 * `startFiveLocationPhoto` shows the image again in normal mode.
	 */
	@Override
	public void onPhotoChange(int flag) {
		if (flag == 0) {
			photo_top.setVisibility(View.GONE);
		}
	}


	MFragment_Photograph fragment;


	/**
	 * Voice state: 0 idle, 1 speaking, 2 paused. `playCompleted` resets it to 0, and `onPause`
	 * turns 1 into 2.
	 */
	int playStatus=0;
	/**
	 * Each tap cycles the state: 0 starts reading the item remark, 1 pauses, and 2 resumes. The
	 * icon is swapped to match, and nothing happens without a voice controller.
	 */
	private synchronized void rightImageClick() {
		if (voiceControl != null){
			if(playStatus==0){
				voiceControl.onStart(nowOptionCheck.getRemark() + "");
				playStatus=1;
				JHImageLoader.with(PatrolCheckOptionPhotoActivity.this)
						.url(R.drawable.inspect_self_noice_startting)
						.into(patrol_title_rightimg2);
			}
			else if(playStatus==1){
				voiceControl.onSpeakPaused();
				playStatus=2;
				JHImageLoader.with(PatrolCheckOptionPhotoActivity.this)
						.asSquare()
						.url(R.drawable.icon_inspect_self_noice_stop)
						.into(patrol_title_rightimg2);
			}
			else if(playStatus==2){
				voiceControl.onSpeakBegin();
				playStatus=1;
				JHImageLoader.with(PatrolCheckOptionPhotoActivity.this).asSquare()
						.url(R.drawable.inspect_self_noice_startting)
						.into(patrol_title_rightimg2);
			}
		}

	}

	/**
	 * Opens the preview list only after the first guide has a local photo. The camera is released
	 * first, and `onResume` sets it up again on return.
	 */
	private void gotoPhotoShowList() {
		if (TextUtils.isEmpty(optionGuideList.get(0).getLocalImgPath())) {
			return;
		}
		if (cameraImpl != null){
			try {
				if (fragment != null) {
					fragment.destoryFragment();
				}
				cameraImpl.unregister();
				cameraImpl = null;
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
		Intent tent = new Intent(this, SelfInspectCheckOptionPhotoListActivity.class);
		tent.putExtra("nowOptionCheckPosition", nowOptionCheckPosition);
		tent.putExtra("nowOptionGuidePosition", nowOptionGuidePosition);
		tent.putExtra("nowOptionGuideTitle", nowOptionCheck.getText() + "预览");
		tent.putExtra("comFrom", "0");
		startActivity(tent);
	}

	/**
	 * Ends the current item early, but only when at least one shot has moved the index past the
	 * first guide. If the current guide has no photo it is removed. Example: photos on guides 0–2
	 * and empty guide 3 leave three guides at position 2. The camera is released and the move to
	 * the next item follows after 1000 ms.
	 */
	private void rigthImgCompend() {
		accomplish_text_layout.setVisibility(View.GONE);
		if (nowOptionGuidePosition > 0) {
			self_photobtn.setClickable(false);
			self_photobtn.setBackgroundResource(R.drawable.icon_inspect_self_photo_btn_grey);
			photo_left_img.setClickable(false);
			if (TextUtils.isEmpty(optionGuideList.get(nowOptionGuidePosition).getLocalImgPath())) {
				optionGuideList.remove(nowOptionGuidePosition);
				nowOptionGuidePosition--;
			}
			destoryHeadCamera();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					resetToNextOption();
				}
			}, 1000);
		}
	}

	/**
	 * Releases the fragment and camera if a camera is held; errors are only logged.
	 */
	private void destoryHeadCamera() {
		if (cameraImpl != null){
			try {
				if (fragment != null) {
					fragment.destoryFragment();
				}
				cameraImpl.unregister();
				cameraImpl = null;
			}
			catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Looks up the voice component by name; if it is absent a message is shown and `voiceControl`
	 * stays null, which makes the speaker icon do nothing.
	 */
	private void registerVoice() {
		IVoiceControllerInterface mIgetYozoController = (IVoiceControllerInterface) ImplerControl.getInstance().getImpl("VoiceAnnouncementComponent",
				"IVoiceControllerInterface", null);
		if (mIgetYozoController != null) {
			voiceControl = mIgetYozoController.registerVoiceControl(PatrolCheckOptionPhotoActivity.this, this);
		} else {
			showMessage(PatrolCheckOptionPhotoActivity.this,"暂不支持语音业务");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sets up the camera on each return to the screen, for example after the preview list
		// released it.
		checkToStartPhoto();
	}

	@Override
	public void playCompleted() {
		playStatus=0;
		JHImageLoader.with(PatrolCheckOptionPhotoActivity.this).asSquare()
				.url(R.drawable.icon_inspect_self_noice)
				.into(patrol_title_rightimg2);
	}

	/**
	 * For a guide, the url is stored on the tag and on the list entry with the same id, with
	 * upload status 3; under tag "2" a `RefreshOptionCheck` is posted too. A retake target is
	 * marked successful, posted, and the screen closes.
	 */
	@Override
	public synchronized void upLoadSuccess(String filePath, String imageUrl, Object tag) {
		if (tag instanceof OptionGuide) {
			OptionGuide nowGuide = (OptionGuide) tag;
			nowGuide.setNetImgPath(imageUrl);
			for (OptionGuide guide : optionGuideList) {
				if (guide.getId().equals(nowGuide.getId())) {
					guide.setNetImgPath(imageUrl);
					guide.setUploadStatus(3);
					if("2".equals(this.tag)){
						RefreshOptionCheck opinion = new RefreshOptionCheck();
						opinion.setTagPosition(tagPosition);
						EventControler.getDefault().post(opinion);
					}
					break;
				}
			}
		}else if(tag instanceof RefreshCheckImg){
			RefreshCheckImg img = (RefreshCheckImg) tag;
			img.setImgId(filePath);
			img.setImgUrl(imageUrl);
			img.setSuccess(true);
			EventControler.getDefault().post(img);
			finish();
		}
	}

	/**
	 * A RefreshCheckImg result is posted, flagged as failed and without a url, and the screen closes.
	 */
	@Override
	public void upLoadFaild(String filePath, Object tag) {

		// A failed guide upload only sets status 2; the guide keeps its local photo and the flow
		// goes on.
		if (tag instanceof OptionGuide) {
			OptionGuide nowGuide = (OptionGuide) tag;
			nowGuide.setUploadStatus(2);
		}else if(tag instanceof RefreshCheckImg){
			RefreshCheckImg img = (RefreshCheckImg) tag;
			img.setImgId(filePath);
			img.setSuccess(false);
			EventControler.getDefault().post(img);
			finish();
		}
	}

	/**
	 * Does nothing until an address is known. Normal mode shoots for the current guide. Retake
	 * mode prefers the retake target and otherwise uses the current guide, and an index past the
	 * list end returns quietly.
	 */
	private void checkToStartPhoto() {
		if(!TextUtils.isEmpty(address)) {
			if(!isModify) {

				if (optionGuideList == null || nowOptionGuidePosition >= optionGuideList.size()) {
					return;
				}
				final OptionGuide guide = optionGuideList.get(nowOptionGuidePosition);
				startFiveLocationPhoto(guide,frushImg);
			}else{
				if(frushImg != null){
					startFiveLocationPhoto(null,frushImg);
				}else if(optionGuideList == null || nowOptionGuidePosition >= optionGuideList.size()) {
					return;
				}else{
					final OptionGuide guide = optionGuideList.get(nowOptionGuidePosition);
					startFiveLocationPhoto(guide, frushImg);
				}
			}
		}

	}

	/**
	 * An empty address is ignored. A real one is kept here and in `optionUtils`, so
	 * `startLocation` can reuse it, and the camera is then set up.
	 */
	@Override
	public void success(String address, LocationInfo location) {
		if(!TextUtils.isEmpty(address)) {
			this.address=address;
			optionUtils.setAddress(address);
			optionUtils.setmLocation(location);
			checkToStartPhoto();

		}
	}

	/**
	 * Only a message is shown; the camera stays unset until an address arrives.
	 */
	@Override
	public void fail() {

		showMessage(this,"定位失败");
	}

	@Override
	public void timeOut() {

	}

	/**
	 * Confirming the dialog discards the photos of the current unfinished item.
	 */
	@Override
	public void clickTrueBtn() {
		onBackClearData();
	}

	@Override
	public void clickFalseBtn() {

	}

    /**
     * Pausing while speaking moves voice to the paused state, so a later tap resumes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if(playStatus ==1){
            voiceControl.onSpeakPaused();
            playStatus=2;
            JHImageLoader.with(PatrolCheckOptionPhotoActivity.this).asSquare()
                    .url(R.drawable.icon_inspect_self_noice_stop)
                    .into(patrol_title_rightimg2);
        }
    }

	/**
	 * Reads the cached task list saved as JSON under "cacheDateList" and looks for the entry with
	 * this store id and the current task id. If that entry holds any classes or signatures, a
	 * dialog offers to resume it.
	 */
	private void isHavaData(){
		Gson gson = new Gson();
		String stringData =  SharedPreferencesUtils.getStringData(PatrolCheckOptionPhotoActivity.this,"cacheDateList","");
		List<CacheDataBean> cacheDataBeans = gson.fromJson(stringData, new TypeToken<List<CacheDataBean>>(){}.getType());
		// A null or empty cache means there is nothing to resume and no dialog is shown.
		if(cacheDataBeans != null && cacheDataBeans.size() != 0){
			List<OptionClass> optionClassList = new ArrayList<>();
			List<OptionSign> customerSignList = new ArrayList<>();
			List<OptionSign> inspectSignList = new ArrayList<>();

			for(int i=0;i<cacheDataBeans.size();i++){
				if(cacheDataBeans.get(i).getStoreId().equals(storeId)&&cacheDataBeans.get(i).getTaskId().equals(PatrolCheckOptionUtils.getInstance().getTaskStoreId())) {
					optionClassList = cacheDataBeans.get(i).getOptionClassList();
					customerSignList = cacheDataBeans.get(i).getCustomerSignList();
					inspectSignList = cacheDataBeans.get(i).getInspectSignList();
					break;
				}
			}
			if((optionClassList != null && optionClassList.size() > 0) || (customerSignList != null && customerSignList.size() > 0)
					|| (inspectSignList != null && inspectSignList.size() > 0)){
				CommonDialogBuilder commonDialogBuilder=new CommonDialogBuilder(PatrolCheckOptionPhotoActivity.this);
				commonDialogBuilder.setMessage("上次任务未完成，是否继续上次任务？");
				commonDialogBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// "No" clears the stored data through `SharedPreferencesUtils.clearData`
						// and stays on this screen.
						SharedPreferencesUtils.clearData(PatrolCheckOptionPhotoActivity.this);
						dialog.dismiss();
					}
				});
				commonDialogBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// "Yes" opens the item list with both flags set, so it knows to show the
						// cached data reached from this screen.
						isShowData = true;
						isFromPhoto = true;
						goToOptionList();
					}
				});
				commonDialogBuilder.create();
				commonDialogBuilder.show();
			}
		}
	}
}
