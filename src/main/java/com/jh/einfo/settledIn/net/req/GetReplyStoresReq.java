/*
 * Carries the query for the user's applications under one category level. AppId and UserId are
 * strings, LevelId names the level, and IsOneLevel is an int that reads as 0 until set. Every
 * value passes through its setter and getter unchanged.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for the user's applications (stores) under a category level. */
public class GetReplyStoresReq {
    private String AppId;
    private String UserId;
    private int IsOneLevel;
    private String LevelId;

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

    public int getIsOneLevel() {
        return IsOneLevel;
    }

    public void setIsOneLevel(int isOneLevel) {
        this.IsOneLevel = isOneLevel;
    }

    public String getLevelId() {
        return LevelId;
    }

    public void setLevelId(String levelId) {
        this.LevelId = levelId;
    }

}
