/*
 * Holds one reply made of a success flag, a message and Data, a list of DataBean entries. Each
 * DataBean carries an id, a user id, a company name and a start and end date. All of these are
 * plain strings, and setters store them exactly as given. Unlike several sibling replies, only the
 * isIsSuccess form of the flag getter exists here.
 */
package com.jh.employeefiles.tasks.res;

import java.util.List;

/**
 * The work history of an employee.
 */
public class GetWorkExperienceListRes {
    private boolean IsSuccess;
    private String Message;
    private List<DataBean> Data;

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

    /**
     * Returns the stored list itself, which is null until setData has been called.
     */
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    /**
     * One work period; an empty end date means it goes on.
     */
    public static class DataBean {
        private String Id;
        private String UserId;
        private String CompanyName;
        /**
         * StartDate and EndDate are kept as raw strings; nothing here parses or checks them, so
         * their format is whatever the setter received and any date comparison must parse them
         * first.
         */
        private String StartDate;
        private String EndDate;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            this.CompanyName = companyName;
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
    }
}
