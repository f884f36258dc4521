/*
 * Result of loading the store's violation snapshot pictures, or a failure.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResGetStoreViolationDto;

/**
 * 门店违规抓拍图片的请求结果
 */
public interface ILiveStoreViolationCallback {

    void getViolationSuccessed(ResGetStoreViolationDto data);

    void getViolationFailed(String msg, boolean isNoNetWork);
}
