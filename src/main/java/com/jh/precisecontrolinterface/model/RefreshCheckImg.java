/*
 * Carries the result of retaking one check-list picture. The constructor records the picture being
 * replaced, and setters later add the new local file, its uploaded address and whether it worked.
 */
package com.jh.precisecontrolinterface.model;

import java.io.Serializable;

/**
 * Posted when a picture of the patrol check list was retaken: ImgId holds the new local file,
 * ImgUrl the uploaded address, OldFilePath/OldImgUrl the picture it replaces.
 */
public class RefreshCheckImg implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ImgId;
    private String ImgUrl;
    private String OldFilePath;
    private String OldImgUrl;
    /**
     * Defaults to false, so an event whose sender never calls setSuccess reads as failed.
     */
    private boolean Success;

    public String getImgId() {
        return ImgId;
    }

    public void setImgId(String imgId) {
        this.ImgId = imgId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.ImgUrl = imgUrl;
    }

    public String getOldFilePath() {
        return OldFilePath;
    }

    public void setOldFilePath(String oldFilePath) {
        this.OldFilePath = oldFilePath;
    }

    public String getOldImgUrl() {
        return OldImgUrl;
    }

    public void setOldImgUrl(String oldImgUrl) {
        this.OldImgUrl = oldImgUrl;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        this.Success = success;
    }

    public RefreshCheckImg() {
    }

    /**
     * Leaves ImgId and ImgUrl null and Success false; these are set once the new picture exists.
     */
    public RefreshCheckImg(String oldFilePath, String oldImgUrl) {
        this.OldFilePath = oldFilePath;
        this.OldImgUrl = oldImgUrl;
    }
}
