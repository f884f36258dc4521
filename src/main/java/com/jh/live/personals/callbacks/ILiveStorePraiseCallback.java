/*
 * Result of a store praise request.
 */
package com.jh.live.personals.callbacks;

/**
 * 点赞的请求结果
 */
public interface ILiveStorePraiseCallback {

    void praiseSuccessed(boolean isPraise);

    void praiseFailed(String msg, boolean isNoNetWork);
}
