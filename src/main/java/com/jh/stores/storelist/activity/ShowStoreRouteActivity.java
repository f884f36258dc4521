/*
 * Parses the store from the intent extra, then places two markers on an AMap MapView: the user's
 * last known position and the store. It joins them with a straight polyline and centers the camera
 * on the store. The text above the map shows province, city and the formatted straight-line
 * distance. The MapView's lifecycle is forwarded from the activity's callbacks.
 */
package com.jh.stores.storelist.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.stores.storelist.dto.StoreSDTO;
import com.jh.stores.storelist.fragment.MultipleStoresFragment;
import com.jh.stores.utils.GetLocationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The way to a store on the map, when no other map app can navigate: the user's position and the
 * store (from the STORESDTO extra, GCJ-02) as markers joined by a line, with the straight-line
 * distance.
 */
public class ShowStoreRouteActivity extends JHFragmentActivity {
    private MapView mapView;
    private StoreSDTO store;
    private float distance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing or unparsable extra yields an empty store at latitude 0, longitude 0 with null
        // names.
        store = GsonUtils.parseMessage(getIntent().getStringExtra(MultipleStoresFragment.STORESDTO), StoreSDTO.class);
        if (store == null) {
            store = new StoreSDTO();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(this);
        info.setId(android.R.id.text1);
        info.setPadding(24, 24, 24, 24);
        root.addView(info);
        mapView = new MapView(this);
        // Height 0 with weight 1 lets the map fill the space left below the text.
        root.addView(mapView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // MapView needs onCreate with the saved state after it is created, and the resume, pause
        // and destroy calls below, to draw and release the map.
        mapView.onCreate(savedInstanceState);

        GetLocationUtils location = new GetLocationUtils(this);
        LatLng me = new LatLng(location.getLastLatitude(), location.getLastLongitude());
        // LatLng takes latitude first, hence YAxis before XAxis.
        LatLng target = new LatLng(store.getYAxis(), store.getXAxis());
        // Metres along the earth's surface between the two points, not along a road.
        distance = AMapUtils.calculateLineDistance(me, target);
        mapView.getMap().addMarker(new MarkerOptions().position(me).title("\u6211\u7684\u4f4d\u7f6e"));
        mapView.getMap().addMarker(new MarkerOptions().position(target)
                .title(store.getName() == null ? "" : store.getName()));
        List<LatLng> line = new ArrayList<>();
        line.add(me);
        line.add(target);
        mapView.getMap().addPolyline(new PolylineOptions().addAll(line).width(8).color(Color.BLUE));
        mapView.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(target, 14));
        StringBuilder text = new StringBuilder();
        if (store.getProvince() != null) {
            text.append(store.getProvince());
        }
        // The city is skipped when null or equal to the province, so the name is not printed
        // twice.
        if (store.getCity() != null && !store.getCity().equals(store.getProvince())) {
            text.append(store.getCity());
        }
        text.append("  \u76f4\u7ebf\u8ddd\u79bb ").append(formatDistance(distance));
        info.setText(text.toString());
    }

    /** Metres under 1 km, else km with one decimal. */
    public static String formatDistance(float metres) {
        // The test uses the raw value: 999.6 rounds to "1000m", while 1234 gives "1.2km".
        // Locale.US keeps the decimal point a dot.
        if (metres < 1000) {
            return Math.round(metres) + "m";
        }
        return String.format(java.util.Locale.US, "%.1fkm", metres / 1000f);
    }

    public float getDistance() {
        return distance;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused and destroyed before the activity's own callbacks run.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
