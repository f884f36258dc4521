/*
 * Success and failure callbacks for one comment's detail page: praising, replying, loading replies
 * and loading praise status. Each failure carries a message and the isNoNetWork flag, and loading
 * replies also passes whether the result is a refresh.
 */
package com.jh.live.fragments.callbacks;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.results.ResCommentPraiseStatusDto;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;

/**
 * View side of one comment's detail page.
 */
public interface ICommentDetailViewCallback extends IBaseViewCallback {
    void praiseSuccessed(ResulLivePraiseDto data);

    void praiseFailed(String msg, boolean isNoNetWork);

    void replaySuccessed(ResulLivePraiseDto data);

    void replayFailed(String msg, boolean isNoNetWork);

    void getReplaySuccessed(ResStoreCommentReplayDto data, boolean isRefresh);

    void getReplayFailed(String msg, boolean isNoNetWork);

    void getPraiseStatusSuccessed(ResCommentPraiseStatusDto data);

    void getPraiseStatusFailed(String msg, boolean isNoNetWork);
}
