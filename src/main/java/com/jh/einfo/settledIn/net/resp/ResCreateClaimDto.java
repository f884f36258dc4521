/*
 * Answers a create-store call with a success flag, a message and a list of Datas, one per company,
 * each holding store id, company name, address and an int State with a separate StateName string.
 * StateName is stored apart from State, so nothing here keeps the two in step.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

/** Reply of creating a store for the user: the stores made. */
public class ResCreateClaimDto {
    private boolean IsSuccess;
    private String Message;
    private List<Datas> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Unlike the other replies here, the second reader of IsSuccess is named getIsSuccess rather
     * than isSuccess; both getters return the same field.
     */
    public boolean getIsSuccess() {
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

    public List<Datas> getData() {
        return Data;
    }

    public void setData(List<Datas> data) {
        this.Data = data;
    }

    /** One company; State 1 pending, 2 rejected, 3 settled, 4 draft. */
    public static class Datas {
        private String StoreId;
        private String CompanyName;
        private String Address;
        /**
         * A new Datas reads 0 here until setState runs, a value outside those listed above.
         */
        private int State;
        private String StateName;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            this.StoreId = storeId;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            this.CompanyName = companyName;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            this.Address = address;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            this.State = state;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String stateName) {
            this.StateName = stateName;
        }

    }

}
