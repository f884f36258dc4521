/*
 * Request body for one page of rectification sheets: the caller sets the identity fields, the
 * filters and the page position before passing the object to the list request. Every field keeps
 * its Java default (null for lists and strings, false, 0) until its setter is called, so an unset
 * filter is sent as that default.
 */
package com.jh.precisecontrolcom.selfexamination.model.req;

import java.util.List;

/**
 * Request of one page of rectification sheets (HttpUtils.requestGetReformList): by state, stores, handle type, own only.
 */
public class ReqRefromManager {
    private String AppId;
    private String OrgId;
    private String UserId;
    /**
     * Sheet states to include, held as strings rather than ints; null until set.
     */
    private List<String> ReformStateList;
    /**
     * Stores to include, by id; null until set.
     */
    private List<String> StoreIdList;
    /**
     * When true, the query covers only the current user's own sheets; false by default.
     */
    private boolean JustMe;
    /**
     * Page position and size stay 0 unless set, and the class does not range-check either one.
     */
    private int PageIndex;
    private int PageSize;
    private String HandleType;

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

    public List<String> getReformStateList() {
        return ReformStateList;
    }

    public void setReformStateList(List<String> ReformStateList) {
        this.ReformStateList = ReformStateList;
    }

    public List<String> getStoreIdList() {
        return StoreIdList;
    }

    public void setStoreIdList(List<String> StoreIdList) {
        this.StoreIdList = StoreIdList;
    }

    public boolean isJustMe() {
        return JustMe;
    }

    public void setJustMe(boolean JustMe) {
        this.JustMe = JustMe;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public String getHandleType() {
        return HandleType;
    }

    public void setHandleType(String HandleType) {
        this.HandleType = HandleType;
    }
}
