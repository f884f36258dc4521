/*
 * Holds the reply carrying the link of the service agreement page, next to the success flag and
 * message.
 */
package com.jh.einfo.settledIn.net.resp;

/** The link of the service agreement page. */
public class ServiceUrlResponse {
    private boolean IsSuccess;
    private String Message;
    /**
     * The link as a string; it stays null until setLinkurl runs.
     */
    private String Linkurl;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isSuccess() {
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

    public String getLinkurl() {
        return Linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.Linkurl = linkurl;
    }

}
