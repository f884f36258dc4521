/*
 * Presenter-side callbacks for three requests: related stores, the settled company list and
 * purchase. Each request ends in a success with its result object or a failure with a message and
 * the isNetworkError flag.
 */
package com.jh.live.fragments.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.GetCompanyStationedListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;

/**
 * Results of the "my stores" requests: related stores, settled companies and purchase.
 */
public interface IGetBusStoreRelatListCallback extends IBasePresenterCallback {
    void storeRelatSuccessed(ResBusStoreRelatDto rspDto);

    void storeRelatFailed(String msg, boolean isNetworkError);

    void getCompanyStationedListSuccess(GetCompanyStationedListDto dto);

    void getCompanyStationedListFail(String msg, boolean isNetworkError);

    /**
     * Purchase success is delivered as a ResulLivePraiseDto, the same type the comment praise
     * callbacks use.
     */
    void purchaseSuccessed(ResulLivePraiseDto dto);

    void purchaseFailed(String errMsg, boolean isNetworkError);
}
