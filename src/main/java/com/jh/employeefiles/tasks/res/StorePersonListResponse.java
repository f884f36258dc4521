/*
 * Holds one reply made of a success flag, a message and Content, a list of HealthCertificateModel
 * items. isSuccess and isIsSuccess both return the same IsSuccess field. Content stays null until
 * setContent runs.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.model.HealthCertificateModel;
import java.util.List;

/**
 * The people of a store with their health certificates.
 */
public class StorePersonListResponse {
    private boolean IsSuccess;
    private String Message;
    private List<HealthCertificateModel> Content;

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

    public List<HealthCertificateModel> getContent() {
        return Content;
    }

    public void setContent(List<HealthCertificateModel> content) {
        this.Content = content;
    }
    public boolean isSuccess() {
        return IsSuccess;
    }
}
