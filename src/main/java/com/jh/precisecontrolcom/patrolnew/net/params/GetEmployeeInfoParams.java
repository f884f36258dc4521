/*
 * Mutable holder of four strings whose accessors store and return values as given. Nothing is
 * defaulted, so any field that is never set reads back as null.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

public class GetEmployeeInfoParams {
    /**
     * ChooseUserId and LoginUserId are independent fields. Setting one never fills the other, so
     * each must be set on its own.
     */
    private String ChooseUserId;
    private String AppId;
    private String OrgId;
    private String LoginUserId;

    public String getChooseUserId() {
        return ChooseUserId;
    }

    public void setChooseUserId(String chooseUserId) {
        ChooseUserId = chooseUserId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getLoginUserId() {
        return LoginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        LoginUserId = loginUserId;
    }
}
