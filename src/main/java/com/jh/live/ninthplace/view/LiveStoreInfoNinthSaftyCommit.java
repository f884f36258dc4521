/*
 * One grid tile that sends a count request for its store when built but ignores the reply. Tapping
 * it opens a promise list for the store through a patrol business component looked up at runtime.
 */
package com.jh.live.ninthplace.view;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.ninthplace.model.NinePlaceItemDto;
import com.jh.live.ninthplace.model.NinePlaceItemParam;
import com.jh.live.utils.HttpUtils;
import com.jh.patrolbusinessinterface.constants.PatrolBusinessContants;
import com.jh.patrolbusinessinterface.interfaces.IPatrolBusinessManageInterface;

/**
 * 安全承诺书
 */
public class LiveStoreInfoNinthSaftyCommit extends LiveStoreInfoNinthPlaceBaseItem {
    //安全承诺书
    private final String url = HttpUtils.GetCountByStoreId();

    public LiveStoreInfoNinthSaftyCommit(Context context, String placeIcon, String placeText, String storeId, String storeName, String sourceType) {
        super(context, placeIcon, placeText, storeId, storeName, sourceType);
        loadData(url, new NinePlaceItemParam(storeId));
    }

    @Override
    public void turnToActivity() {
        // getImpl looks the component up by name and interface. A null result means the component
        // is not present, and the user gets a short toast instead.
        IPatrolBusinessManageInterface fileInterface = (IPatrolBusinessManageInterface)
                ImplerControl.getInstance().getImpl(
                        PatrolBusinessContants.FOODSORIGINCOMPONENTNAME, "IPatrolBusinessManageInterface", null);
        if (fileInterface != null) {
            fileInterface.goToPromiseListActivity(context,StoreId);
        } else {
            BaseToastV.getInstance(context).showToastShort("暂不支持该功能");
        }
    }

    @Override
    public void loadNinePlaceSuccess(NinePlaceItemDto obj) {
        //不用处理
    }
}
