/*
 * Carries the full settings of one device as public fields, grouped by the section comments: basic
 * identity and placement, monitoring settings, thresholds and work time slots. Each field is
 * public and also has a getter and setter, so a value can change through either path with no
 * checks. The monitoring modes are ints, while frequency and work hours are Strings, each paired
 * with a separate unit String. A number and its unit therefore have to be set together for the
 * value to mean anything.
 */
package com.jh.device.model;

import java.util.List;

public class DeviceType {
	//基础信息
	 public String   DeviceId;//设备Id
	 public String   SN;//设备SN
	 /**
	  * This String field has the same name as its class. Inside the class, an unqualified
	  * DeviceType in an expression means this field, while in a type position it still means the
	  * class.
	  */
	 public String   DeviceType;//设备使用类型
	 public String   DeviceTypeId;//设备类型Id
	 public String   DeviceTypeName;//设备类型名称
	 public String   Place;//部署地点名称
	 public String   PlaceId;//部署地点
	 public String   AppId;//应用Id
	 public String   StoreId;//门店id
	 public String   UserId;//操作者id
	 public String   Name;//自定义设备名称
	//监控设置
	 public int   MonitorWay;//监控方式
	 public int   MonitorWayValue;//循环监控方式
	 /**
	  * Frequency is kept as text, so callers must parse it and read FrequencyUnit to get an actual
	  * interval. WorkHours works the same way with WorkHoursUnit.
	  */
	 public String   Frequency;//监控频率值
	 public String   FrequencyUnit;//频率单位
	 public String   WorkHours;//每天监控时间长度
	 public String   WorkHoursUnit;//监控时间长度单位
	 //阈值设置
	 public List<ThresholdSetting> ThresholdList;//阀值设定列表
	 //工作时段设置
	 public List<DeviceTemp> WorkTimeList;//工作时段列表

	public String getDeviceId() {
		return DeviceId;
	}

	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}

	public String getSN() {
		return SN;
	}

	/**
	 * The parameter has the same name as the field, so this.SN is needed here. The other setters
	 * use lower-cased parameter names and assign directly.
	 */
	public void setSN(String SN) {
		this.SN = SN;
	}

	public String getDeviceType() {
		return DeviceType;
	}

	public void setDeviceType(String deviceType) {
		DeviceType = deviceType;
	}

	public String getDeviceTypeId() {
		return DeviceTypeId;
	}

	public void setDeviceTypeId(String deviceTypeId) {
		DeviceTypeId = deviceTypeId;
	}

	public String getDeviceTypeName() {
		return DeviceTypeName;
	}

	public void setDeviceTypeName(String deviceTypeName) {
		DeviceTypeName = deviceTypeName;
	}

	public String getPlace() {
		return Place;
	}

	public void setPlace(String place) {
		Place = place;
	}

	public String getPlaceId() {
		return PlaceId;
	}

	public void setPlaceId(String placeId) {
		PlaceId = placeId;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public String getStoreId() {
		return StoreId;
	}

	public void setStoreId(String storeId) {
		StoreId = storeId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getMonitorWay() {
		return MonitorWay;
	}

	public void setMonitorWay(int monitorWay) {
		MonitorWay = monitorWay;
	}

	public int getMonitorWayValue() {
		return MonitorWayValue;
	}

	public void setMonitorWayValue(int monitorWayValue) {
		MonitorWayValue = monitorWayValue;
	}

	public String getFrequency() {
		return Frequency;
	}

	public void setFrequency(String frequency) {
		Frequency = frequency;
	}

	public String getFrequencyUnit() {
		return FrequencyUnit;
	}

	public void setFrequencyUnit(String frequencyUnit) {
		FrequencyUnit = frequencyUnit;
	}

	public String getWorkHours() {
		return WorkHours;
	}

	public void setWorkHours(String workHours) {
		WorkHours = workHours;
	}

	public String getWorkHoursUnit() {
		return WorkHoursUnit;
	}

	public void setWorkHoursUnit(String workHoursUnit) {
		WorkHoursUnit = workHoursUnit;
	}

	public List<ThresholdSetting> getThresholdList() {
		return ThresholdList;
	}

	public void setThresholdList(List<ThresholdSetting> thresholdList) {
		ThresholdList = thresholdList;
	}

	public List<DeviceTemp> getWorkTimeList() {
		return WorkTimeList;
	}

	public void setWorkTimeList(List<DeviceTemp> workTimeList) {
		WorkTimeList = workTimeList;
	}
}
