/*
 * Request for the task that a store's special task belongs to. It supplies GetTaskBySpecialMassage
 * as the reply type and the SpecialTask/GetTaskBySpecialTask address as the default url. The
 * request body is left to subclasses through initRequest.
 */
package com.jh.precisecontrolcom.electronexamine.api;

import android.content.Context;

import com.jh.precisecontrolcom.electronexamine.data.GetTaskBySpecialMassage;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;

/**
 * The task a store's special task (its source) belongs to.
 */
public abstract class GetTaskBySpecalTask extends ElectronBaseTask<GetTaskBySpecialMassage> {

    public GetTaskBySpecalTask(Context context, IInspectPatrolCallBack<GetTaskBySpecialMassage> callBack, String url) {
        super(context, callBack, GetTaskBySpecialMassage.class, url);
    }

    @Override
    protected String getDefaultUrl() {
        return PatrolManagerContants.GetPIPCheckAddress() + "api/SpecialTask/GetTaskBySpecialTask";
    }
}
