package com.jh.publiccomtactinterface.model;

import java.io.Serializable;

/**
 * A contact as the contact screens take it: the user's id, name and picture, the app and the
 * scene the contact was made in.
 */
public class ContactDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String userid;
    private String url;
    private String sceneType;
    private String userAppId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getUserAppId() {
        return userAppId;
    }

    public void setUserAppId(String userAppId) {
        this.userAppId = userAppId;
    }
}
