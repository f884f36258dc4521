/*
 * Holds a store's coupon response. It carries a status code, success flag and message, a store id
 * and a list of module strings. It also holds two nested beans: one with the store's bank account
 * name, card number and bank name, and one with two flags saying which coupon kinds the store may
 * use. Fields are plain values with no checks, and the nested beans stay null until their setters
 * run.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

public class GetStoreCouponByStoreIdRes {
    /**
     * Module names are kept as raw strings and aren't interpreted here; the list is null until
     * setModuleList runs.
     */
    private List<String> moduleList;
    private String Code;
    /**
     * Primitive boolean, false until set, so a response that never filled it reads as a failure.
     */
    private boolean IsSuccess;
    private String Message;
    /**
     * Both nested bean types are static classes, so they can be created without an enclosing
     * GetStoreCouponByStoreIdRes instance.
     */
    private StoreBankDTOBean StoreBankDTO;
    private StoreCouponModulDTOBean StoreCouponModulDTO;
    private String storeId;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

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

    public StoreBankDTOBean getStoreBankDTO() {
        return StoreBankDTO;
    }

    public void setStoreBankDTO(StoreBankDTOBean StoreBankDTO) {
        this.StoreBankDTO = StoreBankDTO;
    }

    public StoreCouponModulDTOBean getStoreCouponModulDTO() {
        return StoreCouponModulDTO;
    }

    public void setStoreCouponModulDTO(StoreCouponModulDTOBean StoreCouponModulDTO) {
        this.StoreCouponModulDTO = StoreCouponModulDTO;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public List<String> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<String> moduleList) {
        this.moduleList = moduleList;
    }

    /**
     * Holder for the store's bank details. The card number is a string, so any leading zeros
     * survive that a numeric type would drop.
     */
    public static class StoreBankDTOBean {
        private String BankAccountName;
        private String BankCardNo;
        private String BankName;

        public String getBankAccountName() {
            return BankAccountName;
        }

        public void setBankAccountName(String BankAccountName) {
            this.BankAccountName = BankAccountName;
        }

        public String getBankCardNo() {
            return BankCardNo;
        }

        public void setBankCardNo(String BankCardNo) {
            this.BankCardNo = BankCardNo;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }
    }

    /**
     * Holder for two coupon permission flags. Both are primitive booleans that read false until
     * set, so a bean that was never filled allows neither coupon kind.
     */
    public static class StoreCouponModulDTOBean {

        private boolean IsCanUseConsumerCoupon;//消费券
        private boolean IsCanUseCoupon;//普通电子券

        public boolean isIsCanUseConsumerCoupon() {
            return IsCanUseConsumerCoupon;
        }

        public void setIsCanUseConsumerCoupon(boolean IsCanUseConsumerCoupon) {
            this.IsCanUseConsumerCoupon = IsCanUseConsumerCoupon;
        }

        public boolean isIsCanUseCoupon() {
            return IsCanUseCoupon;
        }

        public void setIsCanUseCoupon(boolean IsCanUseCoupon) {
            this.IsCanUseCoupon = IsCanUseCoupon;
        }
    }
}
