/*
 * Response of the person search: a success flag, a message and a list of Person entries. Each
 * entry holds a user id, name, organization name and phone, all as strings. No setter checks its
 * input, so any field may be null.
 */
package com.jh.live.governance.net;

import java.util.List;

/**
 * 人员查询的回复
 */
public class ResCoManagerListDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Stays null unless set, so callers must check it before iterating.
     */
    private List<Person> Data;

    public boolean isIsSuccess() {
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

    public List<Person> getData() {
        return Data;
    }

    public void setData(List<Person> data) {
        this.Data = data;
    }

    /**
     * Static nested class, so entries can be created without an enclosing response instance.
     */
    public static class Person {
        private String UserId;
        private String UserName;
        private String OrgName;
        /**
         * The phone is kept as a string, so leading zeros and separators are preserved.
         */
        private String Phone;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            this.UserName = userName;
        }

        public String getOrgName() {
            return OrgName;
        }

        public void setOrgName(String orgName) {
            this.OrgName = orgName;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            this.Phone = phone;
        }
    }
}
