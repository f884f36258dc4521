package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.NoticeDetailsPeopleListRes;
import com.jh.intelligentcommunicate.dto.result.ReSendNoticeToPeopleRes;

/**
 * The people a notice was sent to, by receipt state, and the outcome of reminding them.
 */
public interface IGetNoticeDetailsPeopleListView {
    void getNoticeDetailsPeopleList(NoticeDetailsPeopleListRes data);

    void getNoticeDetailsPeopleListFail(String errorMsg, boolean isNoNet);

    void reSendNoticeSuccess(ReSendNoticeToPeopleRes notice);

    void reSendNoticeFail(String errorMsg, boolean isNoNet);
}
