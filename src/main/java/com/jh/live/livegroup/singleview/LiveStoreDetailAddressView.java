/*
 * Shows a store's address, distance, watch and praise counts, phone button and a horizontal row of
 * tags, filled from a store-detail request. The request is sent once at construction with the
 * coordinates from the passed model, and again whenever the one-shot AMap location fix arrives,
 * with the device coordinates if the fix succeeded. A successful detail response is kept in obj,
 * drawn by setData, and then triggers a points-availability request whose result (or failure)
 * rebuilds the tag list. Clicks on the address or navigation icon open the map component, and the
 * phone icon dials or offers a choice of numbers. onViewDestory cancels the pending request and
 * releases the location client.
 */
package com.jh.live.livegroup.singleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AppSystem;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.adapter.LiveStoreDetailAddressMenuAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.GetStoreIsWithPointsModel;
import com.jh.live.livegroup.model.GetStoreIsWithPointsParams;
import com.jh.live.livegroup.model.LiveStoreDetailNewModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.MaxRecyclerView;
import com.jh.live.views.PhoneDialog;
import com.jh.locationcomponentinterface.constants.NameConstans;
import com.jh.storescomponentinterface.interfaces.IShowMapView;
import com.pelmedor.commonlib.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveStoreDetailAddressView extends ALiveStoreView implements View.OnClickListener,AMapLocationListener{


	private TextView lsd_tv_address,lsd_tv_watch,lsd_tv_praise;
	private ImageView lsd_iv_navigation,lsd_iv_phone;
	/**
	 * Store id from the model; reused for every refetch and for the points request.
	 */
	public String storeid ;
	/**
	 * Start as the model's coordinates and are replaced by the device position once a location fix
	 * succeeds.
	 */
	private double lng ;
	private double lat ;
	private LiveStoreDetailModel data;
	/**
	 * Last successful detail response; null until one arrives, so the click handlers return early
	 * before that.
	 */
	private LiveStoreDetailNewModel obj ;
	private MaxRecyclerView recyclerView ;
	private LiveStoreDetailAddressMenuAdapter adapter ;
	private TextView distanceView;
	private RelativeLayout rela_watch;
	private LinearLayout ll_address;


	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	/**
	 * Handle of the in-flight detail request, kept so a newer request or destruction can cancel
	 * it.
	 */
	private CommonHttpTask task;
	private int state;
	private List<LiveStoreDetailNewModel.SpecialCuisine> listMenu = new ArrayList<>();

	/**
	 * 1 means the store accepts points; stays at its previous value (initially 0) if the points
	 * request fails.
	 */
	private int isPay = 0;

	private Context context;

	public LiveStoreDetailAddressView(Context context) {
		super(context);
		this.context = context;
	}

	public LiveStoreDetailAddressView(Context context, int hight, int type, LiveStoreDetailModel data) {
		this(context);
		this.storeid = data.getStoreId();

		this.lng = data.getLongitude();
		this.lat = data.getLatitude();
		this.data = data;
		state = data.getmStatus();
		this.hight = hight;
		this.type = type;

		// Views must be inflated before listeners are set, and the first request goes out before
		// any location fix, using the model's coordinates.
		initView();
		initEvent();
		startLocation(context);
		initData();
	}

	private void initEvent() {
		lsd_tv_address.setOnClickListener(this);
		lsd_iv_navigation.setOnClickListener(this);
		lsd_iv_phone.setOnClickListener(this);
	}

	/**
	 * Called from the constructor and again from every location callback; each call installs a new
	 * layout manager, reuses the single adapter, and re-requests the detail.
	 */
	private void initData() {
		if(adapter ==null){
			adapter = new LiveStoreDetailAddressMenuAdapter(context, listMenu);
		}
		LinearLayoutManager ms = new LinearLayoutManager(context);
		ms.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setLayoutManager(ms);
		recyclerView.setAdapter(adapter);
		// Coordinates are sent as strings, e.g. 116.4 becomes "116.4".
		getData(storeid, lng + "" , lat + "", state);
	}

	private void initView() {
		LayoutInflater.from(context).inflate(R.layout.livestore_detail_address, this ,true);
		lsd_tv_address = (TextView) findViewById(R.id.lsd_tv_address);
		lsd_iv_navigation = (ImageView) findViewById(R.id.lsd_iv_navigation);
		lsd_tv_watch = (TextView) findViewById(R.id.lsd_tv_watch);
		lsd_tv_praise = (TextView) findViewById(R.id.lsd_tv_praise1);
		lsd_iv_phone = (ImageView) findViewById(R.id.lsd_iv_phone);
		distanceView = (TextView) findViewById(R.id.distance_view);
		rela_watch = (RelativeLayout) findViewById(R.id.rlv_watch);
		ll_address = (LinearLayout) findViewById(R.id.ll_address);
		recyclerView = (MaxRecyclerView) findViewById(R.id.recyclerView);
	}
	@Override
	public void onViewCreate() {

	}
	@Override
	public void onViewResume() {

	}
	@Override
	public void onViewStop() {

	}
	@Override
	public void onViewDestory() {
		// Cancelling keeps a late response from updating a destroyed view.
		if(task !=null){
			task.cancleTask();
		}
		if(mlocationClient != null){
			mlocationClient.stopLocation();
			mlocationClient.onDestroy();
			mlocationClient = null;
		}
	}
	//查询门店是否可用积分，完成后刷新标签列表
	private void getStoreIsWithPoints(String strorid) {
		GetStoreIsWithPointsParams params = new GetStoreIsWithPointsParams();
		params.setAppId(AppSystem.getInstance().getAppId());
		params.setStoreId(strorid);
		HttpRequestUtils.postHttpData(params, HttpUtils.getStoreInitialSwitchRes(), new ICallBack<GetStoreIsWithPointsModel>() {

			@Override
			public void success(GetStoreIsWithPointsModel obj) {
				if(obj != null && obj.getData() != null){
					isPay = obj.getData().getIsPay();
				}
				setListMenu();
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				setListMenu();
			}
		}, GetStoreIsWithPointsModel.class);

	}

	/**
	 * 0, 1 or 2 depending on the map type; also read by setData to decide whether to show the
	 * distance.
	 */
	private int fromIn = 0;



	/**
	 * For example, a check map type of 25 sets fromIn to 2 and sends "2" as the extra request
	 * argument, 35 sends "1", and anything outside 20 to 39 sends no extra argument.
	 */
	public void getData(String strorid,String lng,String lat,int status){
		//根据地图来源类型区分请求
		if(data.getCheckMapType() >= 20 && data.getCheckMapType() < 30){
			fromIn = 2;
		}else if(data.getCheckMapType() >= 30 && data.getCheckMapType() < 40){
			fromIn = 1;
		}else{
			fromIn = 0;
		}
		HttpUtil.Requst requst = null;
		if(fromIn == 1){
			requst = new HttpUtil.Requst(strorid, lng, lat,status,"1");
		}else if(fromIn == 2){
			requst = new HttpUtil.Requst(strorid, lng, lat,status,"2");
		}else{
			requst = new HttpUtil.Requst(strorid, lng, lat,status);
		}
		// Cancels any earlier request so only the newest response updates the view.
		if(task != null){
			task.cancleTask();
		}
		task = HttpUtil.getHttpDatas(requst
				, HttpUtils.getLiveStoreDetail()
				, new ICallBack<LiveStoreDetailNewModel>() {

			@Override
			public void success(LiveStoreDetailNewModel obj) {
				if(obj==null || !obj.getIsSuccess()){
					setNoData();
					return;
				}
				// obj must be stored before the points request, because setListMenu reads it in
				// that request's callback.
				LiveStoreDetailAddressView.this.obj = obj;
				setData(obj);

				getStoreIsWithPoints(storeid);
			}
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				setNoData();
			}
		}, LiveStoreDetailNewModel.class);
	}

	/**
	 * Builds tags in a fixed order: the points tag first, then the special cuisines, then the
	 * operation mode last. For example, isPay 1, two cuisines and a mode give four tags; with none
	 * of these the row is hidden.
	 */
	public void setListMenu(){
		listMenu.clear();
		if(1 == isPay){
			LiveStoreDetailNewModel.SpecialCuisine specialCuisine = new LiveStoreDetailNewModel.SpecialCuisine();
			specialCuisine.setName("可用积分");
			listMenu.add(specialCuisine);
		}

		if (obj.getSpecialCuisine() != null)
			listMenu.addAll(obj.getSpecialCuisine());

		if(!TextUtils.isEmpty(obj.getOperationMode())){
			LiveStoreDetailNewModel.SpecialCuisine specialCuisine = new LiveStoreDetailNewModel.SpecialCuisine();
			specialCuisine.setName(obj.getOperationMode());

			listMenu.add(specialCuisine);
		}

		if(listMenu != null && listMenu.size() > 0){
			adapter.setData(listMenu);
			recyclerView.setVisibility(VISIBLE);
		}else{
			recyclerView.setVisibility(GONE);
		}
	}

	public void setData(LiveStoreDetailNewModel obj){
		// The address check below runs afterwards and sets the distance visibility again from
		// whether the address is empty.
		if(fromIn == 0){
			distanceView.setVisibility(VISIBLE);
		}else{
			distanceView.setVisibility(GONE);
		}

		// Status 5 leaves the watch row in whatever state the layout gave it; it is never hidden
		// here.
		if(data.getmStatus() != 5){
			rela_watch.setVisibility(VISIBLE);
		}

		if(TextUtils.isEmpty(obj.getStoreAddress())){
			ll_address.setVisibility(GONE);
			distanceView.setVisibility(GONE);
		}else{
			ll_address.setVisibility(VISIBLE);
			distanceView.setVisibility(VISIBLE);
		}

		lsd_tv_address.setText(obj.getStoreAddress());
		String distanceStr;
		try {
			// Distance is in metres: 850.7 shows as "850m" (truncated), 1000 as "1000m", and 1534
			// as "1.53km". A value that does not parse is shown as given.
			float distance = Float.parseFloat(obj.getDistance());
			if (distance <= 1000) {
				distanceStr = (int)distance + "m";
			} else {
				DecimalFormat df = new DecimalFormat( "#.00");
				distanceStr = df.format(distance / 1000) + "km";
			}
		} catch (Exception e) {
			distanceStr = obj.getDistance();
		}
		distanceView.setText("距离" + distanceStr);
		lsd_tv_watch.setText(obj.getWatchNum());
		// A missing or non-numeric praise count, such as "12a", is shown as 0.
		String praiseNum = obj.getPraiseNum();
		int parseNum = 0;
		if(!TextUtils.isEmpty(praiseNum)){
			try {
				parseNum = Integer.parseInt(praiseNum);
			} catch (NumberFormatException e) {
			}
		}
		lsd_tv_praise.setText(parseNum + "");
		// INVISIBLE rather than GONE keeps the icon's space in the layout.
		if(TextUtils.isEmpty(obj.getStoreTel())){
			lsd_iv_phone.setVisibility(INVISIBLE);
		}else{
			lsd_iv_phone.setVisibility(VISIBLE);
			lsd_iv_phone.setOnClickListener(this);
		}
	}

	public void setNoData(){
		setThisVisibility(GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.lsd_tv_address || v.getId() == R.id.lsd_iv_navigation) {

			if (obj == null)
				return;
			
			// Navigation only works if the AMap component is present; otherwise the click does
			// nothing.
			if (!Components.hasComponent(NameConstans.AMAP_COMPONENT_NAME)) {
				return;
			}
			DataCollectManager.collectData("0x0022", "0x0053", null);
			IShowMapView navigation = (IShowMapView) ImplerControl
					.getInstance().getImpl("StoreInfo", "IShowMapView",
							null);
			if (navigation != null) {
				// Coordinates and region are passed through the model's own helpers together with
				// the response's coordinates.
				navigation.showNaviView(context, data.getOrdinateLon(obj.getOrdinateLon()),
						data.getOrdinateLat(obj.getOrdinateLat()), data.getCity(), data.getProvince());
			}
		} else if (v.getId() == R.id.lsd_iv_phone ) {

			if (obj == null)
				return;

			List<String> getTel = new ArrayList<>();
			// Numbers are comma-separated: "123,456" opens a dialog listing both, while a single
			// number is dialed directly.
			String[] tels = obj.getStoreTel().split(",");
			for (int i = 0; i < tels.length; i++) {
				getTel.add(tels[i]);
			}
			DataCollectManager.collectData("0x0022", "0x0054", null);
			if (getTel != null) {
				if (getTel.size() > 1) {
					PhoneDialog dialog = new PhoneDialog(context, getTel,
							true);
					dialog.show();
				} else {
					PhoneDialog.callMethods(context, getTel.get(0));
				}
			}

		}
	}

	@Override
	public void refrushData() {
		super.refrushData();
		// Uses the current lng and lat, which are the device position if a location fix has
		// succeeded.
		getData(storeid, lng+"", lat+"",state);
	}

	/**
	 * Requests a single high-accuracy fix; the result arrives in onLocationChanged.
	 */
	private void startLocation(Context mContext) {
		if(mContext != null){
			//初始化定位
			mlocationClient = new AMapLocationClient(mContext);
			//初始化定位参数
			mLocationOption = new AMapLocationClientOption();
			//设置只定位一次
			mLocationOption.setOnceLocation(true);
			//设置定位回调监听
			mlocationClient.setLocationListener(this);
			//设置定位模式为高精度模式
			mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			//设置定位参数
			mlocationClient.setLocationOption(mLocationOption);
			//启动定位
			mlocationClient.startLocation();
		}
	}


	@Override
	public void onLocationChanged(AMapLocation patrolAMapLocation) {

		if (null != patrolAMapLocation) {
			Log.i("aaaaaaaaaa","定位的结果为："+patrolAMapLocation.getAddress()+";"+patrolAMapLocation.getLatitude()+";"+patrolAMapLocation.getLongitude());
		}
		// An error code of 0 means a valid fix, so only then are the store's coordinates replaced
		// with the device position.
		if (null != patrolAMapLocation
				&& patrolAMapLocation.getErrorCode() == 0){
			lng = patrolAMapLocation.getLongitude();
			lat = patrolAMapLocation.getLatitude();
		}
		// Runs even when the fix failed, so the detail is fetched again with whatever coordinates
		// are current.
		initData();
	}
}
