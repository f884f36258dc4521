/*
 * Backs a store list screen. It keeps the page number, search text and filter state, builds the
 * store-list and filter requests from them, and passes each network result to the presenter's
 * ILiveStoreListCallback. The constructor hands the presenter callback to BaseModel, and
 * getPresenterCallback casts it into mCallback; every result handler checks mCallback for null
 * before reporting. A city and a position are resolved through DBHelper in this order: the stored
 * history, a setting read from an asset XML file, then a fixed area code; the chosen value is
 * written back. filterList, refreshList and loadMoreList adjust mPageNum and mFilter, then queue
 * one list request whose body is read from those fields when the task builds it.
 */
package com.jh.live.models;

import android.text.TextUtils;

import com.jh.amapcomponent.mapgroup.utils.GetLocationUtils;
import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.contants.LiveComContants;
import com.jh.live.db.DBHelper;
import com.jh.live.personals.callbacks.ILiveStoreListCallback;
import com.jh.live.tasks.GetLiveStoreListFilterShowTask;
import com.jh.live.tasks.GetLiveStoreListFilterTask;
import com.jh.live.tasks.GetLiveStoreListTask;
import com.jh.live.tasks.callbacks.ICallBack;
import com.jh.live.tasks.dtos.requests.GetSpelFilterConfigReq;
import com.jh.live.tasks.dtos.requests.GetStoreListShowParamsReq;
import com.jh.live.tasks.dtos.requests.ReqLiveStoreFilterDto;
import com.jh.live.tasks.dtos.requests.ReqLiveStoreFilterSubDto;
import com.jh.live.tasks.dtos.requests.ReqLiveStoreListDto;
import com.jh.live.tasks.dtos.requests.ReqLiveStoreListSubDto;
import com.jh.live.tasks.dtos.requests.ReqLiveStoreListSubFilterDto;
import com.jh.live.tasks.dtos.results.GetSpelFilterConfigRes;
import com.jh.live.tasks.dtos.results.GetStoreListShowParamsRes;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterShowDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreListDto;
import com.jh.live.utils.HttpUtils;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.LocationDto;

import java.util.ArrayList;

public class LiveStoreListModel extends BaseModel {
    /**
     * Page index sent as pageIndex, starting at 1. Refresh and filter set it back to 1, load more
     * adds one, and resetPageNum steps it back when a load more returns nothing or fails.
     */
    private int mPageNum = 1;
    /**
     * Fixed page size sent with every list request.
     */
    private int mPageSize = 20;
    /**
     * Search text copied as is into each list request; it starts out empty.
     */
    private String mSeachContent = "";
    /**
     * Position from the location utility, filled lazily by getCurrLocation while either coordinate
     * is 0. getCurrLocation returns this same instance, so a caller that changes it changes the
     * cache.
     */
    private LocationDto mCurrLocation = new LocationDto();
    private ILiveStoreListCallback mCallback;
    /**
     * One filter instance is put into every list request. Changes made by filterList or
     * clearFilter therefore apply to the next request that is built.
     */
    private ReqLiveStoreListSubFilterDto mFilter = new ReqLiveStoreListSubFilterDto();
    private AreaDto mCurrentArea;// 当前城市
    /**
     * Fallback position used by getCurrLocation when the location utility gives no non-zero fix;
     * it is only set from outside.
     */
    private LocationDto mCurrentLocation;// 当前位置

    public LiveStoreListModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // The cast throws ClassCastException if the presenter callback given to the constructor
        // does not implement ILiveStoreListCallback.
        mCallback = (ILiveStoreListCallback) mBasePresenterCallback;
    }

    /**
     * Empties every filter field and replaces the label list with a new empty list. It neither
     * resets the page nor sends a request, so the cleared filter takes effect on the next refresh
     * or filter call.
     */
    public void clearFilter() {
        mFilter.setAreaCode("");// 区域编码
        mFilter.setDistance("");// 距离
        mFilter.setGovGrade("");// 政府等级
        mFilter.setMarketCode("");// 市场
        mFilter.setRestaurantType("");// 类型
        mFilter.setTradeAreaCode("");// 商圈
        mFilter.setBusinessstatusvalue("");// 营业状态
        mFilter.setStorescore("");// 餐饮指标
        mFilter.setLabelIds(new ArrayList<String>());//特色标签
    }

    public AreaDto getCurrentArea() {
        return mCurrentArea;
    }

    public void setCurrentArea(AreaDto current) {
        this.mCurrentArea = current;
    }

    public LocationDto getCurrentLocation() {
        return mCurrentLocation;
    }

    public void setCurrentLocation(LocationDto current) {
        this.mCurrentLocation = current;
    }

    public AreaDto getAreaByCode(String code) {
        // A new DBHelper is made on the application context for each lookup; no helper is kept in
        // a field.
        DBHelper db = new DBHelper(AppSystem.getInstance().getContext());
        return db.getAreaByCode(code);
    }

    public AreaDto getParentArea(String code) {
        DBHelper db = new DBHelper(AppSystem.getInstance().getContext());
        return db.selectParentArea(code);
    }

    public String getSeachContent() {
        return mSeachContent;
    }

    public void setSeachContent(String seachContent) {
        mSeachContent = seachContent;
    }

    /**
     * 得到城市
     */
    public AreaDto getCacheArea() {
        // Resolves the city in three steps: the latest history row, then the area named by
        // "storeArea" in storeConfigure.xml, then a fixed code.
        DBHelper db = new DBHelper(AppSystem.getInstance().getContext());
        AreaDto data = db.selectLastHistoryArea();
        // A history row with code "000000" is treated as if there were no history, so the
        // fallbacks are used.
        if (data!=null && "000000".equals(data.getCode())){
            data = null;
        }
        if (data == null) {
            String config = "storeArea";
            String storeArea = AppSystem.getInstance().readXMLFromAssets(
                    "storeConfigure.xml", config);
            // The asset setting is only looked up when it is non-empty; an unknown code leaves
            // data null, so the fixed code below is used.
            if (!TextUtils.isEmpty(storeArea)) {
                DBHelper dd = new DBHelper(AppSystem.getInstance()
                        .getContext());
                data =dd.getAreaByCode(storeArea);
                if (data!=null){
                    DBHelper db3 = new DBHelper(AppSystem.getInstance().getContext());
                    // The configured area is stored in history so the next call finds it in the
                    // first step. setTime then stamps only the returned object with the current
                    // time in milliseconds.
                    db3.insertHistoryArea(data.getCode(), data.getName(),
                            data.getSpellCode(), data.getLevel(),data.getGroupIndex(),
                            data.getLat(), data.getLng(), data.getNelat(),
                            data.getNelng(), data.getSwlat(), data.getSwlng());
                    data.setTime(System.currentTimeMillis());
                }
            }
        }
        if (data==null){
            DBHelper dd = new DBHelper(AppSystem.getInstance()
                    .getContext());
            // Last resort: a fixed area code, which is also written to history and stamped in the
            // same way.
            data =dd.getAreaByCode("110000");
            DBHelper db3 = new DBHelper(AppSystem.getInstance().getContext());
            db3.insertHistoryArea(data.getCode(), data.getName(),
                    data.getSpellCode(), data.getLevel(),data.getGroupIndex(),
                    data.getLat(), data.getLng(), data.getNelat(),
                    data.getNelng(), data.getSwlat(), data.getSwlng());
            data.setTime(System.currentTimeMillis());
        }
        return data;
    }

    /**
     * 得到位置
     */
    public LocationDto getCacheLocation() {
        // Same fallback chain as getCacheArea, but for coordinates: the last saved location, then
        // the configured area's lat/lng, then those of the fixed code.
        DBHelper db = new DBHelper(AppSystem.getInstance().getContext());
        LocationDto ld = db.selectLastLocation();
        if (ld == null) {
            //XML配置
            String config = "storeArea";
            String storeArea = AppSystem.getInstance().readXMLFromAssets(
                    "storeConfigure.xml", config);
            if (!TextUtils.isEmpty(storeArea)) {
                DBHelper dd = new DBHelper(AppSystem.getInstance()
                        .getContext());
                AreaDto d = dd.getAreaByCode(storeArea);
                if (d != null) {
                    ld = new LocationDto();
                    ld.setmCacheLat(d.getLat());
                    ld.setmCacheLng(d.getLng());
                    // Saving the derived coordinates lets the next call return them straight from
                    // selectLastLocation.
                    db = new DBHelper(AppSystem.getInstance().getContext());
                    db.updateLastLocation(d.getLat(), d.getLng());
                }
            }
        }
        if (ld == null) {
            DBHelper dd = new DBHelper(AppSystem.getInstance()
                    .getContext());
            AreaDto d = dd.getAreaByCode("110000");
            ld = new LocationDto();
            ld.setmCacheLat(d.getLat());
            ld.setmCacheLng(d.getLng());
            db = new DBHelper(AppSystem.getInstance().getContext());
            db.updateLastLocation(d.getLat(), d.getLng());
        }
        return ld;
    }

    /**
     * 更新位置
     */
    public void updateLocation(double lat, double lng) {
        // Overwrites the stored last location that getCacheLocation reads first.
        DBHelper db = new DBHelper(AppSystem.getInstance().getContext());
        db.updateLastLocation(lat, lng);
    }

    public void updateArea(AreaDto area){
        DBHelper db = new DBHelper(AppSystem.getInstance().getContext());
        // Adds the area to history. getCacheArea reads history through selectLastHistoryArea.
        db.insertHistoryArea(area.getCode(), area.getName(),
                area.getSpellCode(), area.getLevel(), area.getGroupIndex(),
                area.getLat(), area.getLng(), area.getNelat(),
                area.getNelng(), area.getSwlat(), area.getSwlng());
    }

    /**
     * 获取过滤器的显示字段部分
     */
    public void getFilterShow(String areaCode, final int level) {
        // Fetches the filter display data for an area. A response with isSuccess goes to
        // getFilterShowSuccess; otherwise its message goes to getFilterShowFail with isNoNetWork
        // false. Transport failures pass on the task's own flag.
        GetLiveStoreListFilterShowTask task = new GetLiveStoreListFilterShowTask(
                AppSystem.getInstance().getContext(),
                new ICallBack<ResLiveStoreFilterShowDto>() {

                    @Override
                    public void success(ResLiveStoreFilterShowDto obj) {
                        if (obj.isSuccess()) {
                            if (mCallback != null) {
                                mCallback.getFilterShowSuccess(obj);
                            }
                        } else {
                            if (mCallback != null) {
                                mCallback.getFilterShowFail(obj.getMessage(), false);
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if (mCallback != null) {
                            mCallback.getFilterShowFail(errMsg, isNoNetWork);
                        }
                    }

                }) {

            @Override
            public ReqLiveStoreFilterDto initRequest() {
                ReqLiveStoreFilterDto req = new ReqLiveStoreFilterDto();
                ReqLiveStoreFilterSubDto reqSub = new ReqLiveStoreFilterSubDto();
                reqSub.setAppId(AppSystem.getInstance().getAppId());
                reqSub.setUserId(ContextDTO.getCurrentUserId());
                // The area is sent as level, a dash, then the code; level 3 with code "A1" gives
                // "3-A1".
                reqSub.setAreaCode(level + "-" + areaCode);
                req.setGetStoreFilterInfosSearchDTO(reqSub);
                return req;
            }
        };

        // Queued with addTask, while the list request further down uses addTaskFirst.
        JHTaskExecutor.getInstance().addTask(task);
    }

    /**
     * 获取商户过滤器
     */
    public void getFilter(String areaCode, final int level) {
        // Builds the same request shape as getFilterShow but through a different task and result
        // type. Here success is tested with isIsSuccess, and results go to getFilterSuccess or
        // getFilterFail.
        GetLiveStoreListFilterTask task = new GetLiveStoreListFilterTask(
                AppSystem.getInstance().getContext(),
                new ICallBack<ResLiveStoreFilterDto>() {

                    @Override
                    public void success(ResLiveStoreFilterDto obj) {
                        if (obj.isIsSuccess()) {
                            if (mCallback != null) {
                                mCallback.getFilterSuccess(obj);
                            }
                        } else {
                            if (mCallback != null) {
                                mCallback.getFilterFail(obj.getMessage(), false);
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if (mCallback != null) {
                            mCallback.getFilterFail(errMsg, isNoNetWork);
                        }
                    }

                }) {

            @Override
            public ReqLiveStoreFilterDto initRequest() {
                ReqLiveStoreFilterDto req = new ReqLiveStoreFilterDto();
                ReqLiveStoreFilterSubDto reqSub = new ReqLiveStoreFilterSubDto();
                reqSub.setAppId(AppSystem.getInstance().getAppId());
                reqSub.setUserId(ContextDTO.getCurrentUserId());
                reqSub.setAreaCode(level + "-" + areaCode);
                req.setGetStoreFilterInfosSearchDTO(reqSub);
                return req;
            }
        };

        JHTaskExecutor.getInstance().addTask(task);
    }

    /**
     * 过滤
     */
    public void filterList(String value, int type) {
        // A changed filter changes the whole result set, so paging restarts at page 1 and the
        // result is reported as a refresh.
        mPageNum = 1;
        if (type == LiveComContants.FILTER_ITEM_TYPE_CATEGORY) {// 商户分类
            mFilter.setRestaurantType(value);
        } else if (type == LiveComContants.FILTER_ITEM_TYPE_AREA) {// 排序type 城区
            // Area and distance exclude each other: choosing an area clears the distance, and the
            // next branch does the reverse.
            mFilter.setAreaCode(value);
            mFilter.setDistance("");
        } else if (type == LiveComContants.FILTER_ITEM_TYPE_NEARBY) {// 排序type 距离
            mFilter.setDistance(value);
            mFilter.setAreaCode("");
        } else if (type == LiveComContants.FILTER_ITEM_TYPE_TRADE) {// 排序type 商圈
            // Trade area and market likewise exclude each other; setting one empties the other.
            mFilter.setTradeAreaCode(value);
            mFilter.setMarketCode("");
        } else if (type == LiveComContants.FILTER_ITEM_TYPE_MARKET) {// 排序type 市场
            mFilter.setMarketCode(value);
            mFilter.setTradeAreaCode("");
        } else if (type == LiveComContants.FILTER_ITEM_TYPE_GRADE) {
            mFilter.setGovGrade(value);
        } else if (type == LiveComContants.FILTER_ITEM_TYPE_BUSINESS_STATE) {
            mFilter.setBusinessstatusvalue(value);
        } else if (type == LiveComContants.FILTER_ITEM_TYPE_FOOD_INDEX) {
            mFilter.setStorescore(value);
        } else if (type == LiveComContants.FILTER_ITEM_TYPE_FEATURES_RELAT){
            // Only one label is kept. A non-empty value becomes a one-element list, and an empty
            // value gives an empty list, which removes the label choice.
            ArrayList<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(value)){
                list.add(value);
            }
            mFilter.setLabelIds(list);
        }
        getLiveStoreList(true);
    }

    /**
     * 下拉刷新
     */
    public void refreshList() {
        mPageNum = 1;
        getLiveStoreList(true);
    }

    /**
     * 上拉加载更多
     */
    public void loadMoreList() {
        // The page number is raised before the request is built. If that page comes back empty or
        // fails, resetPageNum undoes it: for example page 3 becomes 4, and an empty result brings
        // it back to 3, so the next load more asks for page 4 again.
        mPageNum++;
        getLiveStoreList(false);
    }

    /**
     * 获取满足条件的商户
     */
    private void getLiveStoreList(final boolean isRefresh) {
        // The location is captured when the request is queued. The other request fields are read
        // later, when the task calls initRequest.
        final LocationDto locationDto = getCurrLocation();
        GetLiveStoreListTask task = new GetLiveStoreListTask(AppSystem.getInstance().getContext(), new ICallBack<ResLiveStoreListDto>() {

            @Override
            public void success(ResLiveStoreListDto obj) {
                if (isRefresh) {
                    if (obj.isIsSuccess()) {
                        if (mCallback != null) {
                            mCallback.refreshListSuccess(obj);
                        }
                    } else {
                        if (mCallback != null) {
                            mCallback.refreshListFail(obj.getMessage(), false);
                        }
                    }
                } else {
                    // On load more, a missing or empty store list rolls the page back. The
                    // callback below is still called, with success if the response reports
                    // success.
                    if (obj == null || obj.getStoreList() == null
                            || obj.getStoreList().size() == 0) {
                        resetPageNum();
                    }
                    if (obj != null && obj.isIsSuccess()) {
                        if (mCallback != null) {
                            mCallback.loadMoreListSuccess(obj);
                        }
                    } else {
                        if (mCallback != null) {
                            // A null response is reported as a load-more failure with an empty
                            // message.
                            mCallback.loadMoreListFail(obj != null ? obj.getMessage() : "", false);
                        }
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (isRefresh) {
                    if (mCallback != null) {
                        mCallback.refreshListFail(errMsg, isNoNetWork);
                    }
                } else {
                    // A transport failure during load more also rolls the page back, because the
                    // page was raised before the request.
                    resetPageNum();
                    if (mCallback != null) {
                        mCallback.loadMoreListFail(errMsg, isNoNetWork);
                    }
                }
            }

        }) {

            @Override
            public ReqLiveStoreListDto initRequest() {
                ReqLiveStoreListDto req = new ReqLiveStoreListDto();
                ReqLiveStoreListSubDto reqSub = new ReqLiveStoreListSubDto();
                reqSub.setAppId(AppSystem.getInstance().getAppId());
                reqSub.setPageSize(mPageSize);
                reqSub.setPageIndex(mPageNum);
                reqSub.setSearchContent(mSeachContent);
                // The area code is sent only when a current area has been set, in the same
                // level-dash-code form as the filter requests.
                if (mCurrentArea != null){
                    reqSub.setAreaCode(mCurrentArea.getLevel() + "-" + mCurrentArea.getCode());
                }
                // Coordinates are sent as strings from String.valueOf, so a position with no fix
                // is sent as "0.0".
                reqSub.setLng(String.valueOf(locationDto.getmCacheLng()));
                reqSub.setLat(String.valueOf(locationDto.getmCacheLat()));
                // The shared mFilter instance itself goes into the request, carrying whatever
                // filterList or clearFilter last left in it.
                reqSub.setFilter(mFilter);
                reqSub.setUserId(ContextDTO.getCurrentUserId());
                req.setStoreListSearchDTO(reqSub);
                return req;
            }

        };

        // Queued with addTaskFirst, unlike the two filter tasks, which use addTask.
        JHTaskExecutor.getInstance().addTaskFirst(task);
    }

    /**
     * 获取定位坐标
     */
    public LocationDto getCurrLocation() {
        // Either coordinate being exactly 0 counts as having no fix. Both values are then reloaded
        // from the location utility's last known latitude and longitude.
        if (mCurrLocation.getmCacheLat() == 0
                || mCurrLocation.getmCacheLng() == 0) {
            GetLocationUtils instance = GetLocationUtils.getInstance(AppSystem
                    .getInstance().getContext());
            mCurrLocation.setmCacheLat(instance.getLastLatitude());
            mCurrLocation.setmCacheLng(instance.getLastLongitude());
        }
        LocationDto ret;
        // The choice runs in this order: the utility's position if both coordinates are non-zero,
        // then mCurrentLocation if it was set, else a new LocationDto at 0,0.
        if (mCurrLocation.getmCacheLat() != 0
                && mCurrLocation.getmCacheLng() != 0) {
            ret = mCurrLocation;
        } else if (mCurrentLocation != null) {
            ret = mCurrentLocation;
        } else {
            ret = new LocationDto();
            ret.setmCacheLng(0d);
            ret.setmCacheLat(0d);
        }
        return ret;
    }

    /**
     * Undoes one load-more increment without going below the first page; for example 1 becomes 0,
     * which is then raised back to 1.
     */
    private void resetPageNum() {
        mPageNum--;
        if (mPageNum <= 0) {
            mPageNum = 1;
        }
    }

    /**
     * 获取商户列表展示标签
     */
    public void getStoreListShowParams(){
        // Posted directly with HttpRequestUtils rather than through JHTaskExecutor, using the app
        // id. A null response is reported with a fixed failure message, an unsuccessful one with
        // its own message, and nothing is reported while mCallback is null.
        HttpRequestUtils.postHttpData(new GetStoreListShowParamsReq(AppSystem.getInstance().getAppId()),
                HttpUtils.getStoreListShowParamsUrl(),
                new com.jh.jhtool.netwok.callbacks.ICallBack<GetStoreListShowParamsRes>() {
                    @Override
                    public void success(GetStoreListShowParamsRes obj) {
                        if (mCallback != null){
                            if (obj == null){
                                mCallback.getStoreListShowParamsFail("列表展示标签获取失败", false);
                            } else if (!obj.isIsSuccess()){
                                mCallback.getStoreListShowParamsFail(obj.getMessage(), false);
                            } else {
                                mCallback.getStoreListShowParamsSuccess(obj);
                            }
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if (mCallback != null){
                            mCallback.getStoreListShowParamsFail(errMsg, isNoNetWork);
                        }
                    }
                }, GetStoreListShowParamsRes.class);
    }

    /**
     * 获取特色可筛选列表
     */
    public void getSpelFilterConfig(){
        // Same reporting pattern as getStoreListShowParams, but the request object is built with
        // no arguments and results go to the getSpelFilterConfig callbacks.
        HttpRequestUtils.postHttpData(new GetSpelFilterConfigReq(), HttpUtils.getSpelFilterConfig(), new com.jh.jhtool.netwok.callbacks.ICallBack<GetSpelFilterConfigRes>() {
            @Override
            public void success(GetSpelFilterConfigRes obj) {
                if (mCallback != null){
                    if (obj == null){
                        mCallback.getSpelFilterConfigFail("特色展示标签获取失败", false);
                    } else if (!obj.isIsSuccess()){
                        mCallback.getSpelFilterConfigFail(obj.getMessage(), false);
                    } else {
                        mCallback.getSpelFilterConfigSuccess(obj);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null){
                    mCallback.getSpelFilterConfigFail(errMsg, isNoNetWork);
                }
            }
        }, GetSpelFilterConfigRes.class);
    }
}
