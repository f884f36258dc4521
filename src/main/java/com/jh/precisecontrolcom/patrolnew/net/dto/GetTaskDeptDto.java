/*
 * Holds the reply to a department lookup: a list of Dept entries, each a code and a name, together
 * with a call id, a completion flag and an error message. Each accessor only reads or writes one
 * field, with no checks or defaults, so a list that was never set stays null.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

import java.util.List;

public class GetTaskDeptDto {
    private List<Dept> Data;
    private String InvokeId;
    private boolean IsCompleted;
    private String ExceptionMsg;

    /**
     * Dept is an inner, non-static class, so each instance keeps a reference to an enclosing
     * GetTaskDeptDto and cannot be created with a plain new unless it has one.
     */
    public class Dept {
        private String DepartmentCode;
        private String DepartmentName;

        public String getDepartmentCode() {
            return DepartmentCode;
        }

        public void setDepartmentCode(String departmentCode) {
            DepartmentCode = departmentCode;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String departmentName) {
            DepartmentName = departmentName;
        }
    }

    public List<Dept> getData() {
        return Data;
    }

    public void setData(List<Dept> data) {
        Data = data;
    }

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String invokeId) {
        InvokeId = invokeId;
    }

    public boolean isCompleted() {
        return IsCompleted;
    }

    public void setCompleted(boolean completed) {
        IsCompleted = completed;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String exceptionMsg) {
        ExceptionMsg = exceptionMsg;
    }

}
