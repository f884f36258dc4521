package com.pelmedor.shortvideo.network.result;

/**
 * Answer to publishing a video: Data is the number of points publishing earned the user (0 for none).
 */
public class UploadVideoResult {

    private boolean IsSuccess;
    private String Message;
    private int Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getData() {
        return Data;
    }

    public void setData(int data) {
        Data = data;
    }
}
