/*
 * Asks for one page of a notice's receivers by releaseId, an int receipt state, currentPage and
 * pageSize, the same shape as NoticeDetailsPeopleListReq without filterType.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Request for one page of the people a notice reached, of one receipt state (cutId).
 */
public class NoticeDetailsStoreListReq {
    private String releaseId;
    private int state;
    private int currentPage;
    private int pageSize;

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
    public NoticeDetailsStoreListReq() {
    }
    
    /**
     * Takes releaseId, state, currentPage and pageSize in that order; the three ints share a type,
     * so a mixed-up call still compiles. The empty constructor leaves the ints at 0 and releaseId
     * null.
     */
    public NoticeDetailsStoreListReq(String releaseId, int state, int currentPage, int pageSize) {
        this.releaseId = releaseId;
        this.state = state;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}
