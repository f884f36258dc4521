/*
 * Maps a reply holding a success flag, a message and a list of FileBean entries, each with a file
 * name, a URL and start and end times kept as strings. Gson fills every field from either its
 * lower or its upper camel case key and writes the lower camel case form back out.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResCacheQquFileDto implements Serializable {
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    @SerializedName(value = "message", alternate = {"Message"})
    private String message;
    /**
     * Stays null when neither files nor Files appears in the JSON.
     */
    @SerializedName(value = "files", alternate = {"Files"})
    private List<ResCacheQquFileDto.FileBean> files;

    /**
     * Returns the same field as isIsSuccess, so both getters always agree.
     */
    public boolean getIsSuccess() {
        return isSuccess;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResCacheQquFileDto.FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<ResCacheQquFileDto.FileBean> files) {
        this.files = files;
    }

    /**
     * One file entry; its times stay text, so any ordering or duration needs the caller to parse
     * them.
     */
    public static class FileBean implements Serializable {
        @SerializedName(value = "fileName", alternate = {"FileName"})
        private String fileName;
        @SerializedName(value = "fileUrl", alternate = {"FileUrl"})
        private String fileUrl;
        @SerializedName(value = "startTime", alternate = {"StartTime"})
        private String startTime;
        @SerializedName(value = "endTime", alternate = {"EndTime"})
        private String endTime;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

    }
}
