/*
 * Carries a reply with a success flag, a message, and a list of elevators that may be linked to a
 * maintenance unit. Each entry holds an id, a name, a licence code, a user company name, an
 * address and a Check flag. isSuccess and isIsSuccess read one flag.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import java.util.List;

/** Elevators that may be linked to a maintenance unit. */
public class ResRelationElevatorList {
    private boolean IsSuccess;
    private String Message;
    /**
     * Data stays null until set and is returned by reference, so changes made through the returned
     * list show in this object.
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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    /**
     * DataBean is one candidate elevator. Its values pass through plain accessors.
     */
    public static class DataBean {
        private String Id;
        private String Name;
        private String LicenseCode;
        private String UserCompanyName;
        private String Address;
        /**
         * Check is a mutable boolean that reads false until set. Because setCheck changes the
         * entry in place, a screen can mark entries on the same list object it got from getData.
         */
        private boolean Check;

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

        public String getLicenseCode() {
            return LicenseCode;
        }

        public void setLicenseCode(String licenseCode) {
            this.LicenseCode = licenseCode;
        }

        public String getUserCompanyName() {
            return UserCompanyName;
        }

        public void setUserCompanyName(String userCompanyName) {
            this.UserCompanyName = userCompanyName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            this.Address = address;
        }

        public boolean isCheck() {
            return Check;
        }

        public void setCheck(boolean check) {
            this.Check = check;
        }

    }

}
