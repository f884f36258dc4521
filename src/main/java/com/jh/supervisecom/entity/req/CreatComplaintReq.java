/*
 * Holds the request fields for creating a complaint, with property names spelled exactly like the
 * keys listed in the comment below, capital first letters included. Every field is a plain String
 * except ImgUrls, a list of image URLs. No value is checked or defaulted, so unset fields stay
 * null, and the getters and setters pass values straight through.
 */
package com.jh.supervisecom.entity.req;

import java.util.List;

public class CreatComplaintReq {

    /**
     * AppId : YOUR_APP_ID
     * Title : 标题
     * ComplaintType : 类别
     * EventType : 事件类别
     * ComplaintDescription : 描述
     * StoreId : 门店id
     * UserId : 用户id
     * ImgUrls : ["",""]
     * FromAccount : 发送人账号
     * FromName : 发送人名称
     * FromImg : 发送人头像
     */

    private String AppId;
    private String Title;
    private String ComplaintType;
    private String EventType;
    private String ComplaintDescription;
    private String StoreId;
    private String UserId;
    /**
     * Kept by reference: setImgUrls stores the given list and getImgUrls returns that same object,
     * so later changes by the caller show up here.
     */
    private List<String> ImgUrls;
    private String FromAccount;
    private String FromName;
    private String FromImg;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getComplaintType() {
        return ComplaintType;
    }

    public void setComplaintType(String ComplaintType) {
        this.ComplaintType = ComplaintType;
    }

    public String getEventType() {
        return EventType;
    }

    public void setEventType(String EventType) {
        this.EventType = EventType;
    }

    public String getComplaintDescription() {
        return ComplaintDescription;
    }

    public void setComplaintDescription(String ComplaintDescription) {
        this.ComplaintDescription = ComplaintDescription;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public List<String> getImgUrls() {
        return ImgUrls;
    }

    public void setImgUrls(List<String> ImgUrls) {
        this.ImgUrls = ImgUrls;
    }

    public String getFromAccount() {
        return FromAccount;
    }

    public void setFromAccount(String FromAccount) {
        this.FromAccount = FromAccount;
    }

    public String getFromName() {
        return FromName;
    }

    public void setFromName(String FromName) {
        this.FromName = FromName;
    }

    public String getFromImg() {
        return FromImg;
    }

    public void setFromImg(String FromImg) {
        this.FromImg = FromImg;
    }
}
