/*
 * Presenter for a contractor-information screen. It loads a store's location and a record's
 * details, saves or deletes a record, and fetches street and community pick lists. Each operation
 * sends an asynchronous HTTP post, and the callback hands the parsed response to the view. The
 * street and community lists are cached in fields that later calls reuse. The street request sends
 * districtCode and the community request sends locationId, so both setters must run before the
 * matching fetch. The request methods call view.showLoading with no null check, so an instance
 * built with the no-argument constructor fails on the first request.
 */
package com.jh.einfo.settledIn.presenter;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.settledIn.contractor.ContractorInfoContract;
import com.jh.einfo.settledIn.entity.ResBusinessReplyData;
import com.jh.einfo.settledIn.model.DataModel;
import com.jh.einfo.settledIn.net.req.GetCommunityByLocationIdReq;
import com.jh.einfo.settledIn.net.req.GetPharmacisReq;
import com.jh.einfo.settledIn.net.req.GetStoreLocationReq;
import com.jh.einfo.settledIn.net.req.SubmitContractor;
import com.jh.einfo.settledIn.net.resp.BaseResDto;
import com.jh.einfo.settledIn.net.resp.ContractorInfoDto;
import com.jh.einfo.settledIn.net.resp.ContractorStoreLocationInfoDto;
import com.jh.einfo.settledIn.net.resp.GetCommunityByLocationIdRes;
import com.jh.einfo.settledIn.net.resp.ResStreetInfo;
import com.jh.einfo.settledIn.net.resp.StreetInfo;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class ContractorInformationWeakPresenter extends BaseWeakPresenter<ContractorInfoContract.View> {
    /**
     * Set only by the one-argument constructor. The network callbacks check it for null before
     * use, but the request methods do not.
     */
    ContractorInfoContract.View view;
    //街道信息
    private ArrayList<DataModel> streetDatas = new ArrayList<DataModel>();

    /**
     * Cache of community options, rebuilt by reGroupCommunityData. getCommunityData shows it
     * without a request when it is non-empty and isShow is true.
     */
    private ArrayList<DataModel> communityDatas = new ArrayList<DataModel>();

    /**
     * Sent as the request location id by getCommunityData. The caller must set it through
     * setLocationId first.
     */
    private String locationId;

    private String communityCode;

    /**
     * Sent as the "districtCode" property of the street request body.
     */
    private String districtCode;

    public ContractorInformationWeakPresenter() {

    }

    public ContractorInformationWeakPresenter(ContractorInfoContract.View rootView) {
        view = rootView;
    }

    /**
     * Shows the loading indicator and sends no request. Only onInteractionSuccess with a non-null
     * list, or onInteractionFail, hides it again.
     */
    public void loadData(int pagerIndex) {
        view.showLoading();
    }

    /**
     * A null list does nothing at all, so a loading indicator shown earlier stays visible.
     */
    public void onInteractionSuccess(List<ResBusinessReplyData> dataBean) {
        if (dataBean != null) {
            view.onInteractionSuccess(dataBean);
            view.hideLoading();
        }
    }

    /**
     * The message is shown only for a network failure. The view is always told of the failure and
     * loading is always hidden.
     */
    public void onInteractionFail(String errorMsg, boolean isNoNetWork) {
        if(isNoNetWork){
            view.showMessage(errorMsg);
        }
        view.onInteractionFail(errorMsg, isNoNetWork);
        view.hideLoading();
    }

    @Override
    public void onDestory() {

    }


    /**
     * Posts the store id to the store-area endpoint. A success flag with non-null data goes to
     * showStoreLocationInfo. A false flag or null data shows the server's message, and a null
     * response shows the fixed load-failure text. If the view is gone when the callback runs,
     * nothing happens.
     */
    public void getStoreLocationInfo(String storeId){
        GetStoreLocationReq req = new GetStoreLocationReq();
        req.setStoreId(storeId);
        view.showLoading();

        HttpRequestUtils.postHttpData(req, HttpUtils.GetStoreArea(), new ICallBack<ContractorStoreLocationInfoDto>() {
            @Override
            public void success(ContractorStoreLocationInfoDto obj) {
                if(view != null) {
                    view.hideLoading();
                    if (obj != null) {
                        if (obj.isSuccess() && obj.getData() != null) {
                            view.showStoreLocationInfo(obj.getData());
                        } else {
                            if(view != null) {
                                view.showMessage(obj.getMessage());
                            }
                        }
                    } else {
                        view.showMessage("加载失败");
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(view != null) {
                    view.hideLoading();
                    view.showMessage(errMsg);
                }
            }
        }, ContractorStoreLocationInfoDto.class);
    }


    /**
     * The request is built with the app id, the current user id and a null third argument, and
     * only then is recoreId set as its id. The response handling follows the same pattern as
     * getStoreLocationInfo, but uses showContractorInfo.
     */
    public void getDataInfo(String recoreId){
        GetPharmacisReq req = new GetPharmacisReq(AppSystem.getInstance().getAppId(), ContextDTO.getCurrentUserId(),null);
        req.setId(recoreId);
        view.showLoading();

        HttpRequestUtils.postHttpData(req, HttpUtils.GetBuildingById(), new ICallBack<ContractorInfoDto>() {
            @Override
            public void success(ContractorInfoDto obj) {
                if(view != null) {
                    view.hideLoading();
                    if (obj != null) {
                        if (obj.isSuccess() && obj.getData() != null) {
                            view.showContractorInfo(obj.getData());
                        } else {
                            if(view != null) {
                                view.showMessage(obj.getMessage());
                            }
                        }
                    }else{
                        view.showMessage("加载失败");
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(view != null) {
                    view.hideLoading();
                    view.showMessage(errMsg);
                }
            }
        }, ContractorInfoDto.class);
    }


    /**
     * On a server-confirmed save, the view shows the saved message, calls setResult and then
     * killMyself. The result is therefore recorded before the screen closes. A false flag shows
     * the server message and leaves the screen open.
     */
    public void submitData(SubmitContractor req){
        view.showLoading();
        HttpRequestUtils.postHttpData(req, HttpUtils.SaveBuilding(), new ICallBack<BaseResDto>() {
            @Override
            public void success(BaseResDto obj) {
                if(view != null) {
                    view.hideLoading();

                    if (obj != null) {
                        if (obj.isSuccess()) {
                            view.showMessage("保存成功");
                            view.setResult();
                            view.killMyself();
                        } else {
                            if(view != null) {
                                view.showMessage(obj.getMessage());
                            }
                        }
                    }else {
                        if(view != null) {
                            view.showMessage("保存失败");
                        }
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(view != null) {
                    view.showMessage(errMsg);
                    view.hideLoading();
                }
            }
        }, BaseResDto.class);
    }


    /**
     * Unlike getDataInfo, the delete request is built with the no-argument constructor and carries
     * only the record id. A successful delete closes the screen the same way a save does.
     */
    public void delRecord(String recordId){
        GetPharmacisReq req = new GetPharmacisReq();
        req.setId(recordId);
        view.showLoading();

        HttpRequestUtils.postHttpData(req, HttpUtils.DeleteBuildingById(), new ICallBack<BaseResDto>() {
            @Override
            public void success(BaseResDto obj) {
                if(view != null) {
                    view.hideLoading();
                    if (obj != null) {
                        if (obj.isSuccess()) {
                            view.showMessage("删除成功");
                            view.setResult();
                            view.killMyself();
                        } else {
                            if(view != null) {
                                view.showMessage(obj.getMessage());
                            }
                        }
                    }else {
                        if(view != null) {
                            view.showMessage("保存失败");
                        }
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(view != null) {
                    view.showMessage(errMsg);
                    view.hideLoading();
                }
            }
        }, BaseResDto.class);
    }


    /**
     * A cache hit needs three things: a non-empty street list, isShow true and a non-null view.
     * Otherwise a request is sent. With isShow false the call is a silent prefetch, with no
     * loading shown and the list refreshed but not displayed. Example: getStreetInfo(false) fills
     * the cache, and a later getStreetInfo(true) shows it with no network call.
     */
    public void getStreetInfo(final boolean isShow){

        if(streetDatas.size() > 0 && isShow && view != null){
            view.showStreetList(streetDatas);
        }else {
            if(isShow) {
                view.showLoading();
            }
            // The body is sent as a JSON string rather than a request object, with districtCode as
            // its only property.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("districtCode", districtCode);
            HttpRequestUtils.postHttpData(jsonObject.toString(), HttpUtils.BusinessStreetInfo(), new ICallBack<ResStreetInfo>() {
                @Override
                public void success(ResStreetInfo obj) {
                    if(view != null) {
                        // Loading is hidden even for a prefetch where it was never shown.
                        view.hideLoading();
                    }
                    if (obj != null) {
                        if (obj.isIsSuccess()) {
                            // The cache is replaced before the list is shown, so the view receives
                            // the fresh data.
                            reGroupStreetData(obj);
                            if (view != null && isShow) {
                                view.showStreetList(streetDatas);
                            }
                        } else {
                            if(view != null) {
                                view.showMessage("获取街道信息失败");
                            }
                        }
                    }else {
                        if(view != null) {
                            view.showMessage("获取街道信息失败");
                        }
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    if (view != null) {
                        view.hideLoading();
                        view.showMessage(errMsg);
                    }
                }
            }, ResStreetInfo.class);
        }
    }

    /**
     * Clearing first means a null or empty response leaves an empty list rather than stale
     * entries. Each StreetInfo becomes one DataModel in the same order, with streetCode as code
     * and streetName as name. For example, three infos give a list of size 3.
     */
    private void reGroupStreetData(ResStreetInfo obj) {
        streetDatas.clear();
        if(obj == null || obj.getInfos() == null || obj.getInfos().size() <= 0){
            return;
        }
        DataModel dataModel;
        for ( StreetInfo info:obj.getInfos() ) {
            dataModel = new DataModel();
            dataModel.setCode(info.getStreetCode());
            dataModel.setName(info.getStreetName());
            streetDatas.add(dataModel);
        }
    }



    /**
     * Follows the same cache-or-fetch rule as getStreetInfo. It never shows a loading indicator,
     * and its failure path does not hide one.
     */
    public void getCommunityData(final boolean isShow){

        if(communityDatas.size() > 0 && isShow && view != null){
            view.showCommunityList(communityDatas);
        }else {
            GetCommunityByLocationIdReq req = new GetCommunityByLocationIdReq();
            req.setLocationId(getLocationId());
            // The endpoint is the configured address for the "IuStoreAddress" key followed by a
            // fixed service path.
            HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getCommunityByLocationId", new ICallBack<GetCommunityByLocationIdRes>() {
                @Override
                public void success(GetCommunityByLocationIdRes obj) {

                    if (obj != null) {
                        if (obj.isIsSuccess()) {
                            reGroupCommunityData(obj);
                            if (isShow && view != null) {
                                view.showCommunityList(communityDatas);
                            }
                        } else {
                            if(view != null) {
                                view.showMessage("获取社区信息失败");
                            }
                        }
                    }else {
                        if(view != null) {
                            view.showMessage("获取社区信息失败");
                        }
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    if(view != null) {
                        view.showMessage(errMsg);
                    }
                }
            }, GetCommunityByLocationIdRes.class);
        }

    }

    /**
     * Rebuilds the community cache in place. Each entry's key becomes the code and its value
     * becomes the name. An empty or null list leaves the cache empty.
     */
    private void reGroupCommunityData(GetCommunityByLocationIdRes obj) {
        communityDatas.clear();
        if(obj == null || obj.getList() == null || obj.getList().size() <= 0){
            return;
        }

        DataModel dataModel;
        for (GetCommunityByLocationIdRes.Community info:obj.getList() ) {
            dataModel = new DataModel();
            dataModel.setCode(info.getKey());
            dataModel.setName(info.getValue());
            communityDatas.add(dataModel);
        }

    }

    /**
     * Returns the live cached list, so later fetches change what the caller holds.
     */
    public ArrayList<DataModel> getStreetDatas() {
        return streetDatas;
    }

    /**
     * Replaces the cache reference. Later fetches then clear and refill the list passed in here.
     */
    public void setStreetDatas(ArrayList<DataModel> streetDatas) {
        this.streetDatas = streetDatas;
    }

    /**
     * The value passed in is used as the location id by getCommunityData.
     */
    public void setLocationId(String code) {
        this.locationId = code;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(String communityCode) {
        this.communityCode = communityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    /**
     * Replaces the community cache reference. reGroupCommunityData then clears and refills this
     * list.
     */
    public void setCommunityDatas(ArrayList<DataModel> communityDatas) {
        this.communityDatas = communityDatas;
    }

    public List<DataModel> getCommunityDatas() {
        return communityDatas;
    }
}
