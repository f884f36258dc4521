package com.jh.precisecontrolcom.randomexamine.task;

import android.content.Context;

import com.jh.precisecontrolcom.randomexamine.dto.req.ReqRanMapList;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespRanMapList;
import com.jh.precisecontrolcom.randomexamine.interfaces.INetworkCallBack;

/**
 * Loads the random inspections of the map's visible area.
 */
public abstract class RanMapListTask extends RandomBaseTask<ReqRanMapList, RespRanMapList> {

    public RanMapListTask(Context context, INetworkCallBack<RespRanMapList> callBack) {
        super(context, callBack, RespRanMapList.class, "GetMapList");
    }
}
