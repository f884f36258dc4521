package com.jh.precisecontrolcom.randomexamine.dto.resp;

import java.util.List;

/**
 * A page of random inspections.
 */
public class RespWorkList {
    private boolean IsSuccess;
    private String Message;
    private int Total;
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

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    public List<RespPatrolDetail.Content> getContent() {
        return Content;
    }

    public void setContent(List<RespPatrolDetail.Content> content) {
        this.Content = content;
    }
}
