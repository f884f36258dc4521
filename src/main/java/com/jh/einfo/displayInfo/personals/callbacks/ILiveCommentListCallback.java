/*
 * Presenter callbacks for a store's comment list: first page and further pages, praise, reply, pin
 * and the praise status of listed comments. Each failure method carries a message and whether the
 * cause was no network.
 */
package com.jh.einfo.displayInfo.personals.callbacks;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResCommentPraiseStatusDto;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResLiveCommentListDto;

/** Told the results of the comment list requests. */
public interface ILiveCommentListCallback extends IBasePresenterCallback {
    void getLiveCommentSuccessed(ResLiveCommentListDto data);

    void loadMoreCommentSuccessed(ResLiveCommentListDto data);

    void getLiveCommentFailed(String msg, boolean isNoNetWork);

    void praiseSuccessed(boolean isPraise, String commentId);

    void praiseFailed(String msg, boolean isNoNetWork);

    /**
     * Passes back the comment id and text together with the success flag.
     */
    void commentSuccessed(boolean isSuccess, String commentId, String commentContent);

    void commentFailed(String msg, boolean isNoNetWork);

    void setCommentTopState(boolean isSuccess, String msg, boolean isNoNetWork);

    void getPraiseStatusSuccessed(ResCommentPraiseStatusDto data);

    void getPraiseStatusFailed(String msg, boolean isNoNetWork);
}
