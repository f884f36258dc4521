package com.jh.precisecontrolcom.randomexamine.task;

import android.content.Context;

import com.jh.precisecontrolcom.randomexamine.dto.req.ReqRanTask;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespRanTask;
import com.jh.precisecontrolcom.randomexamine.interfaces.INetworkCallBack;

/**
 * Draws a random inspection near the user.
 */
public abstract class RanWorkTask extends RandomBaseTask<ReqRanTask, RespRanTask> {

    public RanWorkTask(Context context, INetworkCallBack<RespRanTask> callBack) {
        super(context, callBack, RespRanTask.class, "GetRandomTask");
    }
}
