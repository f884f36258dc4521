/*
 * Holds one certificate record in Data along with a code, detail text, count, success flag and
 * message. DataBean stores the certificate type, publishing details, validity period, images and
 * state as Strings plus one IsForever flag. Its accessors only copy values in and out, and Data
 * stays null until setData is called.
 */
package com.jh.employeefiles.tasks.res;

public class UserHealthCertifRes {

    private DataBean Data;
    private String Code;
    /**
     * Detail is a String here, while GetEmployeeListByEntityIdRes and GetHsDetectInfoRes type it
     * as Object.
     */
    private String Detail;
    /**
     * TotalCount is an int that reads 0 until set, and it is not tied to whether Data is present.
     */
    private int TotalCount;

    private boolean IsSuccess;
    private String Message;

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
     * DataBean is static, so it can be created on its own and then set into a response.
     */
    public static class DataBean {

        private String Id;
        /**
         * UserOrCompanyId is a single String, and nothing here records whether it names a user or
         * a company.
         */
        private String UserOrCompanyId;
        private String CertifTypeCode;
        private String CertifTypeName;
        /**
         * PublishDate and PublishAuthority are plain Strings with no format or null check.
         */
        private String PublishDate;
        private String PublishAuthority;
        /**
         * IsForever sits beside StartProfileDate, EndProfileDate and ValidityDate with no rule
         * between them. Setting it to true leaves the dates as they are, and every date is an
         * unparsed String.
         */
        private boolean IsForever;
        private String StartProfileDate;
        private String EndProfileDate;
        private String CertifCode;
        /**
         * CertifeMainImage and CertifeImages are both single Strings. This class does not split
         * CertifeImages into parts, so any list format inside it is left to callers.
         */
        private String CertifeMainImage;
        private String CertifeImages;
        private String OtherContent;
        /**
         * CertifeState and InvalidReason are independent, and setting one does not set or clear
         * the other.
         */
        private String CertifeState;
        private String InvalidReason;
        /**
         * ValidityDate is a separate String from EndProfileDate, and neither is computed from the
         * other.
         */
        private String ValidityDate;

        public String getValidityDate() {
            return ValidityDate;
        }

        public void setValidityDate(String validityDate) {
            ValidityDate = validityDate;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getUserOrCompanyId() {
            return UserOrCompanyId;
        }

        public void setUserOrCompanyId(String UserOrCompanyId) {
            this.UserOrCompanyId = UserOrCompanyId;
        }

        public String getCertifTypeCode() {
            return CertifTypeCode;
        }

        public void setCertifTypeCode(String CertifTypeCode) {
            this.CertifTypeCode = CertifTypeCode;
        }

        public String getCertifTypeName() {
            return CertifTypeName;
        }

        public void setCertifTypeName(String CertifTypeName) {
            this.CertifTypeName = CertifTypeName;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public void setPublishDate(String PublishDate) {
            this.PublishDate = PublishDate;
        }

        public String getPublishAuthority() {
            return PublishAuthority;
        }

        public void setPublishAuthority(String PublishAuthority) {
            this.PublishAuthority = PublishAuthority;
        }

        public boolean isIsForever() {
            return IsForever;
        }

        public void setIsForever(boolean IsForever) {
            this.IsForever = IsForever;
        }

        public String getStartProfileDate() {
            return StartProfileDate;
        }

        public void setStartProfileDate(String StartProfileDate) {
            this.StartProfileDate = StartProfileDate;
        }

        public String getEndProfileDate() {
            return EndProfileDate;
        }

        public void setEndProfileDate(String EndProfileDate) {
            this.EndProfileDate = EndProfileDate;
        }

        public String getCertifCode() {
            return CertifCode;
        }

        public void setCertifCode(String CertifCode) {
            this.CertifCode = CertifCode;
        }

        public String getCertifeMainImage() {
            return CertifeMainImage;
        }

        public void setCertifeMainImage(String CertifeMainImage) {
            this.CertifeMainImage = CertifeMainImage;
        }

        public String getCertifeImages() {
            return CertifeImages;
        }

        public void setCertifeImages(String CertifeImages) {
            this.CertifeImages = CertifeImages;
        }

        public String getOtherContent() {
            return OtherContent;
        }

        public void setOtherContent(String OtherContent) {
            this.OtherContent = OtherContent;
        }

        public String getCertifeState() {
            return CertifeState;
        }

        public void setCertifeState(String CertifeState) {
            this.CertifeState = CertifeState;
        }

        public String getInvalidReason() {
            return InvalidReason;
        }

        public void setInvalidReason(String InvalidReason) {
            this.InvalidReason = InvalidReason;
        }
    }
}
