/*
 * Holds a store list reply: a success flag, a message and the stores as ResLiveStoreItemDto items.
 * Gson reads each field from its lowerCamel or UpperCamel key and writes the lowerCamel one.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResLiveStoreListDto implements Serializable {
    /**
     * The list is null when the key is absent, while an empty JSON array gives an empty list
     * instead.
     */
    @SerializedName(value = "storeList", alternate = {"StoreList"})
    private List<ResLiveStoreItemDto> storeList;
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;

    public List<ResLiveStoreItemDto> getStoreList() {
        return storeList;
    }

    public void setStoreList(List<ResLiveStoreItemDto> storeList) {
        this.storeList = storeList;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
