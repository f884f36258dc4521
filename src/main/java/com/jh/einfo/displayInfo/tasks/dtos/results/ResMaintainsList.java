/*
 * Holds a paged list response whose Data entries each describe one maintenance company record with
 * its license, location and counts. The outer class carries the status fields and TotalCount
 * beside the list, and the nested DataBean holds each row's values. Neither class validates or
 * computes anything, so every value is exactly what a caller last set.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

public class ResMaintainsList extends BaseDto {

    /**
     * Content, Code and Detail are typed Object, so callers must check the runtime type before
     * casting; any value, including null, is accepted.
     */
    private Object Content;
    private String Message;
    private boolean IsSuccess;
    private Object Code;
    private Object Detail;
    /**
     * TotalCount is stored apart from Data and nothing keeps it equal to the list size, so a page
     * of 10 rows can sit beside a TotalCount of 250.
     */
    private int TotalCount;
    private List<DataBean> Data;

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
        this.Content = Content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * The doubled prefix keeps the getter paired with the IsSuccess field; it returns false when
     * nothing was set.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public Object getCode() {
        return Code;
    }

    public void setCode(Object Code) {
        this.Code = Code;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    /**
     * Returns the stored list itself, so a caller adding or removing rows changes this object; it
     * is null until setData is called.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested class, so rows can be created without an outer ResMaintainsList instance.
     */
    public static class DataBean {

        private String CompanyId;
        private String MaintainId;
        private String CompanyName;
        private String Name;
        private String OperateTypeId;
        private String LicenseCode;
        /**
         * The license validity date and ModifiedOn are kept as raw strings; no parsing or format
         * check happens here.
         */
        private String LicenseValidDate;
        private String Address;
        /**
         * Coordinates are primitive doubles, so an unset position reads as 0.0, 0.0 and cannot be
         * told apart from a real point at those values.
         */
        private double Longitude;
        private double Latitude;
        private boolean IsOnSchedule;
        /**
         * ElevatorNum and UserNum default to 0 when unset, the same as a true count of zero.
         */
        private int ElevatorNum;
        private int UserNum;
        private String ModifiedOn;

        public String getCompanyId() {
            return CompanyId;
        }

        public void setCompanyId(String CompanyId) {
            this.CompanyId = CompanyId;
        }

        public String getMaintainId() {
            return MaintainId;
        }

        public void setMaintainId(String MaintainId) {
            this.MaintainId = MaintainId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getOperateTypeId() {
            return OperateTypeId;
        }

        public void setOperateTypeId(String OperateTypeId) {
            this.OperateTypeId = OperateTypeId;
        }

        public String getLicenseCode() {
            return LicenseCode;
        }

        public void setLicenseCode(String LicenseCode) {
            this.LicenseCode = LicenseCode;
        }

        public String getLicenseValidDate() {
            return LicenseValidDate;
        }

        public void setLicenseValidDate(String LicenseValidDate) {
            this.LicenseValidDate = LicenseValidDate;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double Longitude) {
            this.Longitude = Longitude;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double Latitude) {
            this.Latitude = Latitude;
        }

        public boolean isIsOnSchedule() {
            return IsOnSchedule;
        }

        public void setIsOnSchedule(boolean IsOnSchedule) {
            this.IsOnSchedule = IsOnSchedule;
        }

        public int getElevatorNum() {
            return ElevatorNum;
        }

        public void setElevatorNum(int ElevatorNum) {
            this.ElevatorNum = ElevatorNum;
        }

        public int getUserNum() {
            return UserNum;
        }

        public void setUserNum(int UserNum) {
            this.UserNum = UserNum;
        }

        public String getModifiedOn() {
            return ModifiedOn;
        }

        public void setModifiedOn(String ModifiedOn) {
            this.ModifiedOn = ModifiedOn;
        }
    }
}
