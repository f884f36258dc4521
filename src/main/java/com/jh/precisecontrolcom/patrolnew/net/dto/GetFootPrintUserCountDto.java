/*
 * Holds a response whose Data pairs a department name with an int UserCount, inside the same
 * Data/InvokeId/IsCompleted/ExceptionMsg envelope that the other response classes here use.
 */
package com.jh.precisecontrolcom.patrolnew.net.dto;

public class GetFootPrintUserCountDto {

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

    public static class DataBean {

        private String DepartmentName;
        /**
         * UserCount is a primitive int, so a count that was never set reads 0 and cannot be told
         * apart from a department with no users.
         */
        private int UserCount;

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public int getUserCount() {
            return UserCount;
        }

        public void setUserCount(int UserCount) {
            this.UserCount = UserCount;
        }
    }

}
