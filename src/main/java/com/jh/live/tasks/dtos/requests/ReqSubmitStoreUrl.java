/*
 * Serializable holder for three strings, code, imageUrl and shareId, each with a plain getter and
 * setter and null until set. No field is checked or derived; values are kept as given.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqSubmitStoreUrl implements Serializable {
    private String code;
    private String imageUrl;
    private String shareId;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
