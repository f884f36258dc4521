/*
 * Holds an employee-info response in the usual Data/InvokeId/IsCompleted/ExceptionMsg envelope,
 * with Data typed as DataBean. DataBean gives one employee's id, name, head icon, mobile number,
 * department id and department name, plus AreaNames as a list of strings. Every value is read and
 * written through plain getters and setters, with no checks or conversions.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

import java.util.List;

/**
 * Describe: 员工信息
 */

public class GetEmployeeInfoDto {

    /**
     * Data may be null, so callers must check it before reading employee fields, as
     * ControlFootPrintModel does for its own response type.
     */
    private DataBean Data;
    private String InvokeId;
    private boolean IsCompleted;
    private String ExceptionMsg;

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public String getInvokeId() {
        return InvokeId;
    }

    public void setInvokeId(String InvokeId) {
        this.InvokeId = InvokeId;
    }

    /**
     * Named after the field IsCompleted; BaseDto spells the same accessor isCompleted.
     */
    public boolean isIsCompleted() {
        return IsCompleted;
    }

    public void setIsCompleted(boolean IsCompleted) {
        this.IsCompleted = IsCompleted;
    }

    public String getExceptionMsg() {
        return ExceptionMsg;
    }

    public void setExceptionMsg(String ExceptionMsg) {
        this.ExceptionMsg = ExceptionMsg;
    }

    /**
     * Every field except AreaNames is a String. DepartmentId and DepartmentName are independent,
     * and nothing here keeps them consistent.
     */
    public static class DataBean {

        private String EmployeeId;
        private String EmployeeName;
        private String EmployeeHeadIcon;
        private String EmployeeMobile;
        private String DepartmentId;
        private String DepartmentName;
        /**
         * The getter returns the stored list without copying, and the list is null until set, so
         * callers treating "no areas" must check for both null and empty.
         */
        private List<String> AreaNames;

        public String getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(String EmployeeId) {
            this.EmployeeId = EmployeeId;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
        }

        public String getEmployeeHeadIcon() {
            return EmployeeHeadIcon;
        }

        public void setEmployeeHeadIcon(String EmployeeHeadIcon) {
            this.EmployeeHeadIcon = EmployeeHeadIcon;
        }

        public String getEmployeeMobile() {
            return EmployeeMobile;
        }

        public void setEmployeeMobile(String EmployeeMobile) {
            this.EmployeeMobile = EmployeeMobile;
        }

        public String getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(String DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public List<String> getAreaNames() {
            return AreaNames;
        }

        public void setAreaNames(List<String> AreaNames) {
            this.AreaNames = AreaNames;
        }
    }
}
