package com.jh.stores.storelist.dto;

/** The request of nearby stores: the search under "slp". */
public class GetStoresListReq {
    private GetStoresListChildReq slp;

    public GetStoresListChildReq getSlp() {
        return slp;
    }

    public void setSlp(GetStoresListChildReq slp) {
        this.slp = slp;
    }
}
