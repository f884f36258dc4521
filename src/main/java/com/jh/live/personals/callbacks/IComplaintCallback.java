package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;

/**
 * Result of submitting a complaint about a comment.
 */
public interface IComplaintCallback extends IBasePresenterCallback {
    void submitComplaintSuccessed();

    void submitComplaintFailed(String errMsg, boolean isNoNetWork);
}
