/*
 * Attaches a store-detail button to a map store icon for three viewer modes. setMapShopControl and
 * setMapShopNormalControl behave the same: each shows the self-check drawable and opens the patrol
 * self-input screen for the store's id and name. setMapShopTouristControl passes 0 as the drawable
 * and a click handler that does nothing.
 */
package com.jh.precisecontrolcom.common.impl.mapconfig;

import android.content.Context;
import android.view.View;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.patrol.interfaces.PatrolInspectInterfaceImpl;
import com.jh.precisecontrolinterface.event.MapConfigStoreImageIcon;
import com.jh.precisecontrolinterface.model.MapConfigParam;
import com.jh.publicintelligentsupersion.utils.PbClickListener;

public class MapConfigShopControl {

    /**
     * Builds a new instance on every call instead of sharing one; the class keeps no state, so any
     * instance serves equally.
     */
    public static MapConfigShopControl getInstance(){
        return new MapConfigShopControl();
    }

    public void setMapShopControl(final Context context, final MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon){
        configStoreImageIcon.setStoreDetailView(
                R.drawable.icon_self_check,
                new PbClickListener() {
                    @Override
                    public void onClickView(View view) {
                        // The store id and name are read from param when the button is tapped, not
                        // when the listener is attached, so later changes to that object are
                        // picked up.
                        new PatrolInspectInterfaceImpl().gotoPatrolSelfInputActivity(context, param.storeId, param.storeName);
                    }
                },
                true);
    }


    public void setMapShopNormalControl(final Context context, final MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon){
        configStoreImageIcon.setStoreDetailView(
                R.drawable.icon_self_check,
                new PbClickListener() {
                    @Override
                    public void onClickView(View view) {
                        new PatrolInspectInterfaceImpl().gotoPatrolSelfInputActivity(context, param.storeId, param.storeName);
                    }
                },
                true);
    }



    public void setMapShopTouristControl(final Context context, final MapConfigParam param, final MapConfigStoreImageIcon configStoreImageIcon){
        // Passes 0 in place of a drawable resource and an empty handler, so a tap on the
        // tourist-mode detail button does nothing.
        configStoreImageIcon.setStoreDetailView(
                0,
                new PbClickListener() {
                    @Override
                    public void onClickView(View v) {
                    }
                },
                true);
    }

}
