/*
 * Declares the map entry points one impl provides: two screens opened from a Context and a title,
 * and a factory for one store's card view.
 */
package com.jh.precisecontrolinterface.interfaces;

import android.content.Context;
import android.view.View;

/**
 * Map supervision screens and the store cards shown on the map.
 */
public interface IMapPrecise {
    /**
     * Name string for this interface, equal to its simple name.
     */
    String InterfaceName = "IMapPrecise";

    void startMapGoverManager(Context context, String title);

    void startMapShopActivity(Context context, String title);

    View getStoreDetailArenView(Context context, String type, String appId, String storeId, String storeName,
                                String businessId, String businessName, int valueStatus, String addressCurrent,
                                String humanName, int itemPosition);
}
