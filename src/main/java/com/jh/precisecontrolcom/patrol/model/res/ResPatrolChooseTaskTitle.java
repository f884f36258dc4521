/*
 * Holds a reply whose Content is a list of OptionClass entries from the self-examination model,
 * beside the success flag and message. Nothing is copied: getContent returns the very list passed
 * to setContent, or null before that.
 */
package com.jh.precisecontrolcom.patrol.model.res;

import com.jh.precisecontrolcom.selfexamination.model.OptionClass;
import java.util.List;

/**
 * The check classes (with their items) that can be chosen for a store's patrol.
 */
public class ResPatrolChooseTaskTitle {
    private boolean IsSuccess;
    private String Message;
    private List<OptionClass> Content;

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

    public List<OptionClass> getContent() {
        return Content;
    }

    public void setContent(List<OptionClass> content) {
        this.Content = content;
    }
}
