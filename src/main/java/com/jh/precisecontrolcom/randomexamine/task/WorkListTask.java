package com.jh.precisecontrolcom.randomexamine.task;

import android.content.Context;

import com.jh.precisecontrolcom.randomexamine.dto.req.ReqWorkList;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespWorkList;
import com.jh.precisecontrolcom.randomexamine.interfaces.INetworkCallBack;

/**
 * Loads a page of the user's random inspections.
 */
public abstract class WorkListTask extends RandomBaseTask<ReqWorkList, RespWorkList> {

    public WorkListTask(Context context, INetworkCallBack<RespWorkList> callBack) {
        super(context, callBack, RespWorkList.class, "GetWorkList");
    }
}
