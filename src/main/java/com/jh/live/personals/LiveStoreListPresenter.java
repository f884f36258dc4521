/*
 * Sits between the live store list screen and LiveStoreListModel. Public methods such as
 * refreshList, loadMoreList and getFilter, and the area and location accessors, delegate straight
 * to the model. The model calls back into this presenter through ILiveStoreListCallback, and each
 * success or fail callback is relayed to the attached ILiveStoreListViewCallback. The only logic
 * of its own is checkIsAlertChangeArea, which compares an area code with the model's current area.
 * getViewCallback and getModel set the two fields that every other method relies on.
 */
package com.jh.live.personals;

import android.content.Context;

import com.jh.live.bases.BasePresenter;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.fragments.callbacks.ILiveStoreListViewCallback;
import com.jh.live.models.LiveStoreListModel;
import com.jh.live.personals.callbacks.ILiveStoreListCallback;
import com.jh.live.tasks.dtos.results.GetSpelFilterConfigRes;
import com.jh.live.tasks.dtos.results.GetStoreListShowParamsRes;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterShowDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreListDto;
import com.jh.einfo.utils.DateHelper;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.LocationDto;

public class LiveStoreListPresenter extends BasePresenter implements ILiveStoreListCallback {
    /**
     * mModel is assigned only in getModel. Every delegating method below dereferences it, so
     * getModel must have run before any of them is called.
     */
    private LiveStoreListModel mModel;
    private ILiveStoreListViewCallback mViewCallback;

    public LiveStoreListPresenter(Context context, IBaseViewCallback iBaseViewCallback) {
        super(context, iBaseViewCallback);
    }


    @Override
    public void getViewCallback() {
        // The cast is unchecked. A base view callback that is not an ILiveStoreListViewCallback
        // throws ClassCastException here, and a null one leaves mViewCallback null.
        mViewCallback = (ILiveStoreListViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        // The model receives this presenter as its ILiveStoreListCallback, which is how the
        // success and fail methods below get invoked.
        mModel = new LiveStoreListModel(this);
    }

    @Override
    public void refreshListSuccess(ResLiveStoreListDto datas) {
        // This handler, like every success and fail handler after it, forwards its argument
        // unchanged only while a view callback is attached. With mViewCallback null the result is
        // discarded without error.
        if (mViewCallback != null) {
            mViewCallback.refreshListSuccess(datas);
        }
    }

    @Override
    public void refreshListFail(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.refreshListFail(msg, isNoNetWork);
        }
    }

    @Override
    public void loadMoreListSuccess(ResLiveStoreListDto datas) {
        if (mViewCallback != null) {
            mViewCallback.loadMoreListSuccess(datas);
        }
    }

    @Override
    public void loadMoreListFail(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.loadMoreListFail(msg, isNoNetWork);
        }
    }

    @Override
    public void getFilterSuccess(ResLiveStoreFilterDto datas) {

        if (mViewCallback != null) {
            mViewCallback.getFilterSuccess(datas);
        }
    }

    @Override
    public void getFilterFail(String msg, boolean isNoNetWork) {

        if (mViewCallback != null) {
            mViewCallback.getFilterFail(msg, isNoNetWork);
        }
    }

    @Override
    public void getFilterShowSuccess(ResLiveStoreFilterShowDto datas) {
        if (mViewCallback != null) {
            mViewCallback.getFilterShowSuccess(datas);
        }
    }

    @Override
    public void getFilterShowFail(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.getFilterShowFail(msg, isNoNetWork);
        }
    }

    public void getStoreListShowParams(){
        mModel.getStoreListShowParams();
    }

    public void getSpelFilterConfig(){
        mModel.getSpelFilterConfig();
    }
    @Override
    public void getStoreListShowParamsSuccess(GetStoreListShowParamsRes getStoreListShowParamsRes) {
        if (mViewCallback != null) {
            mViewCallback.getStoreListShowParamsSuccess(getStoreListShowParamsRes);
        }
    }

    @Override
    public void getStoreListShowParamsFail(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.getStoreListShowParamsFail(msg, isNoNetWork);
        }
    }

    @Override
    public void getSpelFilterConfigSuccess(GetSpelFilterConfigRes getSpelFilterConfigRes) {
        if (mViewCallback != null) {
            mViewCallback.getSpelFilterConfigSuccess(getSpelFilterConfigRes);
        }
    }

    @Override
    public void getSpelFilterConfigFail(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.getSpelFilterConfigFail(msg, isNoNetWork);
        }
    }

    public void clearFilter(){
        mModel.clearFilter();
    }

    public AreaDto getAreaByCode(String code) {
        return mModel.getAreaByCode(code);
    }

    public AreaDto getParentArea(String code) {
        return mModel.getParentArea(code);
    }

    /**
     * Returns true when the user should be asked to switch to the area of the given code. With no
     * stored current area the answer is true at once. Otherwise the stored time must pass
     * DateHelper.isAfterDay before any codes are compared.
     */
    public boolean checkIsAlertChangeArea(String code) {
        AreaDto currentDto = mModel.getCurrentArea();
        if (currentDto == null) {
            return true;
        }

        boolean isAlertTime = DateHelper.isAfterDay(currentDto.getTime());
        if (!isAlertTime) {
            return false;
        }

        // code must be non-null. For levels 1 and 2, currentCode must also be at least 2 or 4
        // characters long, or substring throws.
        String currentCode = currentDto.getCode();

        // The level decides how much of the current code's prefix counts as the same area: level 1
        // keeps two characters, level 2 keeps four, and any other level needs an exact match. For
        // example, a level-2 current code 110100 and code 110105 share the prefix 1101, so the
        // method returns false; code 120105 does not share it, so it returns true.
        if (currentDto.getLevel() == 1) {
            if (code.equals(currentCode) || code.startsWith(currentCode.substring(0, 2))) {
                return false;
            }
        } else if (currentDto.getLevel() == 2) {
            if (code.equals(currentCode) || code.startsWith(currentCode.substring(0, 4))) {
                return false;
            }
        } else {
            if (code.equals(currentCode)) {
                return false;
            }
        }
        return true;
    }


    public AreaDto getCurrentArea() {
        return mModel.getCurrentArea();
    }

    public void setCurrentArea(AreaDto current) {
        mModel.setCurrentArea(current);
    }

    public AreaDto getCacheArea() {
        return mModel.getCacheArea();
    }

    public LocationDto getCacheLocation() {
        return mModel.getCacheLocation();
    }

    public void setCurrentLocation(LocationDto current){
        mModel.setCurrentLocation(current);
    }

    public LocationDto getCurrentLocation(){
        return mModel.getCurrentLocation();
    }

    public LocationDto getCurrLocation() {
        return mModel.getCurrLocation();
    }

    public void updateLocation(double lat, double lng) {
        mModel.updateLocation(lat, lng);
    }

    public void updateArea(AreaDto area) {
        mModel.updateArea(area);
    }

    public void getFilter(String areaCode,int pattern) {
        mModel.getFilter(areaCode,pattern);
    }

    public void getFilterShow(String areaCode,int pattern) {
        mModel.getFilterShow(areaCode,pattern);
    }

    public void refreshListByFilter(String storeTypeCode,int pattern) {
        mModel.filterList(storeTypeCode,pattern);
    }

    public void setSeachContent(String seachContent) {
        mModel.setSeachContent(seachContent);
    }

    public void refreshList() {
        mModel.refreshList();
    }

    public void loadMoreList() {
        mModel.loadMoreList();
    }
}
