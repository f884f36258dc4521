/*
 * Carries the outcome of the stores call: whether it succeeded, a message, and the store entries,
 * each typed by the store-change model.
 */
package com.pelmedor.shortvideo.network.result;

import com.jh.precisecontrolinterface.model.ResChangeStore;

import java.util.List;

/** The stores the user runs. */
public class StoreListResponse {

    private boolean IsSuccess;
    private String Message;
    /**
     * Holds the list exactly as set, not a copy, and stays null until setData is called.
     */
    private List<ResChangeStore.DataBean> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ResChangeStore.DataBean> getData() {
        return Data;
    }

    public void setData(List<ResChangeStore.DataBean> data) {
        Data = data;
    }
}
