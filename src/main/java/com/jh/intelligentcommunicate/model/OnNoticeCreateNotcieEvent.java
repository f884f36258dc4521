/*
 * A plain holder posted as an event with no checks of its own. Any field its sender leaves unset
 * keeps its default: 0 for the ints, null for the strings and the list.
 */
package com.jh.intelligentcommunicate.model;

import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import java.util.List;

/**
 * The receivers chosen for a new notice, handed back to the new-notice screen.
 */
public class OnNoticeCreateNotcieEvent {
    private int noticeType;
    /**
     * Nothing ties this to the size of entity; the sender sets both, so they can differ.
     */
    private int selectNum;
    private String storeName;
    /**
     * A string flag rather than a boolean, so readers compare it as text.
     */
    private String isCheckAll;
    private List<SubmitNewlyNoticeReq.Entity> entity;

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeTypeValue) {
        this.noticeType = noticeTypeValue;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNumValue) {
        this.selectNum = selectNumValue;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeNameValue) {
        this.storeName = storeNameValue;
    }

    public String getIsCheckAll() {
        return isCheckAll;
    }

    public void setIsCheckAll(String isCheckAllValue) {
        this.isCheckAll = isCheckAllValue;
    }

    public List<SubmitNewlyNoticeReq.Entity> getEntity() {
        return entity;
    }

    public void setEntity(List<SubmitNewlyNoticeReq.Entity> entityValue) {
        this.entity = entityValue;
    }
}
