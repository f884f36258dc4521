/*
 * Plain holder of a store reply; nothing here ties the number of entries in Content to the total
 * in Data.
 */
package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.List;
import com.jh.precisecontrolcom.taskengine.model.SearchStore;

/**
 * Reply of the store choice: {IsSuccess, Message, Content:[store], Data: total count as text}.
 */
public class ResSearchStore {
    private boolean IsSuccess;
    private String Message;
    private List<SearchStore> Content;
    /**
     * Kept as text, so a count needs parsing: Integer.parseInt("35") gives 35, and parsing null or
     * non-digit text throws NumberFormatException.
     */
    private String Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Same field as isIsSuccess under a second name.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Null until set.
     */
    public List<SearchStore> getContent() {
        return Content;
    }

    public void setContent(List<SearchStore> content) {
        Content = content;
    }

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }
}
