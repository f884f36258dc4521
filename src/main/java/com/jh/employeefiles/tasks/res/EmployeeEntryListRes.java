/*
 * Holds one reply made of a success flag, a message and a list of EmployeeEntryModel items, each
 * set and read through its own accessor. isIsSuccess and getIsSuccess both return the same
 * IsSuccess field, so either getter form reads one value.
 */
package com.jh.employeefiles.tasks.res;

import com.jh.employeefiles.model.EmployeeEntryModel;
import java.util.List;

public class EmployeeEntryListRes {
    private boolean IsSuccess;
    private String Message;
    private List<EmployeeEntryModel> List;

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

    public List<EmployeeEntryModel> getList() {
        return List;
    }

    public void setList(List<EmployeeEntryModel> list) {
        this.List = list;
    }
    public boolean getIsSuccess() {
        return IsSuccess;
    }
}
