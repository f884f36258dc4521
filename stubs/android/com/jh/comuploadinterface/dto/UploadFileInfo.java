/* Stand-in for another component's interface: one file to upload and, after it, its address (upload component). */
package com.jh.comuploadinterface.dto;

import java.io.Serializable;

public class UploadFileInfo implements Serializable {
    private String fileLocalPath;
    private String fileName;
    private UploadFileType uploadFileType = UploadFileType.picture;
    private String fileNetUrl;

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public UploadFileType getUploadFileType() {
        return uploadFileType;
    }

    public void setUploadFileType(UploadFileType uploadFileType) {
        this.uploadFileType = uploadFileType;
    }

    /** The address the file server answered for the file; null until it is uploaded. */
    public String getFileNetUrl() {
        return fileNetUrl;
    }

    public void setFileNetUrl(String fileNetUrl) {
        this.fileNetUrl = fileNetUrl;
    }
}
