/*
 * Pairs an organisation id with a list of RoleBean entries that the user holds. Both values are
 * stored and returned unchanged.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import java.util.List;

/**
 * 获取拥有门店权限
 */

public class ResponseUserRoleListBean {

    /**
     * ListRole : [{"Code":"JH_SHOPINFO","Description":"feioweiothwoit","IsDefault":false,"RoleId":"5e98fd90-03af-462a-9909-582b51bd76a7","RoleName":"我们"}]
     * OrgId : JH
     */

    private String OrgId;
    /**
     * The sample entries carry keys such as Code, RoleId and RoleName, and this list stays null
     * until set.
     */
    private List<RoleBean> ListRole;

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public List<RoleBean> getListRole() {
        return ListRole;
    }

    public void setListRole(List<RoleBean> ListRole) {
        this.ListRole = ListRole;
    }


}
