/*
 * Fetches data for the notice recipient picker and pushes it to an ICommunicateChooseView. The
 * data covers stores matching the chosen conditions, the condition blocks themselves, and area
 * data from two endpoints. Each method posts one request asynchronously and touches the view only
 * when it is non-null. The store and condition requests both send an area code assembled from two
 * keys of the storeConfigure.xml asset. getPartWithForm is the only method that keeps its task, so
 * a new call cancels the previous one.
 */
package com.jh.intelligentcommunicate.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.dto.request.ChooseConditonReq;
import com.jh.intelligentcommunicate.dto.request.ChooseStoreReq;
import com.jh.intelligentcommunicate.dto.request.GetPartWithFormReq;
import com.jh.intelligentcommunicate.dto.request.RequestDTO;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoseStoreRes;
import com.jh.intelligentcommunicate.dto.result.GetPartWithFormRes;
import com.jh.intelligentcommunicate.interfaces.ICommunicateChooseView;
import com.jh.intelligentcommunicate.model.ChooseStoreGroups;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class CommunicateChoosePresenter {
    /**
     * Holds the task of the latest getPartWithForm call; replaced on each call.
     */
    private CommonHttpTask getPartWithFormTTask;

	private ICommunicateChooseView view;

	public CommunicateChoosePresenter(ICommunicateChooseView view) {
		this.view = view;
 
	}

	/**
	 * The first setState argument is always false in this method, while getChooseConditionData
	 * always passes true.
	 */
	public void getChooseData(List<ChooseConditionRes.BookBlockList> bookContent, int permissions) {
		String areaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
		String storeAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
		ChooseStoreReq.requestDto requestDto = new ChooseStoreReq.requestDto();
		// A null condition list is sent as an empty list, so the request always carries a list.
		if (bookContent == null) {
			requestDto.setList(new ArrayList<ChooseConditionRes.BookBlockList>());
		} else {
			requestDto.setList(bookContent);
		}
		requestDto.setIsCount(permissions);
		requestDto.setAppId(AppSystem.getInstance().getAppId());
		// Level and area are joined with a hyphen: StoreAreaLevel 2 and storeArea 110000 give
		// 2-110000.
		requestDto.setAreaCode(storeAreaLevel + "-" + areaCode);
		requestDto.setUserId(ILoginService.getIntance().getLastUserId());
		HttpRequestUtils.postHttpData(new ChooseStoreReq(requestDto), HttpUtils.getChooseNotice(),
				new ICallBack<ChoseStoreRes>() {
					@Override
					public void success(ChoseStoreRes obj) {
						if(view!=null){
							// resetView runs on every success callback with a non-null view,
							// before the response is checked.
							view.resetView();
							if(obj != null && obj.getIsSuccess()){
								
							 view.setStoreNum(obj.getStoreCount());
							 List<ChooseStoreModel> allList = obj.getRelaList();
							 // The store list is stored in ChooseStoreGroups even when it is null
							 // or empty; the view receives getCopyLists only for a non-empty list.
							 ChooseStoreGroups.setLists(allList);
							 if (allList != null && allList.size() > 0) {
								view.setState(false, true);
								view.setChooseData(ChooseStoreGroups.getCopyLists(),false);
							 } else {
								view.setState(false, false);
							 }
						 }else{
							 // The toast shows the server message, or 请求出错 when the response or
							 // its message is missing.
							 Toast.makeText(AppSystem.getInstance().getContext(),(obj == null || TextUtils.isEmpty(obj.getMessage()))?"请求出错":obj.getMessage(), Toast.LENGTH_SHORT).show();
							 view.setState(false, false);
						 }
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						if(view!=null){
							// Transport failures skip resetView and pass the network flag straight
							// to setState.
							view.setState(false, isNoNetWork);
						}
					}
				}, ChoseStoreRes.class);
	}

	/**
	 * 获取选择人群的条件的信息
	 */
	public void getChooseConditionData() {
		String areaCode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
        String storeAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
		HttpRequestUtils.postHttpData(new ChooseConditonReq(AppSystem.getInstance().getAppId(),ILoginService.getIntance().getLastUserId(),AppSystem.getInstance().readXMLFromAssets("appId.xml","orgId"),storeAreaLevel+"-"+areaCode) ,HttpUtils.getChooseConditonUrl(), new ICallBack<ChooseConditionRes>() {
                    @Override
                    public void success(ChooseConditionRes obj) {
                        if (view != null) {
							// A null response, an unsuccessful response and a null or empty block
							// list all end in setState(true, false); only a non-empty list reaches
							// setChooseConditionData.
							if(obj==null){
								view.setState(true, false);
							}else if(!obj.getIsSuccess()){
								view.setState(true, false);
							}else if (obj.getBookBlockList()!=null && obj.getBookBlockList().size()!=0) {
								view.setChooseConditionData(obj.getBookBlockList());
							}else{
								view.setState(true, false);
							}
                        }
                    }
                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
						if(view!=null){
							view.setState(true, isNoNetWork);
						}
                    }
                }, ChooseConditionRes.class);
    }


    /**
     * 获取区域的相关信息
     */
    public void getAreaInfoListByConfig() {
		// This request uses getLoginUserId, while the store and condition requests use
		// getLastUserId; it also sends type 3.
		RequestDTO requestDTO = new RequestDTO();
		requestDTO.setAppId(AppSystem.getInstance().getAppId());
		requestDTO.setUserId(ILoginService.getIntance().getLoginUserId());
		requestDTO.setOrgId(AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
		requestDTO.setType(3);
        HttpRequestUtils.postHttpData(requestDTO, HttpUtils.getAreaInfoListByConfig(), new ICallBack<AreaInfoMessage>() {
                    @Override
                    public void success(AreaInfoMessage obj) {
                        // Failures and unsuccessful responses are ignored here: the view receives
                        // nothing and keeps its current state.
                        if (view != null && obj != null && obj.isSuccess()) {
                            view.setChooseAreaData(obj);
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {

                    }
                }, AreaInfoMessage.class);
    }

    /**
     * 新的区域信息
     */
    public void getPartWithForm(GetPartWithFormReq getPartWithFormReq) {
        // The previous task, if any, gets cancleTask before a new one starts, and the field then
        // keeps only the newest task. Both area methods deliver to setChooseAreaData, with
        // different result types.
        if(getPartWithFormTTask!=null){
            getPartWithFormTTask.cancleTask();
        }
        getPartWithFormTTask=HttpRequestUtils.postHttpData(getPartWithFormReq, HttpUtils.getPartWithForm(), new ICallBack<GetPartWithFormRes>() {
            @Override
            public void success(GetPartWithFormRes obj) {
                if (view != null && obj != null && obj.isIsSuccess()) {
                    view.setChooseAreaData(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        },GetPartWithFormRes.class);
    }

}
