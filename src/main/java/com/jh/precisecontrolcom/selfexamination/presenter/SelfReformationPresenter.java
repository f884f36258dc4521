/*
 * Loads one page of rectification notices for a tab and hands the result to a state fragment.
 * loadData turns the tab flag into status codes, builds the request with a fixed page size of 20
 * and IDs from ParamUtils, serializes it to JSON and posts it. A successful reply goes to the
 * fragment; an unsuccessful reply with a message also goes to the fragment and is shown as a
 * toast, while a network failure toasts the error and passes null.
 */
package com.jh.precisecontrolcom.selfexamination.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.util.BaseToastV;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.fragments.SelfRectificationStateFragment;
import com.jh.precisecontrolcom.selfexamination.net.dto.SelfRectificationListDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.SelfRectificationListParam;

import java.util.ArrayList;
import java.util.List;

public class SelfReformationPresenter {

    /**
     * Set only by the two-argument constructor; with the no-argument constructor it stays null,
     * which only the isSuccess branch checks.
     */
    SelfRectificationStateFragment stateFragment = null;
	public SelfReformationPresenter(){
		
	}
	/**
	 * The context argument is not kept; loadData takes its own context on each call.
	 */
	public SelfReformationPresenter(Context context, SelfRectificationStateFragment stateFragmentm) {
        this.stateFragment = stateFragmentm;
    }

    /**
     * 获取整改通知列表
     */
	public void loadData(final Context mContext,String fragmentFlag,int pageNum,String storeId,String orderType) {
		
		// Page number goes as a string and page size is fixed at "20"; e.g. pageNum 3 with flag
		// "2" asks for page "3" of statuses 2 and 4.
		SelfRectificationListParam param = new SelfRectificationListParam(
				SelfRectificationListParam.getStoreIdList(storeId), 
				getStatus(fragmentFlag), 
				pageNum+"", 
				"20", 
				ParamUtils.getOrgId(), 
				ParamUtils.getAppId(), 
				ParamUtils.getUserId(), 
				ParamUtils.getClientType(), 
				orderType);
		
		String paramJson = GsonUtils.format(param);
		HttpRequestUtils.postHttpData(
		        paramJson, 
		        HttpUtils.requestGetReformList() , 
		        new ICallBack<SelfRectificationListDto>() {
		            @Override
		            public void success(
		                    SelfRectificationListDto obj) {
		                if(null != mContext){
		                    if(obj.isIsSuccess()){
		                        if(null != stateFragment){
		                            stateFragment.initDataAndAdapter(obj);
		                        }
		                    } else {
		                        if(!TextUtils.isEmpty(obj.getMessage())){
		                            stateFragment.initDataAndAdapter(obj);
		                            BaseToastV.getInstance(mContext).showToastShort(obj.getMessage());
		                        }
		                    }
		                }
		            }
		            
		            @Override
		            public void fail(String errMsg, boolean isNoNetWork) {
		                // errMsg+"" turns a null message into the text "null" instead of passing
		                // null.
		                BaseToastV.getInstance(mContext).showToastShort(errMsg+"");
		                stateFragment.initDataAndAdapter(null);
		            }
		        }, 
		        SelfRectificationListDto.class);
	}

	public void destory() {
	}
	
	/**
	 * 根据页签标识获取状态列表，"0"返回空列表
	 * @param fragmentFlag
	 * @return
	 */
	private List<String> getStatus(String fragmentFlag){
		// Flags other than "1", "2" and "3" fall through like "0" and give an empty list.
		List<String> statusList = new ArrayList<String>();
		if("0".equals(fragmentFlag)){
			
		}else if("1".equals(fragmentFlag)){
			statusList.add("1");
		}else if("2".equals(fragmentFlag)){
			statusList.add("2");
			statusList.add("4");
		}else if("3".equals(fragmentFlag)){
			statusList.add("3");
		}
		
		return statusList;
	}
}
