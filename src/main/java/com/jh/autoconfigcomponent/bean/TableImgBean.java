/*
 * A photo or video of a photo sub-item: its name, address, attachment id, and flags for image or
 * video. The fields are set and read through accessors with no checks.
 */
package com.jh.autoconfigcomponent.bean;

/**
 * A photo or video of a photo sub-item.
 */
public class TableImgBean {
    private String name;
    private String url;
    private String attachmentId;
    /**
     * isImage and isVideo are separate flags, both false until set, so either, both or neither may
     * hold.
     */
    private boolean isImage;
    private boolean isVideo;

    public String getName() {
        return name;
    }

    public void setName(String nameValue) {
        this.name = nameValue;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String urlValue) {
        this.url = urlValue;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentIdValue) {
        this.attachmentId = attachmentIdValue;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean isImageValue) {
        this.isImage = isImageValue;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean isVideoValue) {
        this.isVideo = isVideoValue;
    }
}
