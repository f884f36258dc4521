/*
 * Result of loading the store's food safety index, or a failure.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResGetStoreIndexDto;

/**
 * 门店食品安全指数的请求结果
 */
public interface ILiveStoreIndexCallback {

    void getStoreIndexSuccessed(ResGetStoreIndexDto data);

    void getStoreIndexFailed(String msg, boolean isNoNetWork);
}
