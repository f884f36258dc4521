/*
 * Listener for the unit home page base information request, given the parsed data on success or an
 * error message and offline flag on failure.
 */
package com.jh.live.tasks.callbacks;

import com.jh.live.tasks.dtos.results.ResUnitHomeBaseInfo;

/**
 * 单位主页基本信息的请求结果
 */
public interface IUnitHomeBaseInfoCallBack {

    void unitHomeCallbackSuccess(ResUnitHomeBaseInfo data);

    void unitHomecallBackFail(String errMsg, boolean isNoNetWork);
}
