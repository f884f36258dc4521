package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayDto;

/**
 * Replies of a comment on the manager's detail page.
 */
public interface ICommentManageDetailCallback extends IBasePresenterCallback {
    void getReplaySuccessed(ResStoreCommentReplayDto data, boolean isRefresh);

    void getReplayFailed(String msg, boolean isNoNetWork);
}
