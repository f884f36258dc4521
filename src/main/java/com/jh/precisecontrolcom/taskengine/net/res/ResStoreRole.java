/*
 * Holds one parsed reply; the StoreRole entries sit in Data, not Content, and stay null unless
 * filled.
 */
package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.List;
import com.jh.precisecontrolcom.taskengine.model.StoreRole;

/**
 * Reply of the roles of store types: {IsSuccess, Message, Data:[store type with roles]}.
 */
public class ResStoreRole {
    private boolean IsSuccess;
    private String Message;
    private List<StoreRole> Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Same field as isIsSuccess under a second name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<StoreRole> getData() {
        return Data;
    }

    public void setData(List<StoreRole> data) {
        Data = data;
    }
}
