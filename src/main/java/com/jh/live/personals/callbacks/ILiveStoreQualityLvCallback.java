/*
 * Result of loading the store's quantified grading method as a ResPatrolBackBaseDto.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResPatrolBackBaseDto;

/**
 * The store's quantified grading method.
 */
public interface ILiveStoreQualityLvCallback {
    void getQualityLvSuccessed(ResPatrolBackBaseDto data);

    void getQualityLvFailed(String errMsg, boolean isNoNetWork);
}
