/* Stand-in for the maker's framework: the server's record of an uploaded file (com.jh.common.upload). */
package com.jh.common.upload;

public class UploadResultEntity {
    private String fileId;
    private String fileUrl;
    private String localPath;

    public UploadResultEntity() {
    }

    public UploadResultEntity(String fileId, String fileUrl, String localPath) {
        this.fileId = fileId;
        this.fileUrl = fileUrl;
        this.localPath = localPath;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
