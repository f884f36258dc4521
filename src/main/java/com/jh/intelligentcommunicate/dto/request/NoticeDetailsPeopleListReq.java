/*
 * Asks for one page of a notice's receivers, selected by releaseId, an int receipt state and a
 * filterType. Paging is currentPage plus pageSize, and all the ints are 0 until set.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Request for one page of the stores a notice reached, of one receipt state.
 */
public class NoticeDetailsPeopleListReq {
    private String releaseId;
    private int state;
    private int currentPage;
    private int pageSize;
    /**
     * filterType is the one field this request has beyond NoticeDetailsStoreListReq; this class
     * gives it no meaning or range.
     */
    private int filterType;

    public String getReleaseId() {
        return releaseId;
    }

    public void setReleaseId(String releaseIdValue) {
        this.releaseId = releaseIdValue;
    }

    public int getState() {
        return state;
    }

    public void setState(int stateValue) {
        this.state = stateValue;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPageValue) {
        this.currentPage = currentPageValue;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSizeValue) {
        this.pageSize = pageSizeValue;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterTypeValue) {
        this.filterType = filterTypeValue;
    }
    public NoticeDetailsPeopleListReq() {
    }
    
    /**
     * Fills every field in one call, in the order releaseId, state, currentPage, pageSize,
     * filterType; swapping two int arguments still compiles.
     */
    public NoticeDetailsPeopleListReq(String releaseId, int state, int currentPage, int pageSize, int filterType) {
        this.releaseId = releaseId;
        this.state = state;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.filterType = filterType;
    }
}
