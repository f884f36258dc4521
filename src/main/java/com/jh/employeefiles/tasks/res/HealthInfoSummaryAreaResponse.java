/*
 * Holds one reply made of a success flag, a message and Content, a list of HealthAreaBean items.
 * isSuccess and isIsSuccess both return the same IsSuccess field. Content stays null until
 * setContent runs.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.tasks.bean.HealthAreaBean;
import java.util.List;

public class HealthInfoSummaryAreaResponse {
    private boolean IsSuccess;
    private String Message;
    private List<HealthAreaBean> Content;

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

    public List<HealthAreaBean> getContent() {
        return Content;
    }

    public void setContent(List<HealthAreaBean> content) {
        this.Content = content;
    }
    public boolean isSuccess() {
        return IsSuccess;
    }
}
