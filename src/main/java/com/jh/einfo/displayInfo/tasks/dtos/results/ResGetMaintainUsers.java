/*
 * Carries a reply with a success flag, a message, a detail text, and a list of maintenance staff
 * entries. isSuccess and isIsSuccess read the same flag. Each entry holds a person's name, phone
 * number, whether they hold a certificate, the certificate's start and end dates, and a
 * certificate image. Every value is stored and returned unchanged.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import java.util.List;

/** The maintenance staff of a unit. */
public class ResGetMaintainUsers {
    private boolean IsSuccess;
    private String Message;
    /**
     * Detail is a second free-text field beside Message. Neither is interpreted here.
     */
    private String Detail;
    /**
     * Data is returned by the same reference that was set and stays null until set, so callers
     * must handle null as well as an empty list.
     */
    private List<DataBean> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        this.Detail = detail;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    /**
     * DataBean is one staff entry. Its fields are set and read through plain accessors with no
     * validation.
     */
    public static class DataBean {
        private String Id;
        private String Name;
        private String Phone;
        /**
         * IsHaveCert is a primitive boolean, so an entry where it was never set reads as having no
         * certificate.
         */
        private boolean IsHaveCert;
        /**
         * StartDate and EndDate are kept as text. No parsing or range check happens here, so an
         * end date before the start date is stored as given.
         */
        private String StartDate;
        private String EndDate;
        /**
         * CertifeMainImage is the certificate image value as a string. It is stored and returned
         * unchanged.
         */
        private String CertifeMainImage;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            this.Phone = phone;
        }

        public boolean isIsHaveCert() {
            return IsHaveCert;
        }

        public void setIsHaveCert(boolean isHaveCert) {
            this.IsHaveCert = isHaveCert;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            this.StartDate = startDate;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            this.EndDate = endDate;
        }

        public String getCertifeMainImage() {
            return CertifeMainImage;
        }

        public void setCertifeMainImage(String certifeMainImage) {
            this.CertifeMainImage = certifeMainImage;
        }

    }

}
