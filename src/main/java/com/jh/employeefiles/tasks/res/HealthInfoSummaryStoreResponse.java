/*
 * Holds one reply made of a success flag, a message and Content, which is a single
 * HealthInfoSummaryData object rather than a list. isSuccess and isIsSuccess both return the same
 * IsSuccess field.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.tasks.bean.HealthInfoSummaryData;

public class HealthInfoSummaryStoreResponse {
    private boolean IsSuccess;
    private String Message;
    private HealthInfoSummaryData Content;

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

    public HealthInfoSummaryData getContent() {
        return Content;
    }

    public void setContent(HealthInfoSummaryData content) {
        this.Content = content;
    }
    public boolean isSuccess() {
        return IsSuccess;
    }
}
