/* Stand-in for another component's interface: one picked photo (albums component). */
package com.jh.albumsinterface.dto;

import java.io.Serializable;

/** A picked photo: its file on the device and, once uploaded, its address on the file server. */
public class PhotoModel implements Serializable {
    private String localPath;
    private String webPath;
    private boolean uploadSuccessed;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getWebPath() {
        return webPath;
    }

    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }

    public boolean isUploadSuccessed() {
        return uploadSuccessed;
    }

    public void setUploadSuccessed(boolean uploadSuccessed) {
        this.uploadSuccessed = uploadSuccessed;
    }
}
