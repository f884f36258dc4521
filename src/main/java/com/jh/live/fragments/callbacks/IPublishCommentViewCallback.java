/*
 * View-side callbacks for two comment requests, initializing the comment data and submitting it.
 * Each request is reported as a success with its result or as a failure with a message and the
 * isNoNetWork flag.
 */
package com.jh.live.fragments.callbacks;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.results.ResStoreCommentDto;
import com.jh.live.tasks.dtos.results.ResStoreSubmitCommentDto;

/**
 * View side of publishing a comment.
 */
public interface IPublishCommentViewCallback extends IBaseViewCallback {
    void initCommentSuccessed(ResStoreCommentDto data);

    void initCommentFailed(String msg, boolean isNoNetWork);

    void submitCommentSuccessed(ResStoreSubmitCommentDto data);

    void submitCommentFailed(String msg, boolean isNoNetWork);
}
