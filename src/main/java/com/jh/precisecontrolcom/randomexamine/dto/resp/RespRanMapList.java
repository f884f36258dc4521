package com.jh.precisecontrolcom.randomexamine.dto.resp;

import java.util.List;

/**
 * The random inspections of the map's visible area.
 */
public class RespRanMapList {
    private boolean IsSuccess;
    private String Message;
    private List<RespPatrolDetail.Content> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<RespPatrolDetail.Content> getContent() {
        return Content;
    }

    public void setContent(List<RespPatrolDetail.Content> content) {
        this.Content = content;
    }
}
