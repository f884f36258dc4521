/*
 * Holds a store promise reply: a success flag, a message and a list of module items.
 */
package com.jh.live.tasks.dtos.results;

import com.jh.live.livegroup.model.ResStoreModuleInfoDto;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResGetStorePromiseDto implements Serializable {
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;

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

    /** 各项（名称、内容、时间） */
    private List<ResStoreModuleInfoDto.ModuleItem> Content;

    /**
     * Content has no annotation, so with Gson's default naming only the key "Content" fills it.
     * With no setter, it stays null unless deserialized.
     */
    public List<ResStoreModuleInfoDto.ModuleItem> getContent() {
        return Content;
    }
}
