/*
 * Records a purchase for a store by posting a nested request built from the store id, app id and
 * current user id, then reports the result to a list callback. getCallBack and getStoreId both
 * just store their argument and should be called before addRecordInfo, or the callback is missing
 * and the store id is null.
 */
package com.jh.einfo.settledIn.model;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.settledIn.entity.ResulLivePraiseDto;
import com.jh.einfo.settledIn.interfaces.IGetBusStoreRelatListCallback;
import com.jh.einfo.settledIn.net.req.ReqAddPurchasDto;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * 阳光督导团
 * 
 */
public class SunShineGuideModel {
	private String storeId;
	private IGetBusStoreRelatListCallback storeRelatCallback;

	public void getCallBack(IGetBusStoreRelatListCallback storeRelatCallback) {
		this.storeRelatCallback = storeRelatCallback;
	}

	public void getStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * 添加购买记录信息
	 */
	public void addRecordInfo() {
		ReqAddPurchasDto dto = new ReqAddPurchasDto();
		ReqAddPurchasDto.PurchaseRecordsDTO reDto = new ReqAddPurchasDto.PurchaseRecordsDTO();
		reDto.setStoreId(storeId);
		reDto.setAppId(AppSystem.getInstance().getAppId());
		reDto.setUserId(ContextDTO.getCurrentUserId());
		// The record carrying the ids is nested inside the outer request object.
		dto.setPurchaseRecordsDTO(reDto);

		HttpRequestUtils.postHttpData(dto, HttpUtils.addPurchaseInfo(), new ICallBack<ResulLivePraiseDto>() {
			@Override
			public void success(ResulLivePraiseDto obj) {
				// A null response fires no callback at all, so the caller gets neither success nor
				// failure.
				if (obj != null) {
					if (obj.isIsSuccess()) {
						if (storeRelatCallback != null) {
							storeRelatCallback.purchaseSuccessed(obj);
						}
					} else {
						if (storeRelatCallback != null) {
							storeRelatCallback.purchaseFailed(obj.getMessage(), false);
						}

					}

				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (storeRelatCallback != null) {
					// Transport failures always report isNoNetWork as false and pass errMsg on
					// unchanged, even when it is empty.
					storeRelatCallback.purchaseFailed(errMsg, false);
				}
			}
		}, ResulLivePraiseDto.class);
	}

}
