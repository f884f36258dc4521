/*
 * Plain request body for one page of a group's people filtered by name, along with app and
 * organisation ids. It is filled through the setters or through the six-argument constructor.
 */
package com.jh.intelligentcommunicate.dto.request;

/**
 * Request for one page of the people of a group (id), whose name contains searchName.
 */
public class GetChoosePeopleListDetailsReq {
    private String appId;
    /**
     * pageNo and pageSize start at 0 in a new instance until they are set.
     */
    private int pageNo;
    private int pageSize;
    private String id;
    private String searchName;
    private String orgId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appIdValue) {
        this.appId = appIdValue;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNoValue) {
        this.pageNo = pageNoValue;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSizeValue) {
        this.pageSize = pageSizeValue;
    }

    public String getId() {
        return id;
    }

    public void setId(String idValue) {
        this.id = idValue;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchNameValue) {
        this.searchName = searchNameValue;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgIdValue) {
        this.orgId = orgIdValue;
    }
    public GetChoosePeopleListDetailsReq() {
    }
    
    /**
     * The argument order is appId, pageNo, pageSize, id, searchName, orgId. The two ints, and
     * likewise the four strings, can be swapped without any error; for example, passing a page
     * size of 20 as pageNo asks for page 20.
     */
    public GetChoosePeopleListDetailsReq(String appId, int pageNo, int pageSize, String id, String searchName, String orgId) {
        this.appId = appId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.id = id;
        this.searchName = searchName;
        this.orgId = orgId;
    }
}
