/*
 * A paging request body: the caller is named by AppId, OrgId and UserId, plus PageIndex and
 * PageSize, which the accessors store with no range checks.
 */
package com.pelmedor.shortvideo.videopublish;

/** Asks for one page (PageIndex from 1) of activities: the square's, or the user's own. */
public class SquareActivityRequest {

    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * Both numbers default to 0 until set, so a request built without the setters carries page 0
     * and size 0.
     */
    private int PageIndex;
    private int PageSize;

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

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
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
}
