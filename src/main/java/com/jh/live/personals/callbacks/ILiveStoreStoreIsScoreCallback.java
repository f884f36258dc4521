package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResPatrolBackBaseDto;

/**
 * Whether the store needs a score.
 */
public interface ILiveStoreStoreIsScoreCallback {
    void getStoreIsScoreSuccessed(ResPatrolBackBaseDto data);

    void getStoreIsScoreFailed(String errMsg, boolean isNoNetWork);
}
