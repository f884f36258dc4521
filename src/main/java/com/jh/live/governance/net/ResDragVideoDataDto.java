/*
 * Response carrying a pending video's data: a success flag, a message and a VideoData holding the
 * item's Id and its FlLocationImagePath.
 */
package com.jh.live.governance.net;

/**
 * 待审视频地址的回复
 */
public class ResDragVideoDataDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Stays null unless set, so callers must check it before reading the path from it.
     */
    private VideoData Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public VideoData getData() {
        return Data;
    }

    public void setData(VideoData data) {
        this.Data = data;
    }

    /**
     * Static nested holder for the item's Id and the path string read from it.
     */
    public static class VideoData {
        private String Id;
        private String FlLocationImagePath;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getFlLocationImagePath() {
            return FlLocationImagePath;
        }

        public void setFlLocationImagePath(String flLocationImagePath) {
            this.FlLocationImagePath = flLocationImagePath;
        }
    }
}
