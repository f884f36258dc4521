/*
 * Carries four identifier strings: employee, app, sub-task and store ids, as public fields with
 * getters and setters. The two-argument constructor fills only SubTaskId, from taskStoreId, and
 * StoreId. EmployeeId and AppId stay null until they are set.
 */
package com.jh.precisecontrolcom.patrol.net.params;

public class PatrolShareParam {

    public String EmployeeId;
    public String AppId;
    public String SubTaskId;
    public String StoreId;
    public PatrolShareParam(){

    }
    public PatrolShareParam(String taskStoreId,String storeId) {
        super();
        this.SubTaskId=taskStoreId;
        this.StoreId =storeId;

    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String taskStoreId) {
        SubTaskId = taskStoreId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }
}
