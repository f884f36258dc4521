/*
 * Reply bean with a success flag, a message, a code and a content value. Content is plain text
 * here, not a parsed object.
 */
package com.jh.live.chefin.net.res;

/**
 * 厨师档案接口的通用回复（点赞、保存）
 */
public class ResChefBase {
    private boolean IsSuccess;
    private String Message;
    private String Code;
    private String Content;

    /**
     * The getter name isIsSuccess follows from the field name IsSuccess. It reads false when the
     * reply never set the field.
     */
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

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }
}
