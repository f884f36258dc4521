/*
 * Holds a store filter display reply: a success flag, a message and a list of
 * ResLiveStoreFilterShowItemDto entries.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResLiveStoreFilterShowDto implements Serializable {
    /**
     * Its items declare no fields, so each entry keeps no data after reading.
     */
    @SerializedName(value = "data", alternate = {"Data"})
    private List<ResLiveStoreFilterShowItemDto> data;
    /**
     * The key is success, not isSuccess as in most replies here. A reply that sends IsSuccess
     * therefore leaves this false.
     */
    @SerializedName(value = "success", alternate = {"Success"})
    private boolean success;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;

    public List<ResLiveStoreFilterShowItemDto> getData() {
        return data;
    }

    public void setData(List<ResLiveStoreFilterShowItemDto> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
