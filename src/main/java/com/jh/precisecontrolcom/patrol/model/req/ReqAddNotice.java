/*
 * Request body holding one store id; its only constructor takes that id, so it cannot be created
 * empty.
 */
package com.jh.precisecontrolcom.patrol.model.req;

public class ReqAddNotice {

    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public ReqAddNotice(String StoreId) {
        this.StoreId = StoreId;
    }
}
