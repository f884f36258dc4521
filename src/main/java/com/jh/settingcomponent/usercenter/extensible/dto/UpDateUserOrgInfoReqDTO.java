package com.jh.settingcomponent.usercenter.extensible.dto;

/**
 * Saves one field (Key, e.g. Signature) of the user's employee record.
 */
public class UpDateUserOrgInfoReqDTO {
    private String EmployeeId;
    private String Key;
    private String Value;

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.EmployeeId = employeeId;
    }

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        this.Value = value;
    }
}
