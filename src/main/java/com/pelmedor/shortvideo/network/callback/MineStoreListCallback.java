package com.pelmedor.shortvideo.network.callback;

import com.pelmedor.shortvideo.network.result.StoreListResponse;

/** Result of MineStoreListPresenter: the stores the user runs. */
public interface MineStoreListCallback {

    void requestStoreListSuccess(StoreListResponse response);

    void requestStoreListFail(boolean network, String err);
}
