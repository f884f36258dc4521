/*
 * Wraps a success flag and message around Infos, a list of ResBusniessLiveInfo entries.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 门店已接入的直播
 */
public class ResBusniessLiveListInfo {

    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set; a true IsSuccess and a null list can coexist, since nothing here links them.
     */
    private List<ResBusniessLiveInfo> Infos;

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

    public List<ResBusniessLiveInfo> getInfos() {
        return Infos;
    }

    public void setInfos(List<ResBusniessLiveInfo> Infos) {
        this.Infos = Infos;
    }
}
