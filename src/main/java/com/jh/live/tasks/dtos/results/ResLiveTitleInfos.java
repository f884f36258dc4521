/*
 * Wraps a success flag, a message and a list of LiveTitleInfo entries as one reply, and only
 * stores and returns them.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 摄像头位置名称列表
 */
public class ResLiveTitleInfos {

    private boolean IsSuccess;
    private String Message;
    /**
     * Null until setInfos is called or a mapper fills it; getInfos returns this same list, not a
     * copy.
     */
    private List<LiveTitleInfo> Infos;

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

    public List<LiveTitleInfo> getInfos() {
        return Infos;
    }

    public void setInfos(List<LiveTitleInfo> Infos) {
        this.Infos = Infos;
    }
}
