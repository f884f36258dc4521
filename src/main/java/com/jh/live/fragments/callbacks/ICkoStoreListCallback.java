package com.jh.live.fragments.callbacks;

import com.jh.einfo.settledIn.net.resp.ResCkoStoreListsDto;

/**
 * Result of loading the stores the user is related to.
 */
public interface ICkoStoreListCallback {
    void ckosuccessed(ResCkoStoreListsDto dto);

    void ckoFailed(String errMsg, boolean isNoNetWork);
}
