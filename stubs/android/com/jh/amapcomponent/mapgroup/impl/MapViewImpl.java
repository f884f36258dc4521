/* Stand-in for another component's interface: what a map fragment of the AMap component offers. */
package com.jh.amapcomponent.mapgroup.impl;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.jh.amapcomponent.mapgroup.model.MapModel;

import java.util.List;

public interface MapViewImpl {
    /** The map finished setting up. */
    interface MapListner {
        void onInitFinish();
    }

    /** The view of marker position (the clicked look when isClick) and its clicks. */
    interface GetViewCallBack {
        View getClickView(boolean isClick, int position);

        void onClick(int position);

        void onPersonClick(String flagId);
    }

    /** The info window of a marker. */
    interface GetInfoWindowViewCallBack {
        View getInfoWindowView(Marker marker, boolean isSmall, String flagId);
    }

    /** A view shown under the map. */
    interface GetBottomView {
        View getBottomView();
    }

    /** A click on the map outside the marker views. */
    interface OnMapClickOutsideLisener {
        void onClickViewOutSide(int position, int typeView);
    }

    void setMapData(List<MapModel> datas);

    void getMapIconView(GetViewCallBack callBack, boolean isClickSetIcon);

    void getMapInfoWindowView(GetInfoWindowViewCallBack callBack);

    void setMapBottomView(GetBottomView callBack);

    float getCurrentZoom();

    void setCurrentZoom(float zoom);

    void setMapChange(List<LatLng> points);

    void setMapChange(LatLng center, float zoom);

    void setMapChange(LatLngBounds bounds, int delayMillis);

    void setMapChangeLocation(LatLng center);

    void setMapSelfLocation();

    void removerMarker(int position);

    /** The area (an implementation may narrow the type, e.g. to AreaDto) at a screen point of the map, or null. */
    Object getLoactionPoint(int point);

    void notifyItemChanged(int position);

    void notifyDataChanged();
}
