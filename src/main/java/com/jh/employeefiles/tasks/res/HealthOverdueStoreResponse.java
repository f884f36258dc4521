/*
 * Holds one reply made of a success flag, a message and Content, a list of OverdueBean items.
 * isSuccess and isIsSuccess both return the same IsSuccess field. Content stays null until
 * setContent runs.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.tasks.bean.OverdueBean;
import java.util.List;

public class HealthOverdueStoreResponse {
    private boolean IsSuccess;
    private String Message;
    private List<OverdueBean> Content;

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

    public List<OverdueBean> getContent() {
        return Content;
    }

    public void setContent(List<OverdueBean> content) {
        this.Content = content;
    }
    public boolean isSuccess() {
        return IsSuccess;
    }
}
