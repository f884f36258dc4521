package com.jh.precisecontrolcom.randomexamine.task;

import android.content.Context;

import com.jh.precisecontrolcom.randomexamine.dto.req.ReqPatrolDetail;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespPatrolDetail;
import com.jh.precisecontrolcom.randomexamine.interfaces.INetworkCallBack;

/**
 * Loads one random inspection.
 */
public abstract class PatrolDetailTask extends RandomBaseTask<ReqPatrolDetail, RespPatrolDetail> {

    public PatrolDetailTask(Context context, INetworkCallBack<RespPatrolDetail> callBack) {
        super(context, callBack, RespPatrolDetail.class, "GetPatrolDetail");
    }
}
