/*
 * Result of loading the store's promise letters, or a failure with message.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResGetStorePromiseDto;

/**
 * The store's promise letters.
 */
public interface ILiveStorePromiseCallback {
    void getPromiseSuccessed(ResGetStorePromiseDto data);

    void getPromiseFailed(String errMsg, boolean isNoNetWork);
}
