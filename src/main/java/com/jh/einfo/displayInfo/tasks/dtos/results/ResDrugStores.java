/*
 * Holds a list-style response: a success flag, a code, message and detail text, a TotalCount, and
 * two lists of records, Content of ContentBean and Data of DataBean. The two record classes carry
 * the same fields, except that DataBean adds OperateTypeId, so code that reads one list cannot be
 * pointed at the other without handling that field. Nothing here fills, merges or checks values;
 * every accessor reads or replaces one field as stored.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

public class ResDrugStores extends BaseDto {

    private boolean IsSuccess;
    private String Code;
    /**
     * TotalCount is a stored number, not computed from either list, so it can differ from
     * Content.size() or Data.size(). It reads 0 until set.
     */
    private int TotalCount;
    private String Detail;
    /**
     * Content and Data start null and are independent of each other. The setters keep the caller's
     * list itself, so later changes to that list show through the getters.
     */
    private List<ContentBean> Content;
    private List<DataBean> Data;
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * A boolean that is never set reads false, so a response object that was never filled reports
     * IsSuccess as false.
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

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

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
     * Detail and Message are two separate text fields; neither is filled from the other or from
     * Code.
     */
    public String getDetail() {
        return Detail;
    }

    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    /**
     * Static nested record for the Data list. Its fields match ContentBean plus OperateTypeId,
     * whose accessors come first.
     */
    public static class DataBean {

        private String Id;
        private String DrugstoreId;
        private String OperateTypeId;
        private String CompanyName;
        private String Name;
        private String LicenseCode;
        /**
         * LicenseStatus is an int code kept beside its text form, LicenseStatusName. The two are
         * set by separate setters, and nothing here ties one value to the other.
         */
        private int LicenseStatus;
        private String LicenseStatusName;
        private String Address;
        private String LegalName;
        private String LegalPhones;
        /**
         * BussinessStatus and DrugstoreStatus are plain ints that default to 0 when unset, and no
         * range is enforced on them.
         */
        private int BussinessStatus;
        private int DrugstoreStatus;
        /**
         * The validity dates are held as strings. No format is checked or parsed here, and the
         * start date is not compared with the end date.
         */
        private String StartValidDate;
        private String EndValidDate;

        /**
         * Only DataBean has OperateTypeId; ContentBean has no such field or accessors.
         */
        public String getOperateTypeId() {
            return OperateTypeId;
        }

        public void setOperateTypeId(String operateTypeId) {
            OperateTypeId = operateTypeId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getDrugstoreId() {
            return DrugstoreId;
        }

        public void setDrugstoreId(String DrugstoreId) {
            this.DrugstoreId = DrugstoreId;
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

        public String getLicenseCode() {
            return LicenseCode;
        }

        public void setLicenseCode(String LicenseCode) {
            this.LicenseCode = LicenseCode;
        }

        public int getLicenseStatus() {
            return LicenseStatus;
        }

        public void setLicenseStatus(int LicenseStatus) {
            this.LicenseStatus = LicenseStatus;
        }

        public String getLicenseStatusName() {
            return LicenseStatusName;
        }

        public void setLicenseStatusName(String LicenseStatusName) {
            this.LicenseStatusName = LicenseStatusName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getLegalName() {
            return LegalName;
        }

        public void setLegalName(String LegalName) {
            this.LegalName = LegalName;
        }

        public String getLegalPhones() {
            return LegalPhones;
        }

        public void setLegalPhones(String LegalPhones) {
            this.LegalPhones = LegalPhones;
        }

        public int getBussinessStatus() {
            return BussinessStatus;
        }

        public void setBussinessStatus(int BussinessStatus) {
            this.BussinessStatus = BussinessStatus;
        }

        public int getDrugstoreStatus() {
            return DrugstoreStatus;
        }

        public void setDrugstoreStatus(int DrugstoreStatus) {
            this.DrugstoreStatus = DrugstoreStatus;
        }

        public String getStartValidDate() {
            return StartValidDate;
        }

        public void setStartValidDate(String StartValidDate) {
            this.StartValidDate = StartValidDate;
        }

        public String getEndValidDate() {
            return EndValidDate;
        }

        public void setEndValidDate(String EndValidDate) {
            this.EndValidDate = EndValidDate;
        }
    }

    /**
     * Static nested record for the Content list, with the same fields, types and accessors as
     * DataBean minus OperateTypeId. The two classes share no code, so a field added to one is not
     * present in the other.
     */
    public static class ContentBean {

        private String Id;
        private String DrugstoreId;
        private String CompanyName;
        private String Name;
        private String LicenseCode;
        /**
         * As in DataBean, LicenseStatus and LicenseStatusName are set separately and can hold
         * values that do not match.
         */
        private int LicenseStatus;
        private String LicenseStatusName;
        private String Address;
        private String LegalName;
        /**
         * LegalPhones is a single string, not a list, so several numbers would have to share that
         * one value in whatever form the caller uses.
         */
        private String LegalPhones;
        private int BussinessStatus;
        private int DrugstoreStatus;
        /**
         * StartValidDate and EndValidDate start null, and any string, including an empty one, is
         * accepted.
         */
        private String StartValidDate;
        private String EndValidDate;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getDrugstoreId() {
            return DrugstoreId;
        }

        public void setDrugstoreId(String DrugstoreId) {
            this.DrugstoreId = DrugstoreId;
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

        public String getLicenseCode() {
            return LicenseCode;
        }

        public void setLicenseCode(String LicenseCode) {
            this.LicenseCode = LicenseCode;
        }

        public int getLicenseStatus() {
            return LicenseStatus;
        }

        public void setLicenseStatus(int LicenseStatus) {
            this.LicenseStatus = LicenseStatus;
        }

        public String getLicenseStatusName() {
            return LicenseStatusName;
        }

        public void setLicenseStatusName(String LicenseStatusName) {
            this.LicenseStatusName = LicenseStatusName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getLegalName() {
            return LegalName;
        }

        public void setLegalName(String LegalName) {
            this.LegalName = LegalName;
        }

        public String getLegalPhones() {
            return LegalPhones;
        }

        public void setLegalPhones(String LegalPhones) {
            this.LegalPhones = LegalPhones;
        }

        public int getBussinessStatus() {
            return BussinessStatus;
        }

        public void setBussinessStatus(int BussinessStatus) {
            this.BussinessStatus = BussinessStatus;
        }

        public int getDrugstoreStatus() {
            return DrugstoreStatus;
        }

        public void setDrugstoreStatus(int DrugstoreStatus) {
            this.DrugstoreStatus = DrugstoreStatus;
        }

        public String getStartValidDate() {
            return StartValidDate;
        }

        public void setStartValidDate(String StartValidDate) {
            this.StartValidDate = StartValidDate;
        }

        public String getEndValidDate() {
            return EndValidDate;
        }

        public void setEndValidDate(String EndValidDate) {
            this.EndValidDate = EndValidDate;
        }
    }
}
