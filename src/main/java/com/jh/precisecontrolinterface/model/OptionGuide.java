/*
 * Holds one guide slot of a check item as a plain serializable bean. The server's fields come in,
 * and the app writes back where the picture lives on the device and after upload, its upload
 * progress, its type and its video. Three path fields start as empty strings instead of null, so a
 * fresh object reads "" from them. The eight-argument constructor replaces those defaults with
 * whatever it is given. The remind flag is transient, so it is not written and reads false after
 * the object is serialized and read back.
 */
package com.jh.precisecontrolinterface.model;

import java.io.Serializable;

/**
 * One guide (sample photo slot) of a check item. The server sends Id, Text, AppId, Picture (the
 * sample picture), Order and InspectOptionId; the app fills the local and uploaded picture paths,
 * the upload state (0 none, 1 waiting, 2 uploading, 3 done, 4 failed) and the picture type
 * (1 photo, 2 video).
 */
public class OptionGuide implements Serializable {
    /**
     * Java serialization compares this value, so changing it makes guides serialized earlier fail
     * to load.
     */
    private static final long serialVersionUID = 1L;

    private String Id;
    private String Text;
    private String AppId;
    private String Picture;
    private String Order;
    private String InspectOptionId;
    /**
     * Starts as "", like netImgPath and originalPic. An object from the no-argument constructor
     * returns null here only after a setter or the eight-argument constructor stores null.
     */
    private String localImgPath = "";
    private String netImgPath = "";
    private String originalPic = "";
    /**
     * Defaults to false; nothing in this class ties it to the picture paths or the upload state.
     */
    private boolean Checked;
    /**
     * Starts at 0, the "none" state, until the app sets it.
     */
    private int uploadStatus;
    /**
     * Starts at 0, which is neither photo (1) nor video (2), until set.
     */
    private int PicType;
    private String VideoId;
    private String VideoPath;
    private int fiveSetType;
    private int PhotographType;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        this.Picture = picture;
    }

    public String getOrder() {
        return Order;
    }

    public void setOrder(String order) {
        this.Order = order;
    }

    public String getInspectOptionId() {
        return InspectOptionId;
    }

    public void setInspectOptionId(String inspectOptionId) {
        this.InspectOptionId = inspectOptionId;
    }

    public String getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(String value) {
        this.localImgPath = value;
    }

    public String getNetImgPath() {
        return netImgPath;
    }

    public void setNetImgPath(String value) {
        this.netImgPath = value;
    }

    public String getOriginalPic() {
        return originalPic;
    }

    public void setOriginalPic(String value) {
        this.originalPic = value;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        this.Checked = checked;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int value) {
        this.uploadStatus = value;
    }

    public int getPicType() {
        return PicType;
    }

    public void setPicType(int picType) {
        this.PicType = picType;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String videoId) {
        this.VideoId = videoId;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        this.VideoPath = videoPath;
    }

    public int getFiveSetType() {
        return fiveSetType;
    }

    public void setFiveSetType(int value) {
        this.fiveSetType = value;
    }

    public int getPhotographType() {
        return PhotographType;
    }

    public void setPhotographType(int photographType) {
        this.PhotographType = photographType;
    }

    public OptionGuide() {
    }

    /**
     * Fills the server fields and the two picture paths. originalPic keeps its "" default, the int
     * and boolean fields keep 0 and false, and the video fields stay null.
     */
    public OptionGuide(String id, String text, String appId, String picture, String order,
                       String inspectOptionId, String localImgPath, String netImgPath) {
        this.Id = id;
        this.Text = text;
        this.AppId = appId;
        this.Picture = picture;
        this.Order = order;
        this.InspectOptionId = inspectOptionId;
        // Overwrites the "" default; a null argument makes getLocalImgPath return null.
        this.localImgPath = localImgPath;
        this.netImgPath = netImgPath;
    }

    /** Whether the list may show the "retake" hint on this guide; kept on the device only. */
    private transient boolean canShowRemind;

    public boolean isCanShowRemind() {
        return canShowRemind;
    }

    public void setCanShowRemind(boolean canShowRemind) {
        this.canShowRemind = canShowRemind;
    }
}
