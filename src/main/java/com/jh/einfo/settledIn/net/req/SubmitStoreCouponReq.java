/*
 * Carries one save of a store's payment settings: identifying strings, a module list, and two
 * nested holders, one with two coupon switches and one with three bank strings. The outer object
 * only references the holders, so either holder is null when its setter is never called, and the
 * caller decides which parts to fill.
 */
package com.jh.einfo.settledIn.net.req;

import java.util.List;

/** Saves the coupon and bank settings of a store. */
public class SubmitStoreCouponReq {
    private String AppId;
    private String StoreId;
    private String ModuleId;
    private String CooperlayOutId;
    /**
     * Kept as the caller's own list object, not a copy, and null until set.
     */
    private List<String> ModuleList;
    private StoreCouponBean StoreCoupon;
    private BankBean Bank;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        this.ModuleId = moduleId;
    }

    public String getCooperlayOutId() {
        return CooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.CooperlayOutId = cooperlayOutId;
    }

    public List<String> getModuleList() {
        return ModuleList;
    }

    public void setModuleList(List<String> moduleList) {
        this.ModuleList = moduleList;
    }

    public StoreCouponBean getStoreCoupon() {
        return StoreCoupon;
    }

    public void setStoreCoupon(StoreCouponBean storeCoupon) {
        this.StoreCoupon = storeCoupon;
    }

    public BankBean getBank() {
        return Bank;
    }

    public void setBank(BankBean bank) {
        this.Bank = bank;
    }

    /**
     * Static nested, so it can be built without an outer instance and then passed to
     * setStoreCoupon; both switches are primitive booleans that read false unless set to true.
     */
    public static class StoreCouponBean {
        private boolean IsCanUseCoupon;
        private boolean IsCanUseConsumerCoupon;

        /**
         * Under the JavaBeans naming rule the is prefix is stripped only once, so this getter
         * describes a property called isCanUseCoupon.
         */
        public boolean isIsCanUseCoupon() {
            return IsCanUseCoupon;
        }

        public void setIsCanUseCoupon(boolean isCanUseCoupon) {
            this.IsCanUseCoupon = isCanUseCoupon;
        }

        public boolean isIsCanUseConsumerCoupon() {
            return IsCanUseConsumerCoupon;
        }

        public void setIsCanUseConsumerCoupon(boolean isCanUseConsumerCoupon) {
            this.IsCanUseConsumerCoupon = isCanUseConsumerCoupon;
        }

    }

    /**
     * Also static nested; its three strings are stored as given, with no format or length check on
     * the card number.
     */
    public static class BankBean {
        private String BankName;
        private String BankAccountName;
        private String BankCardNo;

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String bankName) {
            this.BankName = bankName;
        }

        public String getBankAccountName() {
            return BankAccountName;
        }

        public void setBankAccountName(String bankAccountName) {
            this.BankAccountName = bankAccountName;
        }

        public String getBankCardNo() {
            return BankCardNo;
        }

        public void setBankCardNo(String bankCardNo) {
            this.BankCardNo = bankCardNo;
        }

    }

}
