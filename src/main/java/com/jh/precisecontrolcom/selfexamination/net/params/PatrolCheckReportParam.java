/*
 * Serves both the notice lookup and the settings call with one set of string fields. A caller
 * fills only the fields its request needs and leaves the rest null.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * The inspection notice (by store, or by id) and the user's patrol settings (State = notice switch).
 */
public class PatrolCheckReportParam {
    /**
     * Id names a notice directly, while StoreId looks one up by store; this class does not check
     * that only one of them is set.
     */
    private String Id;
    private String AppId;
    private String UserId;
    private String StoreId;
    private String EmployeeId;
    /**
     * State is a string rather than a boolean, so the switch value is whatever text the caller
     * puts in.
     */
    private String State;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.EmployeeId = employeeId;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        this.State = state;
    }
}
