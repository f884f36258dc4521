/*
 * Results of a store's comment list screen: the first page, further pages, praising, replying,
 * pinning to the top, and praise status. Success and failure mostly come as separate methods.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResCommentPraiseStatusDto;
import com.jh.live.tasks.dtos.results.ResLiveCommentListDto;

/**
 * Results of a store's comment list: pages, praise, reply, pin and praise states.
 */
public interface ILiveCommentListCallback extends IBasePresenterCallback {
    void getLiveCommentSuccessed(ResLiveCommentListDto data);

    void loadMoreCommentSuccessed(ResLiveCommentListDto data);

    void getLiveCommentFailed(String errMsg, boolean isNoNetWork);

    void praiseSuccessed(boolean isPraise, String commentId);

    void praiseFailed(String errMsg, boolean isNoNetWork);

    void commentSuccessed(boolean isSuccess, String commentId, String replyContent);

    void commentFailed(String errMsg, boolean isNoNetWork);

    /**
     * Pinning reports success and failure through this single method, with isSuccess, a message
     * and the no-network flag.
     */
    void setCommentTopState(boolean isSuccess, String msg, boolean isNoNetWork);

    void getPraiseStatusSuccessed(ResCommentPraiseStatusDto data);

    void getPraiseStatusFailed(String errMsg, boolean isNoNetWork);
}
