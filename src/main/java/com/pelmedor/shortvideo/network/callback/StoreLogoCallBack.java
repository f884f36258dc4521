/*
 * Pairs a success method taking the parsed response with a failure method taking a boolean flag
 * and an error message.
 */
package com.pelmedor.shortvideo.network.callback;

import com.pelmedor.shortvideo.network.result.StoreLogoResponse;

/** Result of StoreLogoPresenter: one store's logo. */
public interface StoreLogoCallBack {

    void requestStoreLogoSuccess(StoreLogoResponse response);

    void requestStoreLogoFail(boolean network, String err);
}
