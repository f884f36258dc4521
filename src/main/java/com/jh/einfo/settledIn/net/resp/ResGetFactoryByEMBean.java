/*
 * Holds the reply to a factory and installation lookup: a status envelope plus the record in two
 * shapes. ContentBean and DataBean share the same seven string attributes, and DataBean adds
 * ManagerEntityId. The methods only get and set fields, so no value is converted or checked, and
 * StoreId is kept apart from the envelope.
 */
package com.jh.einfo.settledIn.net.resp;

public class ResGetFactoryByEMBean {

    /**
     * The StoreId accessors come before the field; getStoreId returns null until setStoreId is
     * called.
     */
    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    private String Code;
    private ContentBean Content;
    private DataBean Data;
    private String Message;
    /**
     * Defaults to false, so an unset flag reads as a failed reply.
     */
    private boolean IsSuccess;
    private String Detail;
    /**
     * Defaults to 0 when never set.
     */
    private int TotalCount;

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
     * Every attribute here is a String, dates included, so no date format is parsed or checked in
     * this class; the format is whatever the setter was given.
     */
    public static class ContentBean {

        private String Id;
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
     * Copying a ContentBean into this shape means setting the seven shared fields one by one, and
     * ManagerEntityId then stays null because ContentBean has no such field.
     */
    public static class DataBean {

        private String Id;
        private String FactoryCode;
        private String LeaveFactoryDate;
        private String Manufacturer;
        private String TransformCompany;
        private String InstallCompany;
        private String InstallDate;
        private String ManagerEntityId;

        public String getManagerEntityId() {
            return ManagerEntityId;
        }

        public void setManagerEntityId(String ManagerEntityId) {
            this.ManagerEntityId = ManagerEntityId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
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
