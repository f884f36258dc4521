/*
 * Holds one inspection option's photo entry for the on-site check: the option id and text, the
 * picture value, a status flag, a local image path, an upload state and a photo type. Instances
 * are gathered into the OptionList of SceneCheckContent and SceneCheckSaveParam, and the class
 * itself only stores values through plain getters and setters with no checks.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

/**
 * 现场提检-->点击拍照后 慧眼需要回调给步拍上传图片 需要的传递参数Bean
 */
public class SceneCheckBean {
    /**
     * An int with no initializer, so it is 0 on every new instance until setPhotographType is
     * called.
     */
    private int photographType;//0现场提交照片   1 整改提交照片
    private String InspectOptionId;
    private String InspectOptionText;

    public String getPictures() {
        return Pictures;
    }

    public void setPictures(String pictures) {
        Pictures = pictures;
    }

    private String Pictures;
    /**
     * Starts as "1" on every new instance, so a caller that never calls setStatus sends the
     * needs-rectification value named in the note.
     */
    private String Status = "1"; //"Status": "0",  非必填    0：无需整改故不填写照片说明， 1：需要整改，需填照片说明

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getInspectOptionId() {
        return InspectOptionId;
    }

    public void setInspectOptionId(String inspectOptionId) {
        InspectOptionId = inspectOptionId;
    }

    public String getInspectOptionText() {
        return InspectOptionText;
    }

    public void setInspectOptionText(String inspectOptionText) {
        InspectOptionText = inspectOptionText;
    }

    /**
     * Starts as an empty string rather than null, so getLocalImgPath can be called before any path
     * is set without returning null.
     */
    private String localImgPath="";

    public String getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(String localImgPath) {
        this.localImgPath = localImgPath;
    }

    /**
     * Starts at 0; the class gives no other values a meaning, so callers decide what each upload
     * state number stands for.
     */
    private int uploadStatus = 0;

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
    public int getPhotographType() {
        return photographType;
    }

    public void setPhotographType(int photographType) {
        this.photographType = photographType;
    }
}
