/*
 * Response holder for the co-governance image list: a success flag, a message, the server date, a
 * total count and the images, all set through unchecked setters.
 */
package com.jh.live.governance.net;

import com.jh.live.governance.model.CoImage;
import java.util.List;

/**
 * 共治图片列表的回复：Content 为图片，Date 为服务端的取数时间（下次取更新的）
 */
public class CoGovernanceImgListRes {
    private boolean IsSuccess;
    private String Message;
    private String Date;
    private int Total;
    /**
     * Stays null unless set, so callers must check it before iterating.
     */
    private List<CoImage> Content;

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

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    public List<CoImage> getContent() {
        return Content;
    }

    public void setContent(List<CoImage> content) {
        this.Content = content;
    }
}
