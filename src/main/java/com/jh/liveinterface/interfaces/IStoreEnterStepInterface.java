/*
 * Two screens of the store settle-in steps, both opened from an Activity with a request code, with
 * a StoreType passed along.
 */
package com.jh.liveinterface.interfaces;

import android.app.Activity;

import com.jh.liveinterface.contants.StoreType;

/**
 * 门店入驻步骤中由直播组件提供的界面
 */
public interface IStoreEnterStepInterface {

    void toIStoreEnterStep(Activity activity, int requestCode, String infoId, int isOnLine, String infoTitle,
                           StoreType storeType, String infoSpaceId, int isHasPayment);

    /**
     * Long run of String ids and int flags; liveType is a String here.
     */
    void toAddLiveListActivity(Activity activity, int requestCode, String moudleCode, String moudleId,
                               StoreType storeType, String storeId, String presenterId, int coopyType,
                               String liveType, String taskId, int necessary, int isNeedPresent);
}
