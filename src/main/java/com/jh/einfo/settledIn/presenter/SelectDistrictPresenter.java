/*
 * Connects a district-selection view to SelectDistrictModel. The model performs the province, city
 * and district lookups and reports back through successed and failed here, which forward the
 * result to the view callback when one is set. The selected codes and the district name live in
 * the model, and the getters and setters delegate to it. getModel must have run before any of them
 * are used.
 */
package com.jh.einfo.settledIn.presenter;

import com.jh.einfo.bases.BasePresenter;
import android.content.Context;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.interfaces.ISelectDistrictCallback;
import com.jh.einfo.settledIn.interfaces.ISelectDistrictViewCallback;
import com.jh.einfo.settledIn.model.SelectDistrictModel;
import com.jh.einfo.settledIn.net.resp.ResDistrictInfoDto;

public class SelectDistrictPresenter extends BasePresenter implements ISelectDistrictCallback{

    private SelectDistrictModel mModel;
    private ISelectDistrictViewCallback mViewCallback;

    public SelectDistrictPresenter(Context context, IBaseViewCallback viewCallback) {
        super(context, viewCallback);
    }

    /**
     * Hook from BasePresenter that casts the shared base callback. When this runs, the view passed
     * to the constructor must implement ISelectDistrictViewCallback, or the cast throws
     * ClassCastException.
     */
    @Override
    public void getViewCallback() {
        mViewCallback = (ISelectDistrictViewCallback)mBaseViewCallback;
    }

    @Override
    public void getModel() {
        // The model receives this presenter as its callback, so its lookup results arrive in
        // successed and failed.
        mModel = new SelectDistrictModel(this);
    }

    @Override
    public void successed(ResDistrictInfoDto datas) {
        if (mViewCallback != null) {
            mViewCallback.successed(datas);
        }
    }

    @Override
    public void failed(String msg, boolean isNoNetWork){
        if(mViewCallback != null){
            mViewCallback.failed(msg,isNoNetWork);
        }
    }

    public String getProvinceCode() {
        return mModel.getProvinceCode();
    }

    public void setProvinceCode(String mProvinceCode) {
        mModel.setProvinceCode(mProvinceCode);
    }

    public String getCityCode() {
        return mModel.getCityCode();
    }

    public void setCityCode(String mCityCode) {
        mModel.setCityCode(mCityCode);
    }

    public String getDistrictCode() {
        return mModel.getDistrictCode();
    }

    public void setDistrictCode(String mDistrictCode) {
        mModel.setDistrictCode(mDistrictCode);
    }

    public void setDistrictName(String mDistrictName){
        mModel.setDistrictName(mDistrictName);
    }

    public String getDistrictName() {
        return mModel.getDistrictName();
    }

    /**
     * Starts the model's province lookup. The result comes back asynchronously through successed
     * or failed rather than as a return value.
     */
    public void getProvinceInfo(){
        mModel.getProvinceInfo();
    }

    public void getCityInfo(){
        mModel.getCityInfo();
    }

    public void getDistrictInfo(){
        mModel.getDistrictInfo();
    }

}
