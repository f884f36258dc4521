/*
 * Shows a store detail screen. A LiveStoreNewDetailFragment fills the middle, and this activity
 * owns the title bar and a bottom bar of shortcut buttons. onCreate binds the views, copies intent
 * extras into a LiveStoreDetailModel and adds the fragment with a callback. Through that callback
 * the fragment reports which bottom entries to show, full-screen changes, whether the order bar is
 * visible, and when to slide it. Clicks pass through onClick to a login check, a component lookup
 * via ImplerControl, the comment-permission presenter, or a two-step HTTP chain that ends in an
 * ordering web page. LoginReceiver and EventControler registrations made in onCreate are undone in
 * onDestroy.
 */
package com.jh.live.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.amapcomponent.mapgroup.utils.GetLocationUtils;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.integralinterface.contants.AddIntegralTypeContants;
import com.jh.integralinterface.contants.IntegralContants;
import com.jh.integralinterface.interfaces.IIntegralInterface;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.fragments.LiveStoreNewDetailFragment;
import com.jh.live.interfaces.ILiveDetailViewBottomCallback;
import com.jh.live.livegroup.model.CheckAccessBean;
import com.jh.live.livegroup.model.GetLiveMapListChildResNew;
import com.jh.live.livegroup.model.MapPicDescRequset;
import com.jh.live.livegroup.model.ScreenShotVideoEvent;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.personals.GetCommentPermissionsPresenter;
import com.jh.live.personals.callbacks.IGetCommentPermissionsCallBack;
import com.jh.live.tasks.dtos.CommentAddIntegralEvent;
import com.jh.einfo.displayInfo.tasks.dtos.results.GetCommentPermissionsRes;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.LiveStoreDetailCommentView;
import com.jh.net.NetStatus;
import com.jh.superviseinterface.contants.SuperviseContants;
import com.jh.superviseinterface.interfaces.ISuperviseInterfacce;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;
import com.pelmedor.shortvideointerface.constants.ShortVideoConstants;
import com.pelmedor.shortvideointerface.interfaces.IStartPlayerActivity;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.io.File;
import java.util.List;

/**
 * Implements LoginCallback so it can register with LoginReceiver, OnClickListener for every bar
 * button, and IGetCommentPermissionsCallBack to receive the presenter's results.
 */
public class LiveStoreDetailNewActivity extends JHFragmentActivity implements
		LoginCallback, View.OnClickListener,IGetCommentPermissionsCallBack {
	/**
	 * Created in initFragment and null before then; onKeyDown checks for null, but onClick and
	 * onActivityResult call it without a check.
	 */
	private LiveStoreNewDetailFragment mFragment;

	/**
	 * startActivity sets only appId, store id, shop app id, lat, lng, pic, status, name and
	 * where_in; when launched that way, oper_id, map_type, fromStoreHomePage and isMerchant keep
	 * the defaults read in initData.
	 */
	public static final String PARAM_STORE_ID = "store_id";
	private static final String PARAM_STORE_APPID = "appId";
	private static final String PARAM_STORE_SHOPAPPID = "shopAppId";
	private static final String PARAM_STORE_LAT = "store_lat";
	private static final String PARAM_STORE_LNG = "store_lng";
	private static final String PARAM_STORE_NAME = "store_name";
	private static final String PARAM_STORE_PIC = "store_pic";
	private static final String PARAM_STORE_STATUS = "store_status";
	private static final String OPER_ID="oper_id";
	private static final String WHERE_IN="where_in";
	private static final String MAP_TYPE="map_type";
	private static final String PARAM_STORE_HOMEPAGE="fromStoreHomePage";
	private static final String PARAM_STORE_MERCHANT="isMerchant";
	private String mStoreId;
	private String mShopAppId;
	private String mLat;
	private String mLng;
	private String mPic;
	private String mAppId;
	private boolean mStoreHomePage;
	private boolean isMerchant;
	/**
	 * Set only through the callback's isShowOrder; it gates the order bar in changeFullScreen,
	 * displayAnimation and hideAnimation.
	 */
	private boolean isShowOrder;
	private int mStatus;
	private String operId;
	private int whereIn = -1;
	private int mMapType;
	private LiveStoreDetailModel mModel;
	private ProgressDialog progressDialog;
	private ImageView img_back,img_share;
	private LinearLayout ll_direct_boss,ll_integra;
	private LinearLayout publish_video_container;
	private LinearLayout ll_evaluate;
	private TextView tv_direct_boss, tv_integra;
	private TextView tv_publish_video_container;
	private TextView tv_evaluate;
	private RelativeLayout rl_title;
	private RelativeLayout rl_order;
	private GetCommentPermissionsPresenter permissionsPresenter;
	private GetLocationUtils getLocationUtils;

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LoginReceiver.unregisterCallBack(this, this);
		EventControler.getDefault().unregister(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_store_detail_new);
		// Order matters: initData attaches listeners to views that initView must already have
		// found, and initFragment needs the mModel that initData builds.
		initView();
		initData();
		initFragment();
		// Both registrations are paired with the unregister calls in onDestroy.
		LoginReceiver.registerCallBack(this, this);
		EventControler.getDefault().register(this);
		UmengUtils.onEvent(this, UmengConstant.hdygcy_task,
				UmengConstant.hdygcy_store_detail);


	}
	/**
	 * 初始化View
	 */
	private void initView(){
		img_back = findViewById(R.id.img_back);
		img_share = findViewById(R.id.img_share);

		ll_direct_boss = findViewById(R.id.ll_direct_boss);
		ll_integra = findViewById(R.id.ll_integra);
		publish_video_container = findViewById(R.id.publish_video_container);
		ll_evaluate= findViewById(R.id.ll_evaluate);

		tv_direct_boss = findViewById(R.id.tv_direct_boss);
		tv_integra = findViewById(R.id.tv_integra);
		tv_publish_video_container = findViewById(R.id.tv_publish_video_container);
		tv_evaluate = findViewById(R.id.tv_evaluate);
		rl_title = findViewById(R.id.rl_title);
		rl_bottom = findViewById(R.id.rl_bottom);
		rl_order = findViewById(R.id.rl_order);
	}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// When the fragment reports it handled back, super is skipped, so this key press does not
		// close the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK&&mFragment!=null) {
			if(mFragment.onKeyGoBack()==true){
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 初始化数据
	 */
	private void initData() {
		progressDialog = new ProgressDialog(this,"加载中...",false);
		mAppId = getIntent().getStringExtra(PARAM_STORE_APPID);
		getLocationUtils=GetLocationUtils.getInstance(this);
		mStoreId = getIntent().getStringExtra(PARAM_STORE_ID);
		mShopAppId = getIntent().getStringExtra(PARAM_STORE_SHOPAPPID);
		// A null or empty shop app id is replaced by a fixed default; any other value is trimmed
		// of surrounding whitespace before it goes into the model and the direct-boss call.
		if (TextUtils.isEmpty(mShopAppId))
			mShopAppId = "00000000-0000-0000-0000-000000000000";
		else
			mShopAppId = mShopAppId.trim();
		mModel = new LiveStoreDetailModel();
		mLat = getIntent().getStringExtra(PARAM_STORE_LAT);
		mLng = getIntent().getStringExtra(PARAM_STORE_LNG);
		mPic = getIntent().getStringExtra(PARAM_STORE_PIC);
		// Defaults to -1 when absent; checkUserAccess later sends it as a string, so -1 becomes
		// "-1".
		mStatus = getIntent().getIntExtra(PARAM_STORE_STATUS, -1);
		operId=getIntent().getStringExtra(OPER_ID);
		whereIn=getIntent().getIntExtra(WHERE_IN, -1);
		mMapType=getIntent().getIntExtra(MAP_TYPE, 0);
		mStoreHomePage=getIntent().getBooleanExtra(PARAM_STORE_HOMEPAGE, false);
		isMerchant=getIntent().getBooleanExtra(PARAM_STORE_MERCHANT,false);
		mModel.setAppId(mAppId);
		mModel.setStoreId(mStoreId);
		mModel.setShopAppId(mShopAppId);
		mModel.setLatitude(mLat);
		mModel.setLongitude(mLng);
		mModel.setStoreIcon(mPic);
		mModel.setmStatus(mStatus); 
		mModel.setOperId(operId);
		mModel.setCheckMapType(mMapType);
		mModel.setFromStoreHomPage(mStoreHomePage);
		mModel.setMerchant(isMerchant);
		mModel.setStoreName(getIntent().getStringExtra(PARAM_STORE_NAME));
		mModel.setWhereIn(whereIn);
		img_back.setOnClickListener(this);
		img_share.setOnClickListener(this);
		ll_direct_boss.setOnClickListener(this);
		ll_integra.setOnClickListener(this);
		publish_video_container.setOnClickListener(this);
		ll_evaluate.setOnClickListener(this);
		rl_order.setOnClickListener(this);
		// The presenter reports back through getCommentPermissionsSuccessed or
		// getCommentPermissionsFailed on this activity.
		permissionsPresenter=new GetCommentPermissionsPresenter(this,this);

	}
	/**
	 * 截屏后打开直通老板页面
	 */
	private void directBoss(){
		// With no network it returns at once; without a login it only opens the login screen and
		// does not resume this flow afterwards.
		if (!NetStatus.hasNet(this)) {
			BaseToastV.getInstance(this).showToastShort("无网络连接，请检查网络！");
			return;
		} else if (!ILoginService.getIntance().isUserLogin()) {//是否登录
			// 跳转登录
			startActivity(new Intent(this, LoginActivity.class));
		} else {

			String path="";
			// If external storage is not mounted, path stays an empty string, and that empty path
			// is still posted in the event and passed to the direct-boss screen.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				String mSdRootPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				path = mSdRootPath + "/jhDirectBoss/";
				File file = new File(path);
				// mkdir creates only the last directory level, under the already existing storage
				// root.
				if (!file.exists()) {
					file.mkdir();
				}
				path+="direct.jpg";
				File jpgfile = new File(path);
				// Removes any direct.jpg left at this path before the screenshot event is posted
				// with the same path.
				if(jpgfile.exists()){
					jpgfile.delete();
				}

			}
			ScreenShotVideoEvent event=new ScreenShotVideoEvent(path);
			EventControler.getDefault().post(event);

			// The component is looked up by name; a null result means it isn't available, and a
			// toast is shown instead.
			ISuperviseInterfacce superviseInte=(ISuperviseInterfacce) ImplerControl.getInstance().
					getImpl(SuperviseContants.SUPERVISECONTANTS, "ISuperviseInterfacce", null);
			if(superviseInte!=null){
				// Request code 273 matches the branch in onActivityResult that hands the returned
				// data to mFragment.getResult.
				superviseInte.startDirectBossActivity(this,273,mShopAppId,mStoreId,mAppId,mModel.getLatitude(),mModel.getLongitude(),path);
			}else{
				BaseToast.getInstance(this, "暂不支持此功能").show();
			}
		}
	}
	private RelativeLayout rl_bottom;
	/**
	 * Tracks which slide the order bar played last, and showBottomOrderSVGA flips it on every
	 * animation. Starting at true, a hide plays first.
	 */
	boolean scrollStateOld=true;
	private ILiveDetailViewBottomCallback callback = new ILiveDetailViewBottomCallback() {
		@Override
		public void showBottom(List<ResLiveStoreNewDetailDto.BottomModes> modes) {
			if (modes != null) {
				for(ResLiveStoreNewDetailDto.BottomModes m : modes) {
					if ("BottomMenuBoss".equals(m.getCode())) {
						ll_direct_boss.setVisibility(View.VISIBLE);
						tv_direct_boss.setText(m.getName());
					} else if ("BottomMenuIntegral".equals(m.getCode())) {
						ll_integra.setVisibility(View.VISIBLE);
						tv_integra.setText(m.getName());
					} else if ("BottomMenuVideo".equals(m.getCode())) {
						publish_video_container.setVisibility(View.VISIBLE);
						tv_publish_video_container.setText(m.getName());
					} else if ("BottomMenuEvaluate".equals(m.getCode())) {
						ll_evaluate.setVisibility(View.VISIBLE);
						tv_evaluate.setText(m.getName());
					}
				}
			}
		}

		@Override
		public void goBackFromLivePlayer(){
		}

		@Override
		public void playFailed() {
		}

		@Override
		public void playSuccess() {
		}

		@Override
		public void getNewLiveUrl() {
		}

		@Override
		public void onClickShare(){
		}

		@Override
		public void changeFullScreen(boolean isFullScreen) {
			// Full screen hides the title and order bars; leaving full screen restores the order
			// bar only when isShowOrder is true.
			rl_title.setVisibility(isFullScreen ? View.GONE : View.VISIBLE);
			rl_order.setVisibility(!isFullScreen && isShowOrder ? View.VISIBLE : View.GONE);
		}
		@Override
		public void setPraiseNum(boolean isPraise) {
		}
		@Override
		public void displayAnimation() {
			// Trace: starting at true, hideAnimation slides out and sets the flag to false;
			// displayAnimation then slides in and sets it back to true. A second display call in a
			// row does nothing, so the same slide never plays twice in a row.
			if(!scrollStateOld &&isShowOrder)
				showBottomOrderSVGA(R.anim.live_order_slide_in);
		}
		@Override
		public void hideAnimation() {
			if(scrollStateOld &&isShowOrder)
				showBottomOrderSVGA(R.anim.live_order_slide_out);
		}

		@Override
		public void isShowOrder(boolean isOrder) {
			isShowOrder=isOrder;
			rl_order.setVisibility(isOrder ? View.VISIBLE : View.GONE);

		}
		@Override
		public void gotoH5DetailActivity() {
		}
		@Override
		public boolean onKeyGoBack() {
			return false;
		}
	};

	/**
	 * 订单动画
	 */
	private void showBottomOrderSVGA(int resId) {
		Animation animation = AnimationUtils.loadAnimation(this, resId);
		// setFillAfter keeps the view at the animation's end position; the visibility itself is
		// not changed.
		animation.setFillAfter(true);
		rl_order.startAnimation(animation);
		scrollStateOld=!scrollStateOld;
	}

	/**
	 * 初始化fragment
	 */
	private void initFragment() {
		// The fragment receives the same model instance built in initData, plus the bottom-bar
		// callback.
		mFragment = new LiveStoreNewDetailFragment(mModel,true,callback);
		FragmentManager fm = getSupportFragmentManager();

		FragmentTransaction tx = fm.beginTransaction();
		tx.add(R.id.frame_live_store_detail, mFragment);
		// commitAllowingStateLoss lets the add go through even after state has been saved,
		// accepting that it may be lost if the activity is later restored.
		tx.commitAllowingStateLoss();

	}

	/**
	 * 连锁店直播详情
	 *
	 * @param appId
	 * @param storeId
	 * @param shopAppId
	 * @param lat
	 * @param lng
	 * @param storeUrl
	 *            门店图片
	 */
	public static void startActivity(String appId, String storeId,
			String shopAppId, String lat, String lng, String storeUrl,
			int status, String storeName, int whereIn) {
		// Starts from the application context, not an activity, which is why
		// FLAG_ACTIVITY_NEW_TASK is added below.
		Intent intent = new Intent(AppSystem.getInstance().getContext(),
				LiveStoreDetailNewActivity.class);
		intent.putExtra(PARAM_STORE_APPID, appId);
		intent.putExtra(PARAM_STORE_ID, storeId);
		intent.putExtra(PARAM_STORE_SHOPAPPID, shopAppId);
		intent.putExtra(PARAM_STORE_LAT, lat);
		intent.putExtra(PARAM_STORE_LNG, lng);
		intent.putExtra(PARAM_STORE_PIC, storeUrl);
		intent.putExtra(PARAM_STORE_STATUS, status);
		intent.putExtra(PARAM_STORE_NAME, storeName);
		intent.putExtra(WHERE_IN, whereIn);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Context context = AppSystem.getInstance()
				.getContext();
		context.startActivity(intent);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// REQUEST_CODE_COMMENT is the request code passed to PublishCommentActivity; only an OK result reloads the
		// fragment data.
		if (resultCode == RESULT_OK && requestCode == LiveStoreDetailCommentView.REQUEST_CODE_COMMENT) {
			mFragment.getData(true);
		}else if(requestCode==273){
			mFragment.getResult(data);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Runs each time the activity comes back after being stopped.
		DataCollectManager
				.collectData("0x0022", "0x0045", null);
	}

	@Override
	public void logout(String userId) {
	}

	@Override
	public void login(String userId, boolean isAnon) {
		if (mFragment != null) {
		}
	}

	@Override
	public void loginCancel() {

	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.img_back){
			finish();
		}else if(v.getId()==R.id.img_share){

			// Sharing is delegated entirely to the fragment.
			mFragment.gotoShare();

		}else if(v.getId()==R.id.ll_direct_boss){

			directBoss();

		}else if(v.getId()==R.id.ll_integra){//积分帮打开我的页面

			// A logged-in user opens the integral page if that component exists; otherwise the
			// login screen opens.
			if (ILoginService.getIntance().isUserLogin()) {
				IIntegralInterface integral=(IIntegralInterface) ImplerControl.getInstance().
						getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
				if(integral!=null){
					integral.startMyIntegralNewActivity(this);
				}else{
					BaseToast.getInstance(this, "暂不支持此功能").show();
				}

			} else {
				LoginActivity.startLogin(this);
			}

		}else if(v.getId()==R.id.publish_video_container){//跳转拍视频页面

			if (ILoginService.getIntance().isUserLogin()) {
				IStartPlayerActivity iStartPlayerActivity= (IStartPlayerActivity) ImplerControl.getInstance().
						getImpl(ShortVideoConstants.COMPONENTNAME,"IStartPlayerActivity", null);
				if(iStartPlayerActivity!=null){
					// The store name is read again from the intent, because this activity keeps it
					// only inside the model.
					iStartPlayerActivity.toRecordVideoActivity(this,mStoreId,getIntent().getStringExtra(PARAM_STORE_NAME),mPic);
				}else
					BaseToast.getInstance(this, "暂不支持此功能").show();
			} else {
				LoginActivity.startLogin(this);
			}

		}else if(R.id.ll_evaluate==v.getId()){
			if (!NetStatus.hasNet(this)) {
				BaseToastV.getInstance(this).showToastShort(getString(R.string.errcode_network_unavailable));
			} else if (!ILoginService.getIntance().isUserLogin()) {
				LoginActivity.startLogin(this);
			} else {
				// The dialog shown here is dismissed in both presenter callbacks.
				if(progressDialog!=null)
					progressDialog.show();
				permissionsPresenter.getCommentPermissions(mStoreId);
			}
		}else if(R.id.rl_order==v.getId()){//check点单权限
			// checkUserAccess repeats the login check itself, so the user id may be requested
			// before a login exists.
			checkUserAccess(ILoginService.getIntance().getLastUserId());
		}
	}

	@Override
	public void getCommentPermissionsSuccessed(GetCommentPermissionsRes data) {
		if(progressDialog!=null)
			progressDialog.dismiss();
		// Assumes getData() returns a non-null body.
		if (data.getData().isCommentPermission()) {
			PublishCommentActivity.startPublishCommentActivity(this,
					mAppId, mStoreId,
					getIntent().getStringExtra(PARAM_STORE_NAME), mPic, 2,36);
		} else {
			BaseToastV.getInstance(this).showToastShort("暂无评价权限");
		}
	}

	@Override
	public void getCommentPermissionsFailed(String error, boolean isNetError) {
		if(progressDialog!=null)
			progressDialog.dismiss();
		// A failed request shows the same "no permission" toast as an explicit denial.
		BaseToastV.getInstance(this).showToastShort("暂无评价权限");
	}

	public void onEventMainThread(CommentAddIntegralEvent event) {
		// Only an added-integral event with whereFrom 2 shows the dialog; if the integral
		// component is missing, nothing happens.
		if (event.isAdd()&&event.getWhereFrom()==2) {
			IIntegralInterface integralInterface= (IIntegralInterface) ImplerControl.getInstance().
					getImpl(IntegralContants.INTEGRALCOMCONTANTS, "IIntegralInterface", null);
			if(integralInterface!=null){
				integralInterface.showIntegraltDialog(this).showIntegralView(AddIntegralTypeContants.StoreComment,null,null);
			}
		}
	}

	/**
	 * check用户点餐权限
	 */
	private  void checkUserAccess(String userId){
		if (!ILoginService.getIntance().isUserLogin()) {
			// 跳转登录
			startActivity(new Intent(this, LoginActivity.class));
		} else {
			if(progressDialog!=null)  progressDialog.show();
			StringBuilder sbPath=new StringBuilder();
			// The query carries a fixed actionCode, the given user id and this app's own app id.
			sbPath.append(HttpUtils.checkUserAccess())
			  .append("?actionCode=2003")
			  .append("&userId=").append( userId)
			  .append("&appId=").append(AppSystem.getInstance().getAppId());

			String url= sbPath.toString();
			Log.e("data",url);
			HttpRequestUtils.getHttpData(url,new ICallBack<CheckAccessBean>() {

				@Override
				public void success(CheckAccessBean obj) {
					Log.e("data","成功权限");
					// Second step, reached only when access is granted: it fetches store base data
					// using the last known location and the status. The app id from that response
					// builds the ordering web URL.
					if(obj.isIsSuccess()){
						MapPicDescRequset request=new MapPicDescRequset();
						request.setStoreId(mStoreId);
						request.setLat(String.valueOf(getLocationUtils.getLastLatitude()));
						request.setLng(String.valueOf(getLocationUtils.getLastLongitude()));
						request.setEquipmentStatus(""+mStatus);
						HttpRequestUtils.postHttpData(request,HttpUtils.GetMapStoreBase(), new ICallBack() {
							@Override
							public void success(Object obj) {
								// The progress dialog is dismissed on every way this chain ends:
								// access request failure, denial, base request failure or success.
								if(progressDialog!=null)  progressDialog.dismiss();
								// A null response dismisses the dialog but opens nothing.
								if(obj!=null){
									GetLiveMapListChildResNew changeMapCommonData=(GetLiveMapListChildResNew)obj;
									String webUrl=HttpUtils.orderingFood(changeMapCommonData.getAppId(), AppSystem.getInstance().getAppId());
									JHWebViewData jhWebViewData = new JHWebViewData();
									jhWebViewData.setUrl(webUrl);
									JHWebReflection.startJHWebview(LiveStoreDetailNewActivity.this, jhWebViewData);
								}
							}
							@Override
							public void fail(String errorMsg, boolean isNetError) {
								if(progressDialog!=null)  progressDialog.dismiss();
								// The server's error message is shown as it is.
								BaseToast.getInstance(LiveStoreDetailNewActivity
						.this, errorMsg).show();
							}
						},GetLiveMapListChildResNew.class);
					}else{
						if(progressDialog!=null)  progressDialog.dismiss();
						Log.e("data","失败权限");
						BaseToast.getInstance(LiveStoreDetailNewActivity
						.this,obj.getMessage()).show();
					}
				}

				@Override
				public void fail(String errorMsg, boolean isNetError) {
					Log.e("data","失败权限");
					if(progressDialog!=null)  progressDialog.dismiss();
					BaseToast.getInstance(LiveStoreDetailNewActivity.this, errorMsg).show();
				}
			},CheckAccessBean.class);
		}
	}
}
