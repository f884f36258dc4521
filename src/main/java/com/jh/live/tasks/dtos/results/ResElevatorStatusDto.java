/*
 * Holds an elevator status reply as a success flag and a message, each read from lowerCamel or
 * UpperCamel JSON keys.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResElevatorStatusDto implements Serializable {
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;
    /**
     * This is a primitive, so an absent key leaves false and reads as a failure.
     */
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
