/*
 * Plain data holder for one store entry of a map list: location, address, image, name, grade,
 * live-stream and region fields, each with a getter and setter. Nearly every value is kept and
 * returned exactly as set. getEquipmentStatus is the only accessor that converts, turning stored
 * text into an int. remindPayMsg is written only through setATemindPayMsg; there is no setter
 * named after that field.
 */
package com.jh.live.livegroup.model;

import android.text.TextUtils;

public class GetLiveMapListChildResNew {
	/**
	 * Stored and returned unchanged. Unlike isGrade it is an int, not a boolean, and defaults to 0
	 * until set.
	 */
	private int isShowGradeIcon;
	/**
	 * 当前部门的商户数量
	 */
	private int govNumber;
	/**
	 * appId
	 */
	private String appId;
	
	/**
	 * 距离
	 */
	private String distance;

	/**
	 * 商户类型
	 */
	private String storeType;

	/**
	 * 纬度
	 */
	private String ordinateLat;
	/**
	 * 经度
	 */
	private String ordinateLon;
	/**
	 * 地址
	 */
	private String storeAddress;
	/**
	 * 商户id
	 */
	private String storeId;
	/**
	 * 商户照片
	 */
	private String storeImage;
	/**
	 * 商户名称
	 */
	private String storeName;

	/**
	 * 两个经纬度之间的距离
	 */
	private String realDistance;
	/**
	 * 监管局等级
	 */
	private String govGrade;
	/**
	 * 商户直播id
	 */
	private String liveId;

	/**
	 * 账号id
	 */
	private String shopAppId;

	// 所在城市
	private String cityName;
	// 所在省
	private String provinceName;

	/**
	 * 直播视频类型
	 */
	private int liveType;

	/**
	 * Returned as-is by getEvelyn720Url; nothing here checks its format.
	 */
	private String evelyn720Url;
	
	/**
	 * 是否存在检测设备
	 */
	private String equipmentStatus;
	/**
	 * 业务类型
	 */
	private String sellType;
	/**
	 * 监管局等级
	 */
	private boolean isGrade;
	/**
	 * 直播状态
	 */
	private int state;
	
	/**
	 * Written only through setATemindPayMsg, whose name does not follow the field name the way the
	 * other setters do.
	 */
	private String remindPayMsg;
	
	/**
	 * 转化格式
	 */
	private String transformat;
	
	/**
	 * 区县
	 */
	private String operateid;
	
	/**
	 * 区域名称
	 */
	private String busnet;
	public int getIsShowGradeIcon() {
		return isShowGradeIcon;
	}
	public void setIsShowGradeIcon(int isShowGradeIcon) {
		this.isShowGradeIcon = isShowGradeIcon;
	}
	/**
	 * An int count that defaults to 0 when never set; no range is enforced.
	 */
	public int getGovNumber() {
		return govNumber;
	}
	public void setGovNumber(int govNumber) {
		this.govNumber = govNumber;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getStoreType() {
		return storeType;
	}
	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}
	/**
	 * Latitude and longitude are Strings, so any numeric use needs parsing by the reader.
	 */
	public String getOrdinateLat() {
		return ordinateLat;
	}
	public void setOrdinateLat(String ordinateLat) {
		this.ordinateLat = ordinateLat;
	}
	public String getOrdinateLon() {
		return ordinateLon;
	}
	public void setOrdinateLon(String ordinateLon) {
		this.ordinateLon = ordinateLon;
	}
	public String getStoreAddress() {
		return storeAddress;
	}
	public void setStoreAddress(String storeAddress) {
		this.storeAddress = storeAddress;
	}
	public String getStoreId() {
		return storeId;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	public String getStoreImage() {
		return storeImage;
	}
	public void setStoreImage(String storeImage) {
		this.storeImage = storeImage;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	/**
	 * Returned as set; this class computes no distance from ordinateLat and ordinateLon.
	 */
	public String getRealDistance() {
		return realDistance;
	}
	public void setRealDistance(String realDistance) {
		this.realDistance = realDistance;
	}
	public String getGovGrade() {
		return govGrade;
	}
	public void setGovGrade(String govGrade) {
		this.govGrade = govGrade;
	}
	public String getLiveId() {
		return liveId;
	}
	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}
	public String getShopAppId() {
		return shopAppId;
	}
	public void setShopAppId(String shopAppId) {
		this.shopAppId = shopAppId;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public int getLiveType() {
		return liveType;
	}
	public void setLiveType(int liveType) {
		this.liveType = liveType;
	}
	public String getEvelyn720Url() {
		return evelyn720Url;
	}
	public void setEvelyn720Url(String evelyn720Url) {
		this.evelyn720Url = evelyn720Url;
	}
	/**
	 * Null or empty text yields 0. Otherwise the string is parsed as a decimal int, so "1" gives
	 * 1, while text such as "yes" or " 1" makes Integer.parseInt throw NumberFormatException. The
	 * setter takes a String but this getter returns an int.
	 */
	public int getEquipmentStatus() {
		return TextUtils.isEmpty(equipmentStatus) ? 0 : Integer.parseInt(equipmentStatus);
	}
	public void setEquipmentStatus(String equipmentStatus) {
		this.equipmentStatus = equipmentStatus;
	}
	public String getSellType() {
		return sellType;
	}
	public void setSellType(String sellType) {
		this.sellType = sellType;
	}
	/**
	 * The boolean getter keeps the field name isGrade, and its setter is setGrade.
	 */
	public boolean isGrade() {
		return isGrade;
	}
	public void setGrade(boolean isGrade) {
		this.isGrade = isGrade;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getRemindPayMsg() {
		return remindPayMsg;
	}
	public void setATemindPayMsg(String remindPayMsg) {
		this.remindPayMsg = remindPayMsg;
	}
	public String getTransformat() {
		return transformat;
	}
	public void setTransformat(String transformat) {
		this.transformat = transformat;
	}
	public String getOperateid() {
		return operateid;
	}
	public void setOperateid(String operateid) {
		this.operateid = operateid;
	}
	public String getBusnet() {
		return busnet;
	}
	public void setBusnet(String busnet) {
		this.busnet = busnet;
	}

}
