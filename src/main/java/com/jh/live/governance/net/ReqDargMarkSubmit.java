/*
 * Gathers what is sent when an image's marks are submitted: user and app ids, a record id and
 * picture path, submit type, audit result, image type, initial size, points, and two lists of
 * ImageMark. Every scalar is held as a String, even values that ImageMark and CoImage keep as int,
 * so callers must convert sizes and type codes to text before setting them.
 */
package com.jh.live.governance.net;

import com.jh.live.governance.model.ImageMark;

import java.util.List;

public class ReqDargMarkSubmit {
    private String AppId;
    private String UserId;
    private String UserName;
    private String Id;
    private String PicturePath; //照片路径
    private String SubmitType; // 提交类型
    private String AuditResult; // 审核结果
    /**
     * Unlike its neighbours this field starts lowercase, and its accessors are still getPicType
     * and setPicType.
     */
    private String picType; // 照片类型
    /**
     * Initial size as text, next to the int InitHeight and InitWidth that each ImageMark in the
     * lists carries.
     */
    private String InitHeight;
    private String InitWidth;
    private String Integral; // 积分
    /**
     * Both lists are stored and returned by reference, so changes made to a list after setting it
     * show up in this request.
     */
    private List<ImageMark> AuditOptionList;
    private List<ImageMark> TextList;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPicturePath() {
        return PicturePath;
    }

    public void setPicturePath(String picturePath) {
        PicturePath = picturePath;
    }

    public String getSubmitType() {
        return SubmitType;
    }

    public void setSubmitType(String submitType) {
        SubmitType = submitType;
    }

    public String getAuditResult() {
        return AuditResult;
    }

    public void setAuditResult(String auditResult) {
        AuditResult = auditResult;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public String getInitHeight() {
        return InitHeight;
    }

    public void setInitHeight(String initHeight) {
        InitHeight = initHeight;
    }

    public String getInitWidth() {
        return InitWidth;
    }

    public void setInitWidth(String initWidth) {
        InitWidth = initWidth;
    }

    public String getIntegral() {
        return Integral;
    }

    public void setIntegral(String integral) {
        Integral = integral;
    }

    public List<ImageMark> getAuditOptionList() {
        return AuditOptionList;
    }

    public void setAuditOptionList(List<ImageMark> auditOptionList) {
        AuditOptionList = auditOptionList;
    }

    public List<ImageMark> getTextList() {
        return TextList;
    }

    public void setTextList(List<ImageMark> textList) {
        TextList = textList;
    }
}
