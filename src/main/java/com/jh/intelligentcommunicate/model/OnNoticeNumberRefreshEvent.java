package com.jh.intelligentcommunicate.model;

import com.jh.intelligentcommunicate.enums.NoticeTypeEnum;

/**
 * The count of a notice's receivers in one receipt state, for the detail screen's tab titles.
 */
public class OnNoticeNumberRefreshEvent {
    private int noticeNumber;
    private NoticeTypeEnum readType;

    public OnNoticeNumberRefreshEvent(int noticeNumber, NoticeTypeEnum readType) {
        this.noticeNumber = noticeNumber;
        this.readType = readType;
    }

    public int getNoticeNumber() {
        return noticeNumber;
    }

    public NoticeTypeEnum getReadType() {
        return readType;
    }
}
