package com.jh.patrol.upload.model;

/**
 * A picture or video of a live patrol: the local file, the uploaded video's cover image url and
 * its state flag ("-1" = local file not uploaded yet).
 */
public class PatrolCompressImageLiveBean extends PatrolCompressImageBean {
    private String MVPImageUrl;

    public String getMVPImageUrl() {
        return MVPImageUrl;
    }

    public void setMVPImageUrl(String MVPImageUrl) {
        this.MVPImageUrl = MVPImageUrl;
    }
}
