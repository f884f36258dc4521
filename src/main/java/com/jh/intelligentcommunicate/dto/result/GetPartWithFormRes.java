/*
 * Wraps the reply that lists the sub-labels of the chosen labels: a success flag, a message and
 * the sub-labels as ChooseThreeModel entries.
 */
package com.jh.intelligentcommunicate.dto.result;

import com.jh.intelligentcommunicate.model.ChooseThreeModel;
import java.util.List;

/**
 * The sub-labels of the chosen labels.
 */
public class GetPartWithFormRes {
    private boolean IsSuccess;
    private String Message;
    /**
     * No default list is made here, so it stays null unless setData is called.
     */
    private List<ChooseThreeModel> data;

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

    public List<ChooseThreeModel> getData() {
        return data;
    }

    public void setData(List<ChooseThreeModel> dataValue) {
        this.data = dataValue;
    }
}
