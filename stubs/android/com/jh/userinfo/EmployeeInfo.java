/* Stand-in for the maker's framework: the signed-in user's employee record. */
package com.jh.userinfo;

public class EmployeeInfo {
    private String EmployeeId;
    private String Signature;

    public String getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }
}
