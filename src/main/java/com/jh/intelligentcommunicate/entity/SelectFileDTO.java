/*
 * A file picked for a new notice, with its local path, type code, cover and name all kept as text.
 */
package com.jh.intelligentcommunicate.entity;

/**
 * A file chosen for a new notice: its local path, type ("1" file, "2" picture, "3" video), cover and name.
 */
public class SelectFileDTO {
    /**
     * A local path kept as given; nothing here checks that the file exists.
     */
    private String localUrl;
    /**
     * Uses the same three codes as AttachList.attachType, so the code can be carried over
     * unchanged.
     */
    private String fileType;
    private String fileCover;
    private String fileName;

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrlValue) {
        this.localUrl = localUrlValue;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileTypeValue) {
        this.fileType = fileTypeValue;
    }

    public String getFileCover() {
        return fileCover;
    }

    public void setFileCover(String fileCoverValue) {
        this.fileCover = fileCoverValue;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileNameValue) {
        this.fileName = fileNameValue;
    }
}
