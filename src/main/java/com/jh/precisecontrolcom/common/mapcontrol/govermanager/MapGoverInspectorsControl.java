/*
 * Supplies the inspector patrol mode's constants to MapGoverBaseControl: map type 0 and card role
 * code 10. It keeps the base class's map data type because it does not override getMapDataType.
 */
package com.jh.precisecontrolcom.common.mapcontrol.govermanager;

import android.content.Context;

import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;

import java.util.List;

/**
 * The patrol mode of a patrol inspector: the stores the inspector patrols.
 */
public class MapGoverInspectorsControl extends MapGoverBaseControl {

    /**
     * Passes every argument to the base constructor unchanged. All five govermanager controls
     * share this exact signature.
     */
    public MapGoverInspectorsControl(Context context, MapGoverManagerImpl.ImapManagerPresenter presenter, boolean isSearch,
                List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> buttons, GoverManagerInitControl parent) {
        super(context, presenter, isSearch, buttons, parent);
    }

    @Override
    protected int getMapType() {
        return 0;
    }

    /**
     * This is the only value that separates this control from MapGoverMangerPatrolControl. Both
     * return map type 0, but this one returns 10 and that one returns 11.
     */
    @Override
    protected int getCardRoleCode() {
        return 10;
    }
}
