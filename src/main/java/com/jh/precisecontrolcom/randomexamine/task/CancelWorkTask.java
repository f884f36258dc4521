package com.jh.precisecontrolcom.randomexamine.task;

import android.content.Context;

import com.jh.precisecontrolcom.randomexamine.dto.req.ReqCancleWork;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespCancleWork;
import com.jh.precisecontrolcom.randomexamine.interfaces.INetworkCallBack;

/**
 * Gives up the chosen random inspections.
 */
public abstract class CancelWorkTask extends RandomBaseTask<ReqCancleWork, RespCancleWork> {

    public CancelWorkTask(Context context, INetworkCallBack<RespCancleWork> callBack) {
        super(context, callBack, RespCancleWork.class, "CancelWork");
    }
}
