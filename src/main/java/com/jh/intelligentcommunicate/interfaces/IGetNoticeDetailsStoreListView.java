package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.NoticeDetailsStoreListRes;
import com.jh.intelligentcommunicate.dto.result.ReSendNoticeToPeopleRes;

/**
 * The stores a notice was sent to, by receipt state, and the outcome of reminding them.
 */
public interface IGetNoticeDetailsStoreListView {
    void getNoticeDetailsStoreList(NoticeDetailsStoreListRes data);

    void getNoticeDetailsStoreListFail(String errorMsg, boolean isNoNet);

    void reSendNoticeSuccess(ReSendNoticeToPeopleRes notice);

    void reSendNoticeFail(String errorMsg, boolean isNoNet);
}
