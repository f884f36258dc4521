package com.jh.precisecontrolinterface.interfaces;

import android.content.Context;

import com.jh.precisecontrolinterface.event.MapConfigStoreImageIcon;
import com.jh.precisecontrolinterface.model.MapConfigParam;

/**
 * Chooses the action icon of a store card on the map by the map's data type and the user's role.
 */
public interface IMapConfigInterface {
    String InterfaceName = "IMapConfigInterface";

    void getMapStoreImage(Context context, MapConfigParam param, MapConfigStoreImageIcon configStoreImageIcon);
}
