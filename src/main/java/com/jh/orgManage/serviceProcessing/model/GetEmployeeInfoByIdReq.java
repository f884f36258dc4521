package com.jh.orgManage.serviceProcessing.model;

/**
 * Asks for an employee by id.
 */
public class GetEmployeeInfoByIdReq {
    private String EmployeeId;

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.EmployeeId = employeeId;
    }
}
