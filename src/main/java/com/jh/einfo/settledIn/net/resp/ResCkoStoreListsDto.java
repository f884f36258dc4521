/*
 * Returns the checkable stores as a success flag, a message and a list of StoreCkoList, stored by
 * reference and null until setStoreList is called.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.entity.StoreCkoList;

import java.util.List;

/** The stores a user may check. */
public class ResCkoStoreListsDto {
    private boolean IsSuccess;
    private String Message;
    private List<StoreCkoList> StoreList;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Reads the same field as isIsSuccess under a second getter name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<StoreCkoList> getStoreList() {
        return StoreList;
    }

    public void setStoreList(List<StoreCkoList> storeList) {
        this.StoreList = storeList;
    }

}
