/*
 * Holds one device's extended technical details for a save request, all as strings. These are
 * pulley diameter, hoist rope number, displayed floor, engine power, speed and weight capacity,
 * the used and brand type IDs, several component model names, and the caller's app and user IDs.
 * It is a plain container filled by setters: no value is parsed, unit-converted or checked, and
 * unset fields stay null.
 */
package com.jh.einfo.settledIn.entity.req;

public class ReqSaveExtendByEMBean {
    /**
     * Measurements are text with no unit attached. A value such as "1.75" for Speed is passed on
     * unchanged, and its unit depends on what the receiver expects.
     */
    private String PulleyDiameter;
    private String HoistRopeNumber;
    private String DisplayFloor;
    private String EnginePower;
    private String Speed;
    private String WeightCapacity;
    private String Id;
    /**
     * The two type IDs are kept as text; this bean does not confirm that they refer to anything.
     */
    private String UsedCommonTypeId;
    private String BrandCommonTypeId;
    private String DeviceModel;
    private String ControlModel;
    private String SafetyGearModel;
    private String StellBandModel;
    private String LockModel;
    /**
     * AppId and UserId are not filled automatically here; the caller must set them, unlike the
     * supplier models, which read them from the app context.
     */
    private String AppId;
    private String UserId;

    public String getPulleyDiameter() {
        return PulleyDiameter;
    }

    /**
     * As in the other request beans, each setter assigns a capitalised field from a lower-case
     * parameter and relies on the case difference to avoid shadowing.
     */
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

    public void setId(String id) {
        Id = id;
    }

    public String getUsedCommonTypeId() {
        return UsedCommonTypeId;
    }

    public void setUsedCommonTypeId(String usedCommonTypeId) {
        UsedCommonTypeId = usedCommonTypeId;
    }

    public String getBrandCommonTypeId() {
        return BrandCommonTypeId;
    }

    public void setBrandCommonTypeId(String brandCommonTypeId) {
        BrandCommonTypeId = brandCommonTypeId;
    }

    public String getDeviceModel() {
        return DeviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        DeviceModel = deviceModel;
    }

    public String getControlModel() {
        return ControlModel;
    }

    public void setControlModel(String controlModel) {
        ControlModel = controlModel;
    }

    public String getSafetyGearModel() {
        return SafetyGearModel;
    }

    public void setSafetyGearModel(String safetyGearModel) {
        SafetyGearModel = safetyGearModel;
    }

    public String getStellBandModel() {
        return StellBandModel;
    }

    public void setStellBandModel(String stellBandModel) {
        StellBandModel = stellBandModel;
    }

    public String getLockModel() {
        return LockModel;
    }

    public void setLockModel(String lockModel) {
        LockModel = lockModel;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
