/*
 * Builds a store detail page from a server configuration as a vertical stack of section views,
 * picking each view by the module identity string of its row. getView first sends the destroy
 * event to the previous views and empties the shared list singleviewGroup. It then walks each
 * section and its rows, creating one view per row through getViewFromType, and may insert a tab
 * view bound to some of those rows. Finally it adds every view to one LinearLayout. Lifecycle
 * events, back-key handling, refresh and full-screen changes later read that same list, and player
 * and direct-boss callbacks are passed on to the IFactoryCallBack set through addFactoryCall.
 */
package com.jh.live.livegroup;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jh.live.adapters.LiveStoreDetailTabAdapter;
import com.jh.live.livegroup.impl.ALiveStoreView;
import com.jh.live.livegroup.impl.ILiveStoreFactory;
import com.jh.live.livegroup.impl.ILiveStorePersent;
import com.jh.live.livegroup.impl.ILiveStoreViewLife;
import com.jh.live.livegroup.singleview.LiveFoodSafeControlView;
import com.jh.live.livegroup.singleview.LiveGoodsView;
import com.jh.live.livegroup.singleview.LiveStoreCheckMoreItemsView;
import com.jh.live.livegroup.singleview.LiveStoreConsumeView;
import com.jh.live.livegroup.singleview.LiveStoreDailyPatrolView;
import com.jh.live.livegroup.singleview.LiveStoreDefaltView;
import com.jh.live.livegroup.singleview.LiveStoreDetailView;
import com.jh.live.livegroup.singleview.LiveStoreDirectBossView;
import com.jh.live.livegroup.singleview.LiveStoreDiscussView;
import com.jh.live.livegroup.singleview.LiveStoreFoodSafetyView;
import com.jh.live.livegroup.singleview.LiveStoreGreenMenu;
import com.jh.live.livegroup.singleview.LiveStoreHealthOnlineAreaView;
import com.jh.live.livegroup.singleview.LiveStoreHotSaleProductsView;
import com.jh.live.livegroup.singleview.LiveStoreImageModeView;
import com.jh.live.livegroup.singleview.LiveStoreInformationView;
import com.jh.live.livegroup.singleview.LiveStoreLicenseInfoView;
import com.jh.live.livegroup.singleview.LiveStoreMainBodyResponView;
import com.jh.live.livegroup.singleview.LiveStoreMapPicDescView;
import com.jh.live.livegroup.singleview.LiveStoreMonitorLiveView;
import com.jh.live.livegroup.singleview.LiveStoreNewFoodSafetyView;
import com.jh.live.livegroup.singleview.LiveStoreOnLineView;
import com.jh.live.livegroup.singleview.LiveStorePatrolPromiseListView;
import com.jh.live.livegroup.singleview.LiveStorePicAreaView;
import com.jh.live.livegroup.singleview.LiveStorePreciseView;
import com.jh.live.livegroup.singleview.LiveStorePromiseView;
import com.jh.live.livegroup.singleview.LiveStorePurchaseInvoiceView;
import com.jh.live.livegroup.singleview.LiveStoreQuantificationLvView;
import com.jh.live.livegroup.singleview.LiveStoreRulesView;
import com.jh.live.livegroup.singleview.LiveStoreSafeView;
import com.jh.live.livegroup.singleview.LiveStoreSelfCheckListView;
import com.jh.live.livegroup.singleview.LiveStoreSetMenuView;
import com.jh.live.livegroup.singleview.LiveStoreSmallImageModeView;
import com.jh.live.livegroup.singleview.LiveStoreStoreInfoListView;
import com.jh.live.livegroup.singleview.LiveStoreSunShine;
import com.jh.live.livegroup.singleview.LiveStoreSunShineGo;
import com.jh.live.livegroup.singleview.LiveStoreSunShineRecommod;
import com.jh.live.livegroup.singleview.LiveStoreTabView;
import com.jh.live.livegroup.singleview.LiveStoreThirdView;
import com.jh.live.livegroup.singleview.LiveStoreTitleView;
import com.jh.live.livegroup.singleview.LiveStoreVideoAreaView;
import com.jh.live.livegroup.singleview.LiveStoreVidioListView;
import com.jh.live.livegroup.singleview.LiveStoreViolationListView;
import com.jh.live.livegroup.viewgroups.LiveStoreCFView;
import com.jh.live.livegroup.viewgroups.LiveStoreHeaderViewGroup;
import com.jh.live.models.LiveStoreDetailModel;
import com.jh.live.ninthplace.view.LiveStoreInfoNinthPlaceView;
import com.jh.live.ninthplace.view.LiveStoreInfoPublicCheckNoticeView;
import com.jh.live.pharmacyviews.CommonInfoViewArea;
import com.jh.live.pharmacyviews.DrugstoreInfoBottomView;
import com.jh.live.pharmacyviews.DrupstoreSImpleInfo;
import com.jh.live.pharmacyviews.ElevatorInfoBottomView;
import com.jh.live.pharmacyviews.EntityCompanyInfoView;
import com.jh.live.pharmacyviews.LicenseViewArea;
import com.jh.live.pharmacyviews.ManagerScopeViewArea;
import com.jh.live.pharmacyviews.PersonAreaView;
import com.jh.live.pharmacyviews.PersonListViewArea;
import com.jh.live.pharmacyviews.ResonsiblityPersonView;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;
import com.jh.liveinterface.interfaces.ILivePlayerViewNewCallback;
import com.jh.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStoreOutFactory implements ILiveStoreFactory,ILiveStoreViewLife{
	/**
	 * Ordered section views of the current page, in the order they are shown. The list object
	 * handed to ViewControl in the constructor is never replaced; getView only clears and refills
	 * it.
	 */
	private List<ALiveStoreView> singleviewGroup;
	private Context context;
	private ILiveStoreFactory mFactory;
	private LiveStoreCFView cfView;
	private ViewControl viewControl;
	private ILiveStorePersent mPersent;
	/**
	 * Holds the first LiveStoreVideoAreaView found in singleviewGroup. getVideoView fills it
	 * lazily, and getView resets it to null so a view from an earlier page is never returned.
	 */
	private LiveStoreVideoAreaView videoView;
	/**
	 * Receives share, back, praise, full-screen, H5 and direct-boss events. Most handlers check it
	 * for null, but the onBack handlers call finish on it directly, so addFactoryCall must run
	 * before a back tap can reach a title bar.
	 */
	private IFactoryCallBack persentCall;
	/**
	 * The areaType passed to each row's view. The constructor and getView set it to 1, and it
	 * becomes 3 once a tab has been created.
	 */
	private int viewFlag = -1; 
	private float scrollY;
	
	/**
	 * The store model that is passed to almost every section view; its name, id, status and app id
	 * are also read directly here.
	 */
	private LiveStoreDetailModel mModel;;
	public LiveStoreOutFactory(Context context,LiveStoreDetailModel out,ILiveStorePersent mPersent){
		viewFlag = 1;
		this.context = context;
		mModel = out;
		this.mPersent = mPersent;
		// Both checks always pass on a new instance; ViewControl is given the same list that
		// getView later clears and refills.
		if(singleviewGroup == null){
			singleviewGroup = new ArrayList<ALiveStoreView>();
		}
		if(viewControl == null){
			viewControl = new ViewControl(singleviewGroup);
		}
	}
	
	@Override
	public void dispatcherLife(int flag) {
		// Flags 0 to 3 mean create, resume, stop and destroy. Child views get each event first,
		// then this class's own hook; any other flag is ignored.
		switch (flag) {
		case 0:
			for(ALiveStoreView a : singleviewGroup){
				a.onViewCreate();
			}
			onViewCreate();
			break;
		case 1:
			for(ALiveStoreView a : singleviewGroup){
				a.onViewResume();
			}
			onViewResume();
			break;
		case 2:
			for(ALiveStoreView a : singleviewGroup){
				a.onViewStop();
			}
			onViewStop();
			break;
		case 3:
			for(ALiveStoreView a : singleviewGroup){
				a.onViewDestory();
			}
			onViewDestory();
			break;

		default:
			break;
		}
	}

	@Override
	public void setViewConfig() {
		if(mFactory != null){
			
		}
	}

	@Override
	public void setOtherMethod(final String act,final String method) {
		// viewControl is created in the constructor, so this call has a target as soon as the
		// object exists.
		viewControl.setOtherMethod(act, method);
		
	}

	/**
	 * The factory's own lifecycle hooks are empty; dispatcherLife calls each one after every child
	 * view has handled the same event.
	 */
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

	}

	/**
	 * Rebuilds the whole page on each call. With a DTO it returns a LinearLayout of section views,
	 * which is empty if the DTO has no sections. With null it returns only a title bar.
	 */
	@Override
	public View getView(ResLiveStoreNewDetailDto obj) {
		
		View contenvView = null;
		// Destroy must run before clear; otherwise the loop in dispatcherLife would find an empty
		// list and the old views would never get onViewDestory.
		dispatcherLife(3);
		singleviewGroup.clear();
		videoView = null;
		viewFlag = 1;
		if(obj != null){
			// getStoreConfig is used without a null check, so a non-null DTO must carry a store
			// configuration.
			ResLiveStoreNewDetailDto.StoreConfig all = obj.getStoreConfig();
			List<ResLiveStoreNewDetailDto.TopModes> topModel = all.getTopModes();
			if(topModel != null && topModel.size() >0){
			}
			List<ResLiveStoreNewDetailDto.Sections> content = all.getSections();
			// isshow ensures that only the first section with at least one shown title gets a tab.
			// Once it is true, later sections skip the title scan. isTab marks the one section
			// that owns the tab.
			boolean isshow = false;
				int size = 0;
			if(content != null){
				size = content.size();
				for(int i = 0;i<size;i++){
					ResLiveStoreNewDetailDto.Sections model = content.get(i);
					boolean isTab = false;
					if(model != null){
						List<ResLiveStoreNewDetailDto.SectionTitles> titel = model.getSectionTitles();
						List<ResLiveStoreNewDetailDto.SectionRows> rows = model.getSectionRows();
						LiveStoreTabView tab = null;
						// Shown titles in their original order. Each title's getIndex is a row
						// position within this same section.
						List<ResLiveStoreNewDetailDto.SectionTitles> titelTrue = new ArrayList<ResLiveStoreNewDetailDto.SectionTitles>();
						if(titel != null && !isshow){
							for(ResLiveStoreNewDetailDto.SectionTitles m  : titel){
								if(m.getIsShow()){
									if(!isshow){
										isTab = true;
										// The loop keeps going after the first shown title, so
										// every shown title of this section goes into titelTrue.
										isshow = true;
									}
									titelTrue.add(m);
								}
							}
							if(isshow){
								// The tab goes into the list before this section's rows, so it
								// appears directly above them in the layout.
								tab = new LiveStoreTabView(context, -1, 2, titelTrue);
								// From here on, every row in this and later sections is built with
								// areaType 3 instead of 1. Each getView call starts again from 1.
								viewFlag = 3;
								singleviewGroup.add(tab);
							}
						}
						if(rows != null){
							for(int z = 0 ;z<rows.size();z++){
								ResLiveStoreNewDetailDto.SectionRows m = rows.get(z);
								// Each row's view gets height -1 and the current viewFlag. Rows in
								// sections before the tab get areaType 1; the tab's own rows and
								// all later rows get 3.
								ALiveStoreView view = getViewFromType(m.getModleIdentity(),viewFlag,-1,m.getJsonData(),m.getContentURL(),m.getAlias());
								singleviewGroup.add(view);
								if(tab != null && isTab){
									// A row is bound at most once, because of the break, even if
									// two titles share its index. A title whose index matches no
									// row binds nothing. Example: shown titles with indexes 0 and
									// 2 over rows 0 to 3 bind rows 0 and 2, in row order.
									for(int j = 0;j<titelTrue.size();j++){
										if(z == titelTrue.get(j).getIndex()){
											tab.addbindView(view);
											break;
										}	
									}
								}
							}
						}
					}
				}
			}
			// Width fills the parent and height wraps the content, so the page grows to the total
			// height of its sections and the outer container does the scrolling.
			LinearLayout line = new LinearLayout(context);
			line.setOrientation(LinearLayout.VERTICAL);
			line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			contenvView = line;
			for(ALiveStoreView view: singleviewGroup){
				line.addView(view);
			}
		}else{
			// A title bar with no sections. It is not added to singleviewGroup, so lifecycle,
			// refresh and full-screen handling never reach it.
			LiveStoreTitleView	view = new LiveStoreTitleView(context, -1, -1, mModel.getStoreName(),mModel);
			// The height is 44 dp converted to pixels and truncated by the int cast. Example:
			// density 2.75 gives 121 px.
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (44 * context.getResources().getDisplayMetrics().density));
			view.setLayoutParams(params);
			view.getSharedView().setVisibility(View.GONE);
			view.addTitleClick(new LiveStoreTitleView.OnTitleClick() {
				
				@Override
				public void onShare() {
					if(persentCall != null){
						persentCall.onShared();
					}
				}
				
				@Override
				public void onBack() {
					persentCall.finish();
				}
			});
			contenvView = view;
		}
		return contenvView;
	}
	
	/**
	 * 初始化view
	 * */
	private ALiveStoreView getViewFromType(String scrType,int areaType,int height,String jsondata,String imgurl,String alias){
		ALiveStoreView view = null;
		LogUtil.println("------00--"+scrType+"---"+mModel.getStoreId());
		// mPlayCall and directCallBack are field initializers, so they already exist when this
		// runs from getView.
		if(scrType.equalsIgnoreCase("playArea")){
			view = new LiveStoreVideoAreaView(context, areaType, height, mModel,mPlayCall,directCallBack);
		}else if(scrType.equalsIgnoreCase("storeLittleInfo")){
			view = new LiveStoreDetailView(context, height, areaType, mModel);
		}else if(scrType.equalsIgnoreCase("cameraList")){
			view = new LiveStoreVidioListView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("userComments")){
			view = new LiveStoreDiscussView(context, mModel, height, areaType,false);
		}else if(scrType.equalsIgnoreCase("safeCredits")){
			// One class serves several keys; here and in the branches below, the trailing integer
			// chooses which variant it builds.
			view = new LiveStoreSafeView(context, mModel, height, areaType,0);
		}else if(scrType.equalsIgnoreCase("storeInfo")){
			view = new LiveStoreInformationView(context, mModel.getStoreId(),height, areaType);
		}else if(scrType.equalsIgnoreCase("dropstoreIntro")){
			view = new LiveStoreInformationView(context, mModel.getStoreId(),height, areaType,1);
		}else if(scrType.equalsIgnoreCase("creditsOfFood")){
			view = new LiveStoreSafeView(context, mModel, height, areaType,1);
		}else if(scrType.equalsIgnoreCase("creditsOfSource")){
			view = new LiveStoreSafeView(context, mModel, height, areaType,2);
		}else if(scrType.equalsIgnoreCase("dutyEntityInfo")){
			view = new LiveStoreSafeView(context, mModel, height, areaType,3);
		}else if(scrType.equalsIgnoreCase("qualificationLicense")){
			view = new LiveStoreSafeView(context, mModel, height, areaType,4);
		}else if(scrType.equalsIgnoreCase("storeOnline")){
			view = new LiveStoreOnLineView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("AIIdentifyEle")){
			view = new LiveStoreViolationListView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("StoreInstitution")){
			view = new LiveStoreRulesView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("StoreCommitments")){
			view = new LiveStorePromiseView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("StoreIndex")){
			view = new LiveStoreFoodSafetyView(context, mModel, height, areaType);
		}else if (scrType.equalsIgnoreCase("StoreIndexNew")) {
			view = new LiveStoreNewFoodSafetyView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("customImageMode")){
			// jsondata must parse as a JSON object holding an "openurl" string. A parse failure or
			// a missing key raises JSONException, and the row falls back to the default view.
			try {
				JSONObject json = new JSONObject(jsondata);
				view = new LiveStoreImageModeView(context, json.getString("openurl"),imgurl, areaType, height,mModel);
			} catch (JSONException e) {
				e.printStackTrace();
				view = new LiveStoreDefaltView(context);
			}
		}else if(scrType.equalsIgnoreCase("customMode")){
			view = new LiveStoreThirdView(context, height, areaType, mModel, jsondata);
			}else if(scrType.equalsIgnoreCase("directBoss")){			
				view = new LiveStoreDirectBossView(context, mModel, height, areaType,directCallBack);
		}else if(scrType.equalsIgnoreCase("nearStore")){
			view = new LiveStoreSunShineRecommod(context, areaType, height, mModel);
		}else if(scrType.equalsIgnoreCase("joinSunShineResturant")){
			view = new LiveStoreSunShineGo(context, areaType, height, mModel);
		}else if(scrType.equalsIgnoreCase("creditSunShine")){
			view = new LiveStoreSunShine(context, areaType, height, mModel, 0);
			
		}else if(scrType.equalsIgnoreCase("supervisionSunShine")){
			view = new LiveStoreSunShine(context, areaType, height, mModel, 1);
		}else if(scrType.equalsIgnoreCase("specialDishes")){
			view = new LiveStoreGreenMenu(context,mModel.getStoreId(),mModel.getmStatus(), areaType, height);
		}else if(scrType.equalsIgnoreCase("imageInSideModel")){
			view = new LiveStoreSmallImageModeView(context, areaType, height, mModel);
		}else if(scrType.equalsIgnoreCase("StoreDetailButtons") || scrType.equalsIgnoreCase("StoreTaskList") || scrType.equalsIgnoreCase("StoreSimpleInfo")||scrType.equalsIgnoreCase("CityReportTaskDetail")){
			view = new LiveStorePreciseView(context, height, areaType, mModel,scrType);
		}else if(scrType.equalsIgnoreCase("Storefrontinfo")){
			//经营户信息
			view = new LiveStoreStoreInfoListView(context,mModel,height, areaType,alias);
		}else if(scrType.equalsIgnoreCase("Storelicenseinfo")){
			//证照信息
			view = new LiveStoreLicenseInfoView(context,mModel,height, areaType,alias);
		}else if(scrType.equalsIgnoreCase("QuantificationLv")){
			//量化分级
			view = new LiveStoreQuantificationLvView(context,mModel,height, areaType,alias);
		}else if(scrType.equalsIgnoreCase("MonitorLive")){
			//实时监控
			view = new LiveStoreMonitorLiveView(context,mModel,height, areaType,alias);
		}else if(scrType.equalsIgnoreCase("StoreDailyPatrol")){
			//日常巡查
			view = new LiveStoreDailyPatrolView(context,mModel,height, areaType,alias);
		}else if(scrType.equalsIgnoreCase("MainBodyRespon")){
			//主体责任
			view = new LiveStoreMainBodyResponView(context,mModel,height, areaType,alias);
		}else if(scrType.equalsIgnoreCase("StoreSelfCheckList")){
			//自查记录
			view = new LiveStoreSelfCheckListView(context,mModel,height, areaType,alias);
		}else if(scrType.equalsIgnoreCase("PatrolPromiseListRule")){
			//巡查承诺清单(规则)
			view = new LiveStorePatrolPromiseListView(context,mModel,height, areaType,alias,true);
		}else if(scrType.equalsIgnoreCase("PatrolPromiseSign")){
			//巡查承诺签字
			view = new LiveStorePatrolPromiseListView(context,mModel,height, areaType,alias,false);
		}else if(scrType.equalsIgnoreCase("PurchaseInvoice")){
			//采购验收台账
			view = new LiveStorePurchaseInvoiceView(context,mModel,height, areaType,alias);
		}else if(scrType.equalsIgnoreCase("MorningCheckManagement")){
			//晨检管理
			view = new LiveStoreCheckMoreItemsView(context,mModel,height, areaType,alias,scrType);
		}else if(scrType.equalsIgnoreCase("DisinfectionManagement")){
			//消毒餐茶具管理
			view = new LiveStoreCheckMoreItemsView(context,mModel,height, areaType,alias,scrType);
		}else if(scrType.equalsIgnoreCase("AdditiveManagement")){
			//添加剂管理
			view = new LiveStoreCheckMoreItemsView(context,mModel,height, areaType,alias,scrType);
		}else if(scrType.equalsIgnoreCase("SampleManagement")){
			//留样管理
			view = new LiveStoreCheckMoreItemsView(context,mModel,height, areaType,alias,scrType);
		}else if(scrType.equalsIgnoreCase("KitchenWasteManagement")){
			//餐余垃圾管理
			view = new LiveStoreCheckMoreItemsView(context,mModel,height, areaType,alias,scrType);
		}else if(scrType.equalsIgnoreCase("wordfirstpage")){
			view = new LiveStoreDefaltView(context);
		}
		else if(scrType.equalsIgnoreCase("StoreSokudu")){
			view = new LiveStoreInfoNinthPlaceView(context,mModel.getStoreName(), mModel.getStoreId(), alias,null,mModel, height, areaType,"normal");
		}else if(scrType.equalsIgnoreCase("StoreSokudu2")){
			view = new LiveStoreInfoNinthPlaceView(context,mModel.getStoreName(), mModel.getStoreId(), alias,null,mModel, height, areaType,"foShan");
		}
		else if(scrType.equalsIgnoreCase("StoreCheckDoc")){
			view = new LiveStoreInfoPublicCheckNoticeView(context,mModel.getStoreId(),alias, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("StoreEnvPicture")){
			view = new LiveStorePicAreaView(context, height, areaType, mModel,alias);
		}else if(scrType.equalsIgnoreCase("HealthCertificate")){
			view = new LiveStoreHealthOnlineAreaView(context, height, areaType, mModel,alias);
		}else if(scrType.equalsIgnoreCase("StoreMapPicDesc")){
			view = new LiveStoreMapPicDescView(context,mModel,height, areaType,alias);
		}else if(scrType.equalsIgnoreCase("FoodSafetyControl")){
			view = new LiveFoodSafeControlView(context,mModel,height, areaType,0);
		}else if(scrType.equalsIgnoreCase("shopShowControl")){
			//商品展示
			view = new LiveGoodsView(context,mModel,height, areaType,0,alias);
		}else if(scrType.equalsIgnoreCase("SetMenu")){
			view = new LiveStoreSetMenuView(context,mModel.getStoreId(),mModel.getmStatus(), areaType, height);
		}else if(scrType.equalsIgnoreCase("StoreConsumeIndexNew")){
			//食品企业    消费者指数
			view = new LiveStoreConsumeView(context, mModel, height, areaType);
			
		}
		else if(scrType.equalsIgnoreCase("entityCompanyInfo")){
			//企业信息
			view = new EntityCompanyInfoView(context, mModel, height, areaType,1);
		}
		else if(scrType.equalsIgnoreCase("elevatorMapBottomCompany")){
			view = new EntityCompanyInfoView(context, mModel, height, areaType, 2);
		}else if(scrType.equalsIgnoreCase("companyLicenseInfo")){
			view = new LicenseViewArea(context, mModel, height, areaType,3,"2","1");
		}
		else if(scrType.equalsIgnoreCase("managerScope")){
			view = new ManagerScopeViewArea(context, mModel, height, areaType);
			
		}else if(scrType.equalsIgnoreCase("personLicense")){
			view = new PersonAreaView(context, mModel, height, areaType, "1");
		}else if(scrType.equalsIgnoreCase("ImportancePerson")){
			view = new PersonAreaView(context, mModel, height, areaType, "2");	
		}else if(scrType.equalsIgnoreCase("responsibilityCompanypersons")){
			view = new PersonListViewArea(context, mModel, height, areaType,"1");
		}else if(scrType.equalsIgnoreCase("drugstoreResponsibilityPrersons")){
			view = new PersonListViewArea(context, mModel, height, areaType,"2");
		}else if(scrType.equalsIgnoreCase("maintenanceArea")){
			 view = new ResonsiblityPersonView(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("elevatorMapBottomInfo")){
			view = new ElevatorInfoBottomView(context, mModel, height, areaType,"1");
		}else if(scrType.equalsIgnoreCase("drugstoreMapBottomInfo")){
			view = new DrugstoreInfoBottomView(context, mModel, height, areaType,"2");
		}else if(scrType.equalsIgnoreCase("maintenanceCompanyInfo")){
			view = new CommonInfoViewArea(context, mModel, height, areaType,alias,"1","1");
		}
		else if (scrType.trim().equalsIgnoreCase("maintenanceCompanyLicenseInfo")) {
			view = new LicenseViewArea(context, mModel, height, areaType,1,"1","1");
		}
		else if(scrType.equalsIgnoreCase("UseCompanyInfo")){
			
			view = new CommonInfoViewArea(context, mModel, height, areaType,alias,"1","2");
		}else if(scrType.equalsIgnoreCase("useCompanyLicenseInfo")){
			
			view = new LicenseViewArea(context, mModel, height, areaType,2,"1","2");
		}
		
		else if(scrType.equalsIgnoreCase("drugstoreSimpleInfo")){
			view = new DrupstoreSImpleInfo(context, mModel, height, areaType);
		}else if(scrType.equalsIgnoreCase("durpstoreLicenseInfo")){//药店证照信息
			view = new LiveStoreSafeView(context, mModel, height, areaType,5);
		}else if(scrType.equalsIgnoreCase("drupstoreDoctorInfo")){//药店主要人员
			view = new PersonListViewArea(context, mModel, height, areaType,"2",1);
		}else if(scrType.equalsIgnoreCase("mCompanyInfo")){//生产企业信息
			view = new CommonInfoViewArea(context, mModel, height, areaType,alias,"2","1");
		}else if(scrType.equalsIgnoreCase("durpstoreCompanyInfo")){//药店经营企业信息
			
			view = new CommonInfoViewArea(context, mModel, height, areaType,alias,"2","0");
		}
		else if (scrType.equalsIgnoreCase("durpstoreCompanyLicenseInfo")) {//药店 经营企业证照信息
			view = new LicenseViewArea(context, mModel, height, areaType,4,"2","0");
		}
		
		else if(scrType.equalsIgnoreCase("hotSaleProducts")) {
			// This view is built from the model's app id, the alias and the height only; it gets
			// no areaType.
			view = new LiveStoreHotSaleProductsView(context, mModel.getAppId(), alias,height);
			
		}
		
		
		else{
			LogUtil.println("------"+scrType);
			view = new LiveStoreDefaltView(context);
		}
		return view;
	}
	/**
	 * Links the built views to each other and to cfView. It connects title bars to header
	 * scrolling, the camera list and detail views to the video area, and the tab to scroll
	 * position. cfView must be non-null whenever the list holds a tab, or a title of type -3
	 * together with a video or image-mode view.
	 */
	private void initEvent() {
		for (int i = 0; i < singleviewGroup.size(); i++) {
			final ALiveStoreView view = singleviewGroup.get(i);
			if (view instanceof LiveStoreTitleView) {
				final LiveStoreTitleView titleView = (LiveStoreTitleView) view;
				final View imgAndVideoView = getFirstView();
				// Only a type -3 title follows the header; the scroll percentage from the first
				// video or image-mode view drives its title state.
				if(view.type == -3 && imgAndVideoView != null){
					cfView.bingTitleView(imgAndVideoView, new LiveStoreHeaderViewGroup.HeadScrollListener() {

						@Override
						public void onScrollListener(int per,int scollY) {
							titleView.setTitleState(per);
						}
					});
					
				}
				titleView.addTitleClick(new LiveStoreTitleView.OnTitleClick() {
					
					@Override
					public void onShare() {
						if(persentCall != null){
							persentCall.onShared();
						}
					}
					
					@Override
					public void onBack() {
						persentCall.finish();
					}
				});
			} else if (view instanceof LiveStoreVidioListView) {
				// Binds in both directions, so the camera list knows its player and the player can
				// notify the list.
				LiveStoreVideoAreaView viewVideo = getVideoView();
				if (viewVideo != null) {
					((LiveStoreVidioListView) view).setBindVideoView(viewVideo);
					viewVideo.setVideoListLis(((LiveStoreVidioListView) view));
				}
			}else if (view instanceof LiveStoreTabView) {
				final LiveStoreTabView tab = (LiveStoreTabView) view;
				tab.setOnItemClickListener(new LiveStoreDetailTabAdapter.OnGridClick() {

					@Override
					public void onItemClick(int position) {
						View v = tab.getBindView(position);
						if(v != null){
							tab.setSelected(position);
							// A row's getTop is relative to its parent LinearLayout, so the
							// parent's top is added to get the offset in the scroll container.
							// Example: a row at 400 inside a layout at 120 scrolls to 520.
							cfView.setMyScrollTo(v.getTop()+((View)v.getParent()).getTop());
						}
					}
				});
				cfView.bingTabView(tab, new LiveStoreHeaderViewGroup.HeadScrollListener() {
					
					@Override
					public void onScrollListener(int per, int scollY) {
						LogUtil.println("----scroll"+(tab == null));
						if(tab != null){
							// Scans the bound rows from last to first. Scrolling past the bottom
							// of the last one hides the tab; otherwise the tab is shown and the
							// highest row whose top is at or above scollY is selected. Example:
							// tops 100, 500 and 900, last height 300. At 600 row 1 is selected; at
							// 1300 the tab is hidden; at 50 nothing is selected. Every position
							// below getItemCount must have a bound view.
							for(int j = tab.getItemCount()-1;j>=0;j--){
								View v = tab.getBindView(j);
								if(j == tab.getItemCount()-1){
									if(scollY > v.getTop() + ((View)v.getParent()).getTop() + v.getHeight()){
										cfView.setTabVisibility(false);
										return;
									}
								}
								cfView.setTabVisibility(true);
								if(scollY >= v.getTop()+ ((View)v.getParent()).getTop()){
									tab.setSelected(j);
									return;
								}
								
							}
						}
						
					}
				});
			} else if (view instanceof LiveStoreDetailView) {
				LiveStoreVideoAreaView viewVideo = getVideoView();
				if(viewVideo != null){
					// Registers the detail view with the video area so that setPraiseNum in
					// mPlayCall can later reach it.
					viewVideo.addBindDetail((LiveStoreDetailView) view);
				}
			}
		}

	}
	

	/**
	 * Returns the cached video view or scans for the first one. A miss returns null without
	 * caching, so the next call scans again.
	 */
	private LiveStoreVideoAreaView getVideoView(){
		if(singleviewGroup != null){
			if(videoView != null){
				return videoView;
			}
			for(ALiveStoreView view : singleviewGroup){
				if(view instanceof LiveStoreVideoAreaView){
					videoView = (LiveStoreVideoAreaView) view;
					return videoView;
				}else {
					continue;
				}
			}
		}
		return null;
	}
	private void setVideoView(LiveStoreVideoAreaView videoView) {
		this.videoView = videoView;
	}

	/**
	 * 获取第一个view
	 * */
	private View getFirstView(){
		if(singleviewGroup != null){
			for(ALiveStoreView view : singleviewGroup){
				if(view instanceof LiveStoreVideoAreaView){
					return view;
				}else if (view instanceof LiveStoreImageModeView) {
					return view;
				}else {
					continue;
				}
			}
		}
		return null;
	}
	@Override
	public void addFactoryCall(IFactoryCallBack call) {
		this.persentCall = call;
	}

	@Override
	public boolean onKeyGoBack() {
		// Returning false when there is no video view lets the caller handle the back key itself.
		LiveStoreVideoAreaView viewVideo = getVideoView();
		if(viewVideo == null){
			return false;
		}
		return viewVideo.onKeyGoBack();
	}

	@Override
	public void stopLiveVideo() {
		LiveStoreVideoAreaView viewVideo = getVideoView();
		if(viewVideo != null){
		}
		
	}
	@Override
	public void refrushData() {
		// Only default and discussion views are told to refresh; all other sections keep their
		// data.
		if(singleviewGroup != null){
			for(ALiveStoreView view : singleviewGroup){
				if(view instanceof LiveStoreDefaltView){
					view.refrushData();
				}else if (view instanceof LiveStoreDiscussView) {
					view.refrushData();
				}
			}
		}
		
	}
	
	
	/**
	 * Connects the direct-boss view and the video area to the presenter.
	 */
	private LiveStoreDirectBossView.IDirectBossViewCallBack directCallBack = new LiveStoreDirectBossView.IDirectBossViewCallBack() {
		
		@Override
		public void onDirectVisibilty() {
			if(persentCall != null){
				persentCall.directBossVisiblity();
			}
		}
		
		@Override
		public void onDirectClick(String prefixPath) {
			// The screenshot is requested before the presenter is told. The area passed on may be
			// null when the page has no video view.
			LiveStoreVideoAreaView area = getVideoView();
			if (area != null) {
				area.screenShot(prefixPath);
			}
			if(persentCall != null){
				persentCall.directBossClick(area,prefixPath);
			}
		}
	};
	/**
	 * Player callbacks; several are empty or only log, and the others forward to the presenter.
	 */
	ILivePlayerViewNewCallback mPlayCall = new ILivePlayerViewNewCallback() {
		
		@Override
		public void setPraiseNum(boolean play_ended) {
			// Pushes the praise state to every detail view bound to the video area first, then to
			// the presenter.
			LiveStoreVideoAreaView areaView = getVideoView();
			if (areaView != null) {
				List<LiveStoreDetailView> mBindDetail = areaView.getBindDetail();
				if(mBindDetail != null &&  mBindDetail.size() > 0){
					for (int i = 0; i < mBindDetail.size(); i++) {
						mBindDetail.get(i).setPraiseNum(play_ended);
					}
				}
			}
			if(persentCall != null){
				persentCall.setPraiseNum(play_ended);
			}
		}
		
		@Override
		public void playSuccess() {
			LogUtil.println("---devlog---playSuccess");
		}
		
		@Override
		public void playFailed() {
			LogUtil.println("---devlog---playFailed");
			
		}
		
		@Override
		public void onClickShare() {
		}


		@Override
		public boolean onKeyGoBack() {
			return false;
		}

		@Override
		public void getNewLiveUrl() {
		}
		
		@Override
		public void goBackFromLivePlayer() {

		}

		@Override
		public void gotoH5DetailActivity() {
			if(persentCall != null){
				persentCall.gotoH5DetailActivity();
			}
		}


		@Override
		public void changeFullScreen(final boolean isfull) {
			int v ;
			v = View.VISIBLE;
			// The video view stays visible. On entering full screen every other section is hidden;
			// on leaving, each one returns to its own visiblayt rather than to VISIBLE, so a
			// section that hid itself stays hidden. With no video view, keep is null and every
			// section is affected.
			ALiveStoreView keep = getVideoView();
			for(int z = 0;z < singleviewGroup.size();z++){
				ALiveStoreView view = singleviewGroup.get(z);
				if(view != keep){
					v = isfull ? View.GONE:view.visiblayt;
					view.setVisibility(v);
				}
			}
			v = isfull ? View.GONE:View.VISIBLE;
			if(cfView != null){
				// The tab bar is hidden and page scrolling is turned off while in full screen, and
				// both are restored afterwards.
				cfView.setTabFalse(v);
			}
			if(!isfull){
				// scroll back to the video once the layout has settled
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if(!isfull && cfView != null){
							// The target is the video's top plus its parent's top, the same offset
							// calculation the tab uses.
							cfView.setMyScrollTo(videoView.getTop() + ((ViewGroup)videoView.getParent()).getTop());
						}
					}
				}, 300);
			}
			if(cfView != null){
				cfView.setScrollable(!isfull);
			}
			if(persentCall != null){
				// The presenter is called with the inverse flag, true when leaving full screen.
				persentCall.changeFullScreen(!isfull);
			}
			
		}
		
	};
	
}
