/*
 * A grid tile that posts the store id to an inspection-count endpoint when built. On tap it opens
 * a web page for the store, sending the app id under a capitalized key. It also keeps its own
 * copies of the store id and context for a store-calendar route that goes through a component
 * lookup.
 */
package com.jh.live.ninthplace.view;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.component.getImpl.ImplerControl;
import com.jh.live.ninthplace.model.NinePlaceContants;
import com.jh.live.ninthplace.model.NinePlaceItemDto;
import com.jh.live.ninthplace.model.NinePlaceItemParam;
import com.jh.live.utils.HttpUtils;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;

@SuppressLint("ViewConstructor")
public class LiveStoreInfoNinthCheckSelf extends LiveStoreInfoNinthPlaceBaseItem {

    private final String url = HttpUtils.GetComInspectNum();

    @Override
    public void turnToActivity() {
        // Uses turnToWebViewWithCapitalAppId, which sends the app id under the key "AppId" instead of "appId".
        turnToWebViewWithCapitalAppId(NinePlaceContants.SOKUDU_CheckSelf_Url, "&storeId=" + StoreId, placeText);
    }
    /**
     * Separate from the base class's StoreId. It is filled in after loading starts, so the load
     * uses the constructor parameter instead.
     */
    private String storeId = "";
    private Context mContext;
    public LiveStoreInfoNinthCheckSelf(Context context, String placeIcon, String placeText, String storeId, String storeName, String sourceType) {
        super(context, placeIcon, placeText, storeId, storeName, sourceType);
        loadData(url, new NinePlaceItemParam(storeId));
        this.storeId = storeId;
        this.mContext = context;
    }

    @Override
    public void loadNinePlaceSuccess(NinePlaceItemDto obj) {

    }

    /**
     * Needs both storeId and the inherited storeName to be non-null. If the patrol-inspect
     * component cannot be found, a short toast is shown instead of opening the calendar.
     */
    private void toStoreCalendarActivity() {
        if (storeId == null || storeName == null) {
            return;
        }
        IPatrolInspectInterface patrolInspectInterface = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
        if(patrolInspectInterface!=null){
            patrolInspectInterface.gotoStoreCalendarActivity(mContext, storeId, storeName);
        }else{
            BaseToastV.getInstance(mContext).showToastShort("暂不支持该功能");
        }
    }


}
