package com.pelmedor.shortvideo.network.callback;

import com.pelmedor.shortvideo.network.result.PlayCountResponse;

/** Result of PlayCountPresenter: a play counted for the video. */
public interface PlayCountCallback {

    void requestPlayCountSuccess(PlayCountResponse response, String videoId);

    void requestPlayCountFail(boolean networkError, String info);
}
