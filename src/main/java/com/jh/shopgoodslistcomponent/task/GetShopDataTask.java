/*
 * Fetches a shop's goods list as a foreground task. A subclass supplies the request through
 * initReqDto, doTask posts it as JSON and parses the reply into a ShopGoodsResDTO, and success or
 * fail hand the outcome to the callback. returnInfo is written by doTask and read by success, so
 * success delivers data only after doTask has finished without throwing.
 */
package com.jh.shopgoodslistcomponent.task;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jh.app.taskcontrol.task.ForeGroundTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.framework.interfaces.IGetDataCallBack;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.qgp.utils.HttpUtils;
import com.jh.shopgoodslistcomponent.dto.ShopGoodsReqDTO;
import com.jh.shopgoodslistcomponent.dto.ShopGoodsResDTO;
import com.jh.util.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class GetShopDataTask extends ForeGroundTask {

	private static final String ERRMSG = "获取店铺商品列表失败";

	private Context mContext;
	private IGetDataCallBack<ShopGoodsResDTO> callback;
	private ShopGoodsReqDTO reqDto;
	private ShopGoodsResDTO returnInfo;
	/**
	 * Null when the two-argument constructor is used, which sends the request to the default URL.
	 */
	private String bussinessCode;

	public GetShopDataTask(Context context,
			IGetDataCallBack<ShopGoodsResDTO> callback) {
		this.mContext = context;
		this.callback = callback;
	}
	
	public GetShopDataTask(Context context,String bussinessCode,
			IGetDataCallBack<ShopGoodsResDTO> callback) {
		this.mContext = context;
		this.callback = callback;
		this.bussinessCode = bussinessCode;
	}

	@Override
	public void doTask() throws JHException {
		GsonBuilder gb = new GsonBuilder();
		Gson gson = gb.create();

		// Checked before initReqDto, so no request is built while offline.
		if (!NetStatus.hasNet(mContext)) {
			throw new JHException("无网络");
		}

		reqDto = initReqDto();

		try {
			JHHttpClient client = ContextDTO.getWebClient();
			if (reqDto == null) {
				throw new JHException(ERRMSG);
			}
			String result;
			// HTGoodsList selects the HT endpoint; any other code, including null, uses the
			// default one.
			if("HTGoodsList".equals(bussinessCode)){
				result = client.request(HttpUtils.getShopGoodsListUrlHT(),
						GsonUtil.format(reqDto));
			}else{
				result = client.request(HttpUtils.getShopGoodsListUrl(),
						GsonUtil.format(reqDto));	
			}
			
			if (result == null) {
				throw new JHException(ERRMSG);
			}
			// Parsing into a JSONObject first makes a reply that is not a JSON object raise
			// JSONException, which is rethrown as ERRMSG.
			JSONObject rSet = new JSONObject(result);
			returnInfo = gson.fromJson(rSet.toString(), 
					new TypeToken<ShopGoodsResDTO>(){}.getType());

			if (returnInfo == null) {
				throw new JHException(ERRMSG);
			}
			
		} catch (ContextDTO.UnInitiateException e) {
			// Reported as ERRMSG by throwing from doTask, like the other failures.
			throw new JHException(ERRMSG);
		} catch (JSONException e) {
			throw new JHException(ERRMSG);
		}
	}

	@Override
	public void success() {
		super.success();
		if (callback != null) {
			callback.getDataSuccess(returnInfo, null);
		}
	}

	@Override
	public void fail(String errorMessage) {
		super.fail(errorMessage);
		if (callback != null) {
			// A null or empty message is replaced by ERRMSG, so getDataFailed always receives
			// text.
			errorMessage = TextUtils.isEmpty(errorMessage) ? ERRMSG
					: errorMessage;
			callback.getDataFailed(errorMessage, null);
		}
	}

	/**
	 * 构造自定义的参数
	 */
	public abstract ShopGoodsReqDTO initReqDto();
}
