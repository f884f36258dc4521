/*
 * Wraps one purchase record: the outer object holds a PurchaseRecordsDTO, and the store, app and
 * user ids live inside it. Fill the inner object first, then hand it to setPurchaseRecordsDTO;
 * until then the getter returns null.
 */
package com.jh.einfo.settledIn.net.req;

/** Records that a store bought something (camera purchase). */
public class ReqAddPurchasDto {
    /**
     * The field shares its name with the nested class. Java keeps field names and type names
     * apart, so this compiles: the declared type refers to the class, and the name refers to the
     * stored value.
     */
    private PurchaseRecordsDTO PurchaseRecordsDTO;

    public PurchaseRecordsDTO getPurchaseRecordsDTO() {
        return PurchaseRecordsDTO;
    }

    public void setPurchaseRecordsDTO(PurchaseRecordsDTO purchaseRecordsDTO) {
        this.PurchaseRecordsDTO = purchaseRecordsDTO;
    }

    public static class PurchaseRecordsDTO {
        private String StoreId;
        private String AppId;
        private String UserId;

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            this.StoreId = storeId;
        }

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

    }

}
