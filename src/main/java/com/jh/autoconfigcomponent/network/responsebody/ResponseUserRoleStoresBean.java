/*
 * Bundles the current user's organisation user type, role list and store list into one response.
 * The store list reuses ResChangeStore.DataBean from the precisecontrolinterface package, so the
 * store entries share that package's shape. All values are passed through unchanged accessors.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import com.jh.precisecontrolinterface.model.ResChangeStore;

import java.util.List;

/**
 * 获取当前用户的角色和门店
 */

public class ResponseUserRoleStoresBean {

    /**
     * OrgUserType is a plain string with no sample and no mapping applied.
     */
    private String OrgUserType;
    /**
     * UserRoleList : [{"Id":"123","Name":"管理员","RoleTypeClient":"C"}]
     * UserStoreList : [{"Id":"F265D603-A4A4-4794-BE8A-17E918D9B170","OrgCode":"qfqs","SubOrgId":1.0E12,"StoreId":"91789s","StoreName":"dsasa","Address":"232","Linkman":"232","LinkTel":"32","Province":"东城区","City":"中山市","Area":"天河区","IsEnable":true,"AtOnceSubmission":false,"IsTestData":false}]
     */
    private List<RoleBean> UserRoleList;
    /**
     * UserStoreList uses ResChangeStore.DataBean, and its sample entries carry store id, name,
     * address, contact and enable flags.
     */
    private List<ResChangeStore.DataBean> UserStoreList;

    public String getOrgUserType() {
        return OrgUserType;
    }

    public void setOrgUserType(String orgUserType) {
        OrgUserType = orgUserType;
    }

    /**
     * In the sample, the role entries already carry the letter form such as "C", unlike
     * ResponseUserRoleBean, which stores a digit code and converts it in its getter.
     */
    public List<RoleBean> getUserRoleList() {
        return UserRoleList;
    }

    public void setUserRoleList(List<RoleBean> UserRoleList) {
        this.UserRoleList = UserRoleList;
    }

    public List<ResChangeStore.DataBean> getUserStoreList() {
        return UserStoreList;
    }

    public void setUserStoreList(List<ResChangeStore.DataBean> UserStoreList) {
        this.UserStoreList = UserStoreList;
    }


}
