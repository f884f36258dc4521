package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.GetStoreOperListRes;

/** Told a page of distribution or entrust candidates. */
public interface IStoreDistributionListCallback extends IBasePresenterCallback {
    void successed(GetStoreOperListRes data);

    void failed(String msg, boolean isNoNetWork);
}
