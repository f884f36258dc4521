/*
 * Holds the descriptive values of one device record as strings, covering its physical ratings,
 * model names, type ids and the ids of the caller and entity. No constructor is declared, so the
 * Java default leaves every field null until its setter runs. Each getter returns the last value
 * set, with no parsing, unit handling or validation in between. The earlier setters take lowercase
 * parameter names and assign directly, while the later ones use parameter names identical to the
 * fields and must qualify the field with this.
 */
package com.jh.einfo.settledIn.net.req;

public class ReqSaveExtendByEMBean {
	private String ManagerEntityId;
	private String OperateTypeId;
	private String FromGroupId;

	public String getManagerEntityId() {
		return ManagerEntityId;
	}

	public void setManagerEntityId(String managerEntityId) {
		ManagerEntityId = managerEntityId;
	}

	public String getOperateTypeId() {
		return OperateTypeId;
	}

	public void setOperateTypeId(String operateTypeId) {
		OperateTypeId = operateTypeId;
	}

	public String getFromGroupId() {
		return FromGroupId;
	}

	public void setFromGroupId(String fromGroupId) {
		FromGroupId = fromGroupId;
	}

	/**
	 * Values that read as numbers (diameter, rope count, power, speed, capacity) are kept as plain
	 * strings. No unit or numeric format is applied here, so text such as "1.5" or "1.5m/s" is
	 * passed on exactly as set.
	 */
	private String PulleyDiameter; // 曳引轮直径
	private String HoistRopeNumber; // 绳数
	private String DisplayFloor; // 显示楼层
	private String EnginePower; // 额定功率
	private String Speed; // 额定速度
	private String WeightCapacity; // 重量（载容量）
	private String Id;
	/**
	 * The two type-id fields hold whatever string the caller sets. Nothing in this class links
	 * them to a list of allowed values.
	 */
	private String UsedCommonTypeId; // 设备用途
	private String BrandCommonTypeId; // 设备品牌
	private String DeviceModel; // 设备型号
	private String ControlModel; // 控制方式
	private String SafetyGearModel; // 安全器型号
	private String StellBandModel; // 上下限位级安全钳型号
	private String LockModel; // 门锁/联闭型号
	private String AppId;
	private String UserId;

	public String getPulleyDiameter() {
		return PulleyDiameter;
	}

	public void setPulleyDiameter(String pulleyDiameter) {
		PulleyDiameter = pulleyDiameter;
	}

	public String getHoistRopeNumber() {
		return HoistRopeNumber;
	}

	public void setHoistRopeNumber(String hoistRopeNumber) {
		HoistRopeNumber = hoistRopeNumber;
	}

	public String getDisplayFloor() {
		return DisplayFloor;
	}

	public void setDisplayFloor(String displayFloor) {
		DisplayFloor = displayFloor;
	}

	public String getEnginePower() {
		return EnginePower;
	}

	public void setEnginePower(String enginePower) {
		EnginePower = enginePower;
	}

	public String getSpeed() {
		return Speed;
	}

	public void setSpeed(String speed) {
		Speed = speed;
	}

	public String getWeightCapacity() {
		return WeightCapacity;
	}

	public void setWeightCapacity(String weightCapacity) {
		WeightCapacity = weightCapacity;
	}

	public String getId() {
		return Id;
	}

	/**
	 * The parameter Id shadows the field Id, so this.Id is needed. Without it the assignment would
	 * only rewrite the parameter and the field would stay null.
	 */
	public void setId(String Id) {
		this.Id = Id;
	}

	public String getUsedCommonTypeId() {
		return UsedCommonTypeId;
	}

	public void setUsedCommonTypeId(String UsedCommonTypeId) {
		this.UsedCommonTypeId = UsedCommonTypeId;
	}

	public String getBrandCommonTypeId() {
		return BrandCommonTypeId;
	}

	public void setBrandCommonTypeId(String BrandCommonTypeId) {
		this.BrandCommonTypeId = BrandCommonTypeId;
	}

	public String getDeviceModel() {
		return DeviceModel;
	}

	public void setDeviceModel(String DeviceModel) {
		this.DeviceModel = DeviceModel;
	}

	public String getControlModel() {
		return ControlModel;
	}

	public void setControlModel(String ControlModel) {
		this.ControlModel = ControlModel;
	}

	public String getSafetyGearModel() {
		return SafetyGearModel;
	}

	public void setSafetyGearModel(String SafetyGearModel) {
		this.SafetyGearModel = SafetyGearModel;
	}

	public String getStellBandModel() {
		return StellBandModel;
	}

	public void setStellBandModel(String StellBandModel) {
		this.StellBandModel = StellBandModel;
	}

	public String getLockModel() {
		return LockModel;
	}

	public void setLockModel(String LockModel) {
		this.LockModel = LockModel;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String AppId) {
		this.AppId = AppId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String UserId) {
		this.UserId = UserId;
	}

}
