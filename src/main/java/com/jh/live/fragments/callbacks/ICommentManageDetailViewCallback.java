package com.jh.live.fragments.callbacks;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.results.ResStoreCommentReplayDto;

/**
 * View side of the manager's comment detail page.
 */
public interface ICommentManageDetailViewCallback extends IBaseViewCallback {
    void getReplaySuccessed(ResStoreCommentReplayDto data, boolean isRefresh);

    void getReplayFailed(String msg, boolean isNoNetWork);
}
