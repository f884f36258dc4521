package com.jh.precisecontrolcom.patrol.interfaces;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.patrolbusinessinterface.interfaces.IPatrolBusinessManageInterface;
import com.jh.precisecontrolcom.common.activitys.PatrolCurrentTaskActivity;
import com.jh.precisecontrolcom.common.model.res.ResPatrolTaskList;

/**
 * The patrol-business entry that the store lists and store cards call: a store's patrol opens its
 * current patrol task (the check list of the store), as the store page's patrol tab does.
 */
public class PatrolBusinessManageImpl implements IPatrolBusinessManageInterface {

    @Override
    public void gotoPatrolStoreInfoInfoActivity(final Context context, String storeId, String storeName) {
        PatrolCurrentTaskActivity.startPatrolTaskListAct(context, storeId, 0, new PatrolCurrentTaskActivity.OnCurrentTask() {
            @Override
            public void onClick(String storeId, ResPatrolTaskList.Content model) {
                PatrolCurrentTaskActivity.gotoNextActivity(context, storeId, 0, model);
            }
        });
    }

    @Override
    public void gotoPatrolCheckOnLine(String storeId, String latitude, String longitude, String address) {
        new PatrolInspectInterfaceImpl().gotoPatrolInputActivity(AppSystem.getInstance().getContext(), storeId, "");
    }

    @Override
    public void goToPromiseListActivity(Context context, String storeId) {
        BaseToastV.getInstance(context).showToastShort("暂不支持该功能");
    }
}
