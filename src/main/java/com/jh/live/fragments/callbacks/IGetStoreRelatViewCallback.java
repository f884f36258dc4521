/*
 * View-side callbacks for the store picker's three requests: related stores, settled companies and
 * purchase. Each reports a success with its data or a failure with a message and the isNoNetWork
 * flag.
 */
package com.jh.live.fragments.callbacks;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.results.GetCompanyStationedListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;

/**
 * View side of the store picker.
 */
public interface IGetStoreRelatViewCallback extends IBaseViewCallback {
    void successed(ResBusStoreRelatDto data);

    void failed(String msg, boolean isNoNetWork);

    void companyStationedListSuccess(GetCompanyStationedListDto dto);

    void companyStationedListFail(String msg, boolean isNoNetWork);

    void purchaseSuccessed(ResulLivePraiseDto dto);

    void purchaseFailed(String msg, boolean isNoNetWork);
}
