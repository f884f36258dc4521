package com.jh.settingcomponent.usercenter.extensible.dto;

/**
 * The new value (Content) of one extended user field (Code).
 */
public class AddUserExInfoDTO {
    private String AppId;
    private String UserId;
    private String Code;
    private String Content;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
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
