/*
 * One purchase from the purchase-records reply. It has no constructor or setters, so Gson fills
 * its fields by name. Each field name must therefore match a key in the reply, and a missing key
 * leaves its getter returning null.
 */
package com.jh.foodorigin.model;

/** One purchase of a store: what was bought, how much, from which supplier, when. */
public class PurchaseRecordModel {
    private String Id;
    private String StoreId;
    private String GoodsName;
    private String Amount;
    private String Unit;
    private String SupplierName;
    private String PurchaseDate;

    public String getId() {
        return Id;
    }

    public String getStoreId() {
        return StoreId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public String getAmount() {
        return Amount;
    }

    public String getUnit() {
        return Unit;
    }

    public String getSupplierName() {
        return SupplierName;
    }

    public String getPurchaseDate() {
        return PurchaseDate;
    }
}
