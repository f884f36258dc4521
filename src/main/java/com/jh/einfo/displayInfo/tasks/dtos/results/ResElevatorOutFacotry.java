/*
 * Holds the result of a request for one elevator's factory and installation record: status fields
 * plus the record itself, which may come as Content or as Data. Unlike the list result, each of
 * these holds a single object, not a list. Their classes, ContentBean and DataBean, declare the
 * same eight String fields. Dates are plain Strings with no parsing, and TotalCount is stored as
 * given, even though each record field holds at most one object.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.einfo.settledIn.net.BaseDto;

public class ResElevatorOutFacotry extends BaseDto {

    private String Message;
    /**
     * A single ContentBean that is null until setContent runs, so callers should check it and Data
     * before reading any field.
     */
    private ContentBean Content;
    private DataBean Data;
    /**
     * False by default, so an object built without calling setIsSuccess reads as unsuccessful.
     */
    private boolean IsSuccess;
    private String Code;
    private String Detail;
    /**
     * An int that defaults to 0. Nothing in this class links it to whether Content or Data is set.
     */
    private int TotalCount;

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
     * Named from the capitalized field IsSuccess, which gives isIsSuccess instead of isSuccess.
     */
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
     * The record carried in the Data field. All values are Strings, so LeaveFactoryDate and
     * InstallDate are kept in whatever text form they arrive in.
     */
    public static class DataBean {

        private String Id;
        private String ElevatorId;
        private String FactoryCode;
        private String LeaveFactoryDate;
        private String Manufacturer;
        private String TransformCompany;
        private String InstallCompany;
        private String InstallDate;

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

        public String getFactoryCode() {
            return FactoryCode;
        }

        public void setFactoryCode(String FactoryCode) {
            this.FactoryCode = FactoryCode;
        }

        public String getLeaveFactoryDate() {
            return LeaveFactoryDate;
        }

        public void setLeaveFactoryDate(String LeaveFactoryDate) {
            this.LeaveFactoryDate = LeaveFactoryDate;
        }

        public String getManufacturer() {
            return Manufacturer;
        }

        public void setManufacturer(String Manufacturer) {
            this.Manufacturer = Manufacturer;
        }

        public String getTransformCompany() {
            return TransformCompany;
        }

        public void setTransformCompany(String TransformCompany) {
            this.TransformCompany = TransformCompany;
        }

        public String getInstallCompany() {
            return InstallCompany;
        }

        public void setInstallCompany(String InstallCompany) {
            this.InstallCompany = InstallCompany;
        }

        public String getInstallDate() {
            return InstallDate;
        }

        public void setInstallDate(String InstallDate) {
            this.InstallDate = InstallDate;
        }
    }

    /**
     * Same fields and types as DataBean but a distinct class. Moving a record between Content and
     * Data means copying each field, and a field added to one class must also be added to the
     * other.
     */
    public static class ContentBean {

        private String Id;
        private String ElevatorId;
        private String FactoryCode;
        private String LeaveFactoryDate;
        private String Manufacturer;
        private String TransformCompany;
        private String InstallCompany;
        private String InstallDate;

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

        public String getFactoryCode() {
            return FactoryCode;
        }

        public void setFactoryCode(String FactoryCode) {
            this.FactoryCode = FactoryCode;
        }

        public String getLeaveFactoryDate() {
            return LeaveFactoryDate;
        }

        public void setLeaveFactoryDate(String LeaveFactoryDate) {
            this.LeaveFactoryDate = LeaveFactoryDate;
        }

        public String getManufacturer() {
            return Manufacturer;
        }

        public void setManufacturer(String Manufacturer) {
            this.Manufacturer = Manufacturer;
        }

        public String getTransformCompany() {
            return TransformCompany;
        }

        public void setTransformCompany(String TransformCompany) {
            this.TransformCompany = TransformCompany;
        }

        public String getInstallCompany() {
            return InstallCompany;
        }

        public void setInstallCompany(String InstallCompany) {
            this.InstallCompany = InstallCompany;
        }

        public String getInstallDate() {
            return InstallDate;
        }

        public void setInstallDate(String InstallDate) {
            this.InstallDate = InstallDate;
        }
    }
}
