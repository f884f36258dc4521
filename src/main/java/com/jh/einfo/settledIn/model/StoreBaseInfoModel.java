/*
 * Keeps the form state for a store's or company's basic information and exchanges it with the
 * backend. The UI fills the fields through setters. getBusinessBaseInfo and submitBusinessBaseInfo
 * then build one of two request shapes, depending on whether CheckBusinessType.isHaveType accepts
 * levelId, and post it. Every reply is routed to mCallback, which getPresenterCallback must set
 * first; while it is null, replies are silently dropped. The street, community and demo lookups
 * rebuild their DataModel lists before notifying the callback, so the list getters already return
 * fresh data inside those callbacks.
 */
package com.jh.einfo.settledIn.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.bases.ResApplyCommentDto;
import com.jh.einfo.settledIn.entity.ResBusniessBaseInfo;
import com.jh.einfo.settledIn.entity.ResBusniessBaseInfoNew;
import com.jh.einfo.settledIn.interfaces.IStoreBaseInfoCallback;
import com.jh.einfo.settledIn.net.BaseDto;
import com.jh.einfo.settledIn.net.req.GetBaseInfoOpreateReq;
import com.jh.einfo.settledIn.net.req.GetCommunityByLocationIdReq;
import com.jh.einfo.settledIn.net.req.ReqBusniessBaseInfo;
import com.jh.einfo.settledIn.net.req.ReqGetDemoList;
import com.jh.einfo.settledIn.net.req.ReqStoreBaseInfoNew;
import com.jh.einfo.settledIn.net.resp.BusinessBaseNewInfo;
import com.jh.einfo.settledIn.net.resp.GetCommunityByLocationIdRes;
import com.jh.einfo.settledIn.net.resp.GetDemoListDto;
import com.jh.einfo.settledIn.net.resp.ReqSubmitBusinessBaseInfo;
import com.jh.einfo.settledIn.net.resp.ResStreetInfo;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateRes;
import com.jh.einfo.settledIn.net.resp.StreetInfo;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.liveinterface.contants.StoreType;
import com.jh.liveinterface.dto.AreaSelectDto;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoreBaseInfoModel extends BaseModel {
    /**
     * Sent as the store id in both fetch requests and both submit requests until setStoreId
     * replaces it.
     */
    private String mStoreId = "00000000-0000-0000-0000-000000000000";
    private String storeName;//店铺名称
    private String demoId;//示范街ID
    private String demoName;//示范街Name
    private String linkName;//联系人
    private String address;//详细地址
    private String locationAddress;
    private String busDes;//业务描述
    private String logoUrl;//企业logo地址
    private String storeLogoUrl;//企业logo地址
    private String tel;//联系电话
    private String mealTel;//订餐电话
    private String province;//省份
    private String provinceCode;
    private String city;//城市
    private String cityCode;
    private String district;//行政区
    private String districtCode;
    private String longitude;//经度
    private String latitude;//纬度
    /**
     * Holds the value after setStoreType has normalized it, and is sent as the store status by the
     * fetch and submit requests that do not use the new interface.
     */
    private int storeType;//在线商店状态
    private String levelId;
    /**
     * Read and written only through getSaveState and setSaveState; no request built in this class
     * reads it.
     */
    private int mSaveState;//保存状态
    private String cooperlayOutId;
    private String StepCode;
    private String communityCode;
    private String communityId;
    private String communityName;
    private String locationId;
    private String locationName;
    private String moduleId;//模块组合ID
    /**
     * Typed view of the presenter callback; it stays null until getPresenterCallback runs, and
     * every response handler below checks it before use.
     */
    private IStoreBaseInfoCallback mCallback;
    /**
     * The three lists are created once and reused: the regroup methods clear and refill them in
     * place, so a list reference obtained earlier from a getter sees later updates.
     */
    private ArrayList<DataModel> streetDatas = new ArrayList<>();
    private ArrayList<DataModel> communityDatas = new ArrayList<>();
    private ArrayList<DataModel> demoDatas = new ArrayList<>();

    public StoreBaseInfoModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    public String getDemoName() {
        return demoName;
    }

    public void setDemoName(String demoName) {
        this.demoName = demoName;
    }

    /**
     * 获取mCallback
     */
    @Override
    public void getPresenterCallback() {
        // The cast throws ClassCastException if the presenter passed to the constructor does not
        // implement IStoreBaseInfoCallback.
        mCallback = (IStoreBaseInfoCallback) mBasePresenterCallback;
    }

    /**
     * 设置商铺ID
     *
     * @param storeId 设置商铺ID
     */
    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    /**
     * 设置步骤编码
     *
     * @param StepCode 设置步骤Id
     */
    public void setStepCode(String StepCode) {
        this.StepCode = StepCode;
    }


    /**
     * 设置店铺所处状态
     *
     * @param storeType 商铺所处状态
     */

    public void setStoreType(int storeType) {
        // Three states, CLAIM, PERFECTED and CLAIMED, are all stored as AUDIT, so a store in any
        // of them is requested and submitted with the AUDIT status; any other value is kept
        // unchanged.
        int status = storeType;

        if (storeType == StoreType.CLAIM.getState()) {
            status = StoreType.AUDIT.getState();
        } else if (storeType == StoreType.PERFECTED.getState()) {
            status = StoreType.AUDIT.getState();
        } else if (storeType == StoreType.CLAIMED.getState()) {
            status = StoreType.AUDIT.getState();
        }
        this.storeType = status;
    }

    public int getSaveState() {
        return mSaveState;
    }

    public void setSaveState(int saveState) {
        this.mSaveState = saveState;
    }

    /**
     * 设置商铺名称
     *
     * @param storeName 商铺名称
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setDemoId(String demoId) {
        this.demoId = demoId;
    }

    /**
     * 设置联系电话
     *
     * @param tel 联系电话
     */
    public void setTel(String tel) {
        // The number is normalized before it is stored: for example "123，456 " becomes "123,456",
        // and null or empty input becomes "".
        this.tel = formatTel(tel);
    }

    /**
     * 设置企业logo地址
     *
     * @param logoUrl 企业logo地址
     */
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setStoreLogoUrl(String storeLogoUrl) {
        this.storeLogoUrl = storeLogoUrl;
    }

    /**
     * 设置详细地址
     *
     * @param address 详细地址
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 设置业务描述
     *
     * @param busDes 业务描述
     */
    public void setBusDes(String busDes) {
        this.busDes = busDes;
    }

    /**
     * 设置省份
     *
     * @param province 省份
     */
    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * 设置省编码
     *
     * @param provinceCode 省编码
     */
    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    /**
     * 设置城市
     *
     * @param city 城市
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 设置城市编码
     *
     * @param cityCode 城市编码
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * 设置区县
     *
     * @param district 区县
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * 设置区县编码
     *
     * @param districtCode 区县编码
     */
    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    /**
     * 获取区县
     */
    public String getDistrict() {
        return district;
    }

    /**
     * 获取区县编码
     */
    public String getDistrictCode() {
        return districtCode;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getCooperlayOutId() {
        return cooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.cooperlayOutId = cooperlayOutId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }


    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * 处理多个电话格式
     */
    private String formatTel(String tel) {
        String s = "";
        if (!TextUtils.isEmpty(tel)) {
            // A character class holding only the full-width comma, so each one is replaced by an
            // ASCII comma; other separators and inner spaces are left as they are.
            String regEx = "[，]";
            Pattern pattern = Pattern.compile(regEx);
            s = pattern.matcher(tel).replaceAll(",").trim();
        }
        return s;
    }

    /**
     * 检查固话数字是否正确
     *
     * @return true,正确, false,错误
     */
    public boolean checkTel() {
        // matches() must cover the whole string: one or more leading digits, then only digits,
        // commas or hyphens. For example "010-1234,139" passes, while "-123", "" and anything
        // containing spaces fail. setTel must have run first, because a null tel makes the matcher
        // throw NullPointerException.
        Pattern pattern = Pattern.compile("^[0-9]+[0-9,-]*");
        Matcher isNum = pattern.matcher(tel);
        return isNum.matches();
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getStoreLogoUrl() {
        return storeLogoUrl;
    }

    /**
     * 获取服务商信息
     */
    public void getBusinessBaseInfo() {
        // A levelId known to CheckBusinessType sends the request through the company interface;
        // any other value uses the store endpoint below with the storeType status.
        if (CheckBusinessType.isHaveType(levelId)){//请求企业的新接口
            getBusinessBaseInfoNew();
        }else {
            ReqBusniessBaseInfo info = new ReqBusniessBaseInfo();
            info.setStoreId(mStoreId);
            info.setStoreStatus(storeType);
            info.setCooperlayOutId(cooperlayOutId);
            info.setAppId(AppSystem.getInstance().getAppId());
            info.setUserId(ContextDTO.getCurrentUserId());
            // The endpoint is the configured "IuStoreAddress" base address with the service path
            // appended.
            HttpRequestUtils.postHttpData(info, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getCooperateStoreBasicInfoOne", new ICallBack<ResBusniessBaseInfo>() {
                @Override
                public void success(ResBusniessBaseInfo obj) {
                    // Both fetch variants report through the same successed callback, with
                    // different response types, so the receiver must handle ResBusniessBaseInfo as
                    // well as ResBusniessBaseInfoNew.
                    if (null != mCallback) {
                        mCallback.successed(obj);
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    if (null != mCallback) {
                        mCallback.failed(errMsg, isNoNetWork);
                    }
                }
            }, ResBusniessBaseInfo.class);
        }
    }

    /**
     * 获取所有企业信息
     */
    public void getBusinessBaseInfoNew() {
        ReqStoreBaseInfoNew info= new ReqStoreBaseInfoNew();
        info.setId(mStoreId);
        info.setFromGroupId(AppSystem.getInstance().getAppId());
        // StepCode is sent here as the module code and levelId as the operate type, so setStepCode
        // and setLevelId must be called before this request.
        info.setModuleCode(StepCode);
        info.setOperateTypeId(levelId);
        info.setUserId(ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(info, HttpUtils.GetCompanyInfo(), new ICallBack<ResBusniessBaseInfoNew>() {
            @Override
            public void success(ResBusniessBaseInfoNew obj) {
                if (null != mCallback) {
                    mCallback.successed(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (null != mCallback) {
                    mCallback.failed(errMsg, isNoNetWork);
                }
            }
        }, ResBusniessBaseInfoNew.class);
    }

    /**
     * 提交服务商基本信息
     */
    public void submitBusinessBaseInfo() {
        String url="";
        BaseDto dto;

        // Uses the same levelId test as getBusinessBaseInfo, so a store is saved through the same
        // interface it was loaded from.
        if (CheckBusinessType.isHaveType(levelId))//走新借口所需的参数
        {
            BusinessBaseNewInfo info = new BusinessBaseNewInfo();
            url= HttpUtils.SaveCompanyInfo();
            // The entity type code is derived from levelId by CheckBusinessType.
            info.setEntityTypeCode(CheckBusinessType.checkType(levelId));//实体类型编码
            info.setId(mStoreId);//单据编码
            info.setImgUrl(logoUrl);//图片地址
            info.setLinkName(linkName);//联系人
            info.setLinkPhones(tel);//联系电话
            info.setLocationId(locationId);//区id
            info.setLocationName(locationName);//区名称
            info.setCommunityId(communityId);//社区id
            info.setCommunityName(communityName);//社区名称
            info.setLocationAddress(locationAddress);
            info.setAddress(address);//详细地址
            info.setLatitude(latitude);//纬度
            info.setLongitude(longitude);//经度
            info.setFromGroupId(AppSystem.getInstance().getAppId());//组织id
            info.setUserId(ContextDTO.getCurrentUserId());//用户id
            info.setOperateTypeId(levelId);
            // setModuleCode is called again further down with cooperlayOutId; the later call wins,
            // so the request carries cooperlayOutId as its module code.
            info.setModuleCode(StepCode);
            // In this request mealTel goes out as the company phone and tel as the link phones.
            info.setCompanyPhone(mealTel);
            info.setIntroduce(busDes);//企业描述
            info.setCompanyName(storeName);//企业名称
            info.setCooperlayOutId(cooperlayOutId);
            info.setModuleCode(cooperlayOutId);//报文落地编码
            info.setModuleId(moduleId);
            dto=info;

        }
        else {
            // This branch sends the form fields nested in an AreaSelectDto built by getBaseInfo,
            // together with the store status and ids.
            url= AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/submitCooperateStoreBasicOne";
            ReqSubmitBusinessBaseInfo info=new ReqSubmitBusinessBaseInfo();
            info.setAppId(AppSystem.getInstance().getAppId());
            info.setUserId(ContextDTO.getCurrentUserId());
            info.setStoreId(mStoreId);
            info.setModuleId(moduleId);
            info.setStoreStatus(storeType);
            info.setCooperlayOutId(cooperlayOutId);
            AreaSelectDto baseInfo = getBaseInfo();
            info.setBaseInfo(baseInfo);
            dto=info;
        }
        // Both request shapes share one post routine, so either submit reports through
        // submitSuccessed or submitFailed.
        httpRequest(dto,url);

    }

    /**
     * Both submit endpoints are decoded as ResApplyCommentDto. The routine calls the
     * submit-specific callback methods, so fetch and submit results are never mixed.
     */
    private void httpRequest(Object req, String url) {
        HttpRequestUtils.postHttpData(req, url, new ICallBack<ResApplyCommentDto>() {
            @Override
            public void success(ResApplyCommentDto obj) {
                if (null != mCallback) {
                    mCallback.submitSuccessed(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (null != mCallback) {
                    mCallback.submitFailed(errMsg, isNoNetWork);
                }
            }
        }, ResApplyCommentDto.class);
    }

    /**
     * The caller supplies the callback, so mCallback is not involved; only the current levelId is
     * sent as the operate type.
     */
    public void getOperateTypeList(ICallBack<StoreBaseInfoOprateRes> callback) {
        GetBaseInfoOpreateReq req = new GetBaseInfoOpreateReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setOperateType(levelId);
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getTwoLevelOperateTypeList", callback, StoreBaseInfoOprateRes.class);
    }

    /**
     * 获取商家ID
     */
    public String getStoreId() {
        return mStoreId;
    }

    /**
     * 获取纬度
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * 获取店铺名
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * 获取示范街ID
     */
    public String getDemoId() {
        return demoId;
    }

    /**
     * 把获得数据封装进bean
     */
    public AreaSelectDto getBaseInfo() {
        // Copies the current field values as they are, so unset fields stay null. Province, city,
        // district and their codes are not included. The app name comes from AppSystem, not from
        // any field.
        AreaSelectDto baseInfo = new AreaSelectDto();
        baseInfo.setDemoId(demoId);
        baseInfo.setStoreLogo(storeLogoUrl);
        baseInfo.setName(storeName);
        baseInfo.setAddress(address);
        baseInfo.setLocationAddress(locationAddress);
        baseInfo.setStoreDescription(busDes);
        baseInfo.setLatitude(latitude);
        baseInfo.setLongitude(longitude);
        baseInfo.setImage(logoUrl);
        baseInfo.setTelephone(tel);
        baseInfo.setOperateTypeId(levelId);
        baseInfo.setLocationId(locationId);
        baseInfo.setAppName(AppSystem.getInstance().getAPPName());
        baseInfo.setLinkName(linkName);
        baseInfo.setCommunityId(communityId);
        baseInfo.setMealTel(mealTel);
        baseInfo.setCommunityName(communityName);
        return baseInfo;
    }


    /**
     * 获取街道信息
     */
    public void getStreetInfo(final boolean isShowLoading) {
        // The request body is a JSON string with only the district code, so setDistrictCode must
        // be called before this lookup.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("districtCode", districtCode);
        HttpRequestUtils.postHttpData(jsonObject.toString(), HttpUtils.BusinessStreetInfo(), new ICallBack<ResStreetInfo>() {
            @Override
            public void success(ResStreetInfo obj) {
                // The list is rebuilt before the success flag is checked, so a null or failed
                // reply leaves streetDatas empty rather than showing the previous district's
                // streets.
                reGroupStreetData(obj);
                if (obj != null) {
                    if (obj.isIsSuccess()) {
                        // isShowLoading gates only the success notification; failures are reported
                        // whenever a callback is set.
                        if (mCallback != null && isShowLoading) {
                            mCallback.getStreetInfoSuccess();
                        }
                    } else {
                        if (mCallback != null) {
                            mCallback.getStreetInfoFail("获取街道信息失败", false);
                        }
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.getStreetInfoFail("获取街道信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (null != mCallback) {
                    mCallback.getStreetInfoFail(errMsg, isNoNetWork);
                }
            }
        }, ResStreetInfo.class);
    }

    /**
     * 重新分类街道数据
     */
    private void reGroupStreetData(ResStreetInfo obj) {
        // Clearing first means a null reply, a missing list or an empty list all give an empty
        // streetDatas.
        streetDatas.clear();
        if (obj != null && obj.getInfos() != null && obj.getInfos().size() > 0) {
            List<StreetInfo> list = obj.getInfos();
            for (StreetInfo info : list) {
                DataModel dataModel = new DataModel();
                dataModel.setCode(info.getStreetCode());
                dataModel.setName(info.getStreetName());
                streetDatas.add(dataModel);
            }
        }
    }

    /**
     * 获取示范街列表信息
     */
    public void getDemoList() {
        ReqGetDemoList reqGetDemoList=new ReqGetDemoList();
        reqGetDemoList.setLevel("4");
        // The area id is locationId, so setLocationId must be called before the demo list is
        // requested.
        reqGetDemoList.setAreaId(locationId);
        HttpRequestUtils.postHttpData(reqGetDemoList, HttpUtils.BusinessDemoInfo(),  new ICallBack<GetDemoListDto>() {
            @Override
            public void success(GetDemoListDto obj) {
                // As with streets, demoDatas is refilled before the success check, and the raw
                // response is also passed to getDemoDataSuccess.
                reGroupDemoData(obj);
                if (obj != null) {
                    if (obj.isIsSuccess()) {
                        if (mCallback != null ) {
                            mCallback.getDemoDataSuccess(obj);
                        }
                    } else {
                        if (mCallback != null) {
                            mCallback.getDemoDataFail("获取示范街信息失败", false);
                        }
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.getDemoDataFail("获取示范街信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (null != mCallback) {
                    mCallback.getDemoDataFail(errMsg, isNoNetWork);
                }
            }
        }, GetDemoListDto.class);
    }

    /**
     * 重新分类示范街数据
     */
    private void reGroupDemoData(GetDemoListDto obj) {
        demoDatas.clear();
        // Every level of the nested reply is null-checked, so a missing data object or demo list
        // gives an empty demoDatas instead of an exception.
        if (obj != null && obj.getData()!=null&&obj.getData().getDemoList() !=null&& obj.getData().getDemoList().size() > 0) {
            List<GetDemoListDto.DemoBean> list = obj.getData().getDemoList();
            for (GetDemoListDto.DemoBean info : list) {
                DataModel dataModel = new DataModel();
                // Each demo becomes a DataModel whose code is the demo id and whose name is the
                // demo name, in the order of the reply.
                dataModel.setCode(info.getDemoId());
                dataModel.setName(info.getDemoName());
                demoDatas.add(dataModel);
            }
        }
    }

    /**
     * Returns the live internal list, not a copy; it changes the next time getStreetInfo gets a
     * reply.
     */
    public List<DataModel> getStreetDatas() {
        return streetDatas;
    }

    public void setCommunity(String communityCode) {
        this.communityCode = communityCode;
    }


    public boolean checkOrderTel() {
        // Uses the same whole-string digits, commas and hyphens rule as checkTel, applied to
        // mealTel. setMealTel must have run first, or the matcher throws NullPointerException.
        Pattern pattern = Pattern.compile("^[0-9]+[0-9,-]*");
        Matcher isNum = pattern.matcher(mealTel);
        return isNum.matches();
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getMealTel() {
        return mealTel;
    }

    public void setMealTel(String mealTel) {
        // Normalized like tel: full-width commas become ASCII commas, the result is trimmed, and
        // null becomes "".
        this.mealTel = formatTel(mealTel);
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void getCommunityData() {
        GetCommunityByLocationIdReq req=new GetCommunityByLocationIdReq();
        // Communities are looked up by locationId, so setLocationId must be called before this
        // request.
        req.setLocationId(locationId);
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getCommunityByLocationId",  new ICallBack<GetCommunityByLocationIdRes>() {
            @Override
            public void success(GetCommunityByLocationIdRes obj) {
                // communityDatas is refilled before the success flag is checked, so any failure
                // leaves it empty when getCommunityDataFail runs.
                reGroupCommunityData(obj);
                if (obj != null) {
                    if (obj.isIsSuccess()) {
                        if (mCallback != null ) {
                            mCallback.getCommunityDataSuccess(obj);
                        }
                    } else {
                        if (mCallback != null) {
                            mCallback.getCommunityDataFail("获取社区信息失败", false);
                        }
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.getCommunityDataFail("获取社区信息失败", false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (null != mCallback) {
                    mCallback.getCommunityDataFail(errMsg, isNoNetWork);
                }
            }
        }, GetCommunityByLocationIdRes.class);
    }
    /**
     * 重新分类社区数据
     */
    private void reGroupCommunityData(GetCommunityByLocationIdRes obj) {
        communityDatas.clear();
        // Each community's key becomes the DataModel code and its value the name; a null or empty
        // list leaves communityDatas empty.
        if (obj != null && obj.getList() !=null&& obj.getList().size() > 0) {
            List<GetCommunityByLocationIdRes.Community> list = obj.getList();
            for (GetCommunityByLocationIdRes.Community info : list) {
                DataModel dataModel = new DataModel();
                dataModel.setCode(info.getKey());
                dataModel.setName(info.getValue());
                communityDatas.add(dataModel);
            }
        }
    }

    /**
     * Returns the live internal list; its contents are replaced on every community reply.
     */
    public List<DataModel> getCommunityDatas() {
        return communityDatas;
    }

    /**
     * Returns the live internal list; its contents are replaced on every demo list reply.
     */
    public List<DataModel> getDemoDatas() {
        return demoDatas;
    }
}
