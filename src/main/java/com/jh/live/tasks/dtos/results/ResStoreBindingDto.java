/*
 * Reply holding a success flag, a message and a list of strings; it only stores and returns the
 * values.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 门店已绑定的摄像头位置
 */
public class ResStoreBindingDto {

    private boolean IsSuccess;
    private String Message;
    /**
     * A field named String does not clash with the type String, because Java keeps field names and
     * type names apart.
     */
    private List<String> String; // 位置名称

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public List<String> getString() {
        return String;
    }

    public void setString(List<String> String) {
        this.String = String;
    }
}
