/*
 * Loads the administrative-area cascade of provinces, then cities, then districts. Each fetch
 * posts a one-field JSON body. Every step reports to the same successed and failed methods, so the
 * caller must track which level is loading. It must also set the province or city code between
 * steps. Chosen area names build up through setDistrictName.
 */
package com.jh.einfo.settledIn.model;

import com.google.gson.JsonObject;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.interfaces.ISelectDistrictCallback;
import com.jh.einfo.settledIn.net.resp.ResDistrictInfoDto;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

/**
 * 功能描述：选择行政区域实现类
 *
 */
public class SelectDistrictModel extends BaseModel {
	/**
	 * Assigned by casting the base callback in getPresenterCallback; a null value means responses
	 * are silently dropped.
	 */
	private ISelectDistrictCallback mCallback;

	/**
	 * getCityInfo reads mProvinceCode and getDistrictInfo reads mCityCode, so each must be set
	 * before the next level is requested; mDistrictCode is only stored and returned.
	 */
	private String mProvinceCode;
	private String mCityCode;
	private String mDistrictCode;

	private String mProvinceName;
	private String mCityName;
	/**
	 * Starts as "" rather than null, so the first append does not produce the text "null".
	 */
	private String mDistrictName = "";

	public String getProvinceCode() {
		return mProvinceCode;
	}

	public void setProvinceCode(String mProvinceCode) {
		this.mProvinceCode = mProvinceCode;
	}

	public String getCityCode() {
		return mCityCode;
	}

	public void setCityCode(String mCityCode) {
		this.mCityCode = mCityCode;
	}

	public String getDistrictCode() {
		return mDistrictCode;
	}

	public void setDistrictCode(String mDistrictCode) {
		this.mDistrictCode = mDistrictCode;
	}

	public SelectDistrictModel(IBasePresenterCallback pCallback) {
		super(pCallback);
	}

	@Override
	public void getPresenterCallback() {
		this.mCallback = (ISelectDistrictCallback) mBasePresenterCallback;
	}

	/**
	 * 获取省份信息
	 */
	public void getProvinceInfo() {
		JsonObject jsonObject = new JsonObject();
		// The top level is requested with a fixed code rather than a stored one.
		jsonObject.addProperty("Code", "0-000000");
		HttpRequestUtils.postHttpData(jsonObject.toString(), HttpUtils.getProvinceInfo(), new ICallBack<ResDistrictInfoDto>() {

			@Override
			public void success(ResDistrictInfoDto obj) {
				if (mCallback != null) {
					// The response is forwarded unchecked, including a null or unsuccessful one.
					mCallback.successed(obj);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null) {
					// Unlike NewStoreTempInfoModel, the no-network flag is passed through.
					mCallback.failed(errMsg, isNoNetWork);
				}
			}
		}, ResDistrictInfoDto.class);
	}

	/**
	 * 获取城市信息
	 */
	public void getCityInfo() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("provinceCode", mProvinceCode);
		HttpRequestUtils.postHttpData(jsonObject.toString(), HttpUtils.getCityInfo(), new ICallBack<ResDistrictInfoDto>() {

			@Override
			public void success(ResDistrictInfoDto obj) {
				if (mCallback != null) {
					mCallback.successed(obj);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null) {
					mCallback.failed(errMsg, isNoNetWork);
				}
			}
		}, ResDistrictInfoDto.class);
	}

	/**
	 * 获取地区信息
	 */
	public void getDistrictInfo() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("cityCode", mCityCode);
		HttpRequestUtils.postHttpData(jsonObject.toString(), HttpUtils.getDistrictInfo(), new ICallBack<ResDistrictInfoDto>() {

			@Override
			public void success(ResDistrictInfoDto obj) {
				if (mCallback != null) {
					mCallback.successed(obj);
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				if (mCallback != null) {
					mCallback.failed(errMsg, isNoNetWork);
				}
			}
		}, ResDistrictInfoDto.class);
	}

	public void setDistrictName(String title) {
		// Appends rather than replaces: "A" then "B" gives "AB". Nothing resets it, so a second
		// selection adds to the earlier one.
		mDistrictName += title;

	}

	public String getDistrictName() {
		return mDistrictName;
	}
}
