/*
 * Receives each page of a live category list, and reports success and failure separately for a
 * refresh and for a load-more page.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResFenLeiLieBiaoDto;

/**
 * Pages of a live category list.
 */
public interface ILiveListCategoryItemCallback extends IBasePresenterCallback {
    void refreshListSuccessed(ResFenLeiLieBiaoDto data);

    void loadMoreListSuccessed(ResFenLeiLieBiaoDto data);

    void refreshListFailed(String errMsg, boolean isNoNetWork);

    void loadMoreListFailed(String errMsg, boolean isNoNetWork);
}
