/*
 * Hands a distribution or entrust picker the candidate list, or a message plus a no-network flag
 * on failure.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.net.resp.GetStoreOperListRes;

/** The distribution and entrust store pickers. */
public interface IStoreDistributionListViewCallback extends IBaseViewCallback {
    void successed(GetStoreOperListRes data);

    void failed(String msg, boolean isNoNetWork);
}
