/*
 * Result of loading the store's detail information, or a failure message.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResReturnStoreDetailDto;

/**
 * The store's detail information.
 */
public interface ILiveStoreStoreInfoCallback {
    void getStoreInfoSuccessed(ResReturnStoreDetailDto data);

    void getStoreInfoFailed(String errMsg, boolean isNoNetWork);
}
