/*
 * Supplies the random-inspection mode's constants to MapGoverBaseControl: map type 2 and card role
 * code 30. It keeps the base class's map data type because it does not override getMapDataType.
 */
package com.jh.precisecontrolcom.common.mapcontrol.govermanager;

import android.content.Context;

import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;

import java.util.List;

/**
 * The random inspection mode: the stores drawn for random inspections.
 */
public class MapGoverMangerRandomControl extends MapGoverBaseControl {

    /**
     * Forwards every argument to MapGoverBaseControl without change.
     */
    public MapGoverMangerRandomControl(Context context, MapGoverManagerImpl.ImapManagerPresenter presenter, boolean isSearch,
                List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> buttons, GoverManagerInitControl parent) {
        super(context, presenter, isSearch, buttons, parent);
    }

    @Override
    protected int getMapType() {
        return 2;
    }

    /**
     * Returns 30. The other controls return 10, 11, 20 and 200, so no two of the five share a card
     * role code.
     */
    @Override
    protected int getCardRoleCode() {
        return 30;
    }
}
