/*
 * Asks the server to mark a store's arrangement as finished and reports the outcome to the view
 * supplied at construction. releiveRisk posts the store id and routes the callback's success or
 * failure to the matching view method.
 */
package com.jh.precisecontrolcom.selfexamination.presenter;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.net.dto.ArrangmentPatrolDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ArrangmentPatrolParams;

public class ArrangmentPatrolPresenter {
	public ArrangmentPatrolPresenter(ArrangmentPatrolView view){
		this.mArrangmentPatorlView=view;
	}
	/**
	 * May be null; every callback checks it before use, so a null view silently drops the result.
	 */
	private ArrangmentPatrolView mArrangmentPatorlView;
	public static interface ArrangmentPatrolView{
		public void releiveRiskSuccess(ArrangmentPatrolDto dto);
		public void reeleiveRiskFail(String message);
	}
	/**
	 * Sends only the store id; the response is parsed into ArrangmentPatrolDto and passed to the
	 * view without checking any success flag.
	 */
	public void releiveRisk(String storeId){
		ArrangmentPatrolParams params=new ArrangmentPatrolParams();
		params.setStoreId(storeId);
		
		HttpRequestUtils.postHttpData(params, HttpUtils.requestSetFinishByStoreId(), new ICallBack<ArrangmentPatrolDto>() {
			
			@Override
			public void success(ArrangmentPatrolDto obj) {
				if(mArrangmentPatorlView!=null){
					mArrangmentPatorlView.releiveRiskSuccess(obj);
				}
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if(mArrangmentPatorlView!=null){
					mArrangmentPatorlView.reeleiveRiskFail(errMsg);
				}
			}
		}, ArrangmentPatrolDto.class);
	}

}
