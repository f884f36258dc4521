/*
 * Holds a store id, an app id, a company name and two paging numbers for one list call, each
 * stored and returned without checks.
 */
package com.jh.einfo.settledIn.net.req;

public class GetStoreOperListReq {

    private String StoreId;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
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

    private String AppId;
    private String CompanyName;

    /**
     * PageIndex and PageSize are primitive ints, so an object whose setters were never called
     * carries 0 for both. The setters accept any int, including negatives, without checking.
     */
    private int PageIndex;
    private int PageSize;
}
