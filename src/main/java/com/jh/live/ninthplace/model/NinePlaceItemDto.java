/*
 * Reply envelope for one cell's badge; both the count and the text arrive as Strings.
 */
package com.jh.live.ninthplace.model;

/**
 * 九宫格一格的角标数据：TotalCount 为条数，Data 为条数为0时显示的文字（如评级）
 */
public class NinePlaceItemDto {
    private boolean IsSuccess;
    private String Message;
    private String Data;
    /**
     * Kept as text; turning it into a number, and handling a non-numeric value, is left to the
     * reader.
     */
    private String TotalCount;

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

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        this.Data = data;
    }

    public String getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(String totalCount) {
        this.TotalCount = totalCount;
    }
    /**
     * Reads the same IsSuccess field as isIsSuccess, so the two accessors always agree.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }
}
