/*
 * Loads settlement entrance data and store lists from the server, then sends the user to the next
 * screen based on what came back. Each request goes through HttpRequestUtils, and every callback
 * hides the loading message before acting. getReplyStores hands off to getReplyStoresNew when
 * CheckBusinessType recognises the levelId. Both paths then choose between a list screen and an
 * input or step screen, depending on whether any stores were returned and on isCalledInSingleMode.
 * getReplyStoresNew never shows the loading message itself but hides it, so it relies on
 * getReplyStores to have shown it first.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.einfo.settledIn.activity.EasySettleInputActivity;
import com.jh.einfo.settledIn.activity.EasySettleListActivity;
import com.jh.einfo.settledIn.activity.RecruitmentListActivity;
import com.jh.einfo.settledIn.activity.StoreEnterStepActivity;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.entity.StoreEnterEntranceDto;
import com.jh.einfo.settledIn.interfaces.EasySettleEntrancesView;
import com.jh.einfo.settledIn.model.StoreEnterEntrancesM;
import com.jh.einfo.settledIn.net.req.GetQualityGradeInfoReq;
import com.jh.einfo.settledIn.net.req.GetReplyStoresReq;
import com.jh.einfo.settledIn.net.req.GetStoreEnterEntrancesReq;
import com.jh.einfo.settledIn.net.req.ProvinceAndCityCodeRequest;
import com.jh.einfo.settledIn.net.resp.GetStoreEnterEntrancesResp;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;
import com.jh.einfo.settledIn.net.resp.ResGetCompanyStationList;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.StoreType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EasySettleEntrancesPresenter {
	private StoreEnterEntrancesM model;
	private EasySettleEntrancesView view;
	/**
	 * Used to start the follow-up activities and to show toasts, so it must be able to launch
	 * activities.
	 */
	private Context mContext;
	
	public EasySettleEntrancesPresenter(Context context, EasySettleEntrancesView view){
		mContext = context;
		this.view = view;
		model = new StoreEnterEntrancesM();
	}
	
	/**
	 * Posts the code and parses the raw string response as a JSON array, calling
	 * getProvinceAndCityCodeSuccess once per element with that element's ParentCode, so the view
	 * may be called several times or not at all.
	 */
	public void getProvinceAndCityCode(String  code){
		view.showLoadDataMes("入口数据获取中...");
		ProvinceAndCityCodeRequest request = new ProvinceAndCityCodeRequest();
		request.setCode(code);
		HttpRequestUtils.postHttpData(request, HttpUtils.getProvinceAndCityCode(), new ICallBack<String>() {
			
			@Override
			public void success(String response) {
				// Hidden before parsing, so the message goes away even when no element is
				// reported.
				view.hidenLoadDataMes();
				try {
					JSONArray jsonArray = new JSONArray(response);
					// An empty array returns without any view callback; the view only sees the
					// loading message disappear.
					if (jsonArray == null || jsonArray.length() == 0) {
						return;
					}
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject locationData = jsonArray.getJSONObject(i);
						if (locationData == null) {
							return;
						}
						String ParentCode = locationData.optString("ParentCode");
						view.getProvinceAndCityCodeSuccess(ParentCode);
					}
					
				} catch (Exception e) {
				}
				
				
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				view.hidenLoadDataMes();
				view.showLoadDataFailView(errMsg, isNoNetWork);
			}
		}, String.class);
	}
	
	/**
	 * Requests the entrance list for the given province and city with UseMore set to 1, the app id
	 * and the last logged-in user id, and passes the cooperates list to the view.
	 */
	public void getUsedAndMoreData(String provinceCode, String cityCode){
		view.showLoadDataMes("入口数据获取中...");
		GetStoreEnterEntrancesReq req = new GetStoreEnterEntrancesReq();
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ILoginService.getIntance().getLastUserId());
		req.setUseMore(1);
		req.setProvinceCode(provinceCode);
		req.setCityCode(cityCode);
		HttpRequestUtils.postHttpData(req, HttpUtils.getSettleEntrances(),
				new ICallBack<GetStoreEnterEntrancesResp>() {

					@Override
					public void success(GetStoreEnterEntrancesResp obj) {
						view.hidenLoadDataMes();
						// A null or unsuccessful response only hides the loading message; unlike
						// fail, it shows no failure view.
						if (obj != null && obj.isIsSuccess()) {
							view.getUsedAndMoreDataSuccess(obj.getCooperates());
						}
					}

					@Override
					public void fail(String errMsg,boolean isNoNetWork) {
						view.hidenLoadDataMes();
						view.showLoadDataFailView(errMsg, isNoNetWork);
					}
				}, GetStoreEnterEntrancesResp.class);
	}
	
	
	/**
	 * 根据入驻类型获入驻入口
	 * @param isOneLevel 1:一类型开头，其他:二类型开头
	 * @param isCalledInSingleMode 是否查询进入单门店列表
	 */
	public void getReplyStores(int isOneLevel,String levelId,String name,boolean isCalledInSingleMode) {
		// Shown before the branch so both the old and the new endpoint paths have the message that
		// their callbacks hide.
		view.showLoadDataMes("门店数据获取中...");
		if (CheckBusinessType.isHaveType(levelId)){
			getReplyStoresNew(isOneLevel,levelId,name,isCalledInSingleMode);
			return;
		}

		GetReplyStoresReq req = new GetReplyStoresReq();
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setUserId(ILoginService.getIntance().getLastUserId());
		req.setIsOneLevel(isOneLevel);
		req.setLevelId(levelId);
		HttpRequestUtils.postHttpData(req, HttpUtils.getReplyStores(),
				new ICallBack<ResBusinessReplyLists>() {

					@Override
					public void success(ResBusinessReplyLists obj) {
						view.hidenLoadDataMes();
						if (obj != null && obj.isIsSuccess()) {
							// Single mode builds a StoreEnterEntranceDto whose level field depends
							// on isOneLevel: for example, isOneLevel 1 with levelId "a" sets
							// oneLevel "a", while any other value such as 2 sets twoLevel "a".
							if(isCalledInSingleMode){
								StoreEnterEntranceDto currentData = new StoreEnterEntranceDto();
								currentData.setIsOneLevel(isOneLevel);
								if(isOneLevel == 1){
									currentData.setOneLevel(levelId);
								}else{
									currentData.setTwoLevel(levelId);
								}
								//进入单页面
								if(obj.getBusReplyListsRes() != null && obj.getBusReplyListsRes().size() > 0){
									mContext.startActivity(EasySettleListActivity.getIntent(mContext,GsonUtils.format(obj.getBusReplyListsRes()),currentData));
								}else{
									mContext.startActivity(EasySettleInputActivity.getIntent(mContext,currentData));
								}
							}else{
								
								
								//进入列表页面
								if (view != null) {
									// With stores present, RecruitmentListActivity receives the
									// JSON list and the level details; otherwise
									// StoreEnterStepActivity opens directly with a fixed id,
									// StoreType.AUDIT's state, the name and a trailing 1.
									if(obj.getBusReplyListsRes() != null && obj.getBusReplyListsRes().size() > 0){
										RecruitmentListActivity.startActiviy(mContext,
												GsonUtils.format(obj.getBusReplyListsRes()),isOneLevel,levelId,name);
									}else{
										StoreEnterStepActivity.startActivity(mContext,
												"00000000-0000-0000-0000-000000000000", isOneLevel, levelId,StoreType.AUDIT.getState(),name,1);
										
									}
								}
							}
						}else{
							// Both an unsuccessful response and a transport failure end in the
							// same toast, with no failure view, unlike getUsedAndMoreData.
							Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void fail(String errMsg,boolean isNoNetWork) {
						view.hidenLoadDataMes();
						Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
					}
				}, ResBusinessReplyLists.class);
	}

	/**
	 * 按业态id查询企业入驻列表
	 * @param isCalledInSingleMode 是否查询进入单门店列表
	 */
	public void getReplyStoresNew(int isOneLevel,String levelId,String name,boolean isCalledInSingleMode){
		// Queries the company list by levelId as the operate type id, using ContextDTO's current
		// user id and the app id as the from-group id.
		GetQualityGradeInfoReq req = new GetQualityGradeInfoReq();
		req.setUserId(ContextDTO.getCurrentUserId());
		req.setOperateTypeId(levelId);
		req.setFromGroupId(AppSystem.getInstance().getAppId());
		HttpRequestUtils.postHttpData(req, HttpUtils.GetCompanyStationedList(),
				new ICallBack<ResGetCompanyStationList>() {

					@Override
					public void success(ResGetCompanyStationList obj) {
						view.hidenLoadDataMes();
						if (obj != null && obj.isSuccess()) {
							// Single mode follows the same routing as getReplyStores, using
							// obj.getData() as the store list.
							if(isCalledInSingleMode){
								StoreEnterEntranceDto currentData = new StoreEnterEntranceDto();
								currentData.setIsOneLevel(isOneLevel);
								if(isOneLevel == 1){
									currentData.setOneLevel(levelId);
								}else{
									currentData.setTwoLevel(levelId);
								}
								//进入单页面
								if(obj.getData() != null && obj.getData().size() > 0){
									mContext.startActivity(EasySettleListActivity.getIntent(mContext,
											GsonUtils.format(obj.getData()),currentData));
								}else{
									mContext.startActivity(EasySettleInputActivity.getIntent(mContext,currentData));
								}
							}else{

								//将结果转换成原来的格式
								ResBusinessReplyLists objNew = new ResBusinessReplyLists();
								objNew.setIsSuccess(obj.isSuccess());
								objNew.setMessage(obj.getMessage());
								// Each CompanyStation becomes a ResBusinessReplyData built from
								// its state (mapped through getStatus), its id and its store name,
								// plus the caller's levelId and isOneLevel, so
								// RecruitmentListActivity gets records of the type
								// ResBusinessReplyLists holds.
								if (obj.getData() != null && obj.getData().size() > 0){
									List<ResBusinessReplyData> datas = new ArrayList<>();
									for (ResGetCompanyStationList.CompanyStation stationItem:obj.getData()) {
										datas.add(new ResBusinessReplyData(getStatus(stationItem.getEntityState()),stationItem.getId(),
												stationItem.getStoreName(),levelId,isOneLevel));
									}
									objNew.setBusReplyListsRes(datas);
									//进入列表页面
									RecruitmentListActivity.startActiviy(mContext,
											GsonUtils.format(datas), isOneLevel, levelId, name);

								} else {
									// An empty or null list goes straight to the step screen with
									// the same arguments as the old-endpoint path.
									StoreEnterStepActivity.startActivity(mContext,
											"00000000-0000-0000-0000-000000000000", isOneLevel, levelId, StoreType.AUDIT.getState(), name, 1);

								}
							}
						}else{
							Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void fail(String errMsg,boolean isNoNetWork) {
						view.hidenLoadDataMes();
						Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
					}
				}, ResGetCompanyStationList.class);
	}

	/**
	 * Maps an entity state to a settlement status: 1 becomes 2, 2 becomes 1, 3 becomes 0 and 4
	 * becomes 3. Any other value, such as 0 or 5, falls through to the initial 0, the same as
	 * state 3.
	 */
	private int getStatus(int EntityState){
		int status = 0;
		/***
		 * 入驻状态转换
		 */
		if(1 == EntityState){
			status = 2;
		}else if(2 == EntityState){
			status = 1;
		}else if(3 == EntityState){
			status = 0;
		}else if(4 == EntityState){
			status = 3;
		}

		return status;
	}
	
}
