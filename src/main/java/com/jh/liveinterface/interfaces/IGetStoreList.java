/*
 * The chosen store arrives as a StoreBaseInfo; a failure carries a message and a flag for missing
 * network.
 */
package com.jh.liveinterface.interfaces;

import com.jh.liveinterface.dto.StoreBaseInfo;

/**
 * 选择门店的结果回调
 */
public interface IGetStoreList {

    void getStoreListSuccess(StoreBaseInfo info);

    void getStoreListFail(String errMsg, boolean isNoNetWork);
}
