/*
 * Describes one role of the signed-in user, with its id, name and types, the store, organisation
 * and operator it acts for, its position name and its templates. Two fields serve the client side.
 * Select is set by the role switch so that only the tapped role is marked. IsShow starts as true.
 * Every other value is read and written through a plain getter and setter.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

/**
 * A role of the signed-in user (G government, B store, C consumer) with the store and organisation it acts for and its templates.
 */
public class RoleBean {
    private String Id;
    private String Name;
    private String UserType;
    private String RoleTypeClient;
    private String StoreId;
    private String OrgId;
    private String OperateId;
    private String PositionName;
    /**
     * The templates of this role; no list is created here, so the field stays null until it is
     * set.
     */
    private List<ResponseFormWork.DataBean> FormWorkList;
    /**
     * Set by MineRolePopu's tap handler: true for the tapped role and false for every other role
     * in the same list.
     */
    private boolean Select;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        this.UserType = userType;
    }

    public String getRoleTypeClient() {
        return RoleTypeClient;
    }

    public void setRoleTypeClient(String roleTypeClient) {
        this.RoleTypeClient = roleTypeClient;
    }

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
        this.OrgId = orgId;
    }

    public String getOperateId() {
        return OperateId;
    }

    public void setOperateId(String operateId) {
        this.OperateId = operateId;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String positionName) {
        this.PositionName = positionName;
    }

    public List<ResponseFormWork.DataBean> getFormWorkList() {
        return FormWorkList;
    }

    public void setFormWorkList(List<ResponseFormWork.DataBean> formWorkList) {
        this.FormWorkList = formWorkList;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        this.Select = select;
    }

    /** Shown in the role list unless the server hides it. */
    private boolean IsShow = true;

    public boolean isShow() {
        return IsShow;
    }

    public void setShow(boolean show) {
        IsShow = show;
    }
}
