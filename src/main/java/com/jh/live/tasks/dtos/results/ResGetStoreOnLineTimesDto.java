/*
 * Holds a store's live online-time reply: a success flag, a message and a list of module items.
 */
package com.jh.live.tasks.dtos.results;

import com.jh.live.livegroup.model.ResStoreModuleInfoDto;

import java.util.List;

/**
 * 门店直播在线时长
 */
public class ResGetStoreOnLineTimesDto {

    private boolean IsSuccess;
    private String Message;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /** 各项（名称、内容、时间） */
    private List<ResStoreModuleInfoDto.ModuleItem> Content;

    /**
     * No setter is declared, so Content is filled only by reflection such as deserialization and
     * otherwise stays null.
     */
    public List<ResStoreModuleInfoDto.ModuleItem> getContent() {
        return Content;
    }
}
