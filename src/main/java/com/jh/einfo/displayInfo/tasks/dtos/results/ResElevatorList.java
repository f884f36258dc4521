/*
 * Holds the result of a request that returns a list of elevator records, together with status
 * fields: message, success flag, code, detail and total count. Records can arrive in either of two
 * lists, Content or Data. Their element classes, ContentBean and DataBean, declare the same fields
 * with the same types. Nothing here copies between the two lists or decides which one is filled,
 * so callers must check both for null. Values are only stored and returned through plain
 * accessors, and the class extends the BaseDto from the settledIn.net package, not the dtos
 * package BaseDto that the ResLive classes extend.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

public class ResElevatorList extends BaseDto {

    /**
     * Field names start with a capital letter and the accessors are formed from them, so the
     * success getter reads isIsSuccess. Renaming a field changes the names that any name-based
     * mapping of this class sees.
     */
    private String Message;
    /**
     * Defaults to false until setIsSuccess runs, so an unset flag reads the same as an explicit
     * failure.
     */
    private boolean IsSuccess;
    private String Code;
    private String Detail;
    /**
     * Kept apart from the list sizes, and nothing ties it to Content or Data. It stays 0 until
     * set, and a count of 120 next to a Content list of 20 entries is accepted as is.
     */
    private int TotalCount;
    /**
     * Null until setContent runs, so callers must handle a missing list as well as an empty one.
     */
    private List<ContentBean> Content;
    /**
     * Holds DataBean elements, not ContentBean, so records cannot be moved between Data and
     * Content without copying each field.
     */
    private List<DataBean> Data;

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
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object.
     */
    public List<ContentBean> getContent() {
        return Content;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getContent.
     */
    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * One elevator record in the Content list. Every field is a String except Status and Age,
     * which are ints and read 0 when never set.
     */
    public static class ContentBean {
        /**
         * Kept as a String with no date parsing or format check, so any ordering done on the raw
         * value is text order.
         */
        private String ModifiedOn;
        private String UserCompanyId;
        private String MainationId;
        private String Id;
        private String Address;
        private String CommunityId;
        private String ElevatorId;
        private String LicenseCode;
        private String Name;
        private String Breed;
        private String TypeCommonTypeId;
        private String Bland;
        private String LocationId;
        private String DistrictCode;
        /**
         * An int, so a missing value cannot be told from 0. This class gives the numbers no
         * meaning.
         */
        private int Status;
        private String StopNote;
        private String Type;
        /**
         * Stored as a plain whole number, and no check keeps it non-negative.
         */
        private int Age;
        private String OperateTypeId;
        private String MainationName;
        private String UserCompanyName;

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

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getLicenseCode() {
            return LicenseCode;
        }

        public void setLicenseCode(String LicenseCode) {
            this.LicenseCode = LicenseCode;
        }

        public String getBreed() {
            return Breed;
        }

        public void setBreed(String Breed) {
            this.Breed = Breed;
        }

        public String getBland() {
            return Bland;
        }

        public void setBland(String Bland) {
            this.Bland = Bland;
        }

        public String getMainationId() {
            return MainationId;
        }

        public void setMainationId(String MainationId) {
            this.MainationId = MainationId;
        }

        public String getMainationName() {
            return MainationName;
        }

        public void setMainationName(String MainationName) {
            this.MainationName = MainationName;
        }

        public String getUserCompanyId() {
            return UserCompanyId;
        }

        public void setUserCompanyId(String UserCompanyId) {
            this.UserCompanyId = UserCompanyId;
        }

        public String getUserCompanyName() {
            return UserCompanyName;
        }

        public void setUserCompanyName(String UserCompanyName) {
            this.UserCompanyName = UserCompanyName;
        }

        public String getDistrictCode() {
            return DistrictCode;
        }

        public void setDistrictCode(String DistrictCode) {
            this.DistrictCode = DistrictCode;
        }

        public String getLocationId() {
            return LocationId;
        }

        public void setLocationId(String LocationId) {
            this.LocationId = LocationId;
        }

        public String getCommunityId() {
            return CommunityId;
        }

        public void setCommunityId(String CommunityId) {
            this.CommunityId = CommunityId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getTypeCommonTypeId() {
            return TypeCommonTypeId;
        }

        public void setTypeCommonTypeId(String TypeCommonTypeId) {
            this.TypeCommonTypeId = TypeCommonTypeId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStopNote() {
            return StopNote;
        }

        public void setStopNote(String StopNote) {
            this.StopNote = StopNote;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public String getOperateTypeId() {
            return OperateTypeId;
        }

        public void setOperateTypeId(String OperateTypeId) {
            this.OperateTypeId = OperateTypeId;
        }

        public String getModifiedOn() {
            return ModifiedOn;
        }

        public void setModifiedOn(String ModifiedOn) {
            this.ModifiedOn = ModifiedOn;
        }

    }

    /**
     * Mirror of ContentBean for the Data list, with the same field names and types but as a
     * separate class. A change to one class must be repeated in the other to keep the two lists'
     * records alike.
     */
    public static class DataBean {
        private String ModifiedOn;
        private String UserCompanyId;
        private String MainationId;
        private String Id;
        private String Address;
        private String CommunityId;
        private String ElevatorId;
        private String LicenseCode;
        private String Name;
        private String Breed;
        private String TypeCommonTypeId;
        private String Bland;
        private String LocationId;
        private String DistrictCode;
        /**
         * As in ContentBean, Status and Age are ints and default to 0 until their setters run.
         */
        private int Status;
        private String StopNote;
        private String Type;
        private int Age;
        private String OperateTypeId;
        private String MainationName;
        private String UserCompanyName;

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

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getLicenseCode() {
            return LicenseCode;
        }

        public void setLicenseCode(String LicenseCode) {
            this.LicenseCode = LicenseCode;
        }

        public String getBreed() {
            return Breed;
        }

        public void setBreed(String Breed) {
            this.Breed = Breed;
        }

        public String getBland() {
            return Bland;
        }

        public void setBland(String Bland) {
            this.Bland = Bland;
        }

        public String getMainationId() {
            return MainationId;
        }

        public void setMainationId(String MainationId) {
            this.MainationId = MainationId;
        }

        public String getMainationName() {
            return MainationName;
        }

        public void setMainationName(String MainationName) {
            this.MainationName = MainationName;
        }

        public String getUserCompanyId() {
            return UserCompanyId;
        }

        public void setUserCompanyId(String UserCompanyId) {
            this.UserCompanyId = UserCompanyId;
        }

        public String getUserCompanyName() {
            return UserCompanyName;
        }

        public void setUserCompanyName(String UserCompanyName) {
            this.UserCompanyName = UserCompanyName;
        }

        public String getDistrictCode() {
            return DistrictCode;
        }

        public void setDistrictCode(String DistrictCode) {
            this.DistrictCode = DistrictCode;
        }

        public String getLocationId() {
            return LocationId;
        }

        public void setLocationId(String LocationId) {
            this.LocationId = LocationId;
        }

        public String getCommunityId() {
            return CommunityId;
        }

        public void setCommunityId(String CommunityId) {
            this.CommunityId = CommunityId;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getTypeCommonTypeId() {
            return TypeCommonTypeId;
        }

        public void setTypeCommonTypeId(String TypeCommonTypeId) {
            this.TypeCommonTypeId = TypeCommonTypeId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getStopNote() {
            return StopNote;
        }

        public void setStopNote(String StopNote) {
            this.StopNote = StopNote;
        }

        public int getAge() {
            return Age;
        }

        public void setAge(int Age) {
            this.Age = Age;
        }

        public String getOperateTypeId() {
            return OperateTypeId;
        }

        public void setOperateTypeId(String OperateTypeId) {
            this.OperateTypeId = OperateTypeId;
        }

        public String getModifiedOn() {
            return ModifiedOn;
        }

        public void setModifiedOn(String ModifiedOn) {
            this.ModifiedOn = ModifiedOn;
        }

    }
}
