/*
 * Drives the government-management map screen: it resolves the working area, builds the title bar,
 * fetches business-type filters and the power list, and creates a sub-controller for each map
 * mode. In main mode, init resolves the area from the configured storeArea code, or from a device
 * fix that is reverse-geocoded through success, getLocationAddress and onRegeocodeSearched. Both
 * routes end in showInfo, which centres the map and, after the first camera move, requests the
 * power list. getControlByType reads that list through getList, so the list should be loaded
 * before modes are switched.
 */
package com.jh.precisecontrolcom.common.mapcontrol.govermanager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.reflect.TypeToken;
import com.jh.amapcomponent.mapgroup.fragment.PublicMapFragment;
import com.jh.amapcomponent.mapgroup.impl.ILocationResultCallBack;
import com.jh.amapcomponent.mapgroup.utils.GetLocationUtils;
import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.LocationDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.precisecontrolcom.common.activitys.GoverSearchActivity;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.fragment.MapBaseManagerFragment;
import com.jh.precisecontrolcom.common.impl.MapControlAbstract;
import com.jh.precisecontrolcom.common.impl.MapGoverManagerImpl;
import com.jh.precisecontrolcom.common.model.req.ReqBusinessType;
import com.jh.precisecontrolcom.common.model.req.ReqGoverManagerSelfPatrolBusiness;
import com.jh.precisecontrolcom.common.model.res.ResBusinessType;
import com.jh.precisecontrolcom.common.model.res.ResGetRole;
import com.jh.precisecontrolcom.common.model.res.ResGoverManagerSelfPatrolBusiness;
import com.jh.precisecontrolcom.common.model.res.ResStoreSelfList;
import com.jh.precisecontrolcom.common.utils.MapViewUtils;
import com.jh.precisecontrolcom.common.utils.ShapeViewUtils;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;
import com.jh.publicintelligentsupersion.utils.PbClickListener;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.List;

public class GoverManagerInitControl extends MapControlAbstract implements View.OnClickListener, ILocationResultCallBack, GeocodeSearch.OnGeocodeSearchListener {

    public static final int REQUEST_QRCODE = 1001;
    /**
     * Request code passed to the area-picker activity that opens when the area title is tapped.
     */
    private final int REQ_CODE = 99;
    private int comeType; // 跳转到地图页面的类型
    private TextView titleArea, searchText;
    private AreaDto areaDto;
    private List<ResGoverManagerSelfPatrolBusiness.PowerList> mPowerlist;
    private List<ResBusinessType> mResBussinesstype;
    // 防快速点击
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 1000;
    // 位置变量
    private double lat, lng;
    private GeocodeSearch geocoderSearch;
    private GetLocationUtils getLocationUtils;
    private MapControlAbstract mSingeControl;
    /**
     * Stays -1 until getControlByType records a mode; that value is passed to the search screen as
     * the current type.
     */
    private int currentType = -1;

    public GoverManagerInitControl(Context context, MapGoverManagerImpl.ImapManagerPresenter presenter, boolean isSearch) {
        super(context, presenter, isSearch);
        // Stores 0 under the shared "MapType" key whenever one of these controllers is created.
        SharedPPreciseUtils.getInstance().save("MapType", 0);
    }

    @Override
    public void init() {
        // Search mode hides all six view areas and loads nothing; main mode turns on the first and
        // the last three.
        if (isSearch) {
            presenter.setViewState(false, false, false, false, false, false);
        } else {
            presenter.setViewState(true, false, false, true, true, true);
        }
        if(isSearch){
            return;
        }
        // Layout and business-type requests start before the area is known; the power list is
        // requested later, only once showInfo's camera move finishes.
        getTwoLayoutData(presenter.getLayoutTwoId(), true, null);
        getBusinessData(null);
        // 显示地图数据信息
        IStartChangeAreaInterface iStartChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
        if (iStartChangeAreaInterface != null) {
            // The configured storeArea code is looked up first; a non-null result skips location
            // entirely.
            areaDto = iStartChangeAreaInterface.getAreaByCode(AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea"));
            if (areaDto != null) {
                showInfo();
            } else {
                // Only when lookup fails and the configured value is exactly "000000" does the
                // code fall back to a device fix; any other unresolved code just shows a failure
                // toast.
                if ("000000".equals(AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea"))) {
                    getLocationUtils = GetLocationUtils.getInstance(context);
                    getLocationUtils.setiLocationResultCallBack(this);
                    getLocationUtils.getLocation();
                } else {
                    BaseToast.getInstance(context, "获取区域失败").show();
                }
            }
        }
    }

    @Override
    public void setSearchContext(String searchContext) {
        // Ignored until getTitleView has built the search layout, and empty text never clears what
        // is already shown.
        if (searchText != null && !TextUtils.isEmpty(searchContext)) {
            searchText.setText(searchContext);
        }
    }

    @Override
    public AreaDto getLocalAreaMsg() {
        return areaDto;
    }

    @Override
    public List<ResBusinessType> getFilterType() {
        return mResBussinesstype;
    }

    @Override
    public View getTitleView(Context context) {
        View layout;
        // In search mode, back and tapping the text return to the previous fragment, while delete
        // finishes the whole activity.
        if (isSearch) {  // 搜索页面
            layout = LayoutInflater.from(context).inflate(R.layout.title_gover_search_layout, null);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TextUtil.dp2px(context, 66)));
            layout.findViewById(R.id.btn_search_back).setOnClickListener(new PbClickListener() {
                @Override
                public void onClickView(View v) {
                    presenter.finishFragment();
                }
            });
            layout.findViewById(R.id.img_search_delete).setOnClickListener(new PbClickListener() {
                @Override
                public void onClickView(View v) {
                    presenter.finishActivity();
                }
            });
            searchText = (TextView) layout.findViewById(R.id.text_search_context);
            searchText.setOnClickListener(new PbClickListener() {
                @Override
                public void onClickView(View v) {
                    presenter.finishFragment();
                }
            });
            // 设置背景色
            ShapeViewUtils.setViewShape(context, layout
                    .findViewById(R.id.llayout_search_area), 4, 1);
        } else {  // 主页面
            // In main mode, back, the search box and the scan icon all go through onClick, so they
            // share its debounce.
            layout = LayoutInflater.from(context).inflate(R.layout.title_gover_manager_layout, null);
            titleArea = (TextView) layout.findViewById(R.id.text_area);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TextUtil.dp2px(context, 66)));
            layout.findViewById(R.id.btn_gover_back).setOnClickListener(this);
            layout.findViewById(R.id.llayout_search_area_content).setOnClickListener(this);
            layout.findViewById(R.id.img_search_zxing).setOnClickListener(this);
            // 设置背景色
            ShapeViewUtils.setViewShape(context, layout
                    .findViewById(R.id.llayout_search_area), TextUtil.dp2px(context, 4), 1);
        }
        layout.setTag(true);
        return layout;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Drops taps that come less than MIN_CLICK_DELAY_TIME after the last accepted one; for
        // example, taps at 5000 ms and 5600 ms give a 600 ms gap, so the second is ignored.
        if ((currentTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = currentTime;
        if (v.getId() == R.id.btn_gover_back) { // 返回
            presenter.finishActivity();
        } else if (v.getId() == R.id.llayout_search_area_content) { // 搜索框
            // Search and scan do nothing until getControlByType has created a sub-controller.
            if(mSingeControl != null){
                // The random-check and government modes refuse search with a toast; the other
                // modes open it.
                if(mSingeControl instanceof MapGoverMangerRandomControl || mSingeControl instanceof MapGoverMangerGovernmentControl){
                    BaseToast.getInstance(context, "此模式下不支持搜索").show();
                }else {
                    // These locals shadow the fields of the same names; without a self location
                    // the search starts from 0, 0.
                    double lat = 0;
                    double lng = 0;
                    if (presenter.getSelfLocation() != null) {
                        lat = presenter.getSelfLocation().latitude;
                        lng = presenter.getSelfLocation().longitude;
                    }
                    GoverSearchActivity.startSearchActivity(context, comeType, currentType,lat, lng);
                }
            }
        } else if (v.getId() == R.id.img_search_zxing) { // 扫码
            if(mSingeControl != null){
                mSingeControl.startStoreQrCode();
            }
        }
    }

    /**
     * 获取治理数据
     */
    public void getGoverManagerSelfPatrolBusiness() {
        // Builds the request from values stored in the shared preferences and the logged-in user
        // id.
        ReqGoverManagerSelfPatrolBusiness.Request request = new ReqGoverManagerSelfPatrolBusiness.Request();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setOrgId(SharedPPreciseUtils.getInstance().getString("orgId"));
        request.setUserId(ILoginService.getIntance().getLastUserId());
        request.setClientType(SharedPPreciseUtils.getInstance().getInt("ClientType", 0));
        String json = SharedPPreciseUtils.getInstance().getString("RoleCode");
        // The role list is sent only when a "RoleCode" JSON string has been stored; otherwise it
        // is left unset.
        if (!TextUtils.isEmpty(json)) {
            request.setRoleInfoList(GsonUtils.fromJson(json, ResGetRole.Content.class).getDatas());
        }
        request.setRoleType(SharedPPreciseUtils.getInstance().getInt("RoleType", 0));
        ReqGoverManagerSelfPatrolBusiness req = new ReqGoverManagerSelfPatrolBusiness();
        req.setRequest(request);
        HttpRequestUtils.postHttpData(req, HttpUrls.getGoverManagerSelfAndPatrolUrl(), new ICallBack<ResGoverManagerSelfPatrolBusiness>() {
            @Override
            public void success(ResGoverManagerSelfPatrolBusiness obj) {
                if (obj != null && obj.getIsSuccess() && obj.getContent() != null) {
                    // The field is overwritten even with an empty or null list, but the presenter
                    // is told only when the list has entries, so a failed reload leaves the old
                    // buttons on screen while getList sees the new value.
                    mPowerlist = obj.getContent().getPowerList();
                    if (mPowerlist != null && mPowerlist.size() > 0) {
                        presenter.setGoverManagerChangeData(mPowerlist, true);
                    }
                } else {
                    BaseToast.getInstance(context, context.getResources().getString(R.string.http_get_error)).show();
                }
            }

            @Override
            public void fail(String errorCode, boolean isNoNetWork) {
                MapViewUtils.showNetState(context, isNoNetWork);
            }
        }, ResGoverManagerSelfPatrolBusiness.class);
    }

    @Override
    public int getCurrentType() {
        return currentType;
    }

    @Override
    public void setComeType(int intentType) {
        this.comeType = intentType;
    }

    @Override
    public MapControlAbstract getControlByType(int mapType) {
        // Resets mSingeControl first, so a mode other than 0, 1, 2 or 4 returns null and disables
        // search and scan in onClick.
        currentType = mapType;
        mSingeControl = null;
        // 获取不同数据
        if (mapType == 0) {
            // 巡查管控
            if (comeType == 2) { // 巡查员
                // For mode 0, comeType 2 picks the inspector controller and any other value picks
                // the patrol controller.
                mSingeControl = new MapGoverInspectorsControl(context, presenter, isSearch, isSearch ? null : getList(mapType),this);
            } else {
                mSingeControl = new MapGoverMangerPatrolControl(context, presenter, isSearch, isSearch ? null : getList(mapType),this);
            }
        } else if (mapType == 1) {
            // 自查自纠
            mSingeControl = new MapGoverManagerSelfControl(context, presenter, isSearch,  isSearch ? null : getList(mapType),this);
        } else if (mapType == 2) {
            // 随机核查
            mSingeControl = new MapGoverMangerRandomControl(context, presenter, isSearch, isSearch ? null : getList(mapType),this);
        } else if (mapType == 4) {
            // 政府管控
            mSingeControl = new MapGoverMangerGovernmentControl(context, presenter, isSearch, isSearch ? null : getList(mapType),this);
        }
        return mSingeControl;
    }

    public List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> getList(int mapType) {
        List<ResGoverManagerSelfPatrolBusiness.NumberButtonList> list = null;
        // Returns the button list of the first power entry whose powerItem equals mapType; for
        // example, items [0, 1] with mapType 4 give null.
        for (ResGoverManagerSelfPatrolBusiness.PowerList model : mPowerlist) {
            if (model.getPowerItem() == mapType) {
                list = model.getNumberButtonList();
                return list;
            }
        }
        return list;
    }

    @Override
    public ResStoreSelfList.Data getmSelfShop() {
        return super.getmSelfShop();
    }

    @Override
    public void getRightBusinessData(final MapBaseManagerFragment.OnBusinessCallBack callBack) {
        // Uses the cached list when one exists. Otherwise it fetches, and then the callback fires
        // only if the response parses to a non-empty list.
        if(mResBussinesstype == null){
            getBusinessData(callBack);
        }else {
            callBack.onSuccess(mResBussinesstype);
        }
    }

    public void getBusinessData(final MapBaseManagerFragment.OnBusinessCallBack callBack) {
        ReqBusinessType req = new ReqBusinessType();
        // This lookup sends type 3 together with the app, org and user ids.
        req.type = 3;
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setOrgId(SharedPPreciseUtils.getInstance().getString("orgId"));
        req.setUserId(ILoginService.getIntance().getLastUserId());
        HttpRequestUtils.postHttpData(req, HttpUrls.getBusinessType(), new ICallBack<String>() {
            @Override
            public void success(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // The response comes back as a raw string and is parsed into the list here; a
                    // parse result is cached even when it is empty.
                    mResBussinesstype = GsonUtils.parseList(result, new TypeToken<List<ResBusinessType>>() {
                    });
                    if (mResBussinesstype != null && mResBussinesstype.size() > 0) {
                        if (callBack != null) {
                            callBack.onSuccess(mResBussinesstype);
                        }
                    }
                }

            }

            @Override
            public void fail(String errorCode, boolean isNoNetWork) {
                MapViewUtils.showNetState(context, isNoNetWork);
            }
        }, String.class);
    }

    @Override
    public void setAreaName(String areaName) {
        // Does nothing until the main-mode title view has been inflated, and ignores empty names.
        if (titleArea != null && !TextUtils.isEmpty(areaName)) {
            titleArea.setText(areaName);
        }
    }

    private void showInfo() {
        List<LatLng> mPoints = new ArrayList<>();
        // The south-west and north-east corners form the area's bounding points, used for the
        // inside-area test below.
        mPoints.add(new LatLng(areaDto.getSwlat(), areaDto.getSwlng()));
        mPoints.add(new LatLng(areaDto.getNelat(), areaDto.getNelng()));
        // 判断当前经纬度是否在坐标系内
        if (presenter.getSelfLocation() != null && MapViewUtils.PtInPolygon(presenter.getSelfLocation(), mPoints)) {
            areaDto.setLat(presenter.getSelfLocation().latitude);
            areaDto.setLng(presenter.getSelfLocation().longitude);
        }
        // 设置area标识名称
        presenter.setOnCamereChangeFinish(new PublicMapFragment.OnMapChangeFinish() {
            @Override
            public void onMapChangeFinish(CameraPosition cameraPosition) {
                // 地图移动完成，取消监听
                presenter.setOnCamereChangeFinish(null);
                titleArea.setText(areaDto.getName());
                titleArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("devlog", "onClick: 点击事件");
                        IStartChangeAreaInterface iStartChangeAreaInterface = (IStartChangeAreaInterface)
                                ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS
                                        , "IStartChangeAreaInterface", null);
                        if (iStartChangeAreaInterface != null) {
                            // context is cast to Activity so the picker can return its result
                            // under REQ_CODE.
                            iStartChangeAreaInterface.startChangeAreaActivity((Activity) context, REQ_CODE
                                    , areaDto.getCode(), true);
                        }
                        UmengUtils.onEvent(context, UmengConstant.hdygcy_task, UmengConstant.hdygcy_home_area);
                    }
                });
                getGoverManagerSelfPatrolBusiness();
            }
        });
        // 设置地图显示中心点
        mBasehandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LatLng center = new LatLng(areaDto.getLat(), areaDto.getLng());
                presenter.setMapChange(center, 1000);
            }
        }, 100);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Proceeds only when rCode is 1000 and the result has a non-empty area code; any other
        // result leaves the area unresolved, with no message.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && !TextUtils.isEmpty(regeocodeResult.getRegeocodeAddress().getAdCode())) {
                AreaDto dto = new AreaDto();
                dto.setCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                dto.setName(regeocodeResult.getRegeocodeAddress().getDistrict());
                dto.setLat(lat);
                dto.setLng(lng);
                IStartChangeAreaInterface iStartChangeAreaInterface = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
                if (iStartChangeAreaInterface != null) {
                    // When the area service is available, its parent area for the geocoded code
                    // replaces dto, so the dto's district name and fix coordinates are not used;
                    // otherwise dto is used as built.
                    areaDto = iStartChangeAreaInterface.getParentArea(dto.getCode());
                } else {
                    areaDto = dto;
                }
                showInfo();
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void success() {
        // Stores the fix in the fields so onRegeocodeSearched can copy it into the area it builds.
        lat = getLocationUtils.getLastLatitude();
        lng = getLocationUtils.getLastLongitude();
        LocationDto dto = new LocationDto();
        dto.setmCacheLat(lat);
        dto.setmCacheLng(lng);
        // 开始获取位置详情
        geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
        getLocationAddress(lat, lng);
    }

    @Override
    public void fail() {

    }

    @Override
    public void timeOut() {
    }

    private void getLocationAddress(double lat, double lng) {
        LatLonPoint point = new LatLonPoint(lat, lng);
        // Asks AMap to reverse-geocode within a 200-metre radius, using AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

}
