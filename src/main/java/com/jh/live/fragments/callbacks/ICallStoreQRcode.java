package com.jh.live.fragments.callbacks;

import com.jh.einfo.settledIn.entity.StoreQRCodeDto;

/**
 * Result of loading a store's QR code.
 */
public interface ICallStoreQRcode {
    void successful(StoreQRCodeDto dto);

    void faileds(String errMsg, boolean isNoNetWork);
}
