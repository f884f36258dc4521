/*
 * Holds one parsed reply of persons; unlike the other replies here, the list sits in Data and is
 * read through getData.
 */
package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.List;
import com.jh.precisecontrolcom.taskengine.model.SearchPerson;

/**
 * Reply of the user role list: {IsSuccess, Message, Data:[person]}.
 */
public class ResSearchPerson {
    private boolean IsSuccess;
    private String Message;
    private List<SearchPerson> Data;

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
     * Returns the stored list itself, null until set.
     */
    public List<SearchPerson> getData() {
        return Data;
    }

    public void setData(List<SearchPerson> data) {
        Data = data;
    }
}
