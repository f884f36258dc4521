/*
 * Reply carrying one DataBean of licence details after the success flag and the message. DataBean
 * holds every value as a string: code, validity time, level, scope and four image addresses, all
 * passed through setters and getters unchanged.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 单位主页的证照
 */
public class ResUnitHomeLicenceInfo {

    private boolean IsSuccess;
    private String Message;
    /**
     * A single object, not a list. It stays null until set, so check it before reading any licence
     * field.
     */
    private DataBean Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * 证照：编号、有效期、等级、范围与各证照图片
     */
    public static class DataBean {

        /**
         * DataBean is static nested, so its instances are built without an outer object. Its
         * fields start null, and no getter substitutes a default.
         */
        private String LicenceCode;
        /**
         * Kept as text, so no date format is enforced here; callers parse or show it as received.
         */
        private String LicenceTime;
        private String LicenceLevel;
        private String AptitudeScope;
        /**
         * Each of the four image fields holds one address string, not a list, and each may be null
         * independently of the others.
         */
        private String LicenceImg;
        private String MaintainImg;
        private String PermitImg;
        private String ApproveImg;

        public String getLicenceCode() {
            return LicenceCode;
        }

        public void setLicenceCode(String LicenceCode) {
            this.LicenceCode = LicenceCode;
        }

        public String getLicenceTime() {
            return LicenceTime;
        }

        public void setLicenceTime(String LicenceTime) {
            this.LicenceTime = LicenceTime;
        }

        public String getLicenceLevel() {
            return LicenceLevel;
        }

        public void setLicenceLevel(String LicenceLevel) {
            this.LicenceLevel = LicenceLevel;
        }

        public String getAptitudeScope() {
            return AptitudeScope;
        }

        public void setAptitudeScope(String AptitudeScope) {
            this.AptitudeScope = AptitudeScope;
        }

        public String getLicenceImg() {
            return LicenceImg;
        }

        public void setLicenceImg(String LicenceImg) {
            this.LicenceImg = LicenceImg;
        }

        public String getMaintainImg() {
            return MaintainImg;
        }

        public void setMaintainImg(String MaintainImg) {
            this.MaintainImg = MaintainImg;
        }

        public String getPermitImg() {
            return PermitImg;
        }

        public void setPermitImg(String PermitImg) {
            this.PermitImg = PermitImg;
        }

        public String getApproveImg() {
            return ApproveImg;
        }

        public void setApproveImg(String ApproveImg) {
            this.ApproveImg = ApproveImg;
        }
    }
}
