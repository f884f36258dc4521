package com.jh.precisecontrolcom.electronexamine.api;

import android.content.Context;

import com.jh.precisecontrolcom.patrol.model.res.RespatrolTaskNew;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;

/**
 * The check classes (with their items) a task for a store can be arranged with.
 */
public abstract class GetSelectTask extends ElectronBaseTask<RespatrolTaskNew> {

    public GetSelectTask(Context context, IInspectPatrolCallBack<RespatrolTaskNew> callBack, String url) {
        super(context, callBack, RespatrolTaskNew.class, url);
    }

    @Override
    protected String getDefaultUrl() {
        return PatrolManagerContants.GetPIPCheckAddress() + "api/PatrolSubTask/GetSelectTaskList";
    }
}
