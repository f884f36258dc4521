/*
 * Models one page of stores as a success flag, a message and a flat list of GetStoreOperListDetail
 * rows. Each row pairs a row Id with a StoreId and gives the company name, address and licence
 * code as strings, plus a Checked flag that a caller can flip with setChecked to track a
 * selection. Nothing here enforces paging or limits the list's length.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

/** One page of stores (distribution or entrust candidates). */
public class GetStoreOperListRes {
    private boolean IsSuccess;
    private String Message;
    private List<GetStoreOperListDetail> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Alias of isIsSuccess that reads the same field, so both getter names give one answer.
     */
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

    public List<GetStoreOperListDetail> getData() {
        return Data;
    }

    public void setData(List<GetStoreOperListDetail> data) {
        this.Data = data;
    }

    public static class GetStoreOperListDetail {
        /**
         * Id and StoreId are kept as separate fields, and neither is derived from the other.
         */
        private String Id;
        private String StoreId;
        private String CompanyName;
        private String Address;
        private String LicenceCode;
        /**
         * False for every new row until setChecked is called, so a freshly built list has nothing
         * checked.
         */
        private boolean Checked;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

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

        public String getLicenceCode() {
            return LicenceCode;
        }

        public void setLicenceCode(String licenceCode) {
            this.LicenceCode = licenceCode;
        }

        public boolean isChecked() {
            return Checked;
        }

        public void setChecked(boolean checked) {
            this.Checked = checked;
        }

    }

}
