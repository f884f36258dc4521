/*
 * Results of loading one page of a store's complaint records. The page comes with an isRefresh
 * flag.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResComplaintRecordDto;

/**
 * One page of a store's complaint records.
 */
public interface IComplaintRecordCallback extends IBasePresenterCallback {
    void requestRecordSuccessed(ResComplaintRecordDto data, boolean isRefresh);

    void requestRecordFailed(String errMsg, boolean isNoNetWork);
}
