/*
 * Holds two boolean flags and a NoticeTypeEnum read type in one plain object. The constructor sets
 * all three values, and each one can later be read or replaced through its own getter and setter,
 * so a receiver sees whatever was last set before it reads.
 */
package com.jh.intelligentcommunicate.eventbus;

import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;

public class NoticeDetailsRefreshFragmentDataEventBusBean {


    private boolean isAllPickSelect;
    private boolean isSendNotice;
    private NoticeTypeEnum readType;

    public NoticeDetailsRefreshFragmentDataEventBusBean(boolean isAllPickSelect, boolean isSendNotice, NoticeTypeEnum readType) {
        this.isAllPickSelect = isAllPickSelect;
        this.isSendNotice = isSendNotice;
        this.readType = readType;
    }

    public NoticeTypeEnum getReadType() {
        return readType;
    }

    public void setReadType(NoticeTypeEnum readType) {
        this.readType = readType;
    }

    public boolean isAllPickSelect() {
        return isAllPickSelect;
    }

    public void setAllPickSelect(boolean allPickSelect) {
        isAllPickSelect = allPickSelect;
    }

    public boolean isSendNotice() {
        return isSendNotice;
    }

    public void setSendNotice(boolean sendNotice) {
        isSendNotice = sendNotice;
    }
}
