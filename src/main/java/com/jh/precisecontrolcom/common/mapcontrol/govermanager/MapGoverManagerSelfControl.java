/*
 * Supplies the self-check mode's constants to MapGoverBaseControl: map type 1, card role code 20
 * and map data type 15. The constructor adds nothing of its own.
 */
package com.jh.precisecontrolcom.common.mapcontrol.govermanager;

import android.content.Context;

import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;

import java.util.List;

/**
 * The self-check mode: the stores' own daily self-inspection.
 */
public class MapGoverManagerSelfControl extends MapGoverBaseControl {

    /**
     * Passes all arguments straight to MapGoverBaseControl, including the button list taken from
     * ResGoverManagerSelfPatrolBusiness.
     */
    public MapGoverManagerSelfControl(Context context, MapGoverManagerImpl.ImapManagerPresenter presenter, boolean isSearch,
                List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> buttons, GoverManagerInitControl parent) {
        super(context, presenter, isSearch, buttons, parent);
    }

    @Override
    protected int getMapType() {
        return 1;
    }

    @Override
    protected int getCardRoleCode() {
        return 20;
    }

    /**
     * Only this control and the government control override the map data type. Here it returns 15
     * while the map type is 1, so the two hooks are set independently.
     */
    @Override
    protected int getMapDataType() {
        return 15;
    }
}
