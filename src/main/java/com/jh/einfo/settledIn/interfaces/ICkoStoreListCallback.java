package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.settledIn.net.resp.ResCkoStoreListsDto;

/** Told the stores the user may check. */
public interface ICkoStoreListCallback {
    void ckosuccessed(ResCkoStoreListsDto data);

    void ckoFailed(String msg, boolean isNoNetWork);
}
