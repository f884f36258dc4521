package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.settledIn.entity.StoreQRCodeDto;

/** Told a store's QR code. */
public interface ICallStoreQRcode {
    void successful(StoreQRCodeDto data);

    void faileds(String msg, boolean isNoNetWork);
}
