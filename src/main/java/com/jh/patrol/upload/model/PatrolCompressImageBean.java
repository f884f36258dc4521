package com.jh.patrol.upload.model;

/**
 * A patrol picture being shown or uploaded: its local file and its state flag ("-1" = local file
 * not uploaded yet).
 */
public class PatrolCompressImageBean {
    private String imageFlag;
    private String localPath;

    public String getImageFlag() {
        return imageFlag;
    }

    public void setImageFlag(String imageFlag) {
        this.imageFlag = imageFlag;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
