/*
 * Wraps the employees to add under the key ListAddEmployeesInfoDTO. The type is ArrayList rather
 * than List, so callers must pass an ArrayList.
 */
package com.jh.orgManage.serviceProcessing.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds employees.
 */
public class ListAddEmployeesInfoDTOReq {
    private ArrayList<EmployeeInfo> ListAddEmployeesInfoDTO;

    public ArrayList<EmployeeInfo> getListAddEmployeesInfoDTO() {
        return ListAddEmployeesInfoDTO;
    }

    public void setListAddEmployeesInfoDTO(ArrayList<EmployeeInfo> listAddEmployeesInfoDTO) {
        this.ListAddEmployeesInfoDTO = listAddEmployeesInfoDTO;
    }
}
