/*
 * Holds the reply to an extended-equipment lookup: a status envelope (Code, Message, IsSuccess,
 * Detail, TotalCount) plus two nested shapes of the same record. ContentBean carries the numeric
 * attributes as int, while DataBean carries every attribute as a String and adds display names and
 * a ManagerEntityId. Every method only reads or writes one field, so no value is converted between
 * Content and Data and either may be null. StoreId sits beside the envelope and is read and
 * written on its own.
 */
package com.jh.einfo.settledIn.net.resp;

public class ResGetExtendByEMBean {

    /**
     * Code is kept as a string, and nothing here ties its value to IsSuccess, so callers must
     * check the two separately.
     */
    private String Code;
    /**
     * Content and Data both start null; nothing in this class fills one from the other.
     */
    private ContentBean Content;
    private DataBean Data;
    private String Message;
    /**
     * Defaults to false until set, so a reply whose flag was never set reads as a failure; the
     * getter is named isIsSuccess.
     */
    private boolean IsSuccess;
    private String Detail;
    /**
     * Defaults to 0 when never set, which is the same value a real empty result would give.
     */
    private int TotalCount;

    /**
     * Returns null until setStoreId has been called.
     */
    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    /**
     * The field follows its accessors; Java field order has no effect on them.
     */
    private String StoreId;

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * Numeric attributes here are int, so an attribute that was never set reads as 0 and cannot be
     * told apart from a real zero.
     */
    public static class ContentBean {

        private String Id;
        private String UsedCommonTypeId;
        private String BrandCommonTypeId;
        private String DeviceModel;
        private int WeightCapacity;
        private int Speed;
        private String ControlModel;
        private int PulleyDiameter;
        private int HoistRopeNumber;
        private String SafetyGearModel;
        private int DisplayFloor;
        /**
         * The spelling StellBandModel is kept as it stands; if the class is bound by a mapper that
         * matches field names, renaming it would change which key it binds to.
         */
        private String StellBandModel;
        private String LockModel;
        private int EnginePower;

        public String getId() {
            return Id;
        }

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

        public int getWeightCapacity() {
            return WeightCapacity;
        }

        public void setWeightCapacity(int WeightCapacity) {
            this.WeightCapacity = WeightCapacity;
        }

        public int getSpeed() {
            return Speed;
        }

        public void setSpeed(int Speed) {
            this.Speed = Speed;
        }

        public String getControlModel() {
            return ControlModel;
        }

        public void setControlModel(String ControlModel) {
            this.ControlModel = ControlModel;
        }

        public int getPulleyDiameter() {
            return PulleyDiameter;
        }

        public void setPulleyDiameter(int PulleyDiameter) {
            this.PulleyDiameter = PulleyDiameter;
        }

        public int getHoistRopeNumber() {
            return HoistRopeNumber;
        }

        public void setHoistRopeNumber(int HoistRopeNumber) {
            this.HoistRopeNumber = HoistRopeNumber;
        }

        public String getSafetyGearModel() {
            return SafetyGearModel;
        }

        public void setSafetyGearModel(String SafetyGearModel) {
            this.SafetyGearModel = SafetyGearModel;
        }

        public int getDisplayFloor() {
            return DisplayFloor;
        }

        public void setDisplayFloor(int DisplayFloor) {
            this.DisplayFloor = DisplayFloor;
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

        public int getEnginePower() {
            return EnginePower;
        }

        public void setEnginePower(int EnginePower) {
            this.EnginePower = EnginePower;
        }
    }

    /**
     * Mirrors ContentBean with every attribute as a String, so a null means absent and a number
     * must be parsed by the caller, for example Integer.parseInt("1000") gives 1000. A non-numeric
     * string throws NumberFormatException there.
     */
    public static class DataBean {

        private String BrandCommonTypeId;
        private String BrandCommonTypeName;
        private String ControlModel;
        private String DeviceModel;
        private String DisplayFloor;
        private String EnginePower;
        private String HoistRopeNumber;
        private String Id;
        private String LockModel;
        /**
         * ManagerEntityId exists only in this shape and has no counterpart in ContentBean.
         */
        private String ManagerEntityId;
        private String PulleyDiameter;
        private String SafetyGearModel;
        private String Speed;
        private String StellBandModel;
        private String UsedCommonTypeId;
        /**
         * The two name fields pair with UsedCommonTypeId and BrandCommonTypeId and are likewise
         * absent from ContentBean.
         */
        private String UsedCommonTypeName;
        private String WeightCapacity;

        public String getManagerEntityId() {
            return ManagerEntityId;
        }

        public void setManagerEntityId(String ManagerEntityId) {
            this.ManagerEntityId = ManagerEntityId;
        }

        public String getUsedCommonTypeName() {
            return UsedCommonTypeName;
        }

        public void setUsedCommonTypeName(String UsedCommonTypeName) {
            this.UsedCommonTypeName = UsedCommonTypeName;
        }

        public String getBrandCommonTypeName() {
            return BrandCommonTypeName;
        }

        public void setBrandCommonTypeName(String BrandCommonTypeName) {
            this.BrandCommonTypeName = BrandCommonTypeName;
        }

        public String getId() {
            return Id;
        }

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

        public String getWeightCapacity() {
            return WeightCapacity;
        }

        public void setWeightCapacity(String WeightCapacity) {
            this.WeightCapacity = WeightCapacity;
        }

        public String getSpeed() {
            return Speed;
        }

        public void setSpeed(String Speed) {
            this.Speed = Speed;
        }

        public String getControlModel() {
            return ControlModel;
        }

        public void setControlModel(String ControlModel) {
            this.ControlModel = ControlModel;
        }

        public String getPulleyDiameter() {
            return PulleyDiameter;
        }

        public void setPulleyDiameter(String PulleyDiameter) {
            this.PulleyDiameter = PulleyDiameter;
        }

        public String getHoistRopeNumber() {
            return HoistRopeNumber;
        }

        public void setHoistRopeNumber(String HoistRopeNumber) {
            this.HoistRopeNumber = HoistRopeNumber;
        }

        public String getSafetyGearModel() {
            return SafetyGearModel;
        }

        public void setSafetyGearModel(String SafetyGearModel) {
            this.SafetyGearModel = SafetyGearModel;
        }

        public String getDisplayFloor() {
            return DisplayFloor;
        }

        public void setDisplayFloor(String DisplayFloor) {
            this.DisplayFloor = DisplayFloor;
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

        public String getEnginePower() {
            return EnginePower;
        }

        public void setEnginePower(String EnginePower) {
            this.EnginePower = EnginePower;
        }
    }
}
