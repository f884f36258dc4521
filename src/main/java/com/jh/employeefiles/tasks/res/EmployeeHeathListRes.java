/*
 * Holds one reply made of a success flag, a message and a list of EmployeeHealthModel items, each
 * set and read through its own accessor. isIsSuccess and getIsSuccess both return the same
 * IsSuccess field, so either getter form reads one value.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.model.EmployeeHealthModel;
import java.util.List;

public class EmployeeHeathListRes {
    private boolean IsSuccess;
    private String Message;
    private List<EmployeeHealthModel> List;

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

    public List<EmployeeHealthModel> getList() {
        return List;
    }

    public void setList(List<EmployeeHealthModel> list) {
        this.List = list;
    }
    public boolean getIsSuccess() {
        return IsSuccess;
    }
}
