/*
 * Request parameters for one rectification item's detail: item Id, SubTaskId, OrgId, AppId and
 * UserId. Each is a String with a plain getter and setter and no default, so any value not set
 * stays null.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

//现场自检-整改清单-详情 请求参数实体   ReformDatailRequestDto

public class ReformDetaillParam {
    /**
     * Id : 8638510977721196
     * SubTaskId : 3180160173956107
     * OrgId : 33
     */
    /**
     * 整改项ID
     */

    private String Id;

    public String getSubTaskId() {
        return SubTaskId;
    }

    public void setSubTaskId(String subTaskId) {
        SubTaskId = subTaskId;
    }

    /**
     * 巡店子任务ID
     */
    private String SubTaskId;

    /**
     * 组织ID
     */
    private String OrgId;

    public String getId() {
        return Id;
    }

    /**
     * Setter parameters share the capitalized field names, so this. is what makes each assignment
     * reach the field instead of the parameter.
     */
    public void setId(String Id) {
        this.Id = Id;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    /**
     * 应用ID
     */
    private String AppId;
    /**
     * 用户ID
     */
    private String UserId;

}
