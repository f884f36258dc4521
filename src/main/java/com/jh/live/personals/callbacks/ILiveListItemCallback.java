/*
 * Reports each page of a live source list to the screen, keeping the outcome of a refresh apart
 * from that of a load-more request.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResLiveSourcesDto;

/**
 * Pages of a live source list.
 */
public interface ILiveListItemCallback extends IBasePresenterCallback {
    void refreshListSuccessed(ResLiveSourcesDto data);

    void loadMoreListSuccessed(ResLiveSourcesDto data);

    void refreshListFailed(String errMsg, boolean isNoNetWork);

    void loadMoreListFailed(String errMsg, boolean isNoNetWork);
}
