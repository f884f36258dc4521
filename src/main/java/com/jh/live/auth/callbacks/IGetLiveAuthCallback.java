package com.jh.live.auth.callbacks;

import com.jh.live.auth.dtos.result.ResLiveAuthDto;

import java.util.List;

/**
 * Asks the server which of a store's lives the user may watch: the caller names the store and the
 * lives and gets the permission back.
 */
public interface IGetLiveAuthCallback {
    String getStoreId();

    List<String> getLiveIds();

    void getSuccessed(ResLiveAuthDto auth);

    void getFailed(String msg, boolean isNoNetWork);
}
