/*
 * A plain data holder for a signature sub-item's value: whether an image exists, its two
 * addresses, its file name and id, its upload time and the signer's name. Every field is set and
 * read through accessors with no checks.
 */
package com.jh.autoconfigcomponent.bean;

/**
 * The value of a signature sub-item.
 */
public class SignatureBean {
    /**
     * False by default, so an empty bean counts as unsigned.
     */
    private boolean hasImg;
    private String src;
    private String realUrl;
    private String name;
    /**
     * Kept as text exactly as received; nothing here parses it.
     */
    private String uploadTime;
    private String imageId;
    private String username;

    /**
     * Named isHasImg so bean tools map it to the property "hasImg".
     */
    public boolean isHasImg() {
        return hasImg;
    }

    public void setHasImg(boolean hasImgValue) {
        this.hasImg = hasImgValue;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String srcValue) {
        this.src = srcValue;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public void setRealUrl(String realUrlValue) {
        this.realUrl = realUrlValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String nameValue) {
        this.name = nameValue;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTimeValue) {
        this.uploadTime = uploadTimeValue;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageIdValue) {
        this.imageId = imageIdValue;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String usernameValue) {
        this.username = usernameValue;
    }
}
