/* Stand-in for another component's interface: the authority component's store info, the server's answer to GetStoreInfoForAuthority. */
package com.jh.authoritycomponentinterface.dto;

import java.io.Serializable;

public class StoreInfoForAuthority implements Serializable {
    private boolean IsSuccess;
    private String Message;
    private String StoreId;
    private String StoreName;
    /** The user's role names in the store, each followed by '|'. */
    private String Role;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }
}
