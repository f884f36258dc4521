/*
 * Bundles a reply's ResLiveDetailDto and ResLiveSourcesDto with its success flag and message. Gson
 * maps each field from a lowercase key or from its capitalized alternate.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResLiveDetailDto;

import java.io.Serializable;

public class ResSheBeiLieBiaoDto implements Serializable {
    /**
     * The getter and setter keep the field's casing, so callers must use getfLiveDetail and
     * setfLiveDetail exactly as spelled.
     */
    @SerializedName(value = "fLiveDetail", alternate = {"FLiveDetail"})
    private ResLiveDetailDto fLiveDetail;
    @SerializedName(value = "liveSources", alternate = {"LiveSources"})
    private ResLiveSourcesDto liveSources;
    /**
     * Stays false when neither isSuccess nor IsSuccess is in the reply, so isIsSuccess then
     * returns false.
     */
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;

    public ResLiveDetailDto getfLiveDetail() {
        return fLiveDetail;
    }

    public void setfLiveDetail(ResLiveDetailDto fLiveDetail) {
        this.fLiveDetail = fLiveDetail;
    }

    public ResLiveSourcesDto getLiveSources() {
        return liveSources;
    }

    public void setLiveSources(ResLiveSourcesDto liveSources) {
        this.liveSources = liveSources;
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
