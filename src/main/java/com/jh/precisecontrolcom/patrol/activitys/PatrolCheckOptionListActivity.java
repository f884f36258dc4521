/*
 * Runs the patrol entry screen, where an inspector fills in check items grouped by class,
 * photographs them, collects customer and inspector signatures and submits the result. Startup
 * loads option settings through the presenter, then resolves a location address, then builds a
 * scrolling column of views: a top summary, one view per class and a signature view, mirrored by
 * tabs. Photos and signatures are uploaded through FiveLocationImageUtils with their model object
 * as the tag, and the upload callbacks set status 1 while uploading, 2 on failure and 3 on
 * success. Submission runs through checkOptionData, which upload and notice callbacks call again
 * while autoCommit is set. Drafts are kept as JSON under the "cacheDateList" preference, one per
 * store id and task id.
 */
package com.jh.precisecontrolcom.patrol.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.cache.FileCache;
import com.jh.common.dialog.CommonDialogBuilder;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.net.NetStatus;
import com.jh.patrolupload.interfaces.ImageFileUpLoadInterface;
import com.jh.patrolupload.utils.FiveLocationImageUtils;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCheckOptionPhotoClickListener;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCheckOptionResultChangeListener;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolCheckSignViewClickListener;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolcom.patrol.model.CacheDataBean;
import com.jh.precisecontrolcom.patrol.model.OptionRule;
import com.jh.precisecontrolcom.patrol.model.OptionSetting;
import com.jh.precisecontrolcom.patrol.model.OptionSign;
import com.jh.precisecontrolcom.patrol.model.res.ResAddNotice;
import com.jh.precisecontrolcom.patrol.model.res.ResNoticeStatus;
import com.jh.precisecontrolcom.patrol.net.params.PatrolCheckOptionSubmitParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolCheckOptionSettingDto;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolPhotoSettingContent;
import com.jh.precisecontrolcom.patrol.presenter.PatrolOptionCheckPresenter;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionListSettingUtil;
import com.jh.precisecontrolcom.patrol.utils.PatrolCheckOptionUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolPhotoSettingUtil;
import com.jh.precisecontrolcom.patrol.utils.SharedPreferencesUtils;
import com.jh.patrol.util.StrUtils;
import com.jh.precisecontrolcom.patrol.utils.ViewUtils;
import com.jh.precisecontrolcom.patrol.view.PatrolAnchorView;
import com.jh.precisecontrolcom.patrol.view.PatrolCheckInputOptionClass;
import com.jh.precisecontrolcom.patrol.view.PatrolCheckInputOptionTop;
import com.jh.precisecontrolcom.patrol.view.PatrolCheckInputSignView;
import com.jh.precisecontrolcom.patrol.view.PatrolCheckScrollView;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectLocationResultCallBack;
import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import com.jh.precisecontrolcom.selfexamination.net.dto.PatrolBackBaseDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolBaseOutParam;
import com.jh.precisecontrolcom.selfexamination.net.params.PatrolCheckGetOptionListParam;
import com.jh.precisecontrolcom.selfexamination.utils.GetLocationUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolUserInfoUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtil;
import com.jh.precisecontrolinterface.event.PreciseBusinessEvent;
import com.jh.precisecontrolinterface.model.OptionCheck;
import com.jh.precisecontrolinterface.model.OptionGuide;
import com.jh.precisecontrolinterface.model.RefreshCheckImg;
import com.jh.precisecontrolinterface.model.RefreshOptionCheck;
import com.jh.publicintelligentsupersion.utils.ImgHandleUtils;
import com.jh.signature.activity.SignatureActivity;
import com.jh.signature.model.SignEvent;
import com.jh.signature.view.OnMultiClickListener;
import com.jh.utils.watermark.CameraImpl;
import com.jh.utils.watermark.ICameraService;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡查检查项填写
 */
public class PatrolCheckOptionListActivity extends PatrolBasetTitleFragmentActivity implements
		ImageFileUpLoadInterface, View.OnClickListener,
		IPatrolCheckOptionResultChangeListener, IPatrolCheckOptionPhotoClickListener,
		IInspectLocationResultCallBack , ICameraService,IPatrolCheckSignViewClickListener{
	/**
	 * 检查项分类列表
	 */
	private static List<OptionClass> optionClassList;
	/**
	 * 巡查通知id
	 */
	private String InspectNoticeId;
	/**
	 * 巡查通知状态
	 */
	private int inspectNoticeState;
	/**
	 * Created only when no cached address exists; its results arrive at success, fail and timeOut.
	 */
	private GetLocationUtils getLocationUtils;
	/**
	 * True after a finger touches the scroll view and false after a tab is chosen, so only
	 * user-driven scrolling moves the tab selection and a smooth scroll started by a tab does not
	 * feed back into it.
	 */
	private boolean isScroll;
	/**
	 * Read from the settings DTO and passed to the signature view's constructor, so it must be set
	 * before initDataAndListener builds that view.
	 */
	private boolean isSetSignaturePic;
	private PatrolOptionCheckPresenter mPresemter;
	/**
	 * Marks unsaved content. It is set by a new signature, by the top image list holding any
	 * photo, by a loaded draft and by isUpdateStatus, and cleared by saveDate. While true, leaving
	 * the screen asks whether to save.
	 */
	private boolean isHaveData = false;
	/**
	 * Watermark camera created by getCameraImpl; it is unregistered and nulled before each
	 * submission request, before a new five-location shot and in onDestroy.
	 */
	CameraImpl cameraImpl = null;
	/**
	 * 五定照片地址
	 */
	private String fiveLocationPicture = "";
	/**
	 * 滑动到顶部和到底部的按钮
	 */
	private TextView option_show_bottom;
	/**
	 * 提交按钮
	 */
	private TextView option_submit;

	/**
	 * Holds the anchor views in the same order as anchorList, so a class view's child index in the
	 * container equals its anchor index.
	 */
	private LinearLayout container;
	/**
	 * Ordered as top summary, one view per option class, then the signature view. Class i is
	 * therefore always at index i + 1, and tab i scrolls to anchor i + 1.
	 */
	private List<PatrolAnchorView> anchorList = new ArrayList<>();
	/**
	 * 顶部检查照片、定位地址、巡查结果视图
	 */
	private PatrolCheckInputOptionTop patrolCheckInputOptionTop;
	/**
	 * 商家、巡查人员签字和结果处理视图
	 */
	private PatrolCheckInputSignView patrolCheckInputSignView;
	/**
	 * 布局完成监听
	 */
	private ViewTreeObserver.OnGlobalLayoutListener listener;
	/**
	 * 自定义滚动条
	 */
	private PatrolCheckScrollView scrollView;
	/**
	 * 标题栏和其他视图
	 */
	private RelativeLayout check_option;
	/**
	 * 分类标签
	 */
	private TabLayout tabLayout;
	/**
	 * 上一次的位置
	 */
	private int lastPos = 0;

	/**
	 * Location text, taken from the shared utility or from the location callback; it is also
	 * written into the watermark of the five-location photo.
	 */
	private String address = "";

    /**
     * Store id from the shared utility. Together with taskId it selects the draft entry, and it is
     * passed to the study, settings and result screens.
     */
    private String storeId = "";

    /**
     * Result definitions. updateTopTextList picks one of them through their rules, and
     * resultSettingData closes the screen unless all three lists are non-empty.
     */
    private List<OptionSetting.OptionTable> InspectResultList = new ArrayList<>();
    /**
     * Handling choices; each is tied to a result through its previous id.
     */
    private List<OptionSetting.OptionTable> ProcessResultList = new ArrayList<>();
    /**
     * Importance levels. Their counters are recomputed on every updateTopTextList call and feed
     * the result rules.
     */
    private List<OptionSetting.OptionTable> ImportantDegreeList = new ArrayList<>();

	/**
	 * Result and handling last computed by updateTopTextList; checkOptionData falls back to the
	 * last entry of each list when either one is null.
	 */
	private OptionSetting.OptionTable optionResult = null;
	private OptionSetting.OptionTable optionHandle = null;

	/**
	 * Signature records used for upload and submission. Each id is the list size plus one at
	 * creation, and the upload callbacks find a record by that id.
	 */
	private List<OptionSign> customerSignList = new ArrayList<>();
	private List<OptionSign> inspectSignList = new ArrayList<>();
	/**
	 * Local paths of the signatures on screen; both lists are passed to the signature view's
	 * constructor and are kept free of duplicate paths.
	 */
	private List<String> customerLocalSignList = new ArrayList<>();
	private List<String> inspectLocalSignList = new ArrayList<>();

	/**
	 * Draft save button inside the layout; like the title's text button, it calls saveDate.
	 */
	private TextView zc_save;

	/**
	 * 内容高度
	 */
	private int contentHeight = 0;

	/**
	 *当前检查任务或巡查通知是否有执法权限  true有 false没有
	 */
	private boolean isHaveEnforceAuthority = false;

	/**
	 * Draft list as last read from the preference. removeCacheData edits and rewrites this list,
	 * so it reflects whatever load happened last.
	 */
	private List<CacheDataBean> beans = new ArrayList<>();

	/**
	 * Task id from the shared utility; paired with storeId as the draft key.
	 */
	private String taskId;

    /**
     * Set to 1 when the submit button's layout label equals the submit literal in initView, and
     * passed to the signature view.
     */
    private int pageType = 0;

	/**
	 * Estimates the visible scroll height: screen height minus status bar, tab strip, a fixed 48
	 * for the hint text and the submit button. With 1920, 72, 120, 48 and 150 the result is 1920 -
	 * 72 - 120 - 48 - 150 = 1530.
	 */
	private void getContentHeight(){
		int sH = getScreenHeight();//获取屏幕高度
		int bH = getStatusBarHeight(this);//获取状态栏高度
		int tH = tabLayout.getHeight();//分类标签栏高度
		int bT = 48;//提示文本高度
		int subH = option_submit.getHeight();//提交按钮高度
		contentHeight = sH - bH - tH -bT - subH;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.JH_Base_Theme_AppCompat);
		setContentView(R.layout.activity_examine_check_input);
		// The presenter gets this activity both as context and as callback target; its results
		// return through loadSettingData, the notice methods and submitOptionSuccess.
		mPresemter = new PatrolOptionCheckPresenter(this,this);
		EventControler.getDefault().register(this);
		storeId = PatrolCheckOptionUtils.getInstance().getStoreId();
		taskId = PatrolCheckOptionUtils.getInstance().getTaskStoreId();
		isShowData = getIntent().getBooleanExtra("isShowData",false);
		isFromPhoto = getIntent().getBooleanExtra("isFromPhoto",false);
		isShowDialog = getIntent().getBooleanExtra("isShowDialog",false);
		// The draft prompt is skipped when the intent carries isFromPhoto or isShowDialog; the
		// restarted instance from the prompt's positive button relies on this to avoid asking
		// again.
		if(!isFromPhoto && !isShowDialog) {
			isHavaData();
		}
		// Resetting checkStatus here means isUpdateStatus only reacts to a flag raised after this
		// screen opened.
		SharedPreferencesUtils.saveBooleanData(this,"checkStatus",false);
		patrol_title_rightimg1 = (ImageView) findViewById(R.id.patrol_title_rightimg1);
		patrol_title_rightimg1.setImageResource(R.drawable.icon_chek_titlesetting);
		patrol_title_rightimg1.setOnClickListener(this);
		patrol_title_rightimg1.setVisibility(View.VISIBLE);
		patrol_title_right = (TextView) findViewById(R.id.patrol_title_right);
		patrol_title_right.setText("暂存");
		patrol_title_right.setOnClickListener(this);
		// The text save button in the title starts hidden; initView shows it only when pageType
		// becomes 1.
		patrol_title_right.setVisibility(View.GONE);

		// The rest of the screen is built only after the settings answer arrives, through
		// loadSettingData.
		loadPatrolSettingData();
		getSysNum(this);
		//记录进入巡查的列表页
		UmengUtils.onEvent(this, UmengConstant.patrol_task,UmengConstant.patrol_task_list);
	}

	/**
	 * 请求检查项设置数据
	 */
	private void loadPatrolSettingData() {
		// The dialog is hidden again in loadSettingData on both outcomes.
		PatrolDialogUtils.showDialogProgress(this, "加载中...");
		// The request carries app id, store id, user id and task id, with an empty last field.
		PatrolBaseOutParam param = new PatrolBaseOutParam<>(new PatrolCheckGetOptionListParam(AppSystem.getInstance().getAppId(),
				PatrolCheckOptionUtils.getInstance().getStoreId(), ParamUtils.getUserId(),
				PatrolCheckOptionUtils.getInstance().getTaskStoreId(), ""));
		mPresemter.loadPatrolSettingData(param);
	}

	/**
	 * 检查项设置数据返回，失败时使用已缓存的设置
	 */
	public void loadSettingData(boolean isSuccess, PatrolCheckOptionSettingDto dto, String errMsg) {
		PatrolDialogUtils.hiddenDialogProgress();
		// On failure the settings DTO kept by PatrolCheckOptionListSettingUtil is used; with none,
		// initView still runs and the three rule lists stay the empty lists from field
		// initialization.
		if(isSuccess){
			PatrolDialogUtils.hiddenDialogProgress();
			resultSettingData(dto);
		}else{
			PatrolCheckOptionSettingDto settingDto = PatrolCheckOptionListSettingUtil.getInstance().getSettingDto();
			if(settingDto != null){
				PatrolDialogUtils.hiddenDialogProgress();
				resultSettingData(settingDto);
			}else{
				initView();
			}
		}
	}

	/**
	 * 处理检查项设置数据，设置不完整时关闭页面
	 */
	private void resultSettingData(PatrolCheckOptionSettingDto patrolCheckOptionSettingDto) {
		OptionSetting setting = patrolCheckOptionSettingDto.getContent();
		isHaveEnforceAuthority = patrolCheckOptionSettingDto.isHaveEnforceAuthority();
		isSetSignaturePic = patrolCheckOptionSettingDto.isSetSignaturePic();
		// With null content nothing further happens: initView is not called, although the two
		// flags above are already copied.
		if(setting != null){
			InspectResultList = setting.getInspectResultList();
			ProcessResultList = setting.getProcessResultList();
			ImportantDegreeList = setting.getImportantDegreeList();
			// The result rules, the handling lookup and the level counters all read these lists,
			// so each must hold at least one entry; otherwise a message is shown and the screen
			// closes.
			if(InspectResultList != null && InspectResultList.size() != 0 && ProcessResultList != null
					&& ProcessResultList.size() != 0 && ImportantDegreeList != null && ImportantDegreeList.size() != 0){
				initView();
			}else{
				showMessage(this,"请先配置完整检查项设置数据");
				finish();
			}
		}
	}

	/**
	 * 处理提交结果，成功后跳转到检查结果页
	 */
	private void resultSubmitData(PatrolBackBaseDto patrolCheckOptionSettingDto) {
		// The result page type follows the submit button's label: 2 for one literal label, 1 for
		// the submit label and 0 for any other text.
		String s = option_submit.getText().toString();
		int type = 0;
		if(s.equals("立即执法")){
			type = 2;
		}else if(s.equals("提交")){
			type = 1;
		}
		// On success the result page opens with the store id, the returned data and the type, and
		// this screen closes; a failure with an empty message shows nothing.
		if(patrolCheckOptionSettingDto.getIsSuccess()){
			showMessage(this,patrolCheckOptionSettingDto.getMessage());
			startActivity(InspectionResultsActivity.getIntent(this,storeId,null,patrolCheckOptionSettingDto.getData(),type));
			finish();
		}else if(!TextUtils.isEmpty(patrolCheckOptionSettingDto.getMessage())){
			showMessage(this,patrolCheckOptionSettingDto.getMessage());
		}
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		tabLayout = (TabLayout) findViewById(R.id.tablayout);
		//查看底部
		option_show_bottom = (TextView) findViewById(R.id.option_show_bottom);
		//提交按钮
		option_submit = (TextView) findViewById(R.id.option_submit);
		//暂存
		zc_save = (TextView) findViewById(R.id.zc_save);
		// The label comes from the layout, so pageType is fixed by the layout's initial text.
		if(option_submit.getText().toString().equals("提交")){
			pageType = 1;
			patrol_title_right.setVisibility(View.VISIBLE);
		}
		zc_save.setOnClickListener(this);
		option_submit.setVisibility(View.VISIBLE);
		scrollView = (PatrolCheckScrollView) findViewById(R.id.option_scrollView);
		container = (LinearLayout) findViewById(R.id.container);
		check_option = (RelativeLayout) findViewById(R.id.check_option);
		//定位地址
		address  = PatrolCheckOptionUtils.getInstance().getAddress();
		initTitle(true,false,"巡查录入",getResources().getColor(R.color.self_inspect_333333),R.drawable.icon_inspect_self_fanhui,R.drawable.icon_check_option_study);
		backImage.setOnClickListener(this);
		patrol_title_rightimg.setOnClickListener(this);
		// initDataAndListener needs an address. Without a cached one it runs from the location
		// callback success; a failed location only shows a message and the list is not built.
		if(TextUtils.isEmpty(address)) {
			//定位
			startLocation();
		} else {
			initDataAndListener();
		}

	}

	/**
	 * 获取Module原始数据并且初始化各个视图
	 */
	private void initDataAndListener() {
		//创建顶部巡场检查内容
		patrolCheckInputOptionTop = new PatrolCheckInputOptionTop(this);
		patrolCheckInputOptionTop.setUpdate(true);
		//签字视图
		patrolCheckInputSignView = new PatrolCheckInputSignView(this,this,this.customerLocalSignList,this.inspectLocalSignList,pageType,isSetSignaturePic);
		patrolCheckInputSignView.setCanEdit(true);
		//查询提醒通知
		mPresemter.requestNoticeSwitch(this);
		//检查项列表
		optionClassList = PatrolCheckOptionUtils.getInstance().getOptionClassList();
		if(isShowData) {
			getData();
		}
		//加入到集合中，为了跳转百分比，新添加项需要在这里面进行处理
		anchorList.add(patrolCheckInputOptionTop);
		// The top view is added first, so anchor 0 is the summary and class views start at index
		// 1.
		container.addView(patrolCheckInputOptionTop);
		for(int i=0;i<optionClassList.size();i++){
			//添加前面标题分类
			tabLayout.addTab(tabLayout.newTab().setText(optionClassList.get(i).getClassificationName()));
			// Each class view receives its container child index as tag position;
			// RefreshOptionCheck events use that index to find it again.
			PatrolCheckInputOptionClass anchorView = new PatrolCheckInputOptionClass(this,optionClassList.get(i).getClassificationName(),optionClassList.get(i).getInspectOptionList(),this,this,true,container.getChildCount());
			anchorList.add(anchorView);
			container.addView(anchorView);
		}
		anchorList.add(patrolCheckInputSignView);
		container.addView(patrolCheckInputSignView);
		// Called with true after all anchors exist; checkOptionData calls the same utility with
		// false and stops when it returns true.
		PatrolCheckOptionUtils.uploadPhoto(this,anchorList,optionClassList,true);
		//控件的点击事件处理
		option_show_bottom.setOnClickListener(this);
		option_submit.setOnClickListener(this);
		patrol_title_rightimg.setOnClickListener(this);
		//布局完成后移除自身的监听
		 listener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				container.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
			}
		};
		//加入布局监听事件
		container.getViewTreeObserver().addOnGlobalLayoutListener(listener);
		//手指触摸事件，用于设置列表项切换顶部状态滚动视窗
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the scroll view still process the touch; only the flag
				// changes.
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					isScroll = true;
				}
				return false;
			}
		});
		//滚动事件监听，手指触摸滚动时切换顶部分类标签
		scrollView.setCallbacks(new PatrolCheckScrollView.Callbacks() {
			@Override
			public void onScrollChanged(int x, int y, int oldx, int oldy) {
				if (isScroll) {
					// Walks anchors from the bottom up and takes the first whose top lies above
					// the scroll offset. With tops 0, 500, 1200, 2000 and y 1300, i = 4 fails, i =
					// 3 matches, so setScrollPos(2) runs.
					for(int i=anchorList.size();i>0;i--){
						if(y > anchorList.get(i-1).getTop()){
							setScrollPos(i-1);
							break;
						}
					}
				}
			}
		});

		option_submit.setOnClickListener(new OnMultiClickListener() {
			@Override
			public void onMultiClick(View v) {
                // A photo URL in the signature view replaces the signature checks. Without one,
                // the required photo, the inspector's signature and the customer's signature are
                // checked in that order, and the first missing one stops with a message.
                if (TextUtils.isEmpty(patrolCheckInputSignView.getPhotoNetUrl())) {
                    if (patrolCheckInputSignView.getIsCheckPic()) {
                        showMessage(PatrolCheckOptionListActivity.this,"巡查人员尚未拍照");
                        return;
                    }
                }
                if (TextUtils.isEmpty(patrolCheckInputSignView.getPhotoNetUrl())) {
                    if (inspectSignList == null || inspectSignList.size() == 0) {
                        showMessage(PatrolCheckOptionListActivity.this,"巡查人员尚未签字");
                        return;
                    }
                    if (customerSignList == null || customerSignList.size() == 0) {
                        showMessage(PatrolCheckOptionListActivity.this,"商家尚未签字");
                        return;
                    }
                }
                // Without a network only a toast is shown and nothing is sent.
                if (!NetStatus.hasNet(PatrolCheckOptionListActivity.this)) {
                    BaseToastV.getInstance(PatrolCheckOptionListActivity.this).showToastShort("网络中断，请检查网络");
                } else {
                    // Of the three settings reported back, only patrolList is read here.
                    PatrolPhotoSettingUtil.getPatrolPhotoSettingUtil(PatrolCheckOptionListActivity.this, new PatrolPhotoSettingUtil.OnPatrolPhotoSettingListener() {
                        @Override
                        public void OnPatrolPhotoSetting(int inspectItem, int patrolList, int enforce) {
                            // When the five-location photo is enabled but not yet taken, the old
                            // camera is released and a watermark camera opens with tag
                            // "submitToFinishLocation". setPhotograph and upLoadSuccess carry that
                            // tag through to submitOptionData, and autoCommit makes other upload
                            // callbacks retry submission too.
                            if (patrolList == PatrolPhotoSettingContent.PATROLLISTFIVEOPEN && TextUtils.isEmpty(fiveLocationPicture)) {
                                autoCommit = true;
                                if (cameraImpl != null) {
                                    cameraImpl.unregister();
                                    cameraImpl = null;
                                }
                                CameraImpl camera = getCameraImpl();
                                StrUtils.OpenWaterMarkAutomatic(camera, "submitToFinishLocation", "" + PatrolUserInfoUtils.getInstance().getUserName(), "巡查执法", "" + address);
                                showMessage(PatrolCheckOptionListActivity.this, "五定中...");
                            } else {
                                // Otherwise submission starts at once; the dialog is hidden in
                                // submitOptionSuccess or in the notice callbacks.
                                PatrolDialogUtils.showDialogProgress(PatrolCheckOptionListActivity.this, "正在提交...");
                                submitOptionData();
                            }

                        }
                    });
                }


			}
		});
		//获取内容高度
		getContentHeight();
		//顶部图片结果内容更新
		updateTopImageList();
		//顶部文本结果内容更新
		updateTopTextList();
		// When the signature view's top lies within contentHeight, the whole list fits on screen,
		// so the bottom jump button is hidden and hiddenTopLin is called on the signature view.
		if(patrolCheckInputSignView.getTop()-contentHeight<0){
			option_show_bottom.setVisibility(View.GONE);
			patrolCheckInputSignView.hiddenTopLin();
		}
		//分类标签监听器
		tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public synchronized void onTabSelected(TabLayout.Tab tab) {
				//手动点击，关闭滚动监听
				isScroll = false;
				//修改当前字体
				LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
				// Relies on TabLayout's internal view tree: the tab strip at child 0, one view per
				// tab position, and the text at child 1 of that view.
				LinearLayout linearLayout = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
				TextView title = (TextView) linearLayout.getChildAt(1);
				title.setTextSize(16);
				title.setTextAppearance(PatrolCheckOptionListActivity.this,R.style.TabLayoutTextStyle);
				title.setTextAppearance(PatrolCheckOptionListActivity.this, 0);
				//切换分类项的时候，将当前类显示在顶部
				int top = anchorList.get(tab.getPosition() + 1).getTop();
				scrollView.smoothScrollTo(0, top);
			}

			@Override
			public synchronized void onTabUnselected(TabLayout.Tab tab) {
				//恢复之前选中的字体
				LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
				LinearLayout linearLayout = (LinearLayout) tabStrip.getChildAt(tab.getPosition());
				TextView title = (TextView) linearLayout.getChildAt(1);
				title.setTextSize(14);
				title.setTextAppearance(PatrolCheckOptionListActivity.this,R.style.TabLayoutTextStyle);
				title.setTextAppearance(PatrolCheckOptionListActivity.this, 0);
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				//修改之前点击视图对象的宽度
				isScroll = false;
				int pos = tab.getPosition();
				// Widths are adjusted only when the reselected tab differs from the last recorded
				// position.
				if(lastPos != pos){
					ViewUtils.setTabWidth(PatrolCheckOptionListActivity.this,tabLayout,25,14,16,pos,lastPos);
				}
				int top = anchorList.get(pos + 1).getTop();
				scrollView.smoothScrollTo(0, top);
			}
		});
		//设置初始宽度
		ViewUtils.setTabWidth(tabLayout,25,14,16);
	}

	/**
	 * 设置切换滑动
	 *
	 * @param newPos
	 */
	private synchronized void setScrollPos(int newPos) {
		// Tab position and widths change only on a real move; lastPos is recorded either way.
		if (lastPos != newPos) {
			tabLayout.setScrollPosition(newPos,0,true);
			ViewUtils.setTabWidth(PatrolCheckOptionListActivity.this,tabLayout,25,14,16,newPos,lastPos);
		}
		lastPos = newPos;
	}

	/**
	 * 获取相机实例，没有时注册一个新的
	 * @return
	 */
	private CameraImpl getCameraImpl() {
		// Registers a camera on first use; every call then resets its listeners to this activity
		// before returning it.
		if (cameraImpl == null) {
			try {
				cameraImpl = CameraImpl.newInstance().register(this, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cameraImpl.resetListener(this, this, null);
		return cameraImpl;
	}

	/**
	 * 获取屏幕高度
	 * @return
	 */
	private int getScreenHeight(){
		return getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * 获取状态栏高度
	 * @param context
	 * @return
	 */
	public int getStatusBarHeight(Context context) {
		int result = 0;
		// Looks up the platform's status_bar_height dimension by name; when the resource is absent
		// the id is 0 and the height stays 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		// Title back returns RESULT_OK with an empty "store" extra, then runs the unsaved-data
		// check, which may show a dialog or finish the screen.
		if (v.getId() == R.id.patrol_title_cancel) {
			//点击了左上角，返回结果并提示保存
			Intent tent = new Intent();
			tent.putExtra("store","");
			setResult(Activity.RESULT_OK,tent);
			isUpdateStatus();
			isSaveHistoryData();
		} else if (v.getId() == R.id.option_show_bottom) {
			//改变滚动条位置，跳转到底部
			turnToBottom();
		} else if (v.getId() == R.id.patrol_title_cancel) {
			//点击了左上角
			isSaveHistoryData();
		} else if (v.getId() == R.id.patrol_title_rightimg) {
			//点击了右上角，跳转到学习中心
			new PatrolInspectInterfaceImpl().gotoInspectStudyActivity(this,storeId,PatrolCheckOptionUtils.getInstance().getTaskStoreId());
		} else if(v.getId() == R.id.patrol_title_rightimg1){
			//点击右上角，跳转到设置
			PatrolCheckOptionSettingActivity.startActivity(this,storeId);
		} else if (v.getId() == R.id.zc_save) {
			//保存
			saveDate();
		} else if (v.getId() == R.id.patrol_title_right) {
            //保存
            saveDate();
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 开始定位
	 */
	private void startLocation(){
		// A new helper is created for each request, with this activity as the result callback.
		getLocationUtils = new GetLocationUtils(this);
		getLocationUtils.setLocationResultCallBack(this);
		getLocationUtils.getLocation();
	}

	/**
	 * 定位成功
	 *
	 * @param address
	 * @param locationInfo
	 */
	@Override
	public void success(String address, LocationInfo locationInfo) {
		// An empty address is ignored, so the list is built only once a non-empty one arrives;
		// address and LocationInfo are also stored in the shared utility.
		if(!TextUtils.isEmpty(address)){
			this.address = address;
			PatrolCheckOptionUtils.getInstance().setAddress(address);
			PatrolCheckOptionUtils.getInstance().setmLocation(locationInfo);
			initDataAndListener();
		}
	}

	@Override
	public void fail() {
		showMessage(this,"定位失败");
	}

	@Override
	public void timeOut() {

	}

	/**
	 * Handles a finished signature. The sign id is list size plus one, so with one inspect
	 * signature listed the next gets id 2. autoCommit is cleared so the upload started at the end
	 * does not trigger submission, and isHaveData marks the screen as changed.
	 */
	public void onEventMainThread(SignEvent signEvent){
		autoCommit = false;
		String signPath = signEvent.getSignBackImgPath();
		OptionSign optionSign = null;
		isHaveData = true;
		patrolCheckInputSignView.updateBtnStauts(1);
		// "customer" goes to the customer lists; "inspect" and "inspect2" both go to the inspect
		// lists, and each updates its own slot in the signature view.
		if(signEvent.getType().equals("customer")){
			 optionSign = new OptionSign(customerSignList.size()+1,"customer",signPath,"",1);
			addCustomerLocalSignList(signPath);
			patrolCheckInputSignView.updateUi("customer",signPath);
			patrolCheckInputSignView.postInvalidate();
			addCustomerSignList(optionSign);
		}else if(signEvent.getType().equals("inspect")){
			 optionSign = new OptionSign(inspectSignList.size()+1,"inspect",signPath,"",1);
			addInspectLocalSignList(signPath);
			patrolCheckInputSignView.updateUi("inspect",signPath);
			patrolCheckInputSignView.postInvalidate();
			addInspectSignList(optionSign);
		}else if(signEvent.getType().equals("inspect2")){
			optionSign = new OptionSign(inspectSignList.size()+1,"inspect2",signPath,"",1);
			addInspectLocalSignList(signPath);
			patrolCheckInputSignView.updateUi("inspect2",signPath);
			patrolCheckInputSignView.postInvalidate();
			addInspectSignList(optionSign);
		}
		// The new sign is uploaded with itself as tag, so upLoadSuccess and upLoadFaild can find
		// it by type and id.
		new FiveLocationImageUtils(this,signPath,this,optionSign);
	}

	private void turnToSign(String type) {
		// Opens the signature screen with two color resources, size 15, a name built from the type
		// and PatrolViewUtil.getDate(1), and the type; the signed image returns as a SignEvent.
		SignatureActivity.startSignatureActivity(this,getResources().getColor(R.color.self_inspect_333333),getResources().getColor(R.color.white),15,type+PatrolViewUtil.getDate(1),type);
	}

	@Override
	public void onDestroy() {
		// Unregisters from the event bus first, then releases the camera; an exception from the
		// camera is printed and ignored so super.onDestroy still runs.
		EventControler.getDefault().unregister(this);
		try {
			if (cameraImpl != null) {
				cameraImpl.unregister();
				cameraImpl = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	@Override
	public ViewGroup getRootView() {
		// The camera service attaches to the layout that holds the title bar and content.
		return check_option;
	}

	@Override
	public void setPhotograph(Bitmap bitmap, String url,Object tag,int photograph_type) {
		// Saves the bitmap to a file first. An OptionGuide tag records the file on its guide and
		// refreshes the top images, the five-location tag shows an upload dialog, and in both
		// cases the file is uploaded with the same tag.
		if(this != null && bitmap != null) {
			String imagePath = PatrolViewUtil.saveBitmap(this, bitmap);
			if(tag instanceof OptionGuide) {
				updateOptionView((OptionGuide) tag, imagePath,photograph_type);
				updateTopImageList();
			}else if("submitToFinishLocation".equals(tag.toString())){
				PatrolDialogUtils.showDialogProgress(this,"上传中...");
			}
			new FiveLocationImageUtils(this,imagePath,this,tag);
		}
	}

	@Override
	public void setWatermark(Bitmap bitmap, String url) {

	}

	@Override
	public void upLoadFaild(String filePath, Object tag) {
		// A failed signature is marked 2 with its URL cleared, so the next checkOptionData pass
		// uploads it again; its local path is dropped from the local list. Only the customer slot
		// is cleared on screen.
		if(tag instanceof OptionSign){
			OptionSign result = (OptionSign)tag;
			if(result.getSignType().equals("customer")){
				for(OptionSign sign: customerSignList){
					if(sign.getSignId()==result.getSignId()){
						sign.setUploadStatus(2);
						sign.setNetImagePath("");
					}
				}
				customerLocalSignList.remove(result.getLocalImagePath());
				patrolCheckInputSignView.updateUi("customer",null);
				patrolCheckInputSignView.postInvalidate();
				showMessage(PatrolCheckOptionListActivity.this,"商家签字上传失败");
			}else if(result.getSignType().equals("inspect") || result.getSignType().equals("inspect2")){
				for(OptionSign sign: inspectSignList){
					if(sign.getSignId()==result.getSignId()){
						sign.setUploadStatus(2);
						sign.setNetImagePath("");
					}
				}
				inspectLocalSignList.remove(result.getLocalImagePath());
				showMessage(PatrolCheckOptionListActivity.this,"巡查人员签字上传失败");
			}
		}else if(tag instanceof OptionGuide) {
			OptionGuide result = (OptionGuide)tag;
			// A failed guide photo is found by id and marked 2; the class view at anchor i + 1 is
			// redrawn only when the guide is first in its check's guide list.
			if(optionClassList == null || optionClassList.size() == 0){
				return;
			}
			for(int i=0;i<optionClassList.size();i++){
				OptionClass optionClass = optionClassList.get(i);
				if(optionClass != null) {
					List<OptionCheck> optionChecks = optionClass.getInspectOptionList();
					if(optionChecks == null || optionChecks.size() == 0){
						continue;
					}
					for(int j=0;j<optionChecks.size();j++){
						OptionCheck optionCheck = optionChecks.get(j);
						if(optionCheck!=null){
							List<OptionGuide> optionGuides = optionCheck.getInspectOptionGuideList();
							if(optionGuides == null || optionGuides.size() == 0){
								continue;
							}
							for(int k=0;k<optionGuides.size();k++){
								OptionGuide optionGuide = optionGuides.get(k);
								if(optionGuide.getId().equals(result.getId())){
                                    optionGuide.setUploadStatus(2);
                                    if(k==0) {
										anchorList.get(i + 1).updateUi();
										anchorList.get(i+1).requestLayout();
										anchorList.get(i+1).postInvalidate();
									}
									showMessage(PatrolCheckOptionListActivity.this,"图片上传失败");
									return;
								}
							}
						}
					}
				}
			}
		}else if("submitToFinishLocation".equals(tag.toString())) {
			showMessage(PatrolCheckOptionListActivity.this, "五定照片上传失败");
		}
        // Reached after signature and five-location failures, and after a guide failure whose id
        // matched nothing.
        PatrolDialogUtils.hiddenDialogProgress();
	}

	/**
	 * Appends unless a sign with the same local path is already listed; the scan always runs over
	 * the whole list.
	 */
	private void addInspectSignList(OptionSign sign){
		boolean isAdd = true;
		for(OptionSign signStr: inspectSignList){
			if(signStr.getLocalImagePath().equals(sign.getLocalImagePath())){
				isAdd = false;
			}
		}
		if(isAdd){
			inspectSignList.add(sign);
		}
	}

	private void addCustomerSignList(OptionSign sign){
		boolean isAdd = true;
		for(OptionSign signStr: customerSignList){
			if(signStr.getLocalImagePath().equals(sign.getLocalImagePath())){
				isAdd = false;
			}
		}
		if(isAdd){
			customerSignList.add(sign);
		}
	}

	/**
	 * Same duplicate check as the sign lists, on plain path strings.
	 */
	private void addInspectLocalSignList(String sign){
		boolean isAdd = true;
		for(String signStr: inspectLocalSignList){
			if(signStr.equals(sign)){
				isAdd = false;
			}
		}
		if(isAdd){
			inspectLocalSignList.add(sign);
		}
	}

	private void addCustomerLocalSignList(String sign){
		boolean isAdd = true;
		for(String signStr: customerLocalSignList){
			if(signStr.equals(sign)){
				isAdd = false;
			}
		}
		if(isAdd){
			customerLocalSignList.add(sign);
		}
	}

	@Override
	public void upLoadSuccess(final String filePath, final String imageUrl,Object tag) {
		if(tag instanceof OptionGuide) {
			OptionGuide result = (OptionGuide)tag;
			if(optionClassList == null || optionClassList.size() == 0){
				return;
			}
			for(int i=0;i<optionClassList.size();i++){
				OptionClass optionClass = optionClassList.get(i);
				if(optionClass != null) {
					List<OptionCheck> optionChecks = optionClass.getInspectOptionList();
					if(optionChecks == null || optionChecks.size() == 0){
						continue;
					}
					for(int j=0;j<optionChecks.size();j++){
						OptionCheck optionCheck = optionChecks.get(j);
						if(optionCheck!=null){
							List<OptionGuide> optionGuides = optionCheck.getInspectOptionGuideList();
							if(optionGuides == null || optionGuides.size() == 0){
								continue;
							}
							for(int k=0;k<optionGuides.size();k++){
								OptionGuide optionGuide = optionGuides.get(k);
								if(optionGuide.getId().equals(result.getId())){
									optionGuide.setNetImgPath(imageUrl);
									optionGuide.setUploadStatus(3);
									if(k==0) {
										anchorList.get(i + 1).updateUi();
										anchorList.get(i+1).requestLayout();
										anchorList.get(i+1).postInvalidate();
									}
									if(autoCommit) {
										submitOptionData();
									}
									return;
								}
							}
						}
					}
				}
			}
		}else if(tag instanceof OptionSign){
			OptionSign result = (OptionSign)tag;
			if(result.getSignType().equals("customer")){
				for(OptionSign sign: customerSignList){
					if(sign.getSignId()==result.getSignId()){
						sign.setUploadStatus(3);
						sign.setNetImagePath(imageUrl);
					}
				}
			}else if(result.getSignType().equals("inspect")){
				for(OptionSign sign: inspectSignList){
					if(sign.getSignId()==result.getSignId()){
						sign.setUploadStatus(3);
						sign.setNetImagePath(imageUrl);
					}
				}
			}else if(result.getSignType().equals("inspect2")){
				for(OptionSign sign: inspectSignList){
					if(sign.getSignId()==result.getSignId()){
						sign.setUploadStatus(3);
						sign.setNetImagePath(imageUrl);
					}
				}
			}
			if(autoCommit){
				submitOptionData();
			}
		}else if(tag != null && "submitToFinishLocation".equals(tag.toString())) {
			// The five-location URL is kept for the submit parameter and shown in the signature
			// view, and submission follows at once.
			fiveLocationPicture = imageUrl;
			patrolCheckInputSignView.setImagePath(fiveLocationPicture,width);
			patrolCheckInputSignView.postInvalidate();
			PatrolDialogUtils.showDialogProgress(this,"正在提交...");
			submitOptionData();
		}
	}

	@Override
	public void optionResultChanged() {
		updateTopTextList();
	}

	@Override
	public void optionPhotoClicked(OptionGuide result,OptionCheck optionCheck, int tagPosition) {
		// Opening the photo screen clears autoCommit, so uploads started from there do not submit.
		autoCommit = false;
		new PatrolInspectInterfaceImpl().gotoPatrolCheckPhotoActivity(this,storeId,optionCheck,"2",tagPosition);
	}

	@Override
	public void againUploadImage(OptionGuide result) {
		autoCommit = false;
		// Searches all classes for the guide id, then sets status 1 on the passed object and
		// uploads its local path again with that object as tag.
		for(int i=0;i<optionClassList.size();i++){
			OptionClass optionClass = optionClassList.get(i);
			if(optionClass != null) {
				List<OptionCheck> optionChecks = optionClass.getInspectOptionList();
				if(optionChecks == null || optionChecks.size() == 0){
					continue;
				}
				for(int j=0;j<optionChecks.size();j++){
					OptionCheck optionCheck = optionChecks.get(j);
					if(optionCheck!=null){
						List<OptionGuide> optionGuides = optionCheck.getInspectOptionGuideList();
						if(optionGuides == null || optionGuides.size() == 0){
							continue;
						}
						for(int k=0;k<optionGuides.size();k++){
							OptionGuide optionGuide = optionGuides.get(k);
							if(optionGuide.getId().equals(result.getId())){
								result.setUploadStatus(1);
								if(k==0) {
									anchorList.get(i + 1).updateUi();
									anchorList.get(i+1).requestLayout();
									anchorList.get(i+1).postInvalidate();
								}
								new FiveLocationImageUtils(this,result.getLocalImgPath(),this,result);
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 更新对应图片的视图状态
	 *
	 * @param result
	 */
	private void updateOptionView(OptionGuide result,String imagePath,int photograph_type) {
		// Records the new local path, photograph type and status 1 on the guide with the same id;
		// setPhotograph starts the upload right after.
		for(int i=0;i<optionClassList.size();i++){
			OptionClass optionClass = optionClassList.get(i);
			if(optionClass != null) {
				List<OptionCheck> optionChecks = optionClass.getInspectOptionList();
				if(optionChecks == null || optionChecks.size() == 0){
					continue;
				}
				for(int j=0;j<optionChecks.size();j++){
					OptionCheck optionCheck = optionChecks.get(j);
					if(optionCheck!=null){
						List<OptionGuide> optionGuides = optionCheck.getInspectOptionGuideList();
						if(optionGuides == null || optionGuides.size() == 0){
							continue;
						}
						for(int k=0;k<optionGuides.size();k++){
							OptionGuide optionGuide = optionGuides.get(k);
							if(optionGuide.getId().equals(result.getId())){
								optionGuide.setLocalImgPath(imagePath);
								optionGuide.setPhotographType(photograph_type);
								optionGuide.setUploadStatus(1);
								if(k==0) {
									anchorList.get(i + 1).updateUi();
									anchorList.get(i+1).requestLayout();
									anchorList.get(i+1).postInvalidate();
								}
								return;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 更新显示的照片数据
	 */
	private void updateTopImageList (String oldFilePath, String oldImgUrl,String filePath, String imageUrl){
		// Finds the guide whose local path equals oldFilePath and replaces its path and URL;
		// status 3 needs a URL starting with "http", anything else gives 2. For every guide the
		// display list prefers the local path over the URL.
		int position = -1;
		List<String> imgList = new ArrayList<>();
		for(OptionClass  optionClass: optionClassList){
			for(OptionCheck check: optionClass.getInspectOptionList()){
				for(OptionGuide guide: check.getInspectOptionGuideList()){
					if(guide.getLocalImgPath().equals(oldFilePath)){
						if(!TextUtils.isEmpty(imageUrl)){
							guide.setNetImgPath(imageUrl);
						}else{
							guide.setNetImgPath("");
						}
						if(!TextUtils.isEmpty(filePath)){
							guide.setLocalImgPath(filePath);
						}else{
							guide.setLocalImgPath("");
						}
						position = optionClassList.indexOf(optionClass);
						if(TextUtils.isEmpty(imageUrl) || !imageUrl.startsWith("http")){
							guide.setUploadStatus(2);
						}else{
							guide.setUploadStatus(3);
						}
					}
					if(!TextUtils.isEmpty(guide.getLocalImgPath())){
						imgList.add(guide.getLocalImgPath());
					}else if(!TextUtils.isEmpty(guide.getNetImgPath())) {
						imgList.add(guide.getNetImgPath());
					}
				}
			}
		}
		// position is a class index. With 3 classes anchorList holds 5 entries, so position 2
		// passes the bound and anchor 3 is refreshed.
		if(position >= 0 && position < anchorList.size() - 1){
			anchorList.get(position + 1).requestLayout();
			anchorList.get(position + 1).postInvalidate();
			anchorList.get(position + 1).updateUi();
		}
		// The summary view is hidden when no guide has any image.
		if(imgList.size()==0){
			patrolCheckInputOptionTop.setVisibility(View.GONE);
		}else{
			patrolCheckInputOptionTop.setVisibility(View.VISIBLE);
		}
		patrolCheckInputOptionTop.setImageList(imgList);
		patrolCheckInputOptionTop.postInvalidate();
	}



	/**
	 * 顶部视图处理
	 */
	private void updateTopImageList(){
		// Collects one display path per guide, local path first; finding any image also sets
		// isHaveData.
		List<String> imgList = new ArrayList<>();
		for(OptionClass  optionClass: optionClassList){
			for(OptionCheck check: optionClass.getInspectOptionList()){
				for(OptionGuide guide: check.getInspectOptionGuideList()){
					if(!TextUtils.isEmpty(guide.getLocalImgPath())){
						imgList.add(guide.getLocalImgPath());
					}else if(!TextUtils.isEmpty(guide.getNetImgPath())) {
						imgList.add(guide.getNetImgPath());
					}
				}
			}
		}
		if(imgList.size()==0){
			patrolCheckInputOptionTop.setVisibility(View.GONE);
		}else{
			isHaveData = true;
			patrolCheckInputOptionTop.setVisibility(View.VISIBLE);
		}
		patrolCheckInputOptionTop.setImageList(imgList);
		patrolCheckInputOptionTop.postInvalidate();
	}

    /**
     * Summary lines from the last updateTopTextList run; checkOptionData joins them into the
     * submit text.
     */
    private List<String> textList = null;
    /**
     * Label computed once from the first check's status list for key "0" and then reused; it falls
     * back to a fixed literal when empty.
     */
    private String noOtherName = "";

	/**
	 * 更新顶部文本数据展示
	 */
	private void updateTopTextList(){
        //获取不合格显示名称
        if(TextUtils.isEmpty(noOtherName)) {
            if (optionClassList != null && optionClassList.size() > 0
                    && optionClassList.get(0).getInspectOptionList() != null
                    && optionClassList.get(0).getInspectOptionList().size() > 0) {
                OptionCheck optionCheck = optionClassList.get(0).getInspectOptionList().get(0);
                if (optionCheck.getInspectOptionStatusList() != null) {
                    noOtherName = PatrolCheckOptionUtils.getStatus("0", optionCheck.getInspectOptionStatusList());
                }
            }
        }
        if(TextUtils.isEmpty(noOtherName)){
            noOtherName = "不合格";
        }
        // Counters are reset first so repeated calls do not accumulate.
        for(OptionSetting.OptionTable optionTable: ImportantDegreeList){
            optionTable.setNum(0);
        }
        textList = new ArrayList<>();
        for(OptionSetting.OptionTable optionTable: ImportantDegreeList){
            for(OptionClass optionClass: optionClassList){
                for(OptionCheck check: optionClass.getInspectOptionList()){
                    // Checks with status "1" or "2" are not counted; every other check adds one to
                    // the level matching its level id.
                    if("2".equals(check.getStatus()) || "1".equals(check.getStatus())){
                        continue;
                    }
                    if(optionTable.getId().equals(check.getLevelId())){
                        optionTable.setNum(optionTable.getNum() + 1);
                    }
                }
            }
            // Only levels with a nonzero count get a line: two counted checks at one level give
            // the level text, " 2 项" and the label.
            if(optionTable.getNum() > 0){
                textList.add(optionTable.getText() + " " + optionTable.getNum() + " 项" + noOtherName);
            }
        }
        if(textList.size() == 0){
            textList.add("无" + noOtherName + "项");
        }
		optionResult = null;
        // The first result whose rule matches wins, in list order. Operator 1 needs count >=
        // minCount and operator 2 needs count > minCount, so with minCount 2 and count 2 only
        // operator 1 matches; the nested breaks stop at that first hit.
        for(OptionSetting.OptionTable optionTable: InspectResultList){
            for(OptionRule rule: optionTable.getInspectRuleList()){
                for(OptionSetting.OptionTable degree: ImportantDegreeList){
                    if(degree.getId().equals(rule.getInspectOptionLevelId())){
                        if(1 == rule.getOperator() && degree.getNum() >= rule.getMinCount()){
							optionResult = optionTable;
                            break;
                        }else if(2 == rule.getOperator() && degree.getNum() > rule.getMinCount()){
							optionResult = optionTable;
                            break;
                        }
                    }
                }
                if(optionResult != null){
                    break;
                }
            }
            if(optionResult != null){
                break;
            }
        }
        // When no rule matches, the last result entry is used as the default.
        if(optionResult == null && InspectResultList != null && InspectResultList.size() > 0){
        	optionResult = InspectResultList.get(InspectResultList.size() - 1);
        }
        // There is no break, so the last handling entry whose previousId equals the result id
        // wins. optionHandle is cleared first, so when nothing matches it stays null.
        optionHandle = null;
        for(OptionSetting.OptionTable optionTable: ProcessResultList){
			if(optionResult != null && optionTable.getPreviousId().equals(optionResult.getId())){
				optionHandle = optionTable;
            }
        }

        // The signature view's result is updated only when a result exists; the summary lines are
        // always set.
        if(optionResult != null) {
            patrolCheckInputSignView.updateResult(optionResult, optionHandle);
            patrolCheckInputSignView.postInvalidate();
        }
		patrolCheckInputSignView.setContent(textList);
	}

	@Override
	public void turnToTop() {
		// Returns to the summary anchor and the first tab, and records position 0.
		int top = anchorList.get(0).getTop();
		tabLayout.getTabAt(0).select();
		scrollView.smoothScrollTo(0, top);
		lastPos = 0;
	}

	private void turnToBottom() {
		// Jumps to the signature anchor and the last tab, recording the last anchor index.
		int top = anchorList.get(anchorList.size() - 1).getTop();
		tabLayout.getTabAt(tabLayout.getTabCount()-1).select();
		scrollView.smoothScrollTo(0, top);
		lastPos = anchorList.size()-1;
	}

	@Override
	public void isShow(boolean isShow) {
		// The signature view reports visibility here; the bottom jump button is shown only while
		// it reports false.
		if(isShow){
			option_show_bottom.setVisibility(View.GONE);
		}else{
			option_show_bottom.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void signCustomerClicked(int type) {
		// The three sign callbacks differ only in the type passed to turnToSign, which comes back
		// as the SignEvent type.
		turnToSign("customer");
	}

	@Override
	public void signInspectClicked(int type) {
		turnToSign("inspect");
	}

	@Override
	public void signInspectClickedT(int type) {
		turnToSign("inspect2");
	}

	@Override
	public void signInspectDeleted(String type) {
		// Removes every inspect sign of the given type; i-- keeps the index on the element shifted
		// into place. With [inspect, inspect2] and "inspect", index 0 is removed and inspect2 is
		// checked next.
		for(int i=0;i<inspectSignList.size();i++){
			if(inspectSignList.get(i).getSignType().equals(type)){
				inspectSignList.remove(i);
				i--;
			}
		}
	}

    public void submitOptionData() {
		// Every submit path goes through here with argument 1.
		checkOptionData(1);
    }


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request code 0 with RESULT_OK, the signature view's captured photo is copied to a
		// temp file and uploaded by the signature view.
		if(resultCode == Activity.RESULT_OK && requestCode == 0) {
			String localPath = patrolCheckInputSignView.getLocalPath();
			String image = dealWithImage(localPath, 0, 0);
			if (!TextUtils.isEmpty(image)) {
				PhotoModel model = new PhotoModel();
				model.setLocalPath(image);
				patrolCheckInputSignView.uploadImg(model.getLocalPath());
			}
		}
	}

	/**
	 * Returns a temp file path named after the login user id and the current milliseconds, or null
	 * when the source path is empty or processing throws.
	 */
	private String dealWithImage(String cameraPath,int height,int width){
		String cametaPathTemp;
		if (TextUtils.isEmpty(cameraPath)) {
			cametaPathTemp = null;
		} else {
			try {
				cametaPathTemp = FileCache.getInstance(this)
						.getLocalFileAbsoluteName(String.valueOf(ILoginService.getIntance().getLoginUserId()) + String.valueOf(System.currentTimeMillis()),
								FileCache.FileEnum.TEMP);
				ImgHandleUtils.dealWithImage(cameraPath, cametaPathTemp, height, width);
			}catch (Exception e){
				cametaPathTemp = null;
			}
		}
		return cametaPathTemp;
	}
	public void onEventMainThread(RefreshCheckImg refreshCheckImg){
		// Only successful refreshes are applied; the new path and URL replace the guide found by
		// its old local path.
		if(refreshCheckImg.isSuccess()){
			updateTopImageList(refreshCheckImg.getOldFilePath(),refreshCheckImg.getOldImgUrl(),refreshCheckImg.getImgId(),refreshCheckImg.getImgUrl());
		}
	}

	public void onEventMainThread(RefreshOptionCheck refreshCheckImg){
		// Refreshes the summary images, then redraws the class view at the event's tag position, a
		// container child index as handed to each class view.
		updateTopImageList();
		int count = container.getChildCount();
		if(count > refreshCheckImg.getTagPosition() && container.getChildAt(refreshCheckImg.getTagPosition()) instanceof PatrolCheckInputOptionClass){
			((PatrolCheckInputOptionClass)container.getChildAt(refreshCheckImg.getTagPosition())).updateUi();
		}else if(count > refreshCheckImg.getTagPosition() && refreshCheckImg.getTagPosition() > 1&& container.getChildAt(refreshCheckImg.getTagPosition()-1) instanceof PatrolCheckInputOptionClass){
			((PatrolCheckInputOptionClass)container.getChildAt(refreshCheckImg.getTagPosition())).updateUi();
		}
	}

	/**
	 * Notice states: 1 means the switch is on but no notice id is known, 4 means the id is known,
	 * 2 means the switch is off. A report id kept in preferences skips the info request; otherwise
	 * the info request decides the id.
	 */
	public void requestNoticeSwitchSuccess(ResNoticeStatus obj) {
		if(obj != null){
			if(obj.isData()){
				inspectNoticeState = 1;
				String reportId = SharedPreferencesUtils.getStringData(this, PatrolCheckStartOptionActivity.PatrolReportInfoId,"");
				if(TextUtils.isEmpty(reportId)) {
					mPresemter.requestNoticeInfo(patrolCheckInputSignView,this);
				}else{
					inspectNoticeState = 4;
					InspectNoticeId = reportId;
					// While autoCommit is set the submission continues; otherwise the notice id is
					// only shown in the signature view.
					if(autoCommit){
						submitOptionData();
					}else {
						patrolCheckInputSignView.isShow(true, InspectNoticeId);
					}
				}
			}else{
				inspectNoticeState = 2;
                PatrolDialogUtils.hiddenDialogProgress();
				if(autoCommit){
					submitOptionData();
				}
			}
		}else{
			showMessage(this,"网络不给力");
            PatrolDialogUtils.hiddenDialogProgress();
		}
	}

	public void requestNoticeSwitchFailed(String errMsg, boolean isNoNetWork) {
		// State 0 makes the next checkOptionData ask for the switch again.
		inspectNoticeState = 0;
        PatrolDialogUtils.hiddenDialogProgress();
		showMessage(this,"网络不给力");
	}

	public void requestNoticeInfoSuccess(PatrolCheckInputSignView inputSignView,ResAddNotice obj) {
        PatrolDialogUtils.hiddenDialogProgress();
		if(obj != null){
			if(obj.isIsSuccess()) {
				// A successful answer stores the notice id and moves to state 4, so the next
				// checkOptionData pass builds the request.
				inspectNoticeState = 4;
				InspectNoticeId = obj.getData();
				if(autoCommit){
					submitOptionData();
				}else {
					inputSignView.isShow(true, obj.getData());
				}
			}else{
				// An unsuccessful answer leaves the state as it was, so a later submit asks again.
				showMessage(this,obj.getMessage());
			}
		}else{
			showMessage(this,"网络不给力");
		}
	}

	public void requestNoticeInfoFailed(String errMsg, boolean isNoNetWork) {
		// State 3 makes the next checkOptionData request the notice info again.
		inspectNoticeState = 3;
        PatrolDialogUtils.hiddenDialogProgress();
		showMessage(this,"网络不给力");
	}


	/**
	 * Holds the last submit parameter built by checkOptionData.
	 */
	PatrolCheckOptionSubmitParam submitParam = null;

	private void checkOptionData(int patrolList){
		// Set first so every upload and notice callback that finishes calls back into this method.
		autoCommit = true;
		// Photo uploads stop the pass when the utility reports true or when isUploadComplete is
		// false; upload callbacks then re-enter.
		boolean isExistUploadFailPhto = PatrolCheckOptionUtils.uploadPhoto(this,anchorList,optionClassList,false);
		if(isExistUploadFailPhto) {
			return;
		}
		if(!PatrolCheckOptionUtils.isUploadComplete(optionClassList))
		{
			return;
		}
		// For signs, status 1 waits with a message, status 2 starts a new upload and stops, status
		// 3 adds the URL; the first sign not ready ends the pass.
		List<String> customerList = new ArrayList<>();
		for(OptionSign sign: customerSignList){
			if(sign.getUploadStatus() == 1){
				showMessage(this,"图片上传中,请稍后...");
				return;
			}else if(sign.getUploadStatus() == 2){
				new FiveLocationImageUtils(this,sign.getLocalImagePath(),this,sign);
				return;
			}else if(sign.getUploadStatus() == 3){
				customerList.add(sign.getNetImagePath());
			}
		}
		List<String> inspectList = new ArrayList<>();
		for(OptionSign sign: inspectSignList){
			if(sign.getUploadStatus() == 1){
				showMessage(this,"图片上传中,请稍后...");
				return;
			}else if(sign.getUploadStatus() == 2){
				new FiveLocationImageUtils(this,sign.getLocalImagePath(),this,sign);
				return;
			}else if(sign.getUploadStatus() == 3){
				inspectList.add(sign.getNetImagePath());
			}
		}
		// A missing result or handling shows a message and falls back to the last entry of each
		// list; with either list empty, the pass ends and autoCommit is cleared.
		if(optionResult == null || optionHandle == null){
			showMessage(this,"检查结果计算失败...");
			if(InspectResultList == null || InspectResultList.isEmpty() || ProcessResultList == null || ProcessResultList.isEmpty()){
				autoCommit = false;
				PatrolDialogUtils.hiddenDialogProgress();
				return;
			}
			optionResult = InspectResultList.get(InspectResultList.size() - 1);
			optionHandle = ProcessResultList.get(ProcessResultList.size() - 1);
		}
		// Each summary line is followed by ";", so ["A", "B"] becomes "A;B;".
		StringBuffer stringBuffer = new StringBuffer();
		for(String str:textList){
			stringBuffer.append(str+";");
		}
		try {
			if (cameraImpl != null) {
				cameraImpl.unregister();
				cameraImpl = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// States 0, 1 and 3 send a notice request and return, and its callback re-enters here;
		// states 2 and 4 go on to build and send the submission.
		if(inspectNoticeState == 0){
			mPresemter.requestNoticeSwitch(this);
			return;
		}else if(inspectNoticeState == 1){
			mPresemter.requestNoticeInfo(patrolCheckInputSignView,this);
			return;
		}else if(inspectNoticeState == 2){

		}else if(inspectNoticeState == 3){
			mPresemter.requestNoticeInfo(patrolCheckInputSignView,this);
			return;
		}else if(inspectNoticeState == 4) {

		}
		// The parameter carries the summary text, result, handling, both signature URL lists, the
		// five-location photo URL, the notice id and the signature view's photo URL.
		submitParam = PatrolCheckOptionUtils.getInstance().getOptionSubmitParam(
				stringBuffer.toString(),optionResult,optionHandle,
				customerList,inspectList,
				fiveLocationPicture,InspectNoticeId
				,patrolCheckInputSignView.getPhotoNetUrl());
		mPresemter.AddSelfOptionInspect(submitParam);
	}


    /**
     * On success the result page opens and a PreciseBusinessEvent with int flag 2 and string
     * "delete" is posted; a failure only shows the error text.
     */
    public void submitOptionSuccess(boolean isSuccess, PatrolBackBaseDto patrolBackBaseDto,String errMsg){
        PatrolDialogUtils.hiddenDialogProgress();
        if(isSuccess){
            PatrolDialogUtils.hiddenDialogProgress();
            resultSubmitData(patrolBackBaseDto);
			PreciseBusinessEvent event = new PreciseBusinessEvent();
			event.setIntFlag(2);
			event.setStFlag("delete");
			EventControler.getDefault().post(event);
        }else{
            showMessage(this,errMsg);
        }
    }

    /**
     * While true, upload and notice callbacks call submitOptionData again; checkOptionData sets
     * it, while new signatures, the photo screen and manual re-uploads clear it.
     */
    private boolean autoCommit = false;
    /**
     * 是否显示缓存数据
     */
    private boolean isShowData = false;
    /**
     * 是否是从拍照页面返回的
     */
    private boolean isFromPhoto = false;
    /**
     * 是否弹出对话框
     */
    private boolean isShowDialog = false;

	/**
	 * Saves the current classes and signatures as this store and task's draft. Nothing is written,
	 * and no toast shown, when isHaveData is false.
	 */
	private void saveDate() {
		isUpdateStatus();
		Gson gson = new Gson();
		String stringData = SharedPreferencesUtils.getStringData(this, "cacheDateList","");
		// Gson returns null for an empty stored string, which is replaced with a new list.
		beans = gson.fromJson(stringData,new TypeToken<List<CacheDataBean>>() {}.getType());
		if(beans == null || beans.size()==0) {
			beans = new ArrayList<>();
		}
		if(isHaveData) {
			CacheDataBean cacheDataBean = new CacheDataBean();
			cacheDataBean.setStoreId(storeId);
			cacheDataBean.setTaskId(taskId);
			cacheDataBean.setOptionClassList(optionClassList);
			cacheDataBean.setCustomerSignList(customerSignList);
			cacheDataBean.setInspectSignList(inspectSignList);

			for (int i = 0; i < beans.size(); i++) {
				// Entries with the same store and task are removed first, keeping one draft per
				// pair; i-- keeps the index on the shifted element.
				if (beans.get(i).getStoreId().equals(storeId) && beans.get(i).getTaskId().equals(taskId)){
					beans.remove(i);
					i--;
				}
			}
			beans.add(cacheDataBean);
			String beansString = gson.toJson(beans);
			SharedPreferencesUtils.saveStringData(this, "cacheDateList", beansString);
			Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
			isHaveData = false;
			// isSaveSuccess stops isUpdateStatus from marking data as unsaved again.
			isSaveSuccess = true;
		}
	}

	/**
	 * Loads the draft into the shared lists. The loop does not stop at a match, so the last
	 * matching entry wins.
	 */
	private void getData() {
		Gson gson = new Gson();
		String stringData = SharedPreferencesUtils.getStringData(this, "cacheDateList","");
		beans = gson.fromJson(stringData,new TypeToken<List<CacheDataBean>>() {}.getType());
		if(beans != null){
			if(beans.size()!=0) {
				for(int i=0; i< beans.size(); i++) {
					if (beans.get(i).getStoreId().equals(storeId) && beans.get(i).getTaskId().equals(taskId)) {
						optionClassList = beans.get(i).getOptionClassList();
						customerSignList = beans.get(i).getCustomerSignList();
						inspectSignList = beans.get(i).getInspectSignList();
					}
				}

				// The signature view shows the first customer signature, and the first and second
				// inspect signatures as "inspect" and "inspect2".
				for(int i=0;i<customerSignList.size();i++){
					if(customerSignList.size()!=0) {
						patrolCheckInputSignView.updateUi("customer", customerSignList.get(0).getLocalImagePath());
						patrolCheckInputSignView.postInvalidate();
					}
				}

				for(int i=0;i<inspectSignList.size();i++){
					if(inspectSignList.size()!=0) {
						if (inspectSignList.size() == 1) {
							patrolCheckInputSignView.updateUi("inspect", inspectSignList.get(0).getLocalImagePath());
							patrolCheckInputSignView.postInvalidate();
						} else if (inspectSignList.size() > 1) {
							patrolCheckInputSignView.updateUi("inspect",  inspectSignList.get(0).getLocalImagePath());
							patrolCheckInputSignView.postInvalidate();
							patrolCheckInputSignView.updateUi("inspect2", inspectSignList.get(1).getLocalImagePath());
							patrolCheckInputSignView.postInvalidate();
						}
					}
				}

				// A loaded draft counts as both present and saved.
				isHaveData = true;
                isSaveSuccess = true;
			}
		}
	}

	/**
	 * With unsaved data a dialog asks whether to save: the negative button deletes this draft and
	 * closes, the positive one saves and closes. Without unsaved data the screen closes at once.
	 */
	private void isSaveHistoryData() {
		if(isHaveData) {
			CommonDialogBuilder commonDialogBuilder = new CommonDialogBuilder(this);
			commonDialogBuilder.setMessage("当前有未提交内容，是否保存？");
			commonDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					removeCacheData();
					dialog.dismiss();
					finish();
				}
			});
			commonDialogBuilder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					saveDate();
					finish();
				}
			});
			commonDialogBuilder.create();
			commonDialogBuilder.show();
		}else{
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key the unsaved-data check replaces the default key handling.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			isUpdateStatus();
			isSaveHistoryData();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 是否有本地数据
	 */
	private void isHavaData(){
		// Looks for this store and task's draft and, when one exists, asks whether to continue it.
		// The draft's lists are copied into the fields before the prompt.
		boolean isCacheTask = false;
		Gson gson = new Gson();
		String stringData = SharedPreferencesUtils.getStringData(this, "cacheDateList","");
		beans = gson.fromJson(stringData,new TypeToken<List<CacheDataBean>>() {}.getType());
		if(beans == null || beans.size() == 0){
			return;
		}
		for(int i=0; i< beans.size(); i++) {
			if (beans.get(i).getStoreId().equals(storeId) && beans.get(i).getTaskId().equals(PatrolCheckOptionUtils.getInstance().getTaskStoreId())){
				optionClassList = beans.get(i).getOptionClassList();
				customerSignList = beans.get(i).getCustomerSignList();
				inspectSignList = beans.get(i).getInspectSignList();
				isCacheTask = true;
				break;
			}
		}
		// The prompt appears only when a matching draft exists and holds at least one class,
		// customer sign or inspect sign.
		if(!isCacheTask || ((optionClassList == null || optionClassList.size() <= 0) && (customerSignList == null || customerSignList.size() <= 0) && (inspectSignList == null || inspectSignList.size() <= 0))){
			return;
		}
		CommonDialogBuilder commonDialogBuilder = new CommonDialogBuilder(this);
		commonDialogBuilder.setMessage("上次任务未完成，是否继续上次任务？");
		commonDialogBuilder.setNegativeButton("否", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Declining deletes the draft and keeps the current screen.
				removeCacheData();
				dialog.dismiss();
			}
		});
		commonDialogBuilder.setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Accepting closes this screen and starts a new one with isShowData and
				// isFromPhoto set, so it skips this prompt and loads the draft in
				// initDataAndListener.
				finish();
				Intent intent = new Intent(PatrolCheckOptionListActivity.this,PatrolCheckOptionListActivity.class);
				intent.putExtra("isShowData",true);
				intent.putExtra("isFromPhoto",true);
				intent.putExtra("isShowDialog",false);
				startActivity(intent);
			}
		});
		commonDialogBuilder.create();
		commonDialogBuilder.show();
	}

	/**
	 * 是否保存成功
	 */
	private boolean isSaveSuccess = false;

	/**
	 * Marks data as unsaved when the checkStatus flag was raised after onCreate and nothing has
	 * been saved or loaded yet.
	 */
	private void isUpdateStatus(){
		boolean checkStatus = SharedPreferencesUtils.getBooleanData(this, "checkStatus",false);
		if(!isSaveSuccess && checkStatus){
			isHaveData = true;
		}
	}

	/**
	 * 清除缓存数据
	 */
	private void removeCacheData(){
		// Works on beans as last loaded, removes this store and task's entries and rewrites the
		// preference; when beans is null or empty nothing is written.
		if(beans!=null && beans.size()!=0){
			for (int i = 0; i < beans.size(); i++) {
				if (beans.get(i).getStoreId().equals(storeId) && beans.get(i).getTaskId().equals(taskId)) {
					beans.remove(i);
					i--;
				}
			}
			Gson gson = new Gson();
			String beansString = gson.toJson(beans);
			SharedPreferencesUtils.saveStringData(this, "cacheDateList", beansString);
		}
	}
}
