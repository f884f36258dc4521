/*
 * Results of the requests made on a comment's detail page: praising it, replying to it, loading
 * pages of its replies, and reading its praise status. Every request has its own success and
 * failure method.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResCommentPraiseStatusDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;

/**
 * Model results of one comment's detail page.
 */
public interface ICommentDetailCallback extends IBasePresenterCallback {
    void praiseSuccessed(ResulLivePraiseDto data);

    void praiseFailed(String msg, boolean isNoNetWork);

    /**
     * A reply's success carries the same ResulLivePraiseDto type as a praise's success.
     */
    void replaySuccessed(ResulLivePraiseDto data);

    void replayFailed(String msg, boolean isNoNetWork);

    void getReplaySuccessed(ResStoreCommentReplayDto data, boolean isRefresh);

    void getReplayFailed(String msg, boolean isNoNetWork);

    void getPraiseStatusSuccessed(ResCommentPraiseStatusDto data);

    void getPraiseStatusFailed(String msg, boolean isNoNetWork);
}
