/*
 * Hands an application list screen the reply list, or a message plus a no-network flag when the
 * request fails.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;

/** The application list screens. */
public interface IStoreJoinApplyViewCallback extends IBaseViewCallback {
    void successed(ResBusinessReplyLists data);

    void failed(String msg, boolean isNoNetWork);
}
