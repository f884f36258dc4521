/*
 * Listener for the licence information request; its methods share names with
 * IBusinessScopeCallback, so a class implementing both gets one shared businessScopeFail(String,
 * boolean).
 */
package com.jh.live.tasks.callbacks;

import com.jh.live.tasks.dtos.results.ResUnitHomeLicenceInfo;

/**
 * 单位主页证照信息的请求结果
 */
public interface IUnitHomeLicenceInfoCallback {

    void businessScopeSuccess(ResUnitHomeLicenceInfo data);

    void businessScopeFail(String msg, boolean isNoNetWork);
}
