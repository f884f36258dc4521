/*
 * Carries the app, organisation, paging and form type of a form-list request. Every field starts
 * null or 0 until set, so the caller fills PageNo and PageSize before sending.
 */
package com.jh.precisecontrolcom.taskengine.net.req;

/**
 * Request of one page of the inspection forms a task can carry (HttpUtils.GetTaskAppFormList); FormType is the send type.
 */
public class ReqFormList {
    private String AppId;
    private String OrgId;
    /**
     * Page number and page size are ints, so an unset value is 0 rather than null.
     */
    private int PageNo;
    private int PageSize;
    private String FormType;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public int getPageNo() {
        return PageNo;
    }

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public String getFormType() {
        return FormType;
    }

    public void setFormType(String FormType) {
        this.FormType = FormType;
    }
}
