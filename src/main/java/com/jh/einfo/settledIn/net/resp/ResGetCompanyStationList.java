/*
 * Returns the companies as a success flag, a message and a list of CompanyStation rows, each with
 * an id, a company name, an int EntityState and an operate type id. The company name also answers
 * to getStoreName, so code reading a store name and code reading a company name see one value.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

/** The companies a user has settled in under an operate type (entity service). */
public class ResGetCompanyStationList {
    private boolean IsSuccess;
    private String Message;
    private List<CompanyStation> Data;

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

    public List<CompanyStation> getData() {
        return Data;
    }

    public void setData(List<CompanyStation> data) {
        this.Data = data;
    }

    /** One settled company (its base information as saved); EntityState 1 pending, 2 rejected, 3 passed, 4 draft. */
    public static class CompanyStation {
        private String Id;
        private String CompanyName;
        /**
         * A new row reads 0 here until setEntityState runs, a value outside the states listed
         * above.
         */
        private int EntityState;
        private String OperateTypeId;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        /**
         * Returns CompanyName rather than a separate field: after setCompanyName, both
         * getCompanyName and getStoreName return the same name, and there is no setStoreName.
         */
        public String getStoreName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            this.CompanyName = companyName;
        }

        public int getEntityState() {
            return EntityState;
        }

        public void setEntityState(int entityState) {
            this.EntityState = entityState;
        }

        public String getOperateTypeId() {
            return OperateTypeId;
        }

        public void setOperateTypeId(String operateTypeId) {
            this.OperateTypeId = operateTypeId;
        }

    }

}
