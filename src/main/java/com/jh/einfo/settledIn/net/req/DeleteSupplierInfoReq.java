package com.jh.einfo.settledIn.net.req;

/** Removes one supplier of a store. */
public class DeleteSupplierInfoReq {
    private String BusSupId;

    public String getBusSupId() {
        return BusSupId;
    }

    public void setBusSupId(String busSupId) {
        this.BusSupId = busSupId;
    }

}
