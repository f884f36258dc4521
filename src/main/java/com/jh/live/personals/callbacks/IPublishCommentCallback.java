/*
 * Model results of publishing a comment: loading the form (a ResStoreCommentDto) and submitting it
 * (a ResStoreSubmitCommentDto). PublishCommentPresenter implements this interface and passes each
 * result to its view.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResStoreCommentDto;
import com.jh.live.tasks.dtos.results.ResStoreSubmitCommentDto;

/**
 * Results of publishing a comment: the form's set-up and the submit.
 */
public interface IPublishCommentCallback extends IBasePresenterCallback {
    void initCommentSuccessed(ResStoreCommentDto data);

    void initCommentFailed(String errMsg, boolean isNoNetWork);

    void submitCommentSuccessed(ResStoreSubmitCommentDto data);

    void submitCommentFailed(String errMsg, boolean isNoNetWork);
}
