package com.jh.storescomponentinterface.interfaces;

import android.content.Context;

/**
 * Shows the route to a place (registered as "StoreInfo" / "IShowMapView").
 */
public interface IShowMapView {
    void showNaviView(Context context, double longitude, double latitude, String city, String province);
}
