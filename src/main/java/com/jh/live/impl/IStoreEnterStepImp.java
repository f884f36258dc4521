/*
 * Routes store-entry navigation. The entry step goes through a component looked up at runtime, and
 * the live-list step goes straight to AddLiveListActivity; both pass StoreType on as its
 * getState() value.
 */
package com.jh.live.impl;

import android.app.Activity;

import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.live.storeenter.activity.AddLiveListActivity;
import com.jh.liveinterface.contants.StoreType;
import com.jh.liveinterface.interfaces.IStoreEnterStepInterface;

public class IStoreEnterStepImp implements IStoreEnterStepInterface {
    @Override
    public void toIStoreEnterStep(Activity activity, int requestCode, String infoId, int isOnLine, String infoTitle, StoreType storeType, String infoSpaceId, int isHasPayment) {
        // ImplerControl looks up the implementation by component name and interface name. When it
        // returns null, the call does nothing, and the caller gets no error or callback.
        IEntityInformationInterface einforImpl = (IEntityInformationInterface) ImplerControl.getInstance().getImpl("EntityInformationCom","IEntityInformationInterface",null);
        if (einforImpl != null) {
            einforImpl.startStoreEnterStepForResultActivity(activity,requestCode,infoId,isOnLine,infoTitle,storeType.getState(),infoSpaceId,isHasPayment);
        }
    }

    @Override
    public void toAddLiveListActivity(Activity activity, int requestCode, String moudleCode, String moudleId, StoreType storeType, String storeId, String presenterId, int coopyType, String liveType, String taskId, int necessary, int isNeedPresent) {
        // storeType must not be null here, because getState() is called on it unconditionally.
        AddLiveListActivity.startActivityForResult(activity,requestCode,moudleCode,moudleId,storeType.getState(),storeId,presenterId,coopyType,liveType,taskId,necessary,isNeedPresent);
    }
}
