/*
 * Wraps one StoreTempInfoDTO record as the body for saving a store's temporary information before
 * the store is created. Its eleven fields mirror StoreTempor in ReqCreateClaimDto name for name
 * and type for type, so the record saved here can be moved into that request by passing each
 * getter's result to the matching setter.
 */
package com.jh.einfo.settledIn.net.resp;

/** Saves the temporary information of a store to be created. */
public class ReqSubmitStoreTempInfoDto {
    /**
     * Named StoreTempor even though its type is StoreTempInfoDTO, so any mapping that goes by
     * field name sees the same name as in ReqCreateClaimDto. It stays null until set.
     */
    private StoreTempInfoDTO StoreTempor;

    public StoreTempInfoDTO getStoreTempor() {
        return StoreTempor;
    }

    public void setStoreTempor(StoreTempInfoDTO storeTempor) {
        this.StoreTempor = storeTempor;
    }

    /**
     * A plain holder: setters keep references as given and run no checks, so null, empty or
     * duplicate values all pass through.
     */
    public static class StoreTempInfoDTO {
        private String AppId;
        private String UserId;
        private String StoreId;
        private String StoreName;
        private String CompanyName;
        private String LicenceCode;
        private String LicenseReplying;
        private String EatMedicine;
        private String EatMedicineId;
        /**
         * OpertateId is kept as given; nothing here relates it to StoreId or UserId.
         */
        private String OpertateId;
        /**
         * Primitive boolean, false by default; unlike the string fields it can never be null.
         */
        private boolean LicensenumFouces;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            this.AppId = appId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            this.UserId = userId;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            this.StoreId = storeId;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            this.StoreName = storeName;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            this.CompanyName = companyName;
        }

        public String getLicenceCode() {
            return LicenceCode;
        }

        public void setLicenceCode(String licenceCode) {
            this.LicenceCode = licenceCode;
        }

        public String getLicenseReplying() {
            return LicenseReplying;
        }

        public void setLicenseReplying(String licenseReplying) {
            this.LicenseReplying = licenseReplying;
        }

        public String getEatMedicine() {
            return EatMedicine;
        }

        public void setEatMedicine(String eatMedicine) {
            this.EatMedicine = eatMedicine;
        }

        public String getEatMedicineId() {
            return EatMedicineId;
        }

        public void setEatMedicineId(String eatMedicineId) {
            this.EatMedicineId = eatMedicineId;
        }

        public String getOpertateId() {
            return OpertateId;
        }

        public void setOpertateId(String opertateId) {
            this.OpertateId = opertateId;
        }

        public boolean isLicensenumFouces() {
            return LicensenumFouces;
        }

        public void setLicensenumFouces(boolean licensenumFouces) {
            this.LicensenumFouces = licensenumFouces;
        }

    }

}
