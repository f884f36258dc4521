package com.jh.intelligentcommunicate.eventbus;

import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;

/**
 * How many receivers are chosen now on the tab of one receipt state of a notice's detail.
 */
public class NoticeDetailsRefreshDataEventBusBean {
    private NoticeTypeEnum readType;
    private int selectCount;

    public NoticeDetailsRefreshDataEventBusBean(NoticeTypeEnum readType, int selectCount) {
        this.readType = readType;
        this.selectCount = selectCount;
    }

    public NoticeTypeEnum getReadType() {
        return readType;
    }

    public int getSelectCount() {
        return selectCount;
    }
}
