/*
 * Shows one tab of a paged list of inspection-enforcement rows, chosen by mFlag 0, 1 or 2, with up
 * to three filter headers above the list whose pop-ups feed filter values back into loading. The
 * fragment never fetches rows itself: loadData and every filter pick call the matching
 * PatrolLawFrushInterface method with pageNum and the tab's current filter fields, and the host
 * pushes rows back through setListData. Ticking rows shows a bottom bar; its button asks for
 * confirmation, obtains an address by location, takes a watermarked photo, uploads it, and hands
 * the image path plus the ticked rows' ids to upResultListener. Scroll and touch listeners share
 * flags that slide the bar sideways during scrolling.
 */
package com.jh.business.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.business.activity.PatrolRecordsInfoActivity;
import com.jh.business.adapter.PatrolLawListAdapter;
import com.jh.business.interfaces.IPatrolLawItemChoicedInterface;
import com.jh.business.interfaces.PatrolLawFrushInterface;
import com.jh.business.interfaces.PatrolLawImageUpResultListener;
import com.jh.business.model.PatrolInspectEnforce;
import com.jh.business.model.PatrolRecords;
import com.jh.business.net.params.PatrolFilterInspectResultParam;
import com.jh.business.net.returnDto.PatrolFiledScreenBean;
import com.jh.business.net.returnDto.PatrolFiledScreenProcessBean;
import com.jh.business.net.returnDto.PatrolFiledScreenProcessItemBean;
import com.jh.business.net.returnDto.PatrolFilterInspectResultDto;
import com.jh.business.net.returnDto.PatrolTaskStateDto;
import com.jh.business.net.returnDto.PatrolToPassScreenBean;
import com.jh.business.net.returnDto.PatrolToPassScreenContentBean;
import com.jh.business.util.DisplayUtils;
import com.jh.business.util.HttpUrl;
import com.jh.business.view.PatrolScreenPop;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.editshare.utils.DisplayUtil;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.net.NetStatus;
import com.jh.patrol.fragment.PatrolBaseNoTitleListFragment;
import com.jh.device.interfaces.DialogChangeInterface;
import com.jh.patrol.interfaces.ILocationResultCallBack;
import com.jh.patrol.interfaces.IPatrolImageUpLoadSuccessedCallBack;
import com.jh.patrol.util.FiveLocationImageUtils;
import com.jh.patrol.util.GetLocationUtils;
import com.jh.device.utils.PatrolDialogFrameUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolUserInfoUtils;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtil;
import com.jh.patrol.util.StrUtils;
import com.jh.precisecontrolinterface.event.DeleteNativePatrolInspectEnforceEvent;
import com.jh.utils.watermark.CameraImpl;
import com.jh.utils.watermark.ICameraService;
import com.pelmedor.commonlib.R;

import java.util.ArrayList;
import java.util.List;

public class PatrolStoreListLawFirstFragment extends PatrolBaseNoTitleListFragment implements IPatrolLawItemChoicedInterface,DialogChangeInterface,ILocationResultCallBack,ICameraService,IPatrolImageUpLoadSuccessedCallBack {


	/**
	 * Tab selector: 0, 1 and 2 each pick their own filter headers and their own frushListener
	 * method. Any other value builds no filters, and loadData then calls nothing.
	 */
	private int mFlag = 0;
	private Context mContext;
	private PatrolLawListAdapter enforceAdapter;
	/**
	 * Rows of all loaded pages, passed to the adapter's constructor; tick state is read from these
	 * items by the id collectors and the tick counters.
	 */
	private List<PatrolInspectEnforce> enforceList = new ArrayList<PatrolInspectEnforce>();
	private PatrolLawFrushInterface frushListener;
	private LinearLayout law_check_up;
	private TextView tv_check_up;
	private RelativeLayout rl_root;
	private LinearLayout patrol_ll_screen_one, patrol_ll_screen_two, patrol_ll_screen_three;
	private TextView patrol_tv_screen_one, patrol_tv_screen_two, patrol_tv_screen_three;
	/**
	 * Filter pop-ups, assigned by the per-tab init methods and shown from onClick.
	 */
	private PatrolScreenPop patrolTaskScreenOne, patrolTaskScreenTwo, patrolTaskScreenThree;
	/**
	 * 处理选择一初始头筛选条件
	 */
	private String firstTabScreenOne;
	/**
	 * 处理选择二初始头筛选条件
	 */
	private String firstTabScreenTwo;
	/**
	 * 处理选择三初始头筛选条件
	 */
	private String firstTabScreenThree;
	/**
	 * 处理选择一初始头筛选条件
	 */
	private String sencondTabScreenOne;
	/**
	 * 处理选择二初始头筛选条件
	 */
	private String sencondTabScreenTwo;
	/**
	 * 处理选择一初始头筛选条件
	 */
	private String thirdTabScreenOne;
	/**
	 * 处理选择二初始头筛选条件
	 */
	private String thirdTabScreenTwo;
	private ImageView patrol_iv_screen_one, patrol_iv_screen_two, patrol_iv_screen_three;
	/**
	 * Height given to each filter pop-up, measured once after the root's first layout.
	 */
	private int popHeight;
	private View line_down;
	private View firstDistanceView, secondDistanceView;

	/**
	 * scrollHide and scrollShow start both true; every animation branch sets one true and the
	 * other false, so they record which way the bar last slid and stop the same slide from
	 * repeating.
	 */
	boolean scrollHide = true;
	boolean scrollShow = true;
	/**
	 * Written only by the list's touch listener, so the scroll listener knows whether a finger is
	 * still down or moving.
	 */
	boolean isActionDown = false;
	boolean isActionMove = false;
	/**
	 * Recomputed by checkListBoolean and set false when a later page adds rows.
	 */
	private boolean isCheckAll = false;
	/**
	 * Set when a record is opened in the mode with no enforcing user, so onResume refreshes the
	 * list on return; loadData clears it.
	 */
	private boolean isResumeFrush = false;
	//photo
	CameraImpl cameraImpl = null;
	/**
	 * Marks a photo waiting on a location fix; success() then opens the camera.
	 */
	boolean startLocationBoolean = false;
	/**
	 * Last non-empty address from location, written into the photo watermark.
	 */
	private String    address;

	private GetLocationUtils getLocationUtils;
	private PatrolFilterInspectResultDto patrolFilterInspectResultDto;
	private PatrolLawImageUpResultListener upResultListener;

	/**
	 * Fragments built through the no-arg constructor keep frushListener, mContext and
	 * upResultListener null and mFlag 0; loadData then only hides the refresh UI.
	 */
	public PatrolStoreListLawFirstFragment(PatrolLawFrushInterface frushListener, Context mContext, int flag) {
		super();
		this.frushListener = frushListener;
		this.mContext = mContext;
		this.mFlag = flag;
	}

	/**
	 * Same as above plus upResultListener, the receiver that upLoadSuccess hands the uploaded
	 * image and ticked ids to.
	 */
	public PatrolStoreListLawFirstFragment(PatrolLawFrushInterface frushListener, Context mContext, int flag ,PatrolLawImageUpResultListener upResultListener) {
		super();
		this.frushListener = frushListener;
		this.mContext = mContext;
		this.mFlag = flag;
		this.upResultListener = upResultListener;
	}

	public PatrolStoreListLawFirstFragment() {
		super();
	}


	/**
	 * When pageNum is 1 the rows replace enforceList. On later pages they are appended, and the
	 * adapter receives the new rows. A null argument leaves the list untouched and
	 * only ends the refresh UI.
	 */
	public void setListData(List<PatrolInspectEnforce> mEnforceList) {
		if (mEnforceList != null) {
			if (pageNum == 1) {
				this.enforceList.clear();
				this.enforceList.addAll(mEnforceList);
				enforceAdapter.setListData(mEnforceList);
			} else {
				this.enforceList.addAll(mEnforceList);
				enforceAdapter.AddAllListData(mEnforceList);
				// Rows added by a later page make the all-ticked flag false.
				if (mEnforceList != null && mEnforceList.size() > 0) {
					isCheckAll = false;
				}
			}
			// Emptiness is judged on the whole list: an empty first page shows NO_DATA, while an
			// empty later page appended to existing rows keeps the list shown.
			if (enforceList.size() == 0) {
				hiddenList(NO_DATA);
			} else {
				showList();
				showOrHiddenBottom(true);
			}
		}else{
			hiddenFrushUi();
		}
	}


	@Override
	public void hiddenList(int type) {
		// Also drops the bottom bar whenever the list is replaced by a status view.
		super.hiddenList(type);
		showOrHiddenBottom(false);

	}

	// isHaveData 代表当前列表视图有无数据，
	private void showOrHiddenBottom(boolean isHaveData) {
		// Every branch leaves the bar GONE; only tab 0 with data differs, where a bar last slid in
		// (scrollHide true) flips the flags and plays a 0 to 66 dp slide.
		if (mFlag == 0 && isHaveData) {
			law_check_up.setVisibility(View.GONE);
			if (scrollHide) {
				scrollShow = true;
				scrollHide = false;
				showAnimation(law_check_up, 0, 66);
			}
		} else if (mFlag == 2 && isHaveData) {
			law_check_up.setVisibility(View.GONE);
		} else {
			law_check_up.setVisibility(View.GONE);
		}

	}

	public void setPageNum(int mPageNum) {
		// pageNum is the inherited field that setListData reads to replace or append, and that
		// loadData and the filter callbacks send out.
		this.pageNum = mPageNum;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSysNum(getActivity());
		// Only tab 0 prefetches location at creation; other tabs start it on demand in
		// clickTrueBtn when no address is known.
		if(mFlag == 0 ){
			startlocation();	
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_patrol_law_notitle_list, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Builds a new GetLocationUtils on each call with this as callback, so results land in
	 * success, fail or timeOut. Distinct from startLocation, which opens the camera.
	 */
	private void startlocation() {
			getLocationUtils = new GetLocationUtils(getActivity());
			getLocationUtils.setLocationResultCallBack(this);
			getLocationUtils.getLocation();
		
	}
	

	@Override
	public void initView(View view) {
		// The base initView runs first; patrol_list used below is not bound in this class.
		super.initView(view);
		rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
		patrol_ll_screen_one = (LinearLayout) view.findViewById(R.id.patrol_ll_screen_one);
		patrol_ll_screen_two = (LinearLayout) view.findViewById(R.id.patrol_ll_screen_two);
		patrol_ll_screen_three = (LinearLayout) view.findViewById(R.id.patrol_ll_screen_three);
		patrol_tv_screen_one = (TextView) view.findViewById(R.id.patrol_tv_screen_one);
		patrol_tv_screen_two = (TextView) view.findViewById(R.id.patrol_tv_screen_two);
		patrol_tv_screen_three = (TextView) view.findViewById(R.id.patrol_tv_screen_three);
		tv_check_up = (TextView) view.findViewById(R.id.tv_check_up);
		law_check_up = (LinearLayout) view.findViewById(R.id.law_check_up);
		patrol_iv_screen_one = (ImageView) view.findViewById(R.id.patrol_iv_screen_one);
		patrol_iv_screen_two = (ImageView) view.findViewById(R.id.patrol_iv_screen_two);
		patrol_iv_screen_three = (ImageView) view.findViewById(R.id.patrol_iv_screen_three);
		line_down = view.findViewById(R.id.line_down);

		firstDistanceView = view.findViewById(R.id.first_distance_view);
		secondDistanceView = view.findViewById(R.id.second_distance_view);

		// The bar starts hidden until rows are ticked.
		showOrHiddenBottom(false);

		tv_check_up.setOnClickListener(this);
		patrol_ll_screen_one.setOnClickListener(this);
		patrol_ll_screen_two.setOnClickListener(this);
		patrol_ll_screen_three.setOnClickListener(this);
		
		//getViewTreeObserver()  监听布局完成状态的接口  OnGlobalLayoutListener();
		rl_root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				//布局完成后调用该方法， removeOnGlobalLayoutListener  移除布局完成监听
				
				//rl_root.getHeight()  获取rootView高度
				popHeight = rl_root.getHeight() - DisplayUtils.dip2px(getActivity(), 42);
				
				rl_root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		
		// The adapter gets this fragment as its tick callback, so each tick change reaches
		// itemChoiced.
		enforceAdapter = new PatrolLawListAdapter(enforceList, mContext, mFlag, this);
		patrol_list.setAdapter(enforceAdapter);
		// Must run after the header views above are bound, since the per-tab setup writes their
		// text and visibility.
		getDataByTab(mFlag);

		patrol_list.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
			

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// When scrolling stops and the finger is up, a bar pushed aside slides back
					// from 60 dp to its place.
					if (scrollShow && law_check_up.getVisibility() == View.VISIBLE && !isActionDown) {
						scrollShow = false;
						scrollHide = true;
						showAnimation(law_check_up, 60, 0);
					}
					break;
				case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
					// Once scrolling starts, from a fling after release or a finger drag, a
					// visible bar slides 60 dp to the side.
					if (scrollHide && law_check_up.getVisibility() == View.VISIBLE && (!isActionDown || isActionMove)) {
						scrollShow = true;
						scrollHide = false;
						showAnimation(law_check_up, 0, 60);
					}
					break;
				}
			}
		});

		// Only records finger state for the scroll listener; returning false lets the list keep
		// handling every touch.
		patrol_list.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					isActionDown = true;
					isActionMove = false;
					break;
				case MotionEvent.ACTION_UP:
					isActionDown = false;
					isActionMove = false;
					break;
				case MotionEvent.ACTION_MOVE:
					isActionDown = true;
					isActionMove = true;
					break;
				}
				return false;
			}
		});
	}

	public void onHeadFrush() {
		// Public entry for the host to trigger the base class's pull-down refresh.
		showHeadFrush();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.tv_check_up) {
			CheckAllUp();
		} else if (v.getId() == R.id.patrol_ll_screen_one) {
			// Each header opens its pop-up below line_down and flips its arrow up; the pop-up's
			// onPopuDismiss flips it back down.
			patrolTaskScreenOne.show(line_down, popHeight);
			patrol_iv_screen_one.setImageResource(R.drawable.patrol_screen_up);
		} else if (v.getId() == R.id.patrol_ll_screen_two) {
			patrolTaskScreenTwo.show(line_down, popHeight);
			patrol_iv_screen_two.setImageResource(R.drawable.patrol_screen_up);
		} else if (v.getId() == R.id.patrol_ll_screen_three) {
			patrolTaskScreenThree.show(line_down, popHeight);
			patrol_iv_screen_three.setImageResource(R.drawable.patrol_screen_up);
		} 
	}

	
	/**
	 * Enforcing ids of ticked rows in list order; getAllTaskIdList walks the same list with the
	 * same test, so index i of both lists belongs to the same row.
	 */
	private List<String> getAllIdList(){
		List<String> idsList = new ArrayList<String>();
		for (PatrolInspectEnforce patrolInspectEnforce : enforceList) {
			if(patrolInspectEnforce.isChecked()){
				idsList.add(patrolInspectEnforce.getEnforcingId());
			}
		}
		return idsList;
	}
	
	private List<String> getAllTaskIdList(){
		List<String> idsList = new ArrayList<String>();
		for (PatrolInspectEnforce patrolInspectEnforce : enforceList) {
			if(patrolInspectEnforce.isChecked()){
				idsList.add(patrolInspectEnforce.getSubTaskId());
			}
		}
		return idsList;
	}
	
	
	private void CheckAllUp() {
		// With nothing ticked only a message is shown; otherwise a confirmation dialog calls back
		// clickTrueBtn or clickFalseBtn on this fragment.
		if (!getListBoolean()) {
			showMessage(getActivity(), "请勾选执法商家");
		} else {
			new PatrolDialogFrameUtils().showDialogProgress(getActivity(), "是否确定对所选商家执法通过?",this);
		}
	}

	

	/**
	 * 获取当前List中是否有勾选的item,都没有则返回false, 用于判断是否可执行批量操作
	 * 
	 * @return
	 */
	private boolean getListBoolean() {
		// Stops at the first ticked row; an empty list returns false.
		boolean flag = false;
		for (int i = 0; i < enforceList.size(); i++) {
			if (enforceList.get(i).isChecked()) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	@Override
	public void loadData() {
		super.loadData();
		// Cleared here so a later onResume does not refresh again for a load already started.
		isResumeFrush = false;
		if (frushListener == null) {
			hiddenFrushUi();
			return;
		}
		if (mFlag == 0) {
			frushListener.firshFrushing(pageNum,firstTabScreenOne, firstTabScreenTwo, firstTabScreenThree);
		} else if (mFlag == 1) {
			frushListener.secondFrushing(pageNum, sencondTabScreenOne, sencondTabScreenTwo);
		} else if (mFlag == 2) {
			// Tab 2 passes an empty string as the third filter, matching the filter pick callbacks
			// of that tab.
			frushListener.thirdFrushing(pageNum, thirdTabScreenOne, thirdTabScreenTwo, "");
		}
	}

	public void showAnimation(View currentView, int fromValue, int toValue) {
		// Values are dp converted to pixels and move the view sideways only, e.g. 0 to 66 at
		// density 2 moves from 0 to 132 px. setFillAfter keeps the view drawn at the end offset
		// after the 400 ms run, though its layout position is unchanged.
		TranslateAnimation animation = new TranslateAnimation(DisplayUtil.dip2px(mContext, fromValue), DisplayUtil.dip2px(mContext, toValue), 0f, 0f);
		animation.setFillAfter(true);
		animation.setDuration(400);
		currentView.setAnimation(animation);
		currentView.startAnimation(animation);
	}

	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// position indexes enforceList directly, so list positions and list indices must line up.
		PatrolInspectEnforce enforce = enforceList.get(position);
		// Rows with no enforcing user name open the record with the flag true and mark a refresh
		// for when this fragment resumes; other rows open with false and no refresh.
		if(TextUtils.isEmpty(enforce.getEnforceUserName())){
			PatrolRecords patrolRecords = new PatrolRecords(enforce.getInspectRecordId(),true);
			Intent intent = new Intent(getActivity(), PatrolRecordsInfoActivity.class);
			intent.putExtra("patrolReconds", (Parcelable) patrolRecords);
			startActivity(intent);
			isResumeFrush = true;
		}else{
			PatrolRecords patrolRecords = new PatrolRecords(enforce.getInspectRecordId(),false);
			Intent intent = new Intent(getActivity(), PatrolRecordsInfoActivity.class);
			intent.putExtra("patrolReconds", (Parcelable) patrolRecords);
			startActivity(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getActivity();
	}

	@Override
	public void itemChoiced(int position) {
		// The position is ignored; all rows are recounted on each tick change.
		checkListBoolean();
	}

	/**
	 * 记录当前列表是否有勾选项,如果有则显示操作栏,否则隐藏,
	 */
	private void checkListBoolean() {
		int checkTrueNum = 0;
		for (PatrolInspectEnforce enforce : enforceList) {
			if (enforce.isChecked()) {
				checkTrueNum += 1;
			}
		}
		// An empty list also counts as all ticked, since 0 equals its size. With 3 rows and 2
		// ticked, isCheckAll is false and the bar is shown.
		if (checkTrueNum == enforceList.size()) {
			isCheckAll = true;
		} else {
			isCheckAll = false;
		}

		if (checkTrueNum > 0) {
			// The first tick makes the bar visible and, if it was last slid away, slides it in
			// from 66 dp to 0; unticking the last row hides it and plays the reverse slide.
			if (law_check_up.getVisibility() != View.VISIBLE) {
				law_check_up.setVisibility(View.VISIBLE);
				if (scrollShow) {
					scrollShow = false;
					scrollHide = true;
					showAnimation(law_check_up, 66, 0);
				}
			}
		} else {
			law_check_up.setVisibility(View.GONE);
			if (scrollHide) {
				scrollShow = true;
				scrollHide = false;
				showAnimation(law_check_up, 0, 66);
			}
		}
	}
	
	//拍照相关
	
	@Override  //确定
	public void clickTrueBtn() {
		// Stops with a toast when offline; a null mContext skips this check.
		if (mContext != null && !NetStatus.hasNet(mContext)) {
			BaseToastV.getInstance(mContext).showToastShort("网络异常");
			return;
		}
		// Without an address the photo is deferred: the pending flag is set and location
		// restarted, and success() opens the camera once an address arrives.
		if(TextUtils.isEmpty(address)){
			startLocationBoolean = true;
			showMessage(getActivity(), "定位失败,重新定位中...");
			startlocation();
		}else{
			startLocation();
		}
	}

	private void startLocation() {
		// Clears the pending flag so later location callbacks do not open the camera again.
		startLocationBoolean = false;
		// The camera is created lazily and released after each shot in setPhotograph, so each
		// confirmation registers a new one.
		if (cameraImpl == null) {
			cameraImpl = CameraImpl.newInstance().register(getActivity(),this);
		}   
		//cameraImpl 拍照方法，字符串数组为照片水印的文字信息
		cameraImpl.photograph(1, new String[]{
				""+StrUtils.getNowDate(),   
				ContextDTO.getUserName(),
				"巡查执法",
				""+PatrolUserInfoUtils.getInstance().getUserName(),
				""+address}, "0");
	}

	@Override   //取消
	public void clickFalseBtn() {
	}

	// 拍照定位相关
	@Override
	public void onDestroy() {
		// Location and camera registrations are released before the base teardown.
		if (getLocationUtils != null) {
			getLocationUtils.unRegister();
		}
		if (cameraImpl != null) {
			cameraImpl.unregister();
			cameraImpl = null;
		}
		super.onDestroy();
	}

	@Override  // 获取定位成功 
	public void success(String mAddress, LocationInfo location) {
		// An empty address is ignored, so a deferred photo keeps waiting; fail and timeOut do
		// nothing, leaving the pending flag set.
		if (!TextUtils.isEmpty(mAddress)) {
			address = mAddress;
			if (startLocationBoolean) {
				startLocation();
			}
		}
	}

	@Override
	public void fail() {
	}

	@Override
	public void timeOut() {
	}

	@Override   //拍照组件使用的根布局
	public ViewGroup getRootView() {
		// Looked up in the host activity, not this fragment's view, so the activity layout must
		// hold that id.
		return (ViewGroup) getActivity().findViewById(R.id.law_manager_layout);
	}

	
	@Override     //拍摄成功后通过bitmap提供的工具类生成图片，交由资源服务器处理
	public void setPhotograph(Bitmap bitmap, String url, Object tag, int photograph_type) {
		// A null bitmap is ignored. Otherwise the image is saved to a file, the camera released,
		// the upload started with this as callback, and a progress dialog shown; upLoadFail hides
		// it.
		if (bitmap != null) {
			String imagePath = PatrolViewUtil.saveBitmap(getActivity(), bitmap);
			if (cameraImpl != null) {
				cameraImpl.unregister();
				cameraImpl = null;
			}
			new FiveLocationImageUtils(getActivity(), imagePath, this);
			PatrolDialogUtils.showDialogProgress(getActivity(), "加载中,请稍后...");
		}
	}

	@Override
	public void setWatermark(Bitmap bitmap, String url) {

	}

	//执法通过方法
	@Override
	public void upLoadSuccess(String imagepath) {
		
		// The ticked ids are collected when the upload finishes, so ticks changed during the
		// upload are what gets sent.
		upResultListener.toUpResult(imagepath, getAllIdList(), getAllTaskIdList());
	}
	

	@Override
	public void upLoadFail(String errMsg) {
		PatrolDialogUtils.hiddenDialogProgress();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes only after returning from a record opened in the mode that set isResumeFrush.
		if (isResumeFrush) {
			showHeadFrush();
		}
	}
	
	private void getDataByTab(int flag){
		// Tab 1 builds its filters from fixed options and hides the third header. Tabs 0 and 2
		// fetch options from the server, so their filters appear only after a successful reply;
		// failures are ignored.
		if(flag == 0){
			firstFragmentScreen();
		}else if(flag == 1 ){
			patrol_ll_screen_one.setVisibility(View.VISIBLE);
			patrol_ll_screen_two.setVisibility(View.VISIBLE);
			patrol_ll_screen_three.setVisibility(View.GONE);
			secondFragmentScreen();
		}else if(flag == 2){
			filedFragmentScreen();
		}
	}
	
	//第一个Tab请求的筛选选项头
	private void firstFragmentScreen(){
		PatrolFilterInspectResultParam startParam = new PatrolFilterInspectResultParam();
		startParam.setAppId(AppSystem.getInstance().getAppId());
		// Posts the app id; only a successful reply with content builds the filters.
		HttpRequestUtils.postHttpData(startParam, HttpUrl.getToPassScreen(), new ICallBack<PatrolToPassScreenBean>() {

			@Override
			public void success(PatrolToPassScreenBean obj) {
				if(obj.isSuccess() && obj.getContent() != null){
					initToPassTabScreen(obj.getContent());
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
			}
		}, PatrolToPassScreenBean.class);
	}
	
	//第三个Tab请求的筛选选项头
	private void filedFragmentScreen(){
		PatrolFilterInspectResultParam startParam = new PatrolFilterInspectResultParam();
		startParam.setAppId(AppSystem.getInstance().getAppId());
		// Same request pattern as tab 0, against the tab 2 filter endpoint.
		HttpRequestUtils.postHttpData(startParam, HttpUrl.getFiledScreen(), new ICallBack<PatrolFiledScreenBean>() {

			@Override
			public void success(PatrolFiledScreenBean obj) {
				if(obj.isSuccess() && obj.getContent() != null){
					initFiledTabScreen(obj.getContent());
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
			}
		}, PatrolFiledScreenBean.class);
	}
	
	/**
	 * 初始化第一个tab的筛选数据
	 */
	private void initToPassTabScreen(PatrolToPassScreenContentBean contentBean) {
		if (contentBean != null) {
			// defaultTitle is reused across the three sections, each overwriting it before setting
			// its header text.
			String defaultTitle="";
			// 第一个筛选条件内容
			List<PatrolTaskStateDto> inspectPersonStateDto = new ArrayList<PatrolTaskStateDto>();
			List<String> inspectPerson = contentBean.getInspectRoleList();
			patrol_ll_screen_one.setVisibility(View.VISIBLE);
			if (inspectPerson != null && inspectPerson.size() > 0) {
				for (int i = 0; i < inspectPerson.size(); i++) {
					String content = inspectPerson.get(i);
					PatrolTaskStateDto patrolTaskStateDto = new PatrolTaskStateDto();
					patrolTaskStateDto.setName(content);
					// The first option starts selected, and its name becomes both the header text
					// and the filter value; on tab 0 filter values are display names.
					if (i == 0) {
						patrolTaskStateDto.setSelect(true);
						defaultTitle = content;
						firstTabScreenOne = defaultTitle;
					} else {
						patrolTaskStateDto.setSelect(false);
					}
					inspectPersonStateDto.add(patrolTaskStateDto);
				}
			} else {
				// A null or empty option list gives a single selected default entry from
				// resources, which also becomes the filter value.
				defaultTitle = getActivity().getResources().getString(R.string.patrol_person_default_title);
				firstTabScreenOne = defaultTitle;
				PatrolTaskStateDto patrolTaskStateDtoAll = new PatrolTaskStateDto();
				patrolTaskStateDtoAll.setName(defaultTitle);
				patrolTaskStateDtoAll.setSelect(true);
				inspectPersonStateDto.add(patrolTaskStateDtoAll);
			}
			patrol_tv_screen_one.setText(defaultTitle);
			patrolTaskScreenOne = new PatrolScreenPop(getActivity(), inspectPersonStateDto, new PatrolScreenPop.IListener<PatrolTaskStateDto>() {
				@Override
				public void onItemClicked(PatrolTaskStateDto t, int position) {
					// Any pick restarts at page 1 and reloads with all three current tab 0
					// filters.
					pageNum = 1;
					patrol_tv_screen_one.setText(t.getName());
					firstTabScreenOne = t.getName();
					frushListener.firshFrushing(pageNum,firstTabScreenOne, firstTabScreenTwo, firstTabScreenThree);
				}

				@Override
				public void onPopuDismiss() {
					patrol_iv_screen_one.setImageResource(R.drawable.patrol_screen_down);
				}
			});

			// 第二个筛选条件内容
			List<PatrolTaskStateDto> inspectionResultStateDto = new ArrayList<PatrolTaskStateDto>();
			List<String> inspectionResult = contentBean.getInspectResultList();
			patrol_ll_screen_two.setVisibility(View.VISIBLE);
			if (inspectionResult != null && inspectionResult.size() > 0) {
				for (int i = 0; i < inspectionResult.size(); i++) {
					String content = inspectionResult.get(i);
					PatrolTaskStateDto patrolTaskStateDto = new PatrolTaskStateDto();
					patrolTaskStateDto.setName(content);
					if (i == 0) {
						patrolTaskStateDto.setSelect(true);
						defaultTitle = content;
						firstTabScreenTwo = defaultTitle;
					} else {
						patrolTaskStateDto.setSelect(false);
					}
					inspectionResultStateDto.add(patrolTaskStateDto);
				}
			} else {
				defaultTitle = getActivity().getResources().getString(R.string.patrol_inspection_result_default_title);
				firstTabScreenTwo = defaultTitle;
				PatrolTaskStateDto patrolTaskStateDtoAll = new PatrolTaskStateDto();
				patrolTaskStateDtoAll.setName(defaultTitle);
				patrolTaskStateDtoAll.setSelect(true);
				inspectionResultStateDto.add(patrolTaskStateDtoAll);
			}
			patrol_tv_screen_two.setText(defaultTitle);
			patrolTaskScreenTwo = new PatrolScreenPop(getActivity(), inspectionResultStateDto, new PatrolScreenPop.IListener<PatrolTaskStateDto>() {
				@Override
				public void onItemClicked(PatrolTaskStateDto t, int position) {
					pageNum = 1;
					patrol_tv_screen_two.setText(t.getName());
					firstTabScreenTwo = t.getName();
					frushListener.firshFrushing(pageNum,firstTabScreenOne, firstTabScreenTwo, firstTabScreenThree);
				}

				@Override
				public void onPopuDismiss() {
					patrol_iv_screen_two.setImageResource(R.drawable.patrol_screen_down);
				}
			});

			// 第三个筛选条件内容
			List<PatrolTaskStateDto> processingResultStateDto = new ArrayList<PatrolTaskStateDto>();
			List<String> processingResult = contentBean.getProcessResultList();
			patrol_ll_screen_three.setVisibility(View.VISIBLE);
			if (processingResult != null && processingResult.size() > 0) {
				for (int i = 0; i < processingResult.size(); i++) {
					String content = processingResult.get(i);
					PatrolTaskStateDto patrolTaskStateDto = new PatrolTaskStateDto();
					patrolTaskStateDto.setName(content);
					if (i == 0) {
						patrolTaskStateDto.setSelect(true);
						defaultTitle = content;
						firstTabScreenThree = defaultTitle;
					} else {
						patrolTaskStateDto.setSelect(false);
					}
					processingResultStateDto.add(patrolTaskStateDto);
				}
			} else {
				defaultTitle = getActivity().getResources().getString(R.string.patrol_processing_result_default_title);
				firstTabScreenThree = defaultTitle;
				PatrolTaskStateDto patrolTaskStateDtoAll = new PatrolTaskStateDto();
				patrolTaskStateDtoAll.setName(defaultTitle);
				patrolTaskStateDtoAll.setSelect(true);
				processingResultStateDto.add(patrolTaskStateDtoAll);

			}
			patrol_tv_screen_three.setText(defaultTitle);
			patrolTaskScreenThree = new PatrolScreenPop(getActivity(), processingResultStateDto, new PatrolScreenPop.IListener<PatrolTaskStateDto>() {
				@Override
				public void onItemClicked(PatrolTaskStateDto t, int position) {
					pageNum = 1;
					patrol_tv_screen_three.setText(t.getName());
					firstTabScreenThree = t.getName();
					frushListener.firshFrushing(pageNum,firstTabScreenOne, firstTabScreenTwo, firstTabScreenThree);
				}

				@Override
				public void onPopuDismiss() {
					patrol_iv_screen_three.setImageResource(R.drawable.patrol_screen_down);
				}
			});

			// Three headers are shown, so the gap views between them are shown too.
			setBisectionGap(true);// 第一个筛选有三个条件

		}
	}

	/**
	 * 初始化第二个Tab的筛选数据
	 */
	private void secondFragmentScreen() {

		List<PatrolTaskStateDto> patrolTaskTypeOneDtos = new ArrayList<PatrolTaskStateDto>();
		PatrolTaskStateDto patrolTaskTypeTwoDtoAll = new PatrolTaskStateDto();
		String defaultTitle = getActivity().getResources().getString(R.string.patrol_all_inspection_list);
		patrolTaskTypeTwoDtoAll.setName(defaultTitle);
		// Tab 1 filters send state codes, not names: here "0" for the default entry and "1" for
		// the second.
		patrolTaskTypeTwoDtoAll.setState("0");
		patrolTaskTypeTwoDtoAll.setSelect(true);
		PatrolTaskStateDto patrolTaskTypeTwoDto = new PatrolTaskStateDto();
		patrolTaskTypeTwoDto.setName(getActivity().getResources().getString(R.string.patrol_my_inspection_list));
		patrolTaskTypeTwoDto.setState("1");
		patrolTaskTypeTwoDto.setSelect(false);
		patrolTaskTypeOneDtos.add(patrolTaskTypeTwoDtoAll);
		patrolTaskTypeOneDtos.add(patrolTaskTypeTwoDto);
		patrol_tv_screen_one.setText(defaultTitle);
		sencondTabScreenOne = patrolTaskTypeTwoDtoAll.getState();
		patrolTaskScreenOne = new PatrolScreenPop(getActivity(), patrolTaskTypeOneDtos, new PatrolScreenPop.IListener<PatrolTaskStateDto>() {
			@Override
			public void onItemClicked(PatrolTaskStateDto t, int position) {
				pageNum = 1;
				patrol_tv_screen_one.setText(t.getName());
				sencondTabScreenOne = t.getState();
				frushListener.secondFrushing(pageNum, sencondTabScreenOne, sencondTabScreenTwo);
			}

			@Override
			public void onPopuDismiss() {
				patrol_iv_screen_one.setImageResource(R.drawable.patrol_screen_down);
			}
		});

		List<PatrolTaskStateDto> patrolTaskTypeTwoDtos = new ArrayList<PatrolTaskStateDto>();
		PatrolTaskStateDto patrolTaskTypeDtoAll = new PatrolTaskStateDto();
		// The second filter's codes run "0" to "3" in list order, e.g. picking the third entry
		// sets sencondTabScreenTwo to "2".
		defaultTitle = getActivity().getResources().getString(R.string.patrol_rectification_state_default_title);
		patrolTaskTypeDtoAll.setName(defaultTitle);
		patrolTaskTypeDtoAll.setState("0");
		patrolTaskTypeDtoAll.setSelect(true);
		PatrolTaskStateDto patrolTaskTypeDto = new PatrolTaskStateDto();
		patrolTaskTypeDto.setName("待整改");
		patrolTaskTypeDto.setState("1");
		patrolTaskTypeDto.setSelect(false);
		PatrolTaskStateDto patrolTaskTypeDtoEnd = new PatrolTaskStateDto();
		patrolTaskTypeDtoEnd.setName("已整改");
		patrolTaskTypeDtoEnd.setState("2");
		patrolTaskTypeDtoEnd.setSelect(false);
		PatrolTaskStateDto patrolTaskTypeDtoTime = new PatrolTaskStateDto();
		patrolTaskTypeDtoTime.setName("已超期");
		patrolTaskTypeDtoTime.setState("3");
		patrolTaskTypeDtoTime.setSelect(false);
		patrolTaskTypeTwoDtos.add(patrolTaskTypeDtoAll);
		patrolTaskTypeTwoDtos.add(patrolTaskTypeDto);
		patrolTaskTypeTwoDtos.add(patrolTaskTypeDtoEnd);
		patrolTaskTypeTwoDtos.add(patrolTaskTypeDtoTime);
		patrol_tv_screen_two.setText(defaultTitle);
		sencondTabScreenTwo = patrolTaskTypeTwoDtoAll.getState();
		patrolTaskScreenTwo = new PatrolScreenPop(getActivity(), patrolTaskTypeTwoDtos, new PatrolScreenPop.IListener<PatrolTaskStateDto>() {
			@Override
			public void onItemClicked(PatrolTaskStateDto t, int position) {
				pageNum = 1;
				patrol_tv_screen_two.setText(t.getName());
				sencondTabScreenTwo = t.getState();
				frushListener.secondFrushing(pageNum, sencondTabScreenOne, sencondTabScreenTwo);
			}

			@Override
			public void onPopuDismiss() {
				patrol_iv_screen_two.setImageResource(R.drawable.patrol_screen_down);
			}
		});

		setBisectionGap(false);// 第二个筛选只有两个条件

	}
	
	/**
	 * 初始化第三个tab的筛选数据
	 */
	private void initFiledTabScreen(PatrolFiledScreenProcessBean contentBean) {
		if (contentBean != null) {
			String defaultTitle="";
			// 第一个筛选条件内容
			List<PatrolTaskStateDto> inspectPersonStateDto = new ArrayList<PatrolTaskStateDto>();
			List<PatrolFiledScreenProcessItemBean> processList = contentBean.getEnforceProcessList();
			patrol_ll_screen_one.setVisibility(View.VISIBLE);
			if (processList != null && processList.size() > 0) {
				for (int i = 0; i < processList.size(); i++) {
					PatrolFiledScreenProcessItemBean itemBean = processList.get(i);
					PatrolTaskStateDto patrolTaskStateDto = new PatrolTaskStateDto();
					// The first tab 2 filter sends the item's id while showing its name; with no
					// items the header shows a default title and the value is an empty string.
					patrolTaskStateDto.setId(itemBean.getId());
					patrolTaskStateDto.setName(itemBean.getName());
					if (i == 0) {
						patrolTaskStateDto.setSelect(true);
						defaultTitle = itemBean.getName();
						thirdTabScreenOne = itemBean.getId();
					} else {
						patrolTaskStateDto.setSelect(false);
					}
					inspectPersonStateDto.add(patrolTaskStateDto);
				}
			} else {
				defaultTitle = getActivity().getResources().getString(R.string.patrol_law_processing_default_title);
				PatrolTaskStateDto patrolTaskStateDtoAll = new PatrolTaskStateDto();
				patrolTaskStateDtoAll.setName(defaultTitle);
				patrolTaskStateDtoAll.setSelect(true);
				inspectPersonStateDto.add(patrolTaskStateDtoAll);
				thirdTabScreenOne = "";
			}
			patrol_tv_screen_one.setText(defaultTitle);
			patrolTaskScreenOne = new PatrolScreenPop(getActivity(), inspectPersonStateDto, new PatrolScreenPop.IListener<PatrolTaskStateDto>() {
				@Override
				public void onItemClicked(PatrolTaskStateDto t, int position) {
					pageNum = 1;
					patrol_tv_screen_one.setText(t.getName());
					thirdTabScreenOne = t.getId();
					frushListener.thirdFrushing(pageNum,thirdTabScreenOne, thirdTabScreenTwo,"");
				}

				@Override
				public void onPopuDismiss() {
					patrol_iv_screen_one.setImageResource(R.drawable.patrol_screen_down);
				}
			});

			// 第二个筛选条件内容
			List<PatrolTaskStateDto> inspectionResultStateDto = new ArrayList<PatrolTaskStateDto>();
			// The second tab 2 filter sends the option's name, or an empty string when the list is
			// null or empty.
			List<String> results = contentBean.getEnforceResultList();
			patrol_ll_screen_two.setVisibility(View.VISIBLE);
			if (results != null && results.size() > 0) {
				for (int i = 0; i < results.size(); i++) {
					String content = results.get(i);
					PatrolTaskStateDto patrolTaskStateDto = new PatrolTaskStateDto();
					patrolTaskStateDto.setName(content);
					if (i == 0) {
						patrolTaskStateDto.setSelect(true);
						defaultTitle = content;
						thirdTabScreenTwo = defaultTitle;
					} else {
						patrolTaskStateDto.setSelect(false);
					}
					inspectionResultStateDto.add(patrolTaskStateDto);
				}
			} else {
				defaultTitle = getActivity().getResources().getString(R.string.patrol_law_result_default_title);
				PatrolTaskStateDto patrolTaskStateDtoAll = new PatrolTaskStateDto();
				patrolTaskStateDtoAll.setName(defaultTitle);
				patrolTaskStateDtoAll.setSelect(true);
				inspectionResultStateDto.add(patrolTaskStateDtoAll);
				thirdTabScreenTwo ="";
			}
			patrol_tv_screen_two.setText(defaultTitle);
			patrolTaskScreenTwo = new PatrolScreenPop(getActivity(), inspectionResultStateDto, new PatrolScreenPop.IListener<PatrolTaskStateDto>() {
				@Override
				public void onItemClicked(PatrolTaskStateDto t, int position) {
					pageNum = 1;
					patrol_tv_screen_two.setText(t.getName());
					thirdTabScreenTwo = t.getName();
					frushListener.thirdFrushing(pageNum,thirdTabScreenOne, thirdTabScreenTwo,"");
				}

				@Override
				public void onPopuDismiss() {
					patrol_iv_screen_two.setImageResource(R.drawable.patrol_screen_down);
				}
			});

			// The third header keeps the visibility it had from the layout; only the gap views are
			// hidden.
			setBisectionGap(false);// 只有两个条件

		}
	}
	
	public void onEventMainThread(DeleteNativePatrolInspectEnforceEvent event) {
		// Only tab 1 reacts: it clears the adapter's other list, redraws, and reloads page 1 with
		// the current tab 1 filters.
		if (mFlag == 1) {
			enforceAdapter.getOtherList().clear();
			enforceAdapter.notifyDataSetChanged();
			pageNum = 1;
			frushListener.secondFrushing(pageNum, sencondTabScreenOne, sencondTabScreenTwo);
		} 
	}
	
	private void setBisectionGap(boolean isThirdVisible){
		// The gap views are shown only when three headers share the row.
		if(isThirdVisible){
			firstDistanceView.setVisibility(View.VISIBLE);
			secondDistanceView.setVisibility(View.VISIBLE);
		}else{
			firstDistanceView.setVisibility(View.GONE);
			secondDistanceView.setVisibility(View.GONE);
		}
	}

}
