package com.jh.stores.storelist.dto;

import java.util.List;

/** One page of nearby stores, nearest first. */
public class GetStoresListRes {
    private List<StoreSDTO> Data;

    public List<StoreSDTO> getData() {
        return Data;
    }
}
