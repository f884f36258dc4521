/*
 * Results of the channel binding screen's two requests, submitting a channel number and loading
 * live titles. Each failure carries a message and a no-network flag.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResSubmitChannel;

/**
 * Model results of the channel binding screen.
 */
public interface IChannelListCallback extends IBasePresenterCallback {
    void submitChannelNumberSuccessed(ResSubmitChannel data);

    void submitChannelNumberFailed(String msg, boolean isNoNetWork);

    void getLiveTitleSuccessed(ResLiveTitleInfos data);

    void getLiveTitleFailed(String msg, boolean isNoNetWork);
}
