/*
 * A mutable request body that carries store, organisation, user, role and application identifiers,
 * along with three int fields and a string flag. Every field has a plain getter and setter pair,
 * and nothing is checked or converted on the way in or out. Unset String fields stay null and
 * unset int fields read as 0, so a caller builds the body by calling only the setters it needs.
 */
package com.jh.autoconfigcomponent.network.requestbody;

public class RequestUserRoleStores {

    private String StoreId;
    private String OrgId;
    /**
     * IsEnable, Entry and Type are primitive ints, so a field that is never set reads as 0 and
     * cannot be told apart from an explicit 0.
     */
    private int IsEnable;
    private int Entry;
    private int Type;
    private String UserAccount;
    private String ApplicationContext;
    private String AppId;
    private String UserId;
    private String RoleTypeClient;
    /**
     * RoleTypeClient is a String here, while RequestWorkList holds an int under the same name, so
     * one value cannot be copied between the two bodies without converting it.
     */
    private String SelectedOrgId;
    private String RoleName;
    private String OperId;
    /**
     * This field is a String, not a boolean, so any flag value must be passed as text, and the
     * getter returns null until the setter is called.
     */
    private String IsBiggerThan25;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public int getIsEnable() {
        return IsEnable;
    }

    public void setIsEnable(int isEnable) {
        IsEnable = isEnable;
    }

    public int getEntry() {
        return Entry;
    }

    public void setEntry(int entry) {
        Entry = entry;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public String getApplicationContext() {
        return ApplicationContext;
    }

    public void setApplicationContext(String applicationContext) {
        ApplicationContext = applicationContext;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getRoleTypeClient() {
        return RoleTypeClient;
    }

    public void setRoleTypeClient(String roleTypeClient) {
        RoleTypeClient = roleTypeClient;
    }

    public String getSelectedOrgId() {
        return SelectedOrgId;
    }

    public void setSelectedOrgId(String selectedOrgId) {
        SelectedOrgId = selectedOrgId;
    }

    public String getRoleName() {
        return RoleName;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public String getOperId() {
        return OperId;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public String getIsBiggerThan25() {
        return IsBiggerThan25;
    }

    public void setIsBiggerThan25(String isBiggerThan25) {
        IsBiggerThan25 = isBiggerThan25;
    }
}
