/*
 * Builds a store summary card and fills it in asynchronously from a store-detail request. getView
 * inflates the layout and starts getHttpData. The success callback stores the response in the
 * content field, then sets up the title, status badge, address, up to two photos, click routing
 * and the community label. The class is also its own click listener for the address row and the
 * community label. A community tap goes through three steps in order: fetch the district's
 * communities, show the popup, then post the reassignment and update the label and content on
 * success.
 */
package com.jh.precisecontrolcom.common.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.patrolbusinessinterface.constants.PatrolBusinessContants;
import com.jh.patrolbusinessinterface.interfaces.IPatrolBusinessManageInterface;
import com.jh.precisecontrolcom.common.activitys.PatrolImgActivity;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.NotifyMapBean;
import com.jh.precisecontrolcom.common.model.req.CommunityAddStoreRequset;
import com.jh.precisecontrolcom.common.model.req.CommunityAddStoreResponse;
import com.jh.precisecontrolcom.common.model.req.CommunityBean;
import com.jh.precisecontrolcom.common.model.req.CommunityListRequset;
import com.jh.precisecontrolcom.common.model.req.CommunityListResponse;
import com.jh.precisecontrolcom.common.model.req.ReqSingleDetail;
import com.jh.precisecontrolcom.common.model.res.ResSingleDetail;
import com.jh.precisecontrolcom.common.utils.MapViewUtils;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.precisecontrolcom.common.widget.CommunityListPopu;
import com.jh.signature.view.OnMultiClickListener;
import com.jh.precisecontrolcom.selfexamination.utils.PatrolViewUtil;
import com.jh.precisecontrolinterface.event.GoToTabEvent;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.storescomponentinterface.interfaces.IShowMapView;
import com.jh.system.application.AppSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * Because the class extends OnMultiClickListener, its own onMultiClick handles the address row and
 * the community label, which are registered with LiveStoreDetailView.this.
 */
public class LiveStoreDetailView extends OnMultiClickListener{
	private Context context;
	/**
	 * Holds the last successful detail response; the address, community and whole-card click
	 * handlers read it after getView returns, so it is null until the request succeeds.
	 */
	private ResSingleDetail.Content content;
	private String storeId;
	private LinearLayout store_detail_layout;
	private TextView titleView;
	/**
	 * Static and shared by every instance: cleared to empty at the start of getView and on
	 * failure, and set to the fetched name on success.
	 */
	public static String storeName;
	private TextView communityView;
	private CommunityListPopu normalManagerPopu;
	/**
	 * Old community id and name from the latest showCommunityPopu call; the popup listener reads
	 * these fields rather than its captured arguments, so each reopen reports the current values.
	 */
	private String popuOldCommunityId;
	private String popuOldCommunityName;
	/**
	 * 单店信息
	 * @param context
	 * @param storeId 店铺id
	 * @param storeAppId 店铺App id
	 * @param latitude 纬度
	 * @param longitude 经度
	 * @param operId 操作人
	 * @param mapType 类型
	 */
	public View getView(final Context context,String storeId,String storeName,final  String storeAppId,final String latitude,final String longitude,int status
						,final  String appId,final String operId,final int mapType){

		// These fields must be set before the request, because the callbacks and onMultiClick read
		// context and storeId later.
		this.context=context;
		this.storeId = storeId;
		LiveStoreDetailView.storeName = "";
		final View v = LayoutInflater.from(context).inflate(R.layout.view_store_detail_layout,null);
		store_detail_layout = (LinearLayout) v.findViewById(R.id.store_detail_layout);

		 // The view is returned right away and filled in when the callback fires; if getHttpData
		 // fails immediately (role code 0), the layout is hidden before this method returns.
		 getHttpData(new ICallBack<ResSingleDetail>() {
			@Override
			public void success(final ResSingleDetail obj) {
				if (obj != null && obj.getIsSuccess()) {
					content = obj.getContent();
					if (content != null) {
						// RoleCode_SingleView values 200 and 202 switch to the variant where the
						// card is not clickable and the status badge is hidden; getHttpData sends
						// these two as role 40.
						int roleType = SharedPPreciseUtils.getInstance().getInt("RoleCode_SingleView", 0);
						int processType = SharedPPreciseUtils.getInstance().getInt("ProcessType", 2);
						titleView= (TextView) v.findViewById(R.id.text_bottom_store_title);
						communityView = (TextView) v.findViewById(R.id.community_view);
						LiveStoreDetailView.storeName = content.getName();
						if (roleType==200||roleType==202){
							TextUtil.setTextViewValue(titleView, content.getName(), "");
							titleView.setTag(content.getStoreName());
						} else {
							TextUtil.setTextViewValue(titleView, content.getName(), "");
						}

						storeState = (TextView) v.findViewById(R.id.text_bootom_warning);
						// The status badge is set up only when MapType is 0: status 0 shows "正常"
						// (normal) in green, 1 shows "异常" (abnormal) in orange, 2 shows "停业"
						// (closed) in grey, and any other value hides it.
						int map = SharedPPreciseUtils.getInstance().getInt("MapType", 3);
						if (map == 0) {
							storeState.setVisibility(View.VISIBLE);
							int state = content.getStoreStatus();
							if (state == 0) {
								MapViewUtils.setDetailTextData(context, storeState, "正常", "#2CD773", true);
							} else if (state == 1) {
								MapViewUtils.setDetailTextData(context, storeState, "异常", "#FF6A34", true);
							} else if (state == 2) {
								MapViewUtils.setDetailTextData(context, storeState, "停业", "#99A0B6", true);
							}else {
								storeState.setVisibility(View.GONE);
							}

							// For roles 200 and 202 the badge is hidden and the title may wrap to
							// two lines within a dimension-based maximum width.
							if (roleType==200||roleType==202){
								storeState.setVisibility(View.GONE);
								titleView.setMaxWidth((int) context.getResources().getDimension(R.dimen.gover_detail_view_max_width));
								titleView.setSingleLine(false);
								titleView.setMaxLines(2);
							}

							// Tapping the badge posts a GoToTabEvent with type 3, tagged with the
							// store id from the response.
							storeState.setOnClickListener(new OnMultiClickListener() {
								@Override
								public void onMultiClick(View v) {
									GoToTabEvent event = new GoToTabEvent();
									event.setTag(obj.getContent().getStoreId());
									event.setType(3);
									EventControler.getDefault().post(event);
								}
							});
						}
						LinearLayout llAddress = (LinearLayout) v.findViewById(R.id.llayout_address);
						llAddress.setOnClickListener(LiveStoreDetailView.this);
						TextView address = (TextView) v.findViewById(R.id.text_address);
						TextUtil.setTextViewValue(address, content.getAddress(), "");

						// The address row is only made visible when ProcessType is not 2; the
						// default here is 2, so an unset preference leaves it as the layout
						// defines it.
						if (processType !=2){
							llAddress.setVisibility(View.VISIBLE);
						}

						View parentImg = v.findViewById(R.id.llayout_store_img);
						parentImg.setOnClickListener(new OnMultiClickListener() {
							@Override
							public void onMultiClick(View v) {
								PatrolImgActivity.startPatriolImgAct(context, storeId);
							}
						});
						// Only the first two picture URLs are loaded; the loop breaks at index 1,
						// so with five URLs frsco_01 gets URL 0, frsco_02 gets URL 1, and the rest
						// are ignored.
						if (content.getPicUrl() != null && content.getPicUrl().size() > 0) {
							List<String> datas = content.getPicUrl();
							for (int index = 0; index < datas.size(); index++) {
								if (index == 0) {
									ImageView imageView = (ImageView) v.findViewById(R.id.frsco_01);
									parentImg.setVisibility(View.VISIBLE);
									imageView.setVisibility(View.VISIBLE);
									JHImageLoader.with(context).url(datas.get(0)).into(imageView);
								} else if (index == 1) {
									ImageView imageView2 = (ImageView) v.findViewById(R.id.frsco_02);
									parentImg.setVisibility(View.VISIBLE);
									imageView2.setVisibility(View.VISIBLE);
									JHImageLoader.with(context).url(datas.get(1)).into(imageView2);
									break;
								}
							}
						}

						// The whole card becomes clickable for every role except 200 and 202.
						if (roleType!=200&&roleType!=202) {
							v.setOnClickListener(new OnMultiClickListener() {
								@Override
								public void onMultiClick(View v) {
									// MapType is re-read at click time with default -1, so a
									// missing preference falls into the non-zero branches.
									int type = SharedPPreciseUtils.getInstance().getInt("MapType", -1);
									// With mapType 21, MapType 0 opens the common-area screen and
									// other values open the live store detail using the arguments
									// captured from getView, including its storeName parameter
									// rather than the static field.
									if (mapType == 21) {

										IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().
												getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
										IEntityInformationInterface impl = (IEntityInformationInterface) ImplerControl.getInstance().
												getImpl("EntityInformationCom", "IEntityInformationInterface", null);
										if (type == 0) {
											if (iStartLiveInterface != null) {
												iStartLiveInterface.toCommonAreaActivity(context,
														"药店档案", AppSystem.getInstance().getAppId(),
														storeId, 60, operId);
											}
										} else {
											if (iStartLiveInterface != null) {
												iStartLiveInterface.startLiveStoreDetailActivity(appId, storeId, storeAppId, latitude, longitude,
														"", status, storeName, operId,mapType);
											}
										}
									} else {
										if (type == 0) {
											IPatrolBusinessManageInterface igsi = (IPatrolBusinessManageInterface) ImplerControl.getInstance().
													getImpl(PatrolBusinessContants.FOODSORIGINCOMPONENTNAME,
															"IPatrolBusinessManageInterface",
															null);
											if (igsi != null) {
												String storeName = "";
												if (content != null) {
													storeName = content.getName();
												}
												igsi.gotoPatrolStoreInfoInfoActivity(context, storeId, storeName);
											} else {
												Toast.makeText(
														com.jh.common.app.application.AppSystem
																.getInstance().getContext(),
														"未集成相关组件", Toast.LENGTH_SHORT)
														.show();
											}
										} else {
											IStartLiveInterface impl = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
													"IStartLiveInterface", null);
											if (impl != null) {
												impl.startLiveStoreDetailActivity(content.getStoreAppId(), content.getStoreId(),
														com.jh.common.app.application.AppSystem.getInstance().getAppId(),
														content.getLatitude() + "", content.getLongitude() + "", "", content.getStoreStatus(), content.getName());
											}
										}
									}

								}
							});
						}
						
						// The community label only appears when ProcessType is exactly 0;
						// otherwise the title simply gets a 208dp maximum width.
						if (SharedPPreciseUtils.getInstance().getInt("ProcessType", -1)==0){
							communityView.setText(!TextUtils.isEmpty(content.getCommunityName()) ? content.getCommunityName() : "无社区");
							communityView.setVisibility(View.VISIBLE);
							communityView.setOnClickListener(LiveStoreDetailView.this);

							titleView.setMaxWidth(PatrolViewUtil.dip2px(context,130));
							int titleWidth = titleView.getWidth();
							int stateWidth = 0;
							if (storeState.getVisibility() == View.GONE){
								stateWidth = 0;
							}else{
								stateWidth = storeState.getWidth();
							}
							// The community label gets whatever width the screen leaves after a
							// 110dp margin, the title and a visible badge; for example, a 1080px
							// screen, 330px for 110dp, a 390px title and a hidden badge leave
							// 360px.
							int width = getScreenWidth(context)-PatrolViewUtil.dip2px(context,110)-titleWidth-stateWidth;
							communityView.setMaxWidth(width);
						}else{
							titleView.setMaxWidth(PatrolViewUtil.dip2px(context,208));
						}

					}

				}else{
					if (store_detail_layout != null){
						store_detail_layout.setVisibility(View.GONE);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// On failure the static name is cleared again, and the layout is hidden so no
				// empty card shows.
				LiveStoreDetailView.storeName = "";
				if (store_detail_layout != null){
					store_detail_layout.setVisibility(View.GONE);
				}
			}
		}, storeId);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		v.setLayoutParams(params);
		return v;
	}

	public void setData(View v){

	}

	/**
	 * Static, so it can be used without a view; it sends the store id, app id, last user id and
	 * role code to the store-info URL and relays the result to callBack, which may be null.
	 */
	public static void getHttpData(ICallBack<ResSingleDetail> callBack, String storeId) {
		ReqSingleDetail request = new ReqSingleDetail();
		request.setStoreId(storeId);
		request.setAppId(com.jh.common.app.application.AppSystem.getInstance().getAppId());
		request.setUserId(ILoginService.getIntance().getLastUserId());
		int roleType = SharedPPreciseUtils.getInstance().getInt("RoleCode_SingleView", 0);

		if (roleType==200||roleType==202){
			roleType = 40;
		}

		// Role code 0, which is also the default when the preference is missing, fails at once
		// with an empty message and no network flag, and sends no request.
		if (roleType !=0){
			request.setRoleCode(roleType);

		}else{
			if (callBack != null){
				callBack.fail("", false);
			}
			return;
		}

		HttpRequestUtils.postHttpData(request, HttpUrls.getStoreInfo(), new com.jh.jhtool.netwok.callbacks.ICallBack<ResSingleDetail>() {
			@Override
			public void success(ResSingleDetail obj) {
				if (callBack != null){
					callBack.success(obj);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (callBack != null){
					callBack.fail(errMsg, isNoNetWork);
				}
			}
		}, ResSingleDetail.class);

	}

	/**
	 * Only assigned inside the success callback, so the width logic in addToCommunity depends on
	 * the detail request having succeeded first.
	 */
	private TextView storeState = null;
	@Override
	public void onMultiClick(View view) {
		// Address tap: navigation needs both the StoreInfo map component and loaded content; if
		// either is missing, a toast says map navigation is not available.
		if (view.getId() == R.id.llayout_address) {
			IShowMapView navigation = (IShowMapView) ImplerControl.getInstance()
					.getImpl("StoreInfo", "IShowMapView", null);
			if (navigation != null && content != null) {
				navigation.showNaviView(context, content.getLongitude(), content.getLatitude(), "", "");
			} else {
				BaseToast.getInstance(context,"地图导航不可使用").show();
			}
		}else if(view.getId() == R.id.community_view){
				int processType = SharedPPreciseUtils.getInstance().getInt("ProcessType", -1);
				// The community popup is only offered when ProcessType is 0, matching the
				// condition under which the label was shown and registered.
				if (processType == 0) {
					// The content's current community id and name are passed along as the old
					// values for the reassignment request and to mark the current entry in the
					// popup.
					getCommunityListByLocationId(content.getLocationId(),content.getCommunityId(),content.getCommunityName());
				}
		}

	}

	/**
	 * 根据行政区域查找社区列表
	 */
	private void getCommunityListByLocationId(final String locationId, final String oldCommunityId, final String oldCommunityName){
		CommunityListRequset requset = new CommunityListRequset();
		requset.setAppId(com.jh.common.app.application.AppSystem.getInstance().getAppId());
		requset.setClientType(SharedPPreciseUtils.getInstance().getInt("ClientType", 1));
		requset.setOrgId(SharedPPreciseUtils.getInstance().getString("orgId"));
		requset.setUserId(ILoginService.getIntance().getLastUserId());
		requset.setLocationId(locationId);
		HttpRequestUtils.postHttpData(requset, HttpUrls.getCommunityListByLocationId(), new com.jh.jhtool.netwok.callbacks.ICallBack<CommunityListResponse>() {
			@Override
			public void success(CommunityListResponse obj) {
				// An unsuccessful or null response does nothing: no popup and no toast.
				if (obj != null && obj.isSuccess()){
					List<CommunityBean> communityBeans = obj.getContent();
					if (communityBeans != null && communityBeans.size() > 0){
						showCommunityPopu(storeId,oldCommunityId,oldCommunityName,communityBeans);
					}else{
						if (communityBeans == null){
							communityBeans = new ArrayList<>();
						}
						CommunityBean bean = new CommunityBean();
						bean.setSelectName("暂无数据");
						communityBeans.add(bean);
						showCommunityPopu(storeId,oldCommunityId,oldCommunityName,communityBeans);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				BaseToast.getInstance(context, "网络异常").show();
			}
		}, CommunityListResponse.class);
	}

	private void showCommunityPopu(final String storeId, final String oldCommunityId, final String oldCommunityName, List<CommunityBean> list) {
		// The popup is created once and reused; later calls only replace its list, current
		// selection and old-value fields before showing it.
		if (normalManagerPopu == null) {
			normalManagerPopu = new CommunityListPopu(context, list, new CommunityListPopu.IListener() {
				@Override
				public void onItemClicked(CommunityBean iRoleBean, int position) {
					// Entries without a select value, such as the no-data placeholder, are
					// ignored.
					if (!TextUtils.isEmpty(iRoleBean.getSelectValue())) {
						addToCommunity(storeId,popuOldCommunityId,popuOldCommunityName,iRoleBean.getSelectValue(),iRoleBean.getSelectName());
					}
				}
			});
		}
		popuOldCommunityId = oldCommunityId;
		popuOldCommunityName = oldCommunityName;
		normalManagerPopu.getAdapter().setCurrentCommunityId(oldCommunityId);
		normalManagerPopu.getAdapter().setList(list);
		normalManagerPopu.getAdapter().notifyDataSetChanged();
		normalManagerPopu.show();
	}

	/**
	 * Sends the store's move from the old community to the selected one; only a response whose
	 * isSuccess is true updates the label, the content and listeners.
	 */
	private void addToCommunity(final String storeId, final String oldCommunityId, final String oldCommunityName, final String communityId, final String communityName){

		CommunityAddStoreRequset requset=new CommunityAddStoreRequset();
		requset.setAppId(com.jh.common.app.application.AppSystem.getInstance().getAppId());
		requset.setClientType(SharedPPreciseUtils.getInstance().getInt("ClientType", 1));
		requset.setOrgId(SharedPPreciseUtils.getInstance().getString("orgId"));
		requset.setUserId(ILoginService.getIntance().getLastUserId());
		requset.setStoreId(storeId);
		requset.setOldCommunityId(oldCommunityId);
		requset.setOldCommunityName(oldCommunityName);
		requset.setCommunityId(communityId);
		// communityName is the name of the newly selected community.
		requset.setCommunityName(communityName);
        HttpRequestUtils.postHttpData(requset, HttpUrls.addToCommunity(), new com.jh.jhtool.netwok.callbacks.ICallBack<CommunityAddStoreResponse>() {
			@Override
			public void success(CommunityAddStoreResponse obj) {
				if (obj != null){
					if (obj.isSuccess()){

						if (communityView != null){
							// The label width is recalculated as in getView, from the current
							// title and badge widths, before the new name is set.
							int titleWidth = titleView.getWidth();
							int stateWidth = 0;
							if (storeState.getVisibility() == View.GONE){
								stateWidth = 0;
							}else{
								stateWidth = storeState.getWidth();
							}
							int width = getScreenWidth(context)-PatrolViewUtil.dip2px(context,110)-titleWidth-stateWidth;
							communityView.setMaxWidth(width);
							communityView.setText(communityName);
						}
						// Updating content makes the next tap treat the new community as the old
						// one and highlight it in the popup.
						if (content != null){
							content.setCommunityId(communityId);
							content.setCommunityName(communityName);
						}
						// A NotifyMapBean carrying the store id is posted so that subscribers can
						// react to the change.
						NotifyMapBean notifyMapBean = new NotifyMapBean();
						notifyMapBean.setStoreId(storeId);
						EventControler.getDefault().post(notifyMapBean);
					}
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				BaseToast.getInstance(context, "网络异常").show();
			}
		}, CommunityAddStoreResponse.class);
	}

	/**
	 * Returns the default display's width in pixels, which the community-label width calculations
	 * use.
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		return display.getWidth();
	}

}
