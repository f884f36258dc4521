/*
 * Supplies the government mode's constants to MapGoverBaseControl: map type 4, card role code 200
 * and map data type 4. Apart from these overrides, all behaviour comes from the base class.
 */
package com.jh.precisecontrolcom.common.mapcontrol.govermanager;

import android.content.Context;

import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;

import java.util.List;

/**
 * The government mode: the city problems reported in the area.
 */
public class MapGoverMangerGovernmentControl extends MapGoverBaseControl {

    /**
     * Passes every argument to the base constructor without change.
     */
    public MapGoverMangerGovernmentControl(Context context, MapGoverManagerImpl.ImapManagerPresenter presenter, boolean isSearch,
                List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> buttons, GoverManagerInitControl parent) {
        super(context, presenter, isSearch, buttons, parent);
    }

    @Override
    protected int getMapType() {
        return 4;
    }

    @Override
    protected int getCardRoleCode() {
        return 200;
    }

    /**
     * This returns 4, the same number as getMapType here. The two are still separate overrides, so
     * changing one does not change the other.
     */
    @Override
    protected int getMapDataType() {
        return 4;
    }
}
