/* Stand-in for the AMap SDK (plain; lets the code run): com.amap.api.services.geocoder.GeocodeSearch; answers from the location setting. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Reverse geocoding without a service: a point within 50 km of the position in the location
 * setting (see AMapLocationClient) gets the address of the settings (location.address, .province, .city,
 * .district, .township, .neighborhood, .adCode, .cityCode) with code 1000; any other point gets a
 * result with no address and code 1800. Answers come on the main thread.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_NO_DATA = 1800;
    private static final float MATCH_DISTANCE_M = 50000f;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeAddress address = find(query);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, address),
                            address == null ? CODE_NO_DATA : CODE_SUCCESS);
                }
            }
        });
    }

    private RegeocodeAddress find(RegeocodeQuery query) {
        if (query == null || query.getPoint() == null) {
            return null;
        }
        AMapLocation setting = AMapLocationClient.readSetting();
        if (setting.getErrorCode() != 0) {
            return null;
        }
        LatLonPoint p = query.getPoint();
        float d = AMapUtils.calculateLineDistance(new LatLng(p.getLatitude(), p.getLongitude()),
                new LatLng(setting.getLatitude(), setting.getLongitude()));
        if (d > MATCH_DISTANCE_M) {
            return null;
        }
        RegeocodeAddress a = new RegeocodeAddress();
        a.setFormatAddress(setting.getAddress());
        a.setProvince(setting.getProvince());
        a.setCity(setting.getCity());
        a.setDistrict(setting.getDistrict());
        a.setTownship(setting.getExtras() == null ? "" : setting.getExtras().getString("township", ""));
        a.setNeighborhood(setting.getExtras() == null ? "" : setting.getExtras().getString("neighborhood", ""));
        a.setAdCode(setting.getAdCode());
        a.setCityCode(setting.getCityCode());
        return a;
    }
}
