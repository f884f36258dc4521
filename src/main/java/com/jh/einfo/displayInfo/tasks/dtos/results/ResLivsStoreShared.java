/*
 * Plain holder for a share response: a status code, success flag and message alongside the content
 * and URL to share, each set and read through one setter and getter pair with no checks.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

public class ResLivsStoreShared {

    private String Code;
    private boolean IsSuccess;
    private String Message;
    private String shareContent;
    private String shareUrl;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    /**
     * Reads false when setIsSuccess was never called, since a boolean field defaults to false.
     */
    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

}
