/*
 * Receives either the custom store's base info or a failure message with the isNoNetWork flag.
 */
package com.jh.live.fragments.callbacks;

import com.jh.live.tasks.dtos.results.GetCustomStoreRes;

/**
 * 自定义门店基本信息的请求结果
 */
public interface ICustomStoreBaseInfo {

    void getStoreBaseInfoSuccessed(GetCustomStoreRes res);

    void getStoreBaseInfoFailed(String errMsg, boolean isNoNetWork);
}
