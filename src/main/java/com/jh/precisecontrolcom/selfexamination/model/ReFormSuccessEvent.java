/*
 * Plain value object carrying an image-path string, an original-picture string and a status
 * string. The two-argument constructor leaves the original picture null, and because there is no
 * setter for it, only the three-argument constructor can give it a value.
 */
package com.jh.precisecontrolcom.selfexamination.model;

public class ReFormSuccessEvent {
    private String ImagePaths;
    private String OriginalPic;
    private String backSuccessStatus;

    public ReFormSuccessEvent(String imagePaths, String originalPic, String backSuccessStatus) {
        ImagePaths = imagePaths;
        OriginalPic = originalPic;
        this.backSuccessStatus = backSuccessStatus;
    }
    public ReFormSuccessEvent(String imagePaths, String backSuccessStatus) {
        ImagePaths = imagePaths;
        this.backSuccessStatus = backSuccessStatus;
    }
    public ReFormSuccessEvent() {
    }

    public String getImagePaths() {
        return ImagePaths;
    }

    public String getOriginalPic() {
        return OriginalPic;
    }

    public void setImagePaths(String imagePaths) {
        ImagePaths = imagePaths;
    }

    public String getBackSuccessStatus() {
        return backSuccessStatus;
    }

    public void setBackSuccessStatus(String backSuccessStatus) {
        this.backSuccessStatus = backSuccessStatus;
    }
}
