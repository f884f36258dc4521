/*
 * Result of loading one recruitment reply's detail, or a failure message.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResBusinessReplyDetail;

/**
 * Detail of a recruitment reply.
 */
public interface IRecruitmentCallback extends IBasePresenterCallback {
    void successed(ResBusinessReplyDetail data);

    void failed(String errMsg, boolean isNoNetWork);
}
