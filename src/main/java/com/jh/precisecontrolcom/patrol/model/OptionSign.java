/*
 * Holds one inspection signature: a numeric id, the signer role, the picture path on the device,
 * the address after upload, and the upload state code. The no-argument constructor leaves the
 * strings null and the numbers 0, which makes UploadStatus 0, meaning none. The full constructor
 * sets all five fields.
 */
package com.jh.precisecontrolcom.patrol.model;

/**
 * A signature of the inspection (signType "customer", "inspect" or "inspect2"): local picture, uploaded url and upload state (0 none, 1 uploading, 2 done, 3 failed).
 */
public class OptionSign {
    private int SignId;
    private String SignType;
    private String LocalImagePath;
    private String NetImagePath;
    private int UploadStatus;

    public OptionSign() {
    }

    /**
     * Arguments follow field order; signId and uploadStatus are both ints, so swapping them still
     * compiles.
     */
    public OptionSign(int signId, String signType, String localImagePath, String netImagePath, int uploadStatus) {
        this.SignId = signId;
        this.SignType = signType;
        this.LocalImagePath = localImagePath;
        this.NetImagePath = netImagePath;
        this.UploadStatus = uploadStatus;
    }

    public int getSignId() {
        return SignId;
    }

    public void setSignId(int signId) {
        this.SignId = signId;
    }

    public String getSignType() {
        return SignType;
    }

    public void setSignType(String signType) {
        this.SignType = signType;
    }

    public String getLocalImagePath() {
        return LocalImagePath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.LocalImagePath = localImagePath;
    }

    public String getNetImagePath() {
        return NetImagePath;
    }

    public void setNetImagePath(String netImagePath) {
        this.NetImagePath = netImagePath;
    }

    public int getUploadStatus() {
        return UploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.UploadStatus = uploadStatus;
    }
}
