/*
 * Carries a response about a unit's basic details. The envelope holds Content and Data, a message,
 * a success flag, a code, a detail and a total count. Content and Data use two separate nested
 * classes that declare the same six string fields: company name, legal and contact names and
 * phones, and address. The classes only store values through setters and return them through
 * getters.
 */
package com.jh.live.tasks.dtos.results;

/**
 * @PackageName com.jh.live.tasks.dtos.results
 * @ClassName ResUnitHomeBaseInfo
 */
public class ResUnitHomeBaseInfo {

    /**
     * Content and Data have different types with identical fields, so a value cannot be assigned
     * from one to the other without copying each field.
     */
    private ContentBean Content;
    private DataBean Data;
    private String Message;
    private boolean IsSuccess;
    /**
     * Code and Detail are plain strings here.
     */
    private String Code;
    private String Detail;
    /**
     * A primitive int, so it reads 0 until set.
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
     * The getter is named isIsSuccess, so accessor-based mapping sees the property as "isSuccess".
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
     * The six unit fields as carried under Content; each is a plain string that stays null until
     * set.
     */
    public static class ContentBean {

        private String CompanyName;
        private String LegalName;
        /**
         * The phones are kept as one string, and nothing here splits or checks it.
         */
        private String LegalPhones;
        private String LinkName;
        private String LinkPhones;
        private String UnitAddress;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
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

        public String getLinkName() {
            return LinkName;
        }

        public void setLinkName(String LinkName) {
            this.LinkName = LinkName;
        }

        public String getLinkPhones() {
            return LinkPhones;
        }

        public void setLinkPhones(String LinkPhones) {
            this.LinkPhones = LinkPhones;
        }

        public String getUnitAddress() {
            return UnitAddress;
        }

        public void setUnitAddress(String UnitAddress) {
            this.UnitAddress = UnitAddress;
        }
    }

    /**
     * Declares the same six fields as ContentBean but is a separate class, so a field added to one
     * is not reflected in the other.
     */
    public static class DataBean {

        private String CompanyName;
        private String LegalName;
        private String LegalPhones;
        private String LinkName;
        private String LinkPhones;
        private String UnitAddress;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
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

        public String getLinkName() {
            return LinkName;
        }

        public void setLinkName(String LinkName) {
            this.LinkName = LinkName;
        }

        public String getLinkPhones() {
            return LinkPhones;
        }

        public void setLinkPhones(String LinkPhones) {
            this.LinkPhones = LinkPhones;
        }

        public String getUnitAddress() {
            return UnitAddress;
        }

        public void setUnitAddress(String UnitAddress) {
            this.UnitAddress = UnitAddress;
        }
    }
}
