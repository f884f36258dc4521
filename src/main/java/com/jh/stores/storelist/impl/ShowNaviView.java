/*
 * Sends a store's position to whichever installed app handles a geo: view request, and opens
 * ShowStoreRouteActivity with the store's details when no such app exists. Only
 * ActivityNotFoundException leads to that fallback, and the city and province are used only there.
 */
package com.jh.stores.storelist.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.stores.storelist.activity.ShowStoreRouteActivity;
import com.jh.stores.storelist.dto.StoreSDTO;
import com.jh.stores.storelist.fragment.MultipleStoresFragment;
import com.jh.stores.utils.CoordinateTransformUtil;
import com.jh.storescomponentinterface.interfaces.IShowMapView;

/**
 * 展示路线
 */
public class ShowNaviView implements IShowMapView {
    @Override
    public void showNaviView(final Context context, final double longitude, final double latitude, final String city,
                             String province) {
        try {
            // 高德坐标（GCJ-02）转 WGS-84
            double[] wgs84 = CoordinateTransformUtil.gcj02towgs84(longitude, latitude);
            // A geo: URI takes latitude before longitude, hence wgs84[1] comes before
            // wgs84[0].
            Uri uri = Uri.parse("geo:" + wgs84[1] + "," + wgs84[0]);//经度维度调换
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an
            // Activity, such as an application context.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (ActivityNotFoundException e) {
            // The fallback DTO carries the longitude and latitude exactly as passed in, not the
            // converted WGS-84 values.
            StoreSDTO storeSDTO = new StoreSDTO();
            storeSDTO.setXAxis(longitude);
            storeSDTO.setYAxis(latitude);
            storeSDTO.setCity(city);
            storeSDTO.setProvince(province);

            Intent intent = new Intent(context, ShowStoreRouteActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The DTO travels as a JSON string under MultipleStoresFragment.STORESDTO, so the
            // route screen must read that key and parse it back.
            intent.putExtra(MultipleStoresFragment.STORESDTO, GsonUtils.format(storeSDTO));
            context.startActivity(intent);

        }
    }
}
