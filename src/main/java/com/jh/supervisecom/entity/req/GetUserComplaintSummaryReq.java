/*
 * Request for one page of a user's entries of a given Type within an app. It holds the two ids,
 * the type string, and the page index and size.
 */
package com.jh.supervisecom.entity.req;

public class GetUserComplaintSummaryReq {
    private String AppId;
    private String UserId;
    private String Type;
    /**
     * The page fields are ints, so they default to 0 when a caller does not set them.
     */
    private int PageIndex;
    private int PageSize;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        this.Type = type;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        this.PageSize = pageSize;
    }
}
