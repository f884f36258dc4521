/*
 * Holds one reply with a success flag, a message, share text and a share address, each stored and
 * returned as given with no checks.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 门店的分享内容与地址
 */
public class ResLivsStoreShared {
    private boolean IsSuccess;
    private String Message;
    private String ShareContent;
    private String ShareUrl;

    /**
     * Named getIsSuccess rather than isIsSuccess; the boolean stays false when nothing sets it.
     */
    public boolean getIsSuccess() {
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

    public String getShareContent() {
        return ShareContent;
    }

    public void setShareContent(String shareContent) {
        this.ShareContent = shareContent;
    }

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.ShareUrl = shareUrl;
    }
}
