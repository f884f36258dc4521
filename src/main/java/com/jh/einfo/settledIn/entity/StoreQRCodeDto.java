/*
 * Holds a QR-code reply as three mutable strings behind plain accessors: a success flag, a message
 * and the code's URL.
 */
package com.jh.einfo.settledIn.entity;

/** A store's QR code; IsSuccess comes as the text "true" or "false". */
public class StoreQRCodeDto {
    /**
     * Kept as a string, not a boolean, so callers must compare its text, and a null value matches
     * neither word.
     */
    private String IsSuccess;
    private String Message;
    private String QrCodeUrl;

    public String getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(String isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getQrCodeUrl() {
        return QrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.QrCodeUrl = qrCodeUrl;
    }

}
