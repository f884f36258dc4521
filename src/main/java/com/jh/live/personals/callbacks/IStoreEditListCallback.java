package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResStoreListsDto;

/**
 * The stores a manager handles comments for.
 */
public interface IStoreEditListCallback extends IBasePresenterCallback {
    void successed(ResStoreListsDto data);

    void failed(String errMsg, boolean isNoNetWork);
}
