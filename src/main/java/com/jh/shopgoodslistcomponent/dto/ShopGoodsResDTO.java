/*
 * Holds the parsed reply of the goods list request made in GetShopDataTask: a result code and
 * message, the app's id and name, and commodity lists.
 */
package com.jh.shopgoodslistcomponent.dto;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsResDTO implements Serializable {
	private int ResultCode;
	private String Message;
	private String AppId;
	/**
	 * Gson fills CommodityList and comdtyList only from keys with exactly these names, so a reply
	 * may fill one list and leave the other null.
	 */
	private List<CommodityListDTO> CommodityList;
	private String AppName;
	private List<CommodityListDTO> comdtyList;
	
	public int getResultCode() {
		return ResultCode;
	}
	public void setResultCode(int resultCode) {
		ResultCode = resultCode;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
	public String getAppId() {
		return AppId;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	public List<CommodityListDTO> getCommodityList() {
		return CommodityList;
	}
	public void setCommodityList(List<CommodityListDTO> commodityList) {
		CommodityList = commodityList;
	}
	public String getAppName() {
		return AppName;
	}
	public void setAppName(String appName) {
		AppName = appName;
	}
	public List<CommodityListDTO> getComdtyList() {
		return comdtyList;
	}
	public void setComdtyList(List<CommodityListDTO> comdtyList) {
		this.comdtyList = comdtyList;
	}
	
	
	
}
