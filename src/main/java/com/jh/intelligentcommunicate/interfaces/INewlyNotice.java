package com.jh.intelligentcommunicate.interfaces;

import com.jh.intelligentcommunicate.dto.result.SubmitNewlyNoticeRes;

/**
 * The new-notice screen while its notice is sent.
 */
public interface INewlyNotice {
    void showLoadDataMes(String message);

    void hidenLoadDataMes();

    void showLoadDataFailView(String message, boolean isNoNetWork);

    void submitResult(SubmitNewlyNoticeRes res);
}
