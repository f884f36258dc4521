/*
 * Maps a claim reply with a success flag, a message, the store's name and address, an int claim
 * state and a tip string. Each field is read by Gson from its lower or upper camel case key.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResClaimInfoDto implements Serializable {
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;
    @SerializedName(value = "storeName", alternate = {"StoreName"})
    private String storeName;
    @SerializedName(value = "address", alternate = {"Address"})
    private String address;
    /**
     * An int, so a missing key leaves it 0, which callers cannot tell apart from a 0 sent by the
     * server.
     */
    @SerializedName(value = "claimState", alternate = {"ClaimState"})
    private int claimState;
    /**
     * Free text carried beside the state; this class draws no link between the two.
     */
    @SerializedName(value = "claimTip", alternate = {"ClaimTip"})
    private String claimTip;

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

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getClaimState() {
        return claimState;
    }

    public void setClaimState(int claimState) {
        this.claimState = claimState;
    }

    public String getClaimTip() {
        return claimTip;
    }

    public void setClaimTip(String claimTip) {
        this.claimTip = claimTip;
    }
}
