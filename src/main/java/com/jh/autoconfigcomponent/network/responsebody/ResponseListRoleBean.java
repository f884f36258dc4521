/*
 * Wraps a single list of RoleBean entries, with the same list shape ResponseUserRoleListBean uses
 * but without its OrgId.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

public class ResponseListRoleBean {


    private List<RoleBean> ListRole;

    public List<RoleBean> getListRole() {
        return ListRole;
    }

    public void setListRole(List<RoleBean> ListRole) {
        this.ListRole = ListRole;
    }
}
