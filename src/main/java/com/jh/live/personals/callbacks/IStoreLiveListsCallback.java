/*
 * Results of loading a store's lives and of deleting one. A deletion's success also returns the id
 * of the deleted live.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResBusniessLiveListInfo;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;

/**
 * A store's lives and their deletion.
 */
public interface IStoreLiveListsCallback extends IBasePresenterCallback {
    void successed(ResBusniessLiveListInfo data);

    void failed(String errMsg, boolean isNoNetWork);

    void deleteSuccessed(ResulLivePraiseDto data, String id);

    void deleteFailed(String errMsg, boolean isNoNetWork);
}
