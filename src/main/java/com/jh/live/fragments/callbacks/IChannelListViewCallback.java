/*
 * View callbacks for binding a channel number. The submit result and the live title list each
 * arrive either as success data or as a message with a flag that tells a missing network apart
 * from other failures.
 */
package com.jh.live.fragments.callbacks;

import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResSubmitChannel;

/**
 * View side of the channel binding screen.
 */
public interface IChannelListViewCallback extends IBaseViewCallback {
    void submitChannelNumberSuccessed(ResSubmitChannel data);

    void submitChannelNumberFailed(String msg, boolean isNoNetWork);

    void getLiveTitleSuccessed(ResLiveTitleInfos data);

    void getLiveTitleFailed(String msg, boolean isNoNetWork);
}
