/*
 * Drives the random-examine map screen. It turns on AMap location tracking with the marker hidden
 * and passes each location fix on to the MapView. It also builds three network requests and queues
 * them on JHTaskExecutor. Each request is an anonymous task whose initParams fills a request
 * object from the captured arguments and the logged-in user, and the results go to the caller's
 * INetworkCallBack. requestRanMapList reads the map projection when initParams runs, so the map
 * must already be laid out by then.
 */
package com.jh.precisecontrolcom.randomexamine.mvp.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.randomexamine.dto.req.ReqPatrolDetail;
import com.jh.precisecontrolcom.randomexamine.dto.req.ReqRanMapList;
import com.jh.precisecontrolcom.randomexamine.dto.req.ReqRanTask;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespPatrolDetail;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespRanMapList;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespRanTask;
import com.jh.precisecontrolcom.randomexamine.interfaces.INetworkCallBack;
import com.jh.precisecontrolcom.randomexamine.mvp.view.MapView;
import com.jh.precisecontrolcom.randomexamine.task.PatrolDetailTask;
import com.jh.precisecontrolcom.randomexamine.task.RanMapListTask;
import com.jh.precisecontrolcom.randomexamine.task.RanWorkTask;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

public class MapModel implements AMap.OnMyLocationChangeListener {

    private MapView mMapView;
    private String address = "北京市海淀区";

    public MapModel(MapView mapView) {
        mMapView = mapView;
    }

    /**
     * Registers this model as the location listener, so onMyLocationChange gets no fixes until
     * this has run on the map. The style locates every 2000 ms and follows the device without
     * moving the camera to centre it. The accuracy circle is fully transparent.
     */
    public void laodLocation(AMap map) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        // 定位间隔2秒
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.store_info_location));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.TRANSPARENT);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);// 设置圆形的填充颜色
        // The marker is hidden, but setMyLocationEnabled(true) below still starts locating, so
        // fixes keep arriving at the listener.
        myLocationStyle.showMyLocation(false);// 不显示定位蓝点
        map.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        map.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        map.setOnMyLocationChangeListener(this);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // With no view attached, location fixes are dropped.
        if (null != mMapView) {
            mMapView.onMyLocationChange(location);
        }
    }

    /**
     * The user account, id and name are read from ILoginService when the task calls initParams,
     * not when this method is called. lat and lon are sent as the strings given.
     */
    public void requestRanWorkTask(Context context, final String lat, final String lon , INetworkCallBack<RespRanTask> iNetworkCallBack) {
        RanWorkTask ranWorkTask = new RanWorkTask(context, iNetworkCallBack) {
            @Override
            public ReqRanTask initParams() {
                ReqRanTask reqRanTask = new ReqRanTask();
                reqRanTask.setAppId(ParamUtils.getAppId());
                reqRanTask.setUserAccount(ILoginService.getIntance().getAccount());
                reqRanTask.setUserId(ILoginService.getIntance().getLoginUserId());
                reqRanTask.setUserName(ILoginService.getIntance().getLoginUserName());
                reqRanTask.setLatitude(lat);
                reqRanTask.setLongitude(lon);
                return reqRanTask;
            }
        };
        JHTaskExecutor.getInstance().addTask(ranWorkTask);
    }

    public void requestRanMapList(Context context, final String locationLon,
                                  final String locationLat, final int general,
                                  final int w, final int h, final AMap aMap,
                                  INetworkCallBack<RespRanMapList> iNetworkCallBack) {
        // Sends the device location plus the centre and four corners of the visible map, so the
        // server can tell what area is on screen.
        RanMapListTask ranMapListTask = new RanMapListTask(context, iNetworkCallBack) {
            @Override
            public ReqRanMapList initParams() {
                ReqRanMapList reqRanMapList = new ReqRanMapList();
                reqRanMapList.setGeneral(general);
                reqRanMapList.setUserId(ILoginService.getIntance().getLoginUserId());
                reqRanMapList.setLocationLat(locationLat);
                reqRanMapList.setLocationLon(locationLon);
                // Screen points are turned into map coordinates. With w=1080 and h=1920 the points
                // are: centre (540,960), northeast (1080,0), northwest (0,0), southeast
                // (1080,1920), southwest (0,1920). The screen origin is top-left, so y=0 is the
                // top edge.
                LatLng centerLatLon = transScreenPoint(w/2, h/2, aMap);
                reqRanMapList.setCenterLat(String.valueOf(centerLatLon.latitude));
                reqRanMapList.setCenterLon(String.valueOf(centerLatLon.longitude));
                LatLng norhHeastLatLon = transScreenPoint(w, 0, aMap);
                reqRanMapList.setNortheastLat(String.valueOf(norhHeastLatLon.latitude));
                reqRanMapList.setNortheastLon(String.valueOf(norhHeastLatLon.longitude));
                LatLng northwestLatLon = transScreenPoint(0, 0, aMap);
                reqRanMapList.setNorthwestLat(String.valueOf(northwestLatLon.latitude));
                reqRanMapList.setNorthwestLon(String.valueOf(northwestLatLon.longitude));
                LatLng southheast = transScreenPoint(w, h, aMap);
                reqRanMapList.setSoutheastLat(String.valueOf(southheast.latitude));
                reqRanMapList.setSoutheastLon(String.valueOf(southheast.longitude));
                LatLng southwestLatLon = transScreenPoint(0, h, aMap);
                reqRanMapList.setSouthwestLat(String.valueOf(southwestLatLon.latitude));
                reqRanMapList.setSouthwestLon(String.valueOf(southwestLatLon.longitude));
                return reqRanMapList;
            }
        };
        JHTaskExecutor.getInstance().addTask(ranMapListTask);
    }

    /**
     * Queues a detail request for one patrol. It sends the patrol id, the caller's location
     * strings and the app id, but no user fields.
     */
    public void requestPatrolDetail(Context context, final String patrolId, final String lat,
                                    final String lon, INetworkCallBack<RespPatrolDetail> iNetworkCallBack) {
        PatrolDetailTask patrolDetailTask = new PatrolDetailTask(context, iNetworkCallBack) {
            @Override
            public ReqPatrolDetail initParams() {
                ReqPatrolDetail patrolDetail = new ReqPatrolDetail();
                patrolDetail.setLocationLatitude(lat);
                patrolDetail.setLocationLongitude(lon);
                patrolDetail.setPatrolId(patrolId);
                patrolDetail.setAppId(ParamUtils.getAppId());
                return patrolDetail;
            }
        };
        JHTaskExecutor.getInstance().addTask(patrolDetailTask);
    }

    /**
     * The result depends on the camera at the moment of the call. After the map pans or zooms, the
     * same pixel gives a different LatLng.
     */
    public LatLng transScreenPoint(int x, int y, AMap aMap) {
        Point p = new Point(x, y);
        return aMap.getProjection().fromScreenLocation(p);
    }
}
