/*
 * Holds one parsed area reply. Its fields start as false and null, so Content stays null unless
 * the reply or setContent fills it.
 */
package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.List;
import com.jh.precisecontrolcom.taskengine.model.AreaLevel;

/**
 * Reply of the areas of a level: {IsSuccess, Message, Content:[area]}.
 */
public class ResAreaLeave {
    private boolean IsSuccess;
    private String Message;
    private List<AreaLevel> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    /**
     * Reads the same field as isIsSuccess, so either spelling gives the same answer.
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
     * Returns the stored list itself, not a copy.
     */
    public List<AreaLevel> getContent() {
        return Content;
    }

    public void setContent(List<AreaLevel> content) {
        Content = content;
    }
}
