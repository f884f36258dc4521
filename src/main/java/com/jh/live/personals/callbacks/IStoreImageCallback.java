package com.jh.live.personals.callbacks;

import com.jh.einfo.displayInfo.tasks.dtos.results.ResNewStoreInfoDto;

/**
 * Result of setting a store picture from a camera snapshot.
 */
public interface IStoreImageCallback {
    void submitStoreUrlSuccessed(ResNewStoreInfoDto dto);

    void submitStoreUrlFailed(String msg, boolean isNetWorkError);
}
