/*
 * Holds one device record for a store: its ids, name, type and legend fields, plus a list of
 * per-sensor readings held in the nested DeviceState class. The two lowercase fields, choiceDate
 * and loadTimes, carry query state for standard temperature devices, as their own comments say.
 * Every member is a plain getter or setter with no checks, so any object field may be null and
 * loadTimes starts at zero.
 */
package com.jh.device.model;

import java.util.List;

public class DeviceNew {
	private String StoreId;
	private String StoreName;
	private String Id;
	private String SN;
	private String Name;
	private String LegendUrl;
	private String DeviceTypeId;
	private String DeviceTypeName;
	private String LegendPic;
	/**
	 * The list stays null until setDeviceData is called, so callers must check it before
	 * iterating. The setter stores the caller's list reference, so later edits to that list show
	 * up here.
	 */
	private List<DeviceState> DeviceData;
	private String choiceDate;//用于标准温度设备历史记录查询选择的时间
	/**
	 * This counter is 0 on each new instance, and nothing in this class increments it. Callers
	 * must read it, add to it and set it back themselves.
	 */
	private int loadTimes = 0;//用于标准温度设备载入数据次数

	public String getChoiceDate() {
		return choiceDate;
	}

	public void setChoiceDate(String choiceDate) {
		this.choiceDate = choiceDate;
	}
	public int getLoadTimes() {
		return loadTimes;
	}

	public void setLoadTimes(int loadTimes) {
		this.loadTimes = loadTimes;
	}
	
	public String getStoreId() {
		return StoreId;
	}

	public void setStoreId(String storeId) {
		StoreId = storeId;
	}

	public String getStoreName() {
		return StoreName;
	}

	public void setStoreName(String storeName) {
		StoreName = storeName;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getSN() {
		return SN;
	}

	public void setSN(String sN) {
		SN = sN;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getLegendUrl() {
		return LegendUrl;
	}

	public void setLegendUrl(String legendUrl) {
		LegendUrl = legendUrl;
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

	public String getLegendPic() {
		return LegendPic;
	}

	public void setLegendPic(String legendPic) {
		LegendPic = legendPic;
	}

	public List<DeviceState> getDeviceData() {
		return DeviceData;
	}

	public void setDeviceData(List<DeviceState> deviceData) {
		DeviceData = deviceData;
	}

	/**
	 * DeviceState is a non-static inner class, so each instance can only be created through an
	 * enclosing DeviceNew object, as in outer.new DeviceState().
	 */
	public class DeviceState{
		private String SensorID;
		private String State;
		private String ShowValueName;
		private String Unit;
		/**
		 * The reading is kept as a String, like State. Any numeric use needs parsing by the
		 * caller, with Unit giving the unit the value is in.
		 */
		private String SensorData;
		public String getSensorID() {
			return SensorID;
		}
		public void setSensorID(String sensorID) {
			SensorID = sensorID;
		}
		public String getState() {
			return State;
		}
		public void setState(String state) {
			State = state;
		}
		public String getShowValueName() {
			return ShowValueName;
		}
		public void setShowValueName(String showValueName) {
			ShowValueName = showValueName;
		}
		public String getUnit() {
			return Unit;
		}
		public void setUnit(String unit) {
			Unit = unit;
		}
		public String getSensorData() {
			return SensorData;
		}
		public void setSensorData(String sensorData) {
			SensorData = sensorData;
		}
	}

}
