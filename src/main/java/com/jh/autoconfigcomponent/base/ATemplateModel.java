/*
 * Abstract request layer listing the network calls behind a configured template: layout, data for
 * one template id, visitor permissions, merged and single-role permissions, and linked level data.
 * Every method returns void, so results must reach callers by some other path.
 */
package com.jh.autoconfigcomponent.base;

import com.jh.autoconfigcomponent.network.responsebody.RoleBean;

public abstract class ATemplateModel {
    /**
     * 模板配置设置(1)
     */
    public abstract void requestTemplateLayout();

    /**
     * 模板动态数据(2)
     */
    public abstract void requestTemplateData(String formworkid);

    /**
     * 请求游客权限设置(3)
     */
    public abstract void requestVisitorFormWork();

    /**
     * 用户角色完整权限设置(4)
     */
    public abstract void requestMergeRoleFormWork();

    /**
     * 具体某个角色权限设置(5)
     */
    public abstract void requestFormWork(String userid,String storeId,int type);

    /**
     * 合并用户角色权限
     */
    public abstract void requestMergeFormWork(RoleBean bean, int type);

    /**
     * 联动请求(联动组装数据)
     */
    public abstract void requestSignLevel();

}
