/*
 * Holds a reply giving the days of cached records, as strings, alongside the usual success flag
 * and message.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResEquCacheRecordsDto implements Serializable {
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;
    /**
     * Each day is a string in whatever format the JSON carries, and this list is null, not empty,
     * when the key is missing.
     */
    @SerializedName(value = "days", alternate = {"Days"})
    private List<String> days;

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

    public List<String> getDays() {
        return days;
    }

    public void setDays(List<String> days) {
        this.days = days;
    }
}
