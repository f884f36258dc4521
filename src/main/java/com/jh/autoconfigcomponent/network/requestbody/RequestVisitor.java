/*
 * A two-field request body holding AppId and RoleType as plain strings, matching the sample in the
 * doc comment; both stay null until set.
 */
package com.jh.autoconfigcomponent.network.requestbody;

public class RequestVisitor {


    /**
     * AppId : YOUR_APP_ID
     * RoleType : VISIT
     */

    private String AppId;
    private String RoleType;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getRoleType() {
        return RoleType;
    }

    public void setRoleType(String RoleType) {
        this.RoleType = RoleType;
    }
}
