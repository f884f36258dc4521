/*
 * Serializable data holder for one item: ids, a name, a role type, a default flag, an Android
 * component id, a URL type, a cover image with width and height, titles and target URLs. Getters
 * and setters only read and write the fields.
 */
package com.jh.autoconfigcomponent.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization; every field is a String
 * or boolean, both of which serialize as is. No serialVersionUID is declared, so one is computed
 * from the class shape and changes when fields change.
 */
public class ManageItemBean implements Serializable {
    private String AID;
    private String AName;
    private String RoleType;
    /**
     * Because the boolean is named isDefault, its accessors are isDefault and setDefault, which
     * bean tools read as a property called default.
     */
    private boolean isDefault;
    private String AndroidComponentId;
    private String UrlType;
    private String FrontCoverImgUrl;
    /**
     * Width and height are kept as strings, so a caller must parse them before using them as
     * numbers; a null or non-numeric value would fail at that step.
     */
    private String FrontCoverImgWidth;
    private String FrontCoverImgHeight;
    private String MainTitle;
    private String SubTitle;
    private String AndroidTargetUrl;
    private String H5Url;
    private String FAName;

    public String getFAName() {
        return FAName;
    }

    public void setFAName(String FAName) {
        this.FAName = FAName;
    }

    public String getAID() {
        return AID;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    public String getRoleType() {
        return RoleType;
    }

    public void setRoleType(String roleType) {
        this.RoleType = roleType;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getAndroidComponentId() {
        return AndroidComponentId;
    }

    public void setAndroidComponentId(String androidComponentId) {
        AndroidComponentId = androidComponentId;
    }

    public String getUrlType() {
        return UrlType;
    }

    public void setUrlType(String urlType) {
        UrlType = urlType;
    }

    public String getFrontCoverImgUrl() {
        return FrontCoverImgUrl;
    }

    public void setFrontCoverImgUrl(String frontCoverImgUrl) {
        FrontCoverImgUrl = frontCoverImgUrl;
    }

    public String getFrontCoverImgWidth() {
        return FrontCoverImgWidth;
    }

    public void setFrontCoverImgWidth(String frontCoverImgWidth) {
        FrontCoverImgWidth = frontCoverImgWidth;
    }

    public String getFrontCoverImgHeight() {
        return FrontCoverImgHeight;
    }

    public void setFrontCoverImgHeight(String frontCoverImgHeight) {
        FrontCoverImgHeight = frontCoverImgHeight;
    }

    public String getMainTitle() {
        return MainTitle;
    }

    public void setMainTitle(String mainTitle) {
        MainTitle = mainTitle;
    }

    public String getSubTitle() {
        return SubTitle;
    }

    public void setSubTitle(String subTitle) {
        SubTitle = subTitle;
    }

    public String getAndroidTargetUrl() {
        return AndroidTargetUrl;
    }

    public void setAndroidTargetUrl(String androidTargetUrl) {
        AndroidTargetUrl = androidTargetUrl;
    }

    public String getH5Url() {
        return H5Url;
    }

    public void setH5Url(String h5Url) {
        H5Url = h5Url;
    }
}
