package com.jh.stores.storelist.dto;

import java.util.List;

/** One page of nearby stores, nearest first. */
public class GetStoresListRes {
    private boolean IsSuccess;
    private String Message;
    private int Total;
    private List<StoreSDTO> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public int getTotal() {
        return Total;
    }

    public List<StoreSDTO> getData() {
        return Data;
    }
}
