/*
 * A bottom card for an elevator-type store that shows its name, an operating-state badge and its
 * address. The data comes from the same store-info request the drugstore card uses. The badge is
 * set from the response and can later change when an ElevatorStateEven reaches onEventMainThread;
 * both paths go through setElevatorState. Taps go through onClick: the address opens navigation,
 * the card opens the store detail screen, and the badge opens an elevator-state update screen.
 * Registration with EventControler happens in the model constructor and is undone only in
 * onViewDestory, so each constructed card needs that hook called.
 */
package com.jh.live.pharmacyviews;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.model.LiveStoreDetailNewModel;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.utils.HttpUtil;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.ElevatorStateEven;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.storescomponentinterface.interfaces.IShowMapView;
import com.pelmedor.commonlib.R;

public class ElevatorInfoBottomView extends ALiveStoreView implements
		View.OnClickListener {

	private double lng;
	private double lat;
	private int state;
	public String storeid;
	private Context mContext;
	private LiveStoreDetailModel mModel;

	private TextView tvElevatorNick, tvElevatorState, tvElevatorLocation;
	private LinearLayout llElevator;
	private LinearLayout ll_root;
	private String mFromIn;

	public ElevatorInfoBottomView(Context context) {
		super(context);
		mContext = context;
	}

	/**
	 * fromIn is stored and later sent as the final request parameter, in place of the fixed "2"
	 * used by the drugstore card.
	 */
	public ElevatorInfoBottomView(Context context, LiveStoreDetailModel model,
			int hight, int type, String fromIn) {
		this(context);
		mModel = model;
		storeid = model.getStoreId();
		lng = mModel.getLongitude();
		lat = mModel.getLatitude();
		mModel = model;
		state = mModel.getmStatus();
		this.hight = hight;
		this.type = type;
		mFromIn = fromIn;
		// The registration made here is removed in onViewDestory. A card built with this
		// constructor keeps receiving state events until that hook runs.
		EventControler.getDefault().register(this);
		initView();
		requestElevatorInfo();
	}

	/**
	 * Event-driven updates reuse setElevatorState, so an event value of 1 shows the green running
	 * label and any other value shows the red one.
	 */
	public void onEventMainThread(ElevatorStateEven event){
		setElevatorState(event.getElevatorState());
	}
	
	private void initView() {
		LayoutInflater.from(mContext).inflate(
				R.layout.view_amap_elevator_info, this, true);

		tvElevatorNick = (TextView) findViewById(R.id.tv_elevator_nick);
		ll_root = (LinearLayout) findViewById(R.id.ll_root);
		tvElevatorState = (TextView) findViewById(R.id.tv_elevator_state);
		tvElevatorLocation = (TextView) findViewById(R.id.tv_elevator_location);
		llElevator = (LinearLayout) findViewById(R.id.ll_elevator);

		tvElevatorLocation.setOnClickListener(this);
		llElevator.setOnClickListener(this);
		// The state badge gets a click listener only for check map types 31 and 32. For other
		// types the tv_elevator_state branch in onClick is never reached.
		if(mModel.getCheckMapType()==31||mModel.getCheckMapType()==32){
			tvElevatorState.setOnClickListener(this);
		}
	}

	private void requestElevatorInfo() {
		HttpUtil.Requst requst = new HttpUtil.Requst(lng+"",lat+"",state,storeid,mFromIn);
		HttpUtil.getHttpDatas(requst, HttpUtils.GetEMBaseInfoArea(), new ICallBack<LiveStoreDetailNewModel>() {
			@Override
			public void success(LiveStoreDetailNewModel o) {
				// Unlike the drugstore card, a null or unsuccessful response, or a failed request,
				// hides the whole root layout instead of leaving default content.
				if (o != null && o.getIsSuccess()) {
					setViewData(o);
				} else {
					ll_root.setVisibility(View.GONE);
				}
			}

			@Override
			public void fail(String errMsg, boolean b) {
				ll_root.setVisibility(View.GONE);
			}
		}, LiveStoreDetailNewModel.class);
	}

	private void setViewData(LiveStoreDetailNewModel result) {
		if (result.getStoreName() != null)
			tvElevatorNick.setText(result.getStoreName());
		// The string "1" maps to state 1 and any other non-null value maps to 0. A null status
		// leaves the badge untouched.
		if (result.getEleStatus() != null) {
			if (result.getEleStatus().equals("1")) {
				setElevatorState(1);
			} else {
				setElevatorState(0);
			}
		}
		// The address row is switched to visible only when an address is returned.
		if (result.getStoreAddress() != null) {
			tvElevatorLocation.setVisibility(View.VISIBLE);
			tvElevatorLocation.setText(result.getStoreAddress());
		}

	}
	/**
	 * The parameter shadows the state field, which holds the store status sent in the request.
	 * Only 1 is treated as running.
	 */
	private void setElevatorState(int state) {
		if (state == 1) {
			tvElevatorState.setText(getResources().getString(
					R.string.entity_operation_success));
			tvElevatorState.setTextColor(getResources().getColor(
					R.color.color_2CD773));
			tvElevatorState.setBackgroundResource(R.drawable.entity_green_bg);
		} else {
			tvElevatorState.setText(getResources().getString(
					R.string.entity_operation_faild));
			tvElevatorState.setTextColor(getResources().getColor(
					R.color.color_FF6A34));
			tvElevatorState.setBackgroundResource(R.drawable.entity_red_bg);
		}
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
		EventControler.getDefault().unregister(this);
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. Each id matches one of the listeners attached in initView.
		if (v.getId() == R.id.tv_elevator_location) {
			gotoNavigation();
		} else if(v.getId() == R.id.ll_elevator){
			// The start-live service is looked up at tap time. If no implementation is registered,
			// the tap does nothing.
			IStartLiveInterface service = (IStartLiveInterface) ImplerControl
					.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
							"IStartLiveInterface", null);
			if(service != null){
				// Coordinates are passed as strings; the empty string and 0 are fixed arguments in
				// this call.
				service.startLiveStoreDetailActivity(AppSystem.getInstance().getAppId(), mModel.getStoreId(),
						mModel.getShopAppId(), mModel.getLatitude()+"", mModel.getLongitude()+"", "", 0, mModel.getStoreName(), mModel.getOperId(), mModel.getCheckMapType());
			}
		}else if(v.getId() == R.id.tv_elevator_state){
			IStartLiveInterface service = (IStartLiveInterface) ImplerControl
					.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
							"IStartLiveInterface", null);
			if(service != null){
				// The context is cast to Activity here, so a card whose badge is clickable (types
				// 31/32) must be built with an Activity context.
				service.toUpdateElevatorStateActivity((Activity)mContext,3,mModel.getStoreId(),0);
			}
		}
	}

	/**
	 * 跳入导航
	 */
	private void gotoNavigation() {
		// If no map implementation is registered under "StoreInfo", a short toast is shown instead
		// of navigating.
		IShowMapView impl = (IShowMapView) ImplerControl
				.getInstance().getImpl("StoreInfo",
						"IShowMapView", null);
		if (impl != null) {
			impl.showNaviView(mContext, mModel.getLongitude(), mModel.getLatitude(), mModel.getCity(), mModel.getProvince());
		} else {
			BaseToastV.getInstance(mContext).showToastShort(
					mContext.getResources().getString(
							R.string.entity_nonsuport));
		}
	}

}
