/*
 * Carries a paging query for one day's pictures: the identity fields, the date, the page position
 * and size, and an optional rectification filter.
 */
package com.jh.precisecontrolcom.selfexamination.net.params;

/**
 * Request of one page of the stores' self-inspection pictures of a day (HttpUtils.requestReformPicList); Reform: flagged for rectification only.
 */
public class ReformPicListParam {
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * InspectDate is free text, and no format is checked here.
     */
    private String InspectDate;
    /**
     * PageIndex is a string while PageSize is an int, so the caller has to format the page number
     * as text. If setPageSize is never called, PageSize is 0.
     */
    private String PageIndex;
    private int PageSize;
    /**
     * Reform is a boxed Boolean, so it can stay null, a third state distinct from true and false.
     */
    private Boolean Reform;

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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public String getInspectDate() {
        return InspectDate;
    }

    public void setInspectDate(String InspectDate) {
        this.InspectDate = InspectDate;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public Boolean getReform() {
        return Reform;
    }

    public void setReform(Boolean Reform) {
        this.Reform = Reform;
    }
}
