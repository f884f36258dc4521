/*
 * Mutable holder of app id, org id, a chosen user id and a login user id, all strings. There is
 * only the implicit empty constructor, so every value comes from a setter, and unset fields stay
 * null.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

public class GetEmployeeTaskStatParams {

    private String AppId;
    private String OrgId;
    /**
     * ChooseUserId is separate from LoginUserId. The holder never derives one from the other, so
     * the two may name the same user or different ones.
     */
    private String ChooseUserId;
    private String LoginUserId;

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

    public String getChooseUserId() {
        return ChooseUserId;
    }

    public void setChooseUserId(String chooseUserId) {
        ChooseUserId = chooseUserId;
    }

    public String getLoginUserId() {
        return LoginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        LoginUserId = loginUserId;
    }
}
