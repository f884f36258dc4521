/*
 * Drives the base-information step of a store. The screen writes each form value through a setter
 * that stores it in StoreBaseInfoModel, then asks for loads or a save. The model is built with
 * this presenter as its IStoreBaseInfoCallback, so its results come back through the overrides at
 * the end and reach the screen only while mViewCallback is set. getOperateType works differently:
 * it gives the model its own callback and flattens the reply into operateTypeList here before
 * telling the screen. The pickers then read getOperateTypeList, getStreetDatas,
 * getCommunityTypeList and getDemoDatas. mModel exists only after getModel, so that must run
 * before any other method.
 */
package com.jh.einfo.settledIn.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jh.einfo.bases.BasePresenter;
import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.bases.ResApplyCommentDto;
import com.jh.einfo.settledIn.entity.ResBusniessBaseInfo;
import com.jh.einfo.settledIn.entity.ResBusniessBaseInfoNew;
import com.jh.einfo.settledIn.interfaces.IStoreBaseInfoCallback;
import com.jh.einfo.settledIn.interfaces.IStoreBaseInfoViewCallback;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.model.StoreBaseInfoModel;
import com.jh.einfo.settledIn.net.resp.GetCommunityByLocationIdRes;
import com.jh.einfo.settledIn.net.resp.GetDemoListDto;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateRes;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.dto.AreaSelectDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The base-information step of a store: holds the form's values in StoreBaseInfoModel, loads the
 * saved information, the streets, communities, model streets and operate types the pickers offer,
 * and saves the form.
 */
public class StoreBaseInfoPresenter extends BasePresenter implements IStoreBaseInfoCallback {

    /** Area levels of storeConfigure.xml: the app may be fixed to a province, a city or a district. */
    private static final String LEVEL_PROVINCE = "1";
    private static final String LEVEL_CITY = "2";
    private static final String LEVEL_DISTRICT = "3";

    private StoreBaseInfoModel mModel;
    private IStoreBaseInfoViewCallback mViewCallback;
    /**
     * Null until the first successful operate-type reply; each success replaces it with a new
     * list, and a failure leaves the old one.
     */
    private ArrayList<DataModel> operateTypeList;

    public StoreBaseInfoPresenter(Context context, IBaseViewCallback viewCallback) {
        super(context, viewCallback);
    }

    @Override
    public void getModel() {
        mModel = new StoreBaseInfoModel(this);
    }

    @Override
    public void getViewCallback() {
        // Throws ClassCastException if the screen does not implement IStoreBaseInfoViewCallback.
        mViewCallback = (IStoreBaseInfoViewCallback) mBaseViewCallback;
    }

    /**
     * Applies the area the app is fixed to (storeConfigure.xml) to the form: a district fixes the
     * district (and its streets are loaded), a city or province only the upper levels. The name
     * is shown in areaView.
     */
    public void requestAreaData(String areaName, String areaLevel, String areaCode, TextView areaView) {
        // Without a code there is nothing to fix, so the model and areaView stay untouched even if
        // a name is given.
        if (TextUtils.isEmpty(areaCode)) {
            return;
        }
        // A null level becomes "" and spaces are trimmed, so " 3 " counts as a district. A level
        // matching none of the three constants sets nothing in the model, though the name is still
        // shown below.
        String level = areaLevel == null ? "" : areaLevel.trim();
        if (LEVEL_DISTRICT.equals(level)) {
            mModel.setDistrictCode(areaCode);
            mModel.setDistrict(areaName);
            // Streets belong to the district, so they are loaded at once, with isShowLoading
            // false.
            getStreetInfo(false);
        } else if (LEVEL_CITY.equals(level)) {
            // Only the city fields are written; province and district keep whatever the model
            // already held.
            mModel.setCityCode(areaCode);
            mModel.setCity(areaName);
        } else if (LEVEL_PROVINCE.equals(level)) {
            mModel.setProvinceCode(areaCode);
            mModel.setProvince(areaName);
        }
        // An empty name leaves the view's text as it was.
        if (areaView != null && !TextUtils.isEmpty(areaName)) {
            areaView.setText(areaName);
        }
    }

    /**
     * Loads the operate types of the store's category (the second-level types under it), for the
     * operate-type picker, whose choice becomes the store's operate type.
     */
    public void getOperateType() {
        // The model sends the request, and this anonymous callback handles the answer instead of
        // the presenter's IStoreBaseInfoCallback overrides.
        mModel.getOperateTypeList(new ICallBack<StoreBaseInfoOprateRes>() {
            @Override
            public void success(StoreBaseInfoOprateRes res) {
                // A null reply or a false flag counts as failure and goes to the else branch.
                if (res != null && res.getIsSuccess()) {
                    // A fresh list is made on each success, so types from an earlier reply do not
                    // linger.
                    operateTypeList = new ArrayList<DataModel>();
                    if (res.getOperateTypes() != null) {
                        // Only second-level types are kept, flattened across all first-level
                        // types. A first-level type without children adds nothing, so first-level
                        // types with 2 and 3 children give a list of 5.
                        for (StoreBaseInfoOprateRes.OperateTypes type : res.getOperateTypes()) {
                            if (type.getTwoLevelOperateTypes() != null) {
                                for (StoreBaseInfoOprateRes.OperateTypes.TwoLevelOperateTypes two : type.getTwoLevelOperateTypes()) {
                                    // DataModel takes the name first and the id second, which
                                    // matches getOperateTypeList's note that the code is the id.
                                    operateTypeList.add(new DataModel(two.getName(), two.getId()));
                                }
                            }
                        }
                    }
                    // The screen gets the raw reply; the flattened list is read later through
                    // getOperateTypeList.
                    if (mViewCallback != null) {
                        mViewCallback.getOperateTypeSuccess(res);
                    }
                } else if (mViewCallback != null) {
                    // The fixed failure text stands in when the reply is null or its message is
                    // empty. The network flag is false because the request itself was answered.
                    mViewCallback.getOperateTypeFail(res == null || TextUtils.isEmpty(res.getMessage())
                            ? "获取经营类型失败" : res.getMessage(), false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mViewCallback != null) {
                    // An empty error text is likewise replaced by the fixed failure text, and the
                    // network flag is passed on as received.
                    mViewCallback.getOperateTypeFail(TextUtils.isEmpty(errMsg) ? "获取经营类型失败" : errMsg, isNoNetWork);
                }
            }
        });
    }

    /** The operate types loaded by getOperateType (code = id), or null before they came. */
    public ArrayList<DataModel> getOperateTypeList() {
        return operateTypeList;
    }

    public ArrayList<DataModel> getStreetDatas() {
        return toArrayList(mModel.getStreetDatas());
    }

    public ArrayList<DataModel> getCommunityTypeList() {
        return toArrayList(mModel.getCommunityDatas());
    }

    public ArrayList<DataModel> getDemoDatas() {
        return toArrayList(mModel.getDemoDatas());
    }

    /**
     * A null list stays null. An ArrayList is returned as the same object, so changes made through
     * it reach the model's list. Any other list is copied into a new ArrayList, so changes to the
     * copy do not reach the model.
     */
    private static ArrayList<DataModel> toArrayList(List<DataModel> list) {
        if (list == null) {
            return null;
        }
        // The cast is unchecked but holds, since the list is already typed List<DataModel>.
        return list instanceof ArrayList ? (ArrayList<DataModel>) list : new ArrayList<DataModel>(list);
    }

    public void getBusinessBaseInfo() {
        mModel.getBusinessBaseInfo();
    }

    public void getStreetInfo(boolean isShowLoading) {
        mModel.getStreetInfo(isShowLoading);
    }

    public void getCommunityData() {
        mModel.getCommunityData();
    }

    public void getDemoList() {
        mModel.getDemoList();
    }

    /**
     * Sends the values the setters stored; this method runs no checks of its own, such as checkTel
     * or checkOrderTel.
     */
    public void submitBusinessBaseInfo() {
        mModel.submitBusinessBaseInfo();
    }

    public AreaSelectDto getBaseInfo() {
        return mModel.getBaseInfo();
    }

    public boolean checkTel() {
        return mModel.checkTel();
    }

    public boolean checkOrderTel() {
        return mModel.checkOrderTel();
    }

    public String getLevelId() {
        return mModel.getLevelId();
    }

    public String getLogoUrl() {
        return mModel.getLogoUrl();
    }

    public String getStoreId() {
        return mModel.getStoreId();
    }

    public void setStoreId(String storeId) {
        mModel.setStoreId(storeId);
    }

    public void setStoreType(int storeType) {
        mModel.setStoreType(storeType);
    }

    public void setLevelId(String levelId) {
        mModel.setLevelId(levelId);
    }

    public void setModuleId(String moduleId) {
        mModel.setModuleId(moduleId);
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        mModel.setCooperlayOutId(cooperlayOutId);
    }

    public void setStoreName(String storeName) {
        mModel.setStoreName(storeName);
    }

    public void setTel(String tel) {
        mModel.setTel(tel);
    }

    /** The meal (order) telephone. */
    public void setOrderTel(String tel) {
        mModel.setMealTel(tel);
    }

    /** The contact person. */
    public void setBaseInfoContact(String linkName) {
        mModel.setLinkName(linkName);
    }

    public void setLogoUrl(String logoUrl) {
        mModel.setLogoUrl(logoUrl);
    }

    public void setStoreLogoUrl(String storeLogoUrl) {
        mModel.setStoreLogoUrl(storeLogoUrl);
    }

    public void setAddress(String address) {
        mModel.setAddress(address);
    }

    public void setLocationAddress(String locationAddress) {
        mModel.setLocationAddress(locationAddress);
    }

    public void setBusDes(String busDes) {
        mModel.setBusDes(busDes);
    }

    public void setProvince(String province) {
        mModel.setProvince(province);
    }

    public void setProvinceCode(String provinceCode) {
        mModel.setProvinceCode(provinceCode);
    }

    public void setCity(String city) {
        mModel.setCity(city);
    }

    public void setCityCode(String cityCode) {
        mModel.setCityCode(cityCode);
    }

    public void setDistrict(String district) {
        mModel.setDistrict(district);
    }

    public void setDistrictCode(String districtCode) {
        mModel.setDistrictCode(districtCode);
    }

    public void setLatitude(String latitude) {
        mModel.setLatitude(latitude);
    }

    public void setLongitude(String longitude) {
        mModel.setLongitude(longitude);
    }

    public void setLocationId(String locationId) {
        mModel.setLocationId(locationId);
    }

    public void setLocationName(String locationName) {
        mModel.setLocationName(locationName);
    }

    /** The community chosen (its id). */
    public void setCommunityCode(String communityCode) {
        // The same id is written to both community fields of the model, so after this call they
        // hold the same value.
        mModel.setCommunity(communityCode);
        mModel.setCommunityId(communityCode);
    }

    public void setCommunityName(String communityName) {
        mModel.setCommunityName(communityName);
    }

    public void setDemoId(String demoId) {
        mModel.setDemoId(demoId);
    }

    public void setDemoName(String demoName) {
        mModel.setDemoName(demoName);
    }

    /**
     * One of the two reply types the saved-information load can bring; each goes to the view's
     * matching successed overload unchanged.
     */
    @Override
    public void successed(ResBusniessBaseInfo data) {
        if (mViewCallback != null) {
            mViewCallback.successed(data);
        }
    }

    @Override
    public void successed(ResBusniessBaseInfoNew data) {
        if (mViewCallback != null) {
            mViewCallback.successed(data);
        }
    }

    @Override
    public void failed(String msg, boolean isNoNetWork) {
        // The message and the no-network flag are passed on as received.
        if (mViewCallback != null) {
            mViewCallback.failed(msg, isNoNetWork);
        }
    }

    @Override
    public void submitSuccessed(ResApplyCommentDto data) {
        if (mViewCallback != null) {
            mViewCallback.submitSuccessed(data);
        }
    }

    @Override
    public void submitFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.submitFailed(msg, isNoNetWork);
        }
    }

    /**
     * Carries no data; the screen reads the streets afterwards through getStreetDatas.
     */
    @Override
    public void getStreetInfoSuccess() {
        if (mViewCallback != null) {
            mViewCallback.getStreetInfoSuccess();
        }
    }

    @Override
    public void getStreetInfoFail(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.getStreetInfoFail(msg, isNoNetWork);
        }
    }

    @Override
    public void getCommunityDataSuccess(GetCommunityByLocationIdRes data) {
        // The model's community result reaches the view under the name getCommunitySuccess, and
        // its failure as getCommunityFail.
        if (mViewCallback != null) {
            mViewCallback.getCommunitySuccess(data);
        }
    }

    @Override
    public void getCommunityDataFail(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.getCommunityFail(msg, isNoNetWork);
        }
    }

    @Override
    public void getDemoDataSuccess(GetDemoListDto data) {
        // Likewise, demo-list results reach the view as getDemoSuccess and getDemoFail; the list
        // itself is read through getDemoDatas.
        if (mViewCallback != null) {
            mViewCallback.getDemoSuccess(data);
        }
    }

    @Override
    public void getDemoDataFail(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.getDemoFail(msg, isNoNetWork);
        }
    }
}
