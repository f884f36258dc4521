/*
 * Holds the reply with the stores the signed-in user may act for, reusing ResChangeStore.DataBean
 * from the precisecontrolinterface model so each store has that type's fields.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import com.jh.precisecontrolinterface.model.ResChangeStore;
import java.util.List;

/**
 * The stores the signed-in user may act for.
 */
public class ResponseStore {
    private boolean IsSuccess;
    private String Message;
    /**
     * Each element is of that external type, so this list shares its item fields with every other
     * user of ResChangeStore.
     */
    private List<ResChangeStore.DataBean> Data;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<ResChangeStore.DataBean> getData() {
        return Data;
    }

    public void setData(List<ResChangeStore.DataBean> data) {
        this.Data = data;
    }
}
