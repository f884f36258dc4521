package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.settledIn.entity.ResBusStoreRelatDto;
import com.jh.einfo.settledIn.entity.ResulLivePraiseDto;

/** Told the stores related to the user and the result of recording a purchase. */
public interface IGetBusStoreRelatListCallback {
    void storeRelatSuccessed(ResBusStoreRelatDto data);

    void storeRelatFailed(String msg, boolean isNoNetWork);

    void purchaseSuccessed(ResulLivePraiseDto data);

    void purchaseFailed(String msg, boolean isNoNetWork);
}
