/*
 * Result of loading the store's inspection counts, delivered as a ResReturnInspectTimesInfoDto or
 * as a failure message.
 */
package com.jh.live.personals.callbacks;

import com.jh.einfo.displayInfo.tasks.dtos.results.ResReturnInspectTimesInfoDto;

/**
 * The store's inspection counts.
 */
public interface ILiveStoreGetStoreCheckTimeCallback {
    void getStoreGetStoreCheckTimeSuccessed(ResReturnInspectTimesInfoDto data);

    void getStoreGetStoreCheckTimeFailed(String errMsg, boolean isNoNetWork);
}
