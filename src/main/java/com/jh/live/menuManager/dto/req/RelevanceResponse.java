package com.jh.live.menuManager.dto.req;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Reply carrying a success flag and a message. If the reply has no success key, the flag stays
 * false.
 */
public class RelevanceResponse implements Serializable {
    @SerializedName(value = "success", alternate = {"Success"})
    private boolean success;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;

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
