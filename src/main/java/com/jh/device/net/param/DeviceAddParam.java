/*
 * Holds the request values sent to the server for a device: a list of DeviceTemp entries plus
 * string fields for type, child type, id, place, store, sub id, serial number, name, and min and
 * max values with their operators. It extends CommonParam, whose inherited AppId field the
 * overridden accessors read and write directly. Every field is set only through its setter and
 * nothing is defaulted or validated, so a field left unset stays null in the request.
 */
package com.jh.device.net.param;

import com.jh.device.model.DeviceTemp;

import java.util.List;

/**
 * 发送到后台参数
 */
public class DeviceAddParam extends CommonParam {
	
	/**
	 * Entries sent together with the single-device fields below; null until setListWork is called.
	 */
	private List<DeviceTemp> listWork;
	public List<DeviceTemp> getListWork() {
		return listWork;
	}
	public void setListWork(List<DeviceTemp> listWork) {
		this.listWork = listWork;
	}
	
	private String ChildDeviceTypeId;
	
	public String getChildDeviceTypeId() {
		return ChildDeviceTypeId;
	}
	public void setChildDeviceTypeId(String childDeviceTypeId) {
		ChildDeviceTypeId = childDeviceTypeId;
	}
	
	private String DeviceTypeId;
	public String getDeviceTypeId() {
		return DeviceTypeId;
	}
	public void setDeviceTypeId(String deviceTypeId) {
		DeviceTypeId = deviceTypeId;
	}
	private String Id;
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	
	private String PlaceId;
	public String getPlaceId() {
		return PlaceId;
	}
	/**
	 * Writes the AppId field inherited from CommonParam directly, so getAppId below returns
	 * exactly the value stored here.
	 */
	@Override
	public void setAppId(String appId) {
		AppId = appId;
	}
	public void setPlaceId(String placeId) {
		PlaceId = placeId;
	}
	
	@Override
	public String getAppId() {
		return AppId;
	}
	
	private String StoreId;
	public String getStoreId() {
		return StoreId;
	}
	public void setStoreId(String storeId) {
		StoreId = storeId;
	}
	
	private String SubId;
	public String getSubId() {
		return SubId;
	}
	public void setSubId(String subId) {
		SubId = subId;
	}
	
	/**
	 * Serial number, kept as an uninterpreted string.
	 */
	private String SN;

	public String getSN() {
		return SN;
	}
	public void setSN(String sN) {
		SN = sN;
	}
	
	private String Name;
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	private String DeviceType;
	
	public String getDeviceType() {
		return DeviceType;
	}
	
	private String Place;
	

	public String getPlace() {
		return Place;
	}
	public void setPlace(String place) {
		Place = place;
	}
	public void setDeviceType(String deviceType) {
		DeviceType = deviceType;
	}
	
	/**
	 * Both bounds are strings, not numbers; nothing here parses them or checks that the minimum is
	 * below the maximum.
	 */
	private String MinValue;
	public String getMinValue() {
		return MinValue;
	}
	public void setMinValue(String minValue) {
		MinValue = minValue;
	}
	private String MaxValue;
	public String getMaxValue() {
		return MaxValue;
	}
	public void setMaxValue(String maxValue) {
		MaxValue = maxValue;
	}
	
	
	/**
	 * Operator strings are stored as given and paired with MinValue and MaxValue by the receiver,
	 * not checked here.
	 */
	private String MinOperator;
	public String getMinOperator() {
		return MinOperator;
	}
	public void setMinOperator(String minOperator) {
		MinOperator = minOperator;
	}
	private String MaxOperator;
	public String getMaxOperator() {
		return MaxOperator;
	}
	public void setMaxOperator(String maxOperator) {
		MaxOperator = maxOperator;
	}
	
}
