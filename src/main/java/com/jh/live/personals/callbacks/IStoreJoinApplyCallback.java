/*
 * Result of loading replies to the user's join applications.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;

/**
 * Replies to the user's join applications.
 */
public interface IStoreJoinApplyCallback extends IBasePresenterCallback {
    void successed(ResBusinessReplyLists data);

    void failed(String errMsg, boolean isNoNetWork);
}
