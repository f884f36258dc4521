package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.ResBusinessReplyLists;

/** Told the user's applications under a category. */
public interface IStoreJoinApplyCallback extends IBasePresenterCallback {
    void successed(ResBusinessReplyLists data);

    void failed(String msg, boolean isNoNetWork);
}
