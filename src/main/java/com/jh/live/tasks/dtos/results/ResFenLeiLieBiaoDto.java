/*
 * Holds a live category list reply: a success flag, a message and the categories as ResCategoryDto
 * items. Each field accepts a lowerCamel or UpperCamel JSON key on reading.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResFenLeiLieBiaoDto implements Serializable {
    /**
     * The key keeps the spelling liveCategorys, and changing the value or alternate would stop it
     * matching the JSON.
     */
    @SerializedName(value = "liveCategorys", alternate = {"LiveCategorys"})
    private List<ResCategoryDto> liveCategorys;
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;

    public List<ResCategoryDto> getLiveCategorys() {
        return liveCategorys;
    }

    public void setLiveCategorys(List<ResCategoryDto> liveCategorys) {
        this.liveCategorys = liveCategorys;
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
