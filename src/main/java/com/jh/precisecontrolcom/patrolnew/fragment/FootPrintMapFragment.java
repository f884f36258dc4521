/*
 * Hosts an AMap map view that shows footprint markers, an info window, a dotted route line and the
 * user's location, and serves the MapViewImpl calls of its host. setMapData passes a list of
 * MapModel to setMapDataState, which turns each entry into MarkerOptions; setAnimation then
 * reconciles these with the markers already shown, using the id before "@@" in each title.
 * mapScreenMarkers holds the shown markers in list order, and setMarkerClick, removerMarker and
 * notifyItemChanged select markers by position in it. onCreateView must run before any map call,
 * because it sets aMap and resets the track lists, and the lifecycle overrides forward to the
 * MapView.
 */
package com.jh.precisecontrolcom.patrolnew.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.jh.amapcomponent.mapgroup.impl.MapViewImpl;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.amapcomponent.mapgroup.utils.GetLocationUtils;
import com.jh.amapcomponent.mapgroup.utils.MapUtils;
import com.jh.amapcomponent.utils.LocationUtils;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.liveinterface.dto.AreaDto;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FootPrintMapFragment extends Fragment  implements AMap.OnMarkerClickListener, AMap.OnMapClickListener, MapViewImpl, AMap.InfoWindowAdapter {
    private AMap aMap;
    private View mapLayout;
    private MapView mapView;
    /**
     * Last list given to setMapDataState; with a replace it is the caller's own list object, so a
     * later append adds to that same list.
     */
    private List<MapModel> datas;
    private List<Polyline> polylines;
    private GetLocationUtils getLocationUtils;
    private double selfLat;
    private double selfLng;
    private List<SmoothMoveMarker> smoothMoveMarkers;
    private MapListner mapListner;
    private GetViewCallBack viewCallBack;
    private MyLocationStyle myLocationStyle;
    private boolean isSelfLocation = false;

    @Override
    public void getMapInfoWindowView(GetInfoWindowViewCallBack photoURLCallBack) {

    }

    public void setMapListener(MapListner mapListner) {
        this.mapListner = mapListner;
    }

    public interface MapListner {
        void onInitFinish();
    }

    public FootPrintMapFragment() {
    }
    /**
     * The listener passed here is called from setMapConfig each time onCreateView runs, once the
     * map has been configured.
     */
    public FootPrintMapFragment(MapListner mapListner) {
        this.mapListner = mapListner;
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same broadcast is sent again in onDestroy, so receivers hear of both the map's
        // creation and its destruction, limited to holders of the location permission.
        Intent intent = new Intent("com.jh.amapcomponent.LOCATION_SEND");
        getActivity().sendBroadcast(intent,LocationUtils.getLocationPermission(getActivity()));
        // The layout and MapView are inflated only on the first call; later calls return the same
        // view and reuse the aMap already obtained.
        if (mapLayout == null) {

            mapLayout = inflater.inflate(R.layout.fragment_public_map, null);
            mapView = mapLayout.findViewById(R.id.mapview);
            mapView.onCreate(savedInstanceState);
            if (aMap == null) {

                aMap = mapView.getMap();
            } else {
                if (mapLayout.getParent() != null) {
                    ((ViewGroup) mapLayout.getParent()).removeView(mapLayout);
                }
            }
        }
        // The track lists are recreated on every view creation, so clearTrack after a recreation
        // only sees entries added since then.
        polylines = new ArrayList<>();
        smoothMoveMarkers = new ArrayList<>();
        aMap.removecache();
        aMap.reloadMap();
        aMap.runOnDrawFrame();
        setMapConfig();
        return mapLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    public void getMapScreenShot(AMap.OnMapScreenShotListener onMapScreenShotListener) {
        aMap.getMapScreenShot(onMapScreenShotListener);
    }

    private void setMapConfig() {
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setTiltGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setLogoBottomMargin(-50);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.showMapText(false);
        // onInitFinish fires after the gesture and listener setup, so a listener may safely call
        // map methods such as setMapData from it.
        if (mapListner != null) {
            mapListner.onInitFinish();
        }
    }


    /**
     * Until this is called the map draws its own info windows, and getInfoWindow is not consulted.
     */
    public void setInfoWindowListener() {
        if (aMap != null)
            aMap.setInfoWindowAdapter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs each lifecycle event forwarded; onPause, onDestroy and onSaveInstanceState
        // below do the same.
        mapView.onResume();


    }

    @Override
    public float getCurrentZoom() {
        return aMap.getCameraPosition().zoom;

    }

    @Override
    public void setCurrentZoom(float vZoom) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(vZoom));

    }


    /**
     * Updates the location every 2000 ms with a custom icon, and makes the accuracy circle's
     * outline and fill transparent so only the icon shows; this variant fixes the location type at
     * 6.
     */
    public void initLocation() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.store_info_location));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(6);
        aMap.setMyLocationStyle(myLocationStyle);

    }

    /**
     * Same setup as initLocation(), but the caller picks the location type.
     */
    public void initLocation(int type) {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.store_info_location));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.myLocationType(type);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Adds a flag that decides whether the location icon is drawn while location stays enabled.
     */
    public void initLocation(int type, boolean isVisibilty) {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.store_info_location));
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationEnabled(true);
        myLocationStyle.showMyLocation(isVisibilty);
        myLocationStyle.myLocationType(type);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    public void setMapDismissLisener() {
    }



    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        Intent intent = new Intent("com.jh.amapcomponent.LOCATION_SEND");
        getActivity().sendBroadcast(intent,LocationUtils.getLocationPermission(getActivity()));

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Grows the marker from scale 0 to full size over 500 ms at a constant rate; a null marker is
     * ignored.
     */
    private void startGrowAnimation(Marker marker) {
        if (marker != null) {
            Animation animation = new ScaleAnimation(0, 1, 0, 1);
            animation.setInterpolator(new LinearInterpolator());
            //整个移动所需要的时间
            animation.setDuration(500);
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * Simulates a tap on the marker at position y in mapScreenMarkers; a position at or past the
     * end is ignored.
     */
    public void setMarkerClick(int y) {
        if (mapScreenMarkers != null && y < mapScreenMarkers.size()) {
            onMarkerClick(mapScreenMarkers.get(y));
        }

    }


    private Marker mCurrentMarker;

    /**
     * At most one info window is open: the previous marker's window is hidden before the new one
     * is shown and raised above the others.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (mCurrentMarker != null) {
            mCurrentMarker.hideInfoWindow();
        }
        mCurrentMarker = marker;
        mCurrentMarker.showInfoWindow();
        marker.setToTop();
        aMap.runOnDrawFrame();
        // Returning true marks the click as handled by this listener.
        return true;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Every marker gets the same inflated layout as its info window, whatever its title or
     * snippet.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return getLayoutInflater(null).inflate(R.layout.activity_patrol_footprint_map_window, null);
    }


    /**
     * Always a full replace: markers whose ids are not in newDatas are removed from the map.
     */
    @Override
    public void setMapData(List<MapModel> newDatas) {
        setMapDataState(false, newDatas);

    }

    /**
     * 存储当前屏幕上所有的marker
     */
    private List<Marker> mapScreenMarkers = new ArrayList<Marker>();

    /**
     * 本次所有需要显示Marker的VO集合
     */
    private synchronized void setMapDataState(boolean isAdd, List<MapModel> newDatas) {
        //是否是追加Marker的操作(为true，则将本次志远显示的Marker的VO集合和之前的集合合并)
        if (isAdd) {
            // Append mode joins the new entries onto the stored list and then rebuilds options for
            // the whole combined list, not just the new entries.
            if (datas != null) {
                datas.addAll(newDatas);
            } else {
                datas = newDatas;
            }
        } else {
            datas = newDatas;
        }
        List<MarkerOptions> markerOptionsList = new ArrayList<MarkerOptions>();
        try {
            if (datas != null && datas.size() > 0) {
                // startInde is always 0, so the loop covers every entry; null entries are skipped,
                // so three entries with one null give two options.
                int startInde = datas.size() - datas.size();
                Log.e("wlj", "setMapData--" + (datas.size()));

                for (int i = startInde; i < datas.size(); i++) {
                    final MapModel storeInfo = datas.get(i);
                    if (storeInfo != null) {
                        // Coordinates arrive as strings; one that does not parse throws, the catch
                        // below logs it, and the shown markers stay as they were, because
                        // setAnimation is never reached.
                        LatLng latLng = new LatLng(Double.parseDouble(storeInfo.getOrdinateLat()), Double.parseDouble(storeInfo.getOrdinateLon()));
                        //创建新的Marker
                        MarkerOptions markerOptions = setMarKerOptions(storeInfo, latLng, i);
                        markerOptionsList.add(markerOptions);
                    }
                }
                setAnimation(markerOptionsList, isAdd);

            } else {
                // An empty or null list removes every shown marker from the map.
                if (mapScreenMarkers != null) {
                    for (Marker marker : mapScreenMarkers) {
                        marker.remove();
                    }
                    mapScreenMarkers.clear();
                }
            }
        } catch (Exception e) {
            Log.e("logCrash", e == null ? "地图setMapData错误--" : "地图setMapData错误" + e.toString());
        }
    }

    /**
     * Locks on the marker list and rebuilds each icon in the unclicked state from viewCallBack,
     * using the index stored after "@@" in the title.
     */
    public void reFrushmarker() {
        synchronized (mapScreenMarkers) {
            if (mapScreenMarkers != null && mapScreenMarkers.size() > 0) {
                for (Marker marker : mapScreenMarkers) {
                    if (marker != null) {
                        try {
                            // A title "abc@@2" gives index 2; a title with no "@@", a non-numeric
                            // index or no viewCallBack throws, and the empty catch leaves that
                            // marker's icon unchanged.
                            String[] strings = marker.getTitle().split("@@");
                            marker.setIcon(BitmapDescriptorFactory.fromView(viewCallBack.getClickView(false, Integer.parseInt(strings[1]))));
                        } catch (Exception e) {
                        }
                    }
                }
                aMap.runOnDrawFrame();
            }
        }

    }


    /**
     * Builds one marker with the default footprint icon, anchored at horizontal centre and three
     * quarters of the icon's height, with the model's description as snippet.
     */
    private MarkerOptions setMarKerOptions(MapModel storeInfo, LatLng latLng, int inx) {

        String stringFlag = storeInfo.getflagId();

        if (stringFlag == null) {
            stringFlag = UUID.randomUUID().toString();
        }
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(stringFlag);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_footprint_day)));
        markerOptions.anchor(0.5f, 0.75f);
        // This replaces the title set above, so the model's title becomes the key that
        // setAnimation and reFrushmarker split on "@@".
        markerOptions.title(storeInfo.getTitle());
        markerOptions.snippet(storeInfo.getDes()).draggable(true);
        return markerOptions;
    }

    /**
     * Creates the map markers for the built options and leaves mapScreenMarkers holding exactly
     * the markers now on screen.
     */
    private void setAnimation(List<MarkerOptions> markerOptionsList, boolean isAdd) {
        List<Marker> mapScreenMarkersCurrent = new ArrayList<Marker>();
        // Append mode adds every option as a new animated marker after the existing ones, with no
        // id matching.
        if (isAdd) {
            if (markerOptionsList != null && markerOptionsList.size() > 0) {
                for (MarkerOptions markerOptions : markerOptionsList) {
                    Marker flag = aMap.addMarker(markerOptions);
                    startGrowAnimation(flag);
                    mapScreenMarkersCurrent.add(flag);
                }
            }
            mapScreenMarkers.addAll(mapScreenMarkersCurrent);
        } else {
            // Replace mode: a shown marker whose id before "@@" equals the new option's id is kept
            // rather than recreated. With shown A and B and new B and C, B stays as "B@@0", C is
            // added at position 1, and A is removed.
            for (MarkerOptions markerOptions : markerOptionsList) {
                boolean isSame = false;
                for (Marker marker : mapScreenMarkers) {
                    String newTitle = markerOptions.getTitle();
                    String shownTitle = marker.getTitle();
                    if (TextUtils.isEmpty(shownTitle) || TextUtils.isEmpty(newTitle)) {
                        continue;
                    }
                    String newId = newTitle.split("@@")[0];
                    String shownId = shownTitle.split("@@")[0];
                    if (!TextUtils.isEmpty(newId) && !TextUtils.isEmpty(shownId)) {
                        if (newId.equals(shownId)) {
                            // The kept marker's title records its position in the new list, which
                            // reFrushmarker later reads back.
                            marker.setTitle(newId + "@@" + mapScreenMarkersCurrent.size());
                            marker.showInfoWindow();
                            isSame = true;
                            mapScreenMarkersCurrent.add(marker);
                            // Breaking right after removing from the list being iterated ends that
                            // iteration, so the removal cannot disturb it; it also makes each
                            // shown marker match at most one option.
                            mapScreenMarkers.remove(marker);
                            break;
                        }
                    }
                }
                // New markers keep the model's title unchanged, with no position suffix.
                if (!isSame) {
                    Marker flag = aMap.addMarker(markerOptions);
                    startGrowAnimation(flag);
                    mapScreenMarkersCurrent.add(flag);
                }
            }
            // Whatever is left in the old list matched no new option, so it is taken off the map
            // before the list is rebuilt in the new order.
            for (Marker marker : mapScreenMarkers) {
                marker.remove();
            }
            mapScreenMarkers.clear();
            mapScreenMarkers.addAll(mapScreenMarkersCurrent);
        }
    }


    @Override
    public void setMapChange(List<LatLng> latLngList) {

    }

    @Override
    public void setMapChange(LatLng latLng, float radius) {
        if (aMap != null) {
            // The radius is divided by 1000 before MapUtils builds the bounds, so 1500 becomes
            // 1.5; the camera then animates to those bounds with 50 px padding.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(MapUtils.getLatLngBounds(latLng, radius / 1000), 50));
        }
    }

    @Override
    public void setMapChange(LatLngBounds latLngBounds, int delayMillis) {
        if (aMap != null) {
            // newLatLngBounds takes padding in pixels, so delayMillis is used as that padding.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, delayMillis));
        }
    }

    /**
     * Returns the bounds currently visible on screen, or null before the map exists.
     */
    public LatLngBounds getLatLngBounds() {
        if (aMap != null)
            return aMap.getProjection().getVisibleRegion().latLngBounds;
        return null;
    }

    /**
     * Smallest bounds holding every point; zoomToSpan only calls it with a non-empty list.
     */
    private LatLngBounds getLatLngBounds(List<LatLng> pointList) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < pointList.size(); i++) {
            LatLng p = pointList.get(i);
            b.include(p);
        }
        return b.build();
    }

    @Override
    public void setMapSelfLocation() {
    }



    @Override
    public void setMapChangeLocation(LatLng mapCenter) {
        if (mapCenter != null)
            aMap.getProjection().toScreenLocation(mapCenter);

    }

    @Override
    public void setMapBottomView(GetBottomView bottomViewCallBack) {

    }

    @Override
    public void getMapIconView(GetViewCallBack infoWindowViewCallBack, boolean isClickSetIcon) {
        this.viewCallBack = infoWindowViewCallBack;
    }

    /**
     * The removed marker stays in mapScreenMarkers, so the other markers keep their positions.
     */
    @Override
    public void removerMarker(int y) {
        if (y < mapScreenMarkers.size()) {
            Marker marker = mapScreenMarkers.get(y);
            if (marker != null) {
                marker.remove();
                marker.destroy();
            }
        }
    }

    /**
     * Returns the user's location for -1, the camera centre for 0, and an AreaDto with its default
     * values for any other value.
     */
    @Override
    public AreaDto getLoactionPoint(int point) {
        AreaDto areaDto = new AreaDto();
        // If no fix is available, the last stored coordinates are used, which are 0.0 until a fix
        // has been seen.
        if (point == -1) {
            Location myLocation = aMap.getMyLocation();
            if (myLocation != null) {
                selfLat = myLocation.getLatitude();
                selfLng = myLocation.getLongitude();
            }
            areaDto.setLng(selfLng);
            areaDto.setLat(selfLat);
        } else {
            if (point == 0) {
                LatLng mapCenter = aMap.getCameraPosition().target;
                areaDto.setLng(mapCenter.longitude);
                areaDto.setLat(mapCenter.latitude);
            }
        }
        return areaDto;
    }

    /**
     * Redraws only the marker at position y in its clicked state from viewCallBack, or with the
     * default footprint icon when no callback is set.
     */
    @Override
    public void notifyItemChanged(int y) {


        if (mapScreenMarkers != null && y < mapScreenMarkers.size()) {
            Marker marker = mapScreenMarkers.get(y);
            if (marker != null) {
                if (viewCallBack != null) {
                    marker.setIcon(BitmapDescriptorFactory.fromView(viewCallBack.getClickView(true, y)));
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_footprint_day)));
                }
                aMap.runOnDrawFrame();
            }

        }
    }
    /**
     * Same icon rebuild as notifyItemChanged, applied to every shown marker with one frame redraw
     * at the end.
     */
    @Override
    public void notifyDataChanged() {
        if (mapScreenMarkers != null && mapScreenMarkers.size() > 0) {
            int size = mapScreenMarkers.size();
            for (int i = 0; i < size; i++) {
                Marker marker = mapScreenMarkers.get(i);
                if (viewCallBack != null) {
                    if (marker != null) {
                        marker.setIcon(BitmapDescriptorFactory.fromView(viewCallBack.getClickView(true, i)));
                    }
                } else {
                    if (null != marker) {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_footprint_day)));
                    }
                }
            }
            aMap.runOnDrawFrame();
        }

    }

    /**
     * Only the route from the latest drawLines call is tracked here; each call removes the
     * previous one first.
     */
    Polyline polyline = null;
    public void drawLines(List<LatLng> list) {
        if (polyline != null) {
            polyline.remove();
        }
        if (list.size() > 0) {
            polyline = aMap.addPolyline(new PolylineOptions().addAll(list).width(20).setDottedLine(true).geodesic(true).color(Color.parseColor("#428BFE")));
        }
    }

    public interface OnAddress {
        void onState(boolean Error, String address);
    }

    /**
     * Moves the camera without animation to fit all points with 50 px padding; an empty or null
     * list, or a missing map, leaves it unchanged.
     */
    public void zoomToSpan(List<LatLng> pointList) {
        if (pointList != null && pointList.size() > 0) {
            if (aMap == null) {
                return;
            }
            LatLngBounds bounds = getLatLngBounds(pointList);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    /**
     * Type 1 removes the polylines and the smooth-move markers, while type 2 removes only the
     * polylines.
     */
    public void clearTrack(int type) {

        if (polylines != null && (type == 1 || type == 2)) {
            for (int i = 0; i < polylines.size(); i++) {
                polylines.get(i).remove();
            }
        }
        if (smoothMoveMarkers != null && type == 1) {
            for (int i = 0; i < smoothMoveMarkers.size(); i++) {
                smoothMoveMarkers.get(i).getMarker().remove();
                smoothMoveMarkers.get(i).getMarker().destroy();
            }
            smoothMoveMarkers.clear();
        }
        // The polyline list is emptied for every type, so with a type other than 1 or 2 the lines
        // stay on the map but are no longer listed.
        polylines.clear();

    }


}
