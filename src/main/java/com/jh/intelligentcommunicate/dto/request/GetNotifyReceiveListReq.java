/*
 * Carries the notice id, a receipt-state filter and the paging values for a receiver-list query,
 * all as strings.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Request for one page of a notice's receivers of one receipt state ("2" all, "1" confirmed, "0" not).
 */
public class GetNotifyReceiveListReq {
    private String releaseId;
    private String state;
    /**
     * The page values are text, not numbers, so any reader must parse them before doing paging
     * arithmetic; nothing here checks that they are numeric or positive.
     */
    private String pageIndex;
    private String pageSize;

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseIdValue) {
        this.releaseId = releaseIdValue;
    }

    public String getState() {
        return state;
    }

    public void setState(String stateValue) {
        this.state = stateValue;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndexValue) {
        this.pageIndex = pageIndexValue;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSizeValue) {
        this.pageSize = pageSizeValue;
    }
}
