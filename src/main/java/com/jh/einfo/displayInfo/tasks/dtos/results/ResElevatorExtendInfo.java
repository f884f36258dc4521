/*
 * Holds a response with a success flag, a code, message and detail text, and a TotalCount, plus
 * two single records: Content of type ContentBean and Data of type DataBean. The two nested
 * classes declare the same fifteen fields with the same types, but they are distinct types. A
 * ContentBean cannot be assigned where a DataBean is expected, so copying between them means
 * calling each setter. All accessors read or replace one field with no checks.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.einfo.settledIn.net.BaseDto;

public class ResElevatorExtendInfo extends BaseDto {

    private boolean IsSuccess;
    private String Code;
    /**
     * TotalCount is stored as given and is not derived from Content or Data. It reads 0 until set.
     */
    private int TotalCount;
    /**
     * Content and Data are single objects, not lists, and start null. Calling a getter on the
     * result of getContent() or getData() before a value is set throws NullPointerException.
     */
    private ContentBean Content;
    private DataBean Data;
    /**
     * Message and Detail are independent text fields; neither is filled from the other or from
     * Code.
     */
    private String Message;
    private String Detail;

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

    /**
     * When unset, IsSuccess reads false, the same as an explicit false.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Code is held as a string, so a numeric code is stored and returned as text.
     */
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
     * Static nested record for Content. It shares no code with DataBean, so a field added or
     * renamed here has to be changed there separately to keep the two alike.
     */
    public static class ContentBean {

        private String Id;
        /**
         * ElevatorId is separate from Id. Both are free strings, and nothing checks that either is
         * set.
         */
        private String ElevatorId;
        /**
         * UseCommonType, ControlModel and the model fields are plain strings; no fixed set of
         * values is enforced here.
         */
        private String UseCommonType;
        private String BrandName;
        private String DeviceModel;
        /**
         * WeightCapacity, Speed, PulleyDiameter, HoistRopeNumber, DisplayFloor and EnginePower are
         * ints. They read 0 when unset, so an unset value and a real zero look the same, and none
         * of them can store a fractional part.
         */
        private int WeightCapacity;
        private int Speed;
        private String ControlModel;
        private int PulleyDiameter;
        private int HoistRopeNumber;
        private String SafetyGearModel;
        private int DisplayFloor;
        private String StellBandModel;
        private String LockModel;
        private int EnginePower;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getElevatorId() {
            return ElevatorId;
        }

        public void setElevatorId(String ElevatorId) {
            this.ElevatorId = ElevatorId;
        }

        public String getUseCommonType() {
            return UseCommonType;
        }

        public void setUseCommonType(String UseCommonType) {
            this.UseCommonType = UseCommonType;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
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

        /**
         * Takes an int, so a caller holding a fractional speed has to round or truncate it before
         * calling.
         */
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
     * Static nested record for Data, field for field the same as ContentBean, including the
     * default of 0 for the numeric fields.
     */
    public static class DataBean {

        private String Id;
        private String ElevatorId;
        private String UseCommonType;
        private String BrandName;
        private String DeviceModel;
        private int WeightCapacity;
        private int Speed;
        private String ControlModel;
        private int PulleyDiameter;
        private int HoistRopeNumber;
        private String SafetyGearModel;
        /**
         * DisplayFloor is one int, not a list of floors, and reads 0 when unset.
         */
        private int DisplayFloor;
        private String StellBandModel;
        private String LockModel;
        private int EnginePower;

        public String getId() {
            return Id;
        }

        /**
         * The setters overwrite without checks, so setting Id to null or an empty string is
         * accepted as is.
         */
        public void setId(String Id) {
            this.Id = Id;
        }

        public String getElevatorId() {
            return ElevatorId;
        }

        public void setElevatorId(String ElevatorId) {
            this.ElevatorId = ElevatorId;
        }

        public String getUseCommonType() {
            return UseCommonType;
        }

        public void setUseCommonType(String UseCommonType) {
            this.UseCommonType = UseCommonType;
        }

        public String getBrandName() {
            return BrandName;
        }

        public void setBrandName(String BrandName) {
            this.BrandName = BrandName;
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

        /**
         * Returns the stored int as is; a 0 means either unset or a real zero, and this class
         * cannot tell the two apart.
         */
        public int getEnginePower() {
            return EnginePower;
        }

        public void setEnginePower(int EnginePower) {
            this.EnginePower = EnginePower;
        }
    }
}
