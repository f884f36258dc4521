/*
 * Mutable holder of three string ids and four int values for paging and question filtering. Only
 * the implicit empty constructor exists, so everything is filled by setters.
 */
package com.jh.precisecontrolcom.patrolnew.net.params;

public class PreciseControlListBeanReq {

    private String AppId;
    private String OrgId;
    private String LoginUserId;
    /**
     * PageIndex and PageSize are primitive ints that start at 0 when not set. Their setters accept
     * any int, including negative values.
     */
    private int PageIndex;
    private int PageSize;
    /**
     * QuestionSource is a plain int; no set of allowed values is checked here, so any number is
     * stored.
     */
    private int QuestionSource;

    public int getQuestionSource() {
        return QuestionSource;
    }

    public void setQuestionSource(int questionSource) {
        QuestionSource = questionSource;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    /**
     * QuestionStatus is declared after the paging accessors but, like the other int fields,
     * defaults to 0 and accepts any int.
     */
    private int QuestionStatus;

    public int getQuestionStatus() {
        return QuestionStatus;
    }

    public void setQuestionStatus(int questionStatus) {
        QuestionStatus = questionStatus;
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
