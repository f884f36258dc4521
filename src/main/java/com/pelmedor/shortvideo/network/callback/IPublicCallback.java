/*
 * Each of the three requests pairs a success method taking the parsed result with a failure method
 * taking a boolean flag and an error message.
 */
package com.pelmedor.shortvideo.network.callback;

import com.pelmedor.shortvideo.network.result.NearbyStoreResult;
import com.pelmedor.shortvideo.network.result.TencentResult;
import com.pelmedor.shortvideo.network.result.UploadVideoResult;

/**
 * Results of PublicVideoPresenter: the stores nearby, the upload signature and the published video.
 */
public interface IPublicCallback {

    void nearbyStoreSuccess(NearbyStoreResult result);

    void nearbyStoreFail(boolean isNetwork, String err);

    void UploadVideoSuccess(UploadVideoResult result);

    void uploadVideoFail(boolean isNetwork, String err);

    void requestTencentSuccess(TencentResult result);

    void reqyesttencentFail(boolean isNetwork, String err);
}
