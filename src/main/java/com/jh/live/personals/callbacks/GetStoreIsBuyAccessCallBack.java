package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResGetStoreAccess;

/**
 * 获取门店是否购买接入申请Callback
 */
public interface GetStoreIsBuyAccessCallBack {
    /**
     * 请求是否购买接入成功
     * @param data
     */
    void getAccessSuccess(ResGetStoreAccess.DataBean data);

    /**
     * 请求是否购买接入失败
     * @param msg
     */
    void getAccessError(String msg);
}
