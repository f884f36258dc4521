/*
 * Wraps one EmployeeInfo under the key EmployeeDTO, which is the field's name once the object is
 * serialised.
 */
package com.jh.orgManage.serviceProcessing.model;

/**
 * Saves an employee.
 */
public class EditEmployeesInfoDTOReq {
    private EmployeeInfo EmployeeDTO;

    public EmployeeInfo getEmployeeDTO() {
        return EmployeeDTO;
    }

    public void setEmployeeDTO(EmployeeInfo employeeDTO) {
        this.EmployeeDTO = employeeDTO;
    }
}
