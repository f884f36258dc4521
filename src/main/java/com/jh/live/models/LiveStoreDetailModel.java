/*
 * Holds the state of one store detail screen and builds the network requests that fill it. That
 * state covers the store and app ids, status codes, coordinates, phone numbers, the selected view
 * and the playing live item. Most request methods copy fields such as mStoreId, mShopAppId, mAppId
 * and mStatus into a request DTO and post it through HttpRequestUtils.postHttpData with a result
 * class. They then turn the reply into a success or failure call on a caller-supplied callback.
 * Fields are read when a request is built, so setters like setStoreId and setShopAppId must run
 * first. Static helpers map grade codes to drawables and format distances.
 */
package com.jh.live.models;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.download.UriEncoder;
import com.jh.common.login.ILoginService;
import com.jh.getparameter.GetParameterManager;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.auth.LiveAuthUtils;
import com.jh.live.auth.callbacks.IGetLiveAuthCallback;
import com.jh.live.auth.dtos.result.ResLiveAuthDto;
import com.jh.live.fragments.callbacks.ICustomStoreBaseInfo;
import com.jh.live.personals.callbacks.ILiveStoreDetailCallback;
import com.jh.live.personals.callbacks.ILiveStoreGetStoreCheckTimeCallback;
import com.jh.live.personals.callbacks.ILiveStoreIndexCallback;
import com.jh.live.personals.callbacks.ILiveStorePromiseCallback;
import com.jh.live.personals.callbacks.ILiveStoreQualityLvCallback;
import com.jh.live.personals.callbacks.ILiveStoreStoreInfoCallback;
import com.jh.live.personals.callbacks.ILiveStoreStoreIsScoreCallback;
import com.jh.live.personals.callbacks.ILiveStoreViolationCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ReqResultBase;
import com.jh.live.storeenter.dto.req.IdentitySureReq;
import com.jh.live.storeenter.dto.resp.ResBusinessLicenseDto;
import com.jh.live.storeenter.interfaces.IdentitySureCallback;
import com.jh.live.tasks.callbacks.IBusinessScopeCallback;
import com.jh.live.tasks.callbacks.IEntityCompanyInfoCallback;
import com.jh.live.tasks.callbacks.IPharmacistCerts;
import com.jh.live.tasks.callbacks.IUnitHomeBaseInfoCallBack;
import com.jh.live.tasks.callbacks.IUnitHomeLicenceInfoCallback;
import com.jh.live.tasks.callbacks.IUserPublicityCallback;
import com.jh.live.tasks.dtos.requests.ReqBusinessScopeDto;
import com.jh.live.tasks.dtos.requests.ReqClaimInfoDto;
import com.jh.live.tasks.dtos.requests.ReqCommonStoreParamDto;
import com.jh.live.tasks.dtos.requests.ReqDailyPatrolDto;
import com.jh.live.tasks.dtos.requests.ReqEntityCompanyInfoDto;
import com.jh.live.tasks.dtos.requests.ReqGetStoreConsumeIndexSubDto;
import com.jh.live.tasks.dtos.requests.ReqGetStoreIndexSubDto;
import com.jh.live.tasks.dtos.requests.ReqGetStoreOnLineTimesDto;
import com.jh.live.tasks.dtos.requests.ReqGetStoreOnLineTimesSubDto;
import com.jh.live.tasks.dtos.requests.ReqGetStorePromiseSubDto;
import com.jh.live.tasks.dtos.requests.ReqGetStoreViolationSubDto;
import com.jh.live.tasks.dtos.requests.ReqLiveStoreDetailSubDto;
import com.jh.live.tasks.dtos.requests.ReqLiveStoreToBossAreaDto;
import com.jh.live.tasks.dtos.requests.ReqPharmacistCertsDto;
import com.jh.live.tasks.dtos.requests.ReqStoreQRcode;
import com.jh.live.tasks.dtos.requests.ReqUnitHomeBaseInfoDto;
import com.jh.live.tasks.dtos.requests.ReqUserPublicityDto;
import com.jh.live.tasks.dtos.results.EntityBusinessScopeDto;
import com.jh.live.tasks.dtos.results.EntityCompanyInfoDto;
import com.jh.live.tasks.dtos.results.GetCustomStoreRes;
import com.jh.live.tasks.dtos.results.ResClaimInfoDto;
import com.jh.live.tasks.dtos.results.ResGetStoreIndexDto;
import com.jh.live.tasks.dtos.results.ResGetStoreOnLineTimesDto;
import com.jh.live.tasks.dtos.results.ResGetStorePromiseDto;
import com.jh.live.tasks.dtos.results.ResGetStoreViolationDto;
import com.jh.live.tasks.dtos.results.ResLiveAreaInfo;
import com.jh.live.tasks.dtos.results.ResLiveStoreNewDetailDto;
import com.jh.live.tasks.dtos.results.ResPatrolBackBaseDto;
import com.jh.live.tasks.dtos.results.ResPharmacistCerts;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResReturnInspectTimesInfoDto;
import com.jh.live.tasks.dtos.results.ResReturnStoreDetailDto;
import com.jh.live.tasks.dtos.results.ResStoreDetailLiveInfoDto;
import com.jh.live.tasks.dtos.results.ResUnitHomeBaseInfo;
import com.jh.live.tasks.dtos.results.ResUnitHomeLicenceInfo;
import com.jh.live.tasks.dtos.results.ResUserPublicityDto;
import com.jh.live.utils.AppUtils;
import com.jh.einfo.utils.ComponetUtils;
import com.jh.live.utils.HttpUtils;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.util.GUID;
import com.jh.utils.UrlResolution;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.commonlib.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description:门店详情数据模块
 */
public class LiveStoreDetailModel {
    /**
     * Sent as the store app id in the detail requests, and as the appId query value in getLoadUrl,
     * which calls trim() on it and so needs it non-null.
     */
    private String mAppId;
    /**
     * Written only by the success path of the private getLiveAuth; until that runs, the public
     * getLiveAuth() returns null.
     */
    private ResLiveAuthDto mLiveAuth;//商家直播权限信息
    /**
     * Read by nearly every request here and by getLoadUrl, which calls trim() on it, so setStoreId
     * must run before getLoadUrl.
     */
    private String mStoreId;        //门店id
    /**
     * Set through setCommentUrl; when empty or null, gotoMoreComment shows a toast instead of
     * opening a page.
     */
    private String mCommentUrl;
    /**
     * Kept as text; getLatitude parses it to a double, and getLoadUrl appends it after trim(), so
     * it must be non-null there.
     */
    private String mLat;//纬度
    /**
     * Kept as text; getLongitude parses it to a double, and getLoadUrl appends it after trim(), so
     * it must be non-null there.
     */
    private String mLng;//经度
    private String mCity;//城市
    private String mProvince;//省份
    /**
     * Created in the constructor so setPhoneNums can append without a null check; entries
     * accumulate across calls because nothing in this class clears the list.
     */
    private List<String> storeNums;
    /**
     * Stored and returned as given through setPlayInfo and getPlayInfo; nothing else in this class
     * reads it.
     */
    private ResStoreDetailLiveInfoDto mPlayingDto;//正在播放的直播数据
    /**
     * Starts at -1 so a caller can tell that no position has been recorded through setPlayPositon
     * yet.
     */
    private int mPlayingPosition = -1;//正在播放的位置

    /**
     * The one view currently marked selected; setSelectView clears its selected state before
     * selecting the next view.
     */
    private View mSelectView;     //当前选中的View
    /**
     * Used as the shop app id in several requests; getLoadUrl may replace it with a generated
     * GUID, and that replacement persists in the field.
     */
    private String mShopAppId;
    /**
     * Sent as the store state by the first getStoreDetail when isUseConfigCode is false. Also sent
     * as the equipment status in requestClaimInfo and identitySure.
     */
    private int mStatus;
    private String mStoreName;

    private String shareContent;//分享直播详情的内容
    private String shareUrl;//分享直播详情的链接
    private boolean mIsScroll;//是否需要滚动标记

    private String mAddress; //门店地址


    /**
     * Sent as the store state by the first getStoreDetail when isUseConfigCode is true, and by the
     * operid overload in every case.
     */
    private int configCode;
    /**
     * Chooses between configCode and mStatus as the store state in the first getStoreDetail
     * overload only.
     */
    private boolean isUseConfigCode;
    private int checkMapType;
    private boolean isMerchant;//是否是商家
    private boolean fromStoreHomPage;
    private int whereIn;
    private int layType;
    private String liveOfflineImage;//直播button的离线包图片地址
    private String operId;
    private String businessHours; //营业时间
    private String storeIcon; //配置门店icon

    /**
     * Plain stored counter with getter and setter; no request in this class changes it.
     */
    private int praiseNum;

    public int getConfigCode() {
        return configCode;
    }

    public void setConfigCode(int configCode) {
        this.configCode = configCode;
    }

    public boolean isUseConfigCode() {
        return isUseConfigCode;
    }

    public void setUseConfigCode(boolean useConfigCode) {
        isUseConfigCode = useConfigCode;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public int getWhereIn() {
        return whereIn;
    }

    public void setWhereIn(int whereIn) {
        this.whereIn = whereIn;
    }

    public int getLayType() {
        return layType;
    }

    public void setLayType(int layType) {
        this.layType = layType;
    }

    public String getLiveOfflineImage() {
        return liveOfflineImage;
    }

    public void setLiveOfflineImage(String liveOfflineImage) {
        this.liveOfflineImage = liveOfflineImage;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }


    public String getBusinessHours() {
        return businessHours;
    }


    /**
     * The list of phone numbers must exist before setPhoneNums runs, which is why it is built here
     * rather than lazily.
     */
    public LiveStoreDetailModel() {
        storeNums = new ArrayList<>();
    }


    public void setStoreId(String id) {
        mStoreId = id;
    }

    /**
     * Stored as a string rather than a boolean and returned unchanged; this class never interprets
     * its value.
     */
    private String isShareLive;

    /**
     * 是否分享直播
     */
    public String getIsShareLive() {
        return isShareLive;
    }

    public void setIsShareLive(String isShareLive) {
        this.isShareLive = isShareLive;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setAppId(String id) {
        this.mAppId = id;
    }

    public String getAppId() {
        return this.mAppId;
    }

    public void setLatitude(String lat) {
        this.mLat = lat;
    }

    public void setLongitude(String lng) {
        this.mLng = lng;
    }
    public void setCity(String city) {
        this.mCity = city;
    }

    public void setProvince(String province) {
        this.mProvince = province;
    }


    public String getShopAppId() {
        return mShopAppId;
    }

    public void setShopAppId(String mShopAppId) {
        this.mShopAppId = mShopAppId;
    }

    public int getCheckMapType() {
        return checkMapType;
    }

    public void setCheckMapType(int checkMapType) {
        this.checkMapType = checkMapType;
    }

    public boolean isFromStoreHomPage() {
        return fromStoreHomPage;
    }

    public void setFromStoreHomPage(boolean fromStoreHomPage) {
        this.fromStoreHomPage = fromStoreHomPage;
    }

    public boolean isMerchant() {
        return this.isMerchant;
    }

    public void setMerchant(boolean merchant) {
        this.isMerchant = merchant;
    }

    /**
     * 请求门店详情
     * @param url
     */
    public void getStoreDetail(final ILiveStoreDetailCallback mCallback, String url, boolean isNew) {
        // The request DTO is filled from this model's current fields when the call is made, so
        // later setter calls do not change a request already sent.
        ReqLiveStoreDetailSubDto subRe = new ReqLiveStoreDetailSubDto();
        ReqLiveStoreDetailSubDto.ConfigPara config = new ReqLiveStoreDetailSubDto.ConfigPara();
        config.setAppId(AppSystem.getInstance().getAppId());
        config.setShopAppId(getShopAppId());
        config.setStoreId(getStoreId());
        // Example: with isUseConfigCode true, configCode 2 and mStatus 5, the request carries
        // store state 2; with isUseConfigCode false it carries 5.
        config.setStoreState(isUseConfigCode ? configCode : mStatus);
        config.setStoreAppId(mAppId);
        config.setStoreName(getStoreName());
        subRe.setConfigPara(config);
        config.setOperId(getOperId());
        // The new-layout flag is sent as "1" only when isNew is true; otherwise it is left unset
        // on the request.
        if (isNew)
            config.setIsnewLayOut("1");
        // The reply is parsed into ResLiveStoreNewDetailDto, and one of the two callback methods
        // below receives the outcome.
        HttpRequestUtils.postHttpData(subRe, url, new ICallBack<ResLiveStoreNewDetailDto>() {

            @Override
            public void success(ResLiveStoreNewDetailDto obj) {
                if (mCallback != null) {
                    // A reply counts as success only when it is non-null and getIsSuccess is true.
                    // Otherwise the failure callback gets the server's message, with isNoNetWork
                    // false.
                    if (obj != null && obj.getIsSuccess()) {
                        mCallback.getLiveDetailSuccessed(obj);
                    } else {
                        mCallback.getLiveDetailFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The library's errMsg is dropped. The caller receives one of two fixed Chinese
                // texts instead: "no network" when isNoNetWork is true, otherwise "network error".
                if (mCallback != null) {
                    mCallback.getLiveDetailFailed(isNoNetWork ? "暂无网络":"网络异常", isNoNetWork);
                }
            }
        },ResLiveStoreNewDetailDto.class);
    }

    /**
     * Works like the first overload, with three differences. The app id comes from
     * GetParameterManager for the current layout id. The store state is the configCode argument,
     * which shadows the field, so isUseConfigCode and mStatus have no effect. No new-layout flag
     * is sent.
     */
    public  void getStoreDetail(final ILiveStoreDetailCallback mCallback, String url,final int configCode) {
        ReqLiveStoreDetailSubDto subRe = new ReqLiveStoreDetailSubDto();
        ReqLiveStoreDetailSubDto.ConfigPara config = new ReqLiveStoreDetailSubDto.ConfigPara();
        config.setAppId(GetParameterManager.getAppId(GetParameterManager.getmLayoutID()));
        config.setShopAppId(getShopAppId());
        config.setStoreId(getStoreId());
        config.setStoreState(configCode);
        config.setStoreAppId(mAppId);
        config.setStoreName(getStoreName());
        subRe.setConfigPara(config);
        config.setOperId(getOperId());

        HttpRequestUtils.postHttpData(subRe, url, new ICallBack<ResLiveStoreNewDetailDto>() {

            @Override
            public void success(ResLiveStoreNewDetailDto obj) {
                if (mCallback != null) {
                    if (obj != null && obj.getIsSuccess()) {
                        mCallback.getLiveDetailSuccessed(obj);
                    } else {
                        mCallback.getLiveDetailFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.getLiveDetailFailed(isNoNetWork ? "暂无网络":"网络异常", isNoNetWork);
                }
            }
        },ResLiveStoreNewDetailDto.class);
    }

    /**
     * Works like the first overload, except that the store state is always the configCode field,
     * whatever isUseConfigCode says. The operator id comes from the operid argument instead of
     * getOperId().
     */
    public void getStoreDetail( String operid,final ILiveStoreDetailCallback mCallback, String url) {
        ReqLiveStoreDetailSubDto subRe = new ReqLiveStoreDetailSubDto();
        ReqLiveStoreDetailSubDto.ConfigPara config = new ReqLiveStoreDetailSubDto.ConfigPara();
        config.setAppId(AppSystem.getInstance().getAppId());
        config.setShopAppId(getShopAppId());
        config.setStoreId(getStoreId());
        config.setStoreState(configCode);
        config.setStoreAppId(mAppId);
        config.setStoreName(getStoreName());
        config.setOperId(operid);

        subRe.setConfigPara(config);
        HttpRequestUtils.postHttpData(subRe, url, new ICallBack<ResLiveStoreNewDetailDto>() {

            @Override
            public void success(ResLiveStoreNewDetailDto obj) {
                if (mCallback != null) {
                    if (obj != null && obj.getIsSuccess()) {
                        mCallback.getLiveDetailSuccessed(obj);
                    } else {
                        mCallback.getLiveDetailFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.getLiveDetailFailed(isNoNetWork ? "暂无网络":"网络异常", isNoNetWork);
                }
            }
        },ResLiveStoreNewDetailDto.class);
    }


    /***
     * 获取直播权限接口信息
     */
    public ResLiveAuthDto getLiveAuth() {
        // Returns whatever the private getLiveAuth last stored, or null if that request has not
        // succeeded yet.
        return mLiveAuth;
    }

    /**
     * 请求直播权限
     */
    private void getLiveAuth(final ResLiveStoreNewDetailDto obj, final List<String> authIds, final ILiveStoreDetailCallback mCallback) {
        // Asks LiveAuthUtils for the live permission of the current store and the given live ids.
        // Only after it answers does the already-received detail reply obj go to the detail
        // callback.
        LiveAuthUtils.getInstance().getLiveAuth(new IGetLiveAuthCallback() {

            @Override
            public void getSuccessed(ResLiveAuthDto auth) {
                // The permission is stored before the detail callback fires, so code inside
                // getLiveDetailSuccessed can already read it through getLiveAuth().
                mLiveAuth = auth;
                if(mCallback != null){
                    mCallback.getLiveDetailSuccessed(obj);
                }
            }

            @Override
            public String getStoreId() {
                // Returns mStoreId as it is when this method is called, not a copy taken when the
                // permission request started.
                return mStoreId;
            }

            @Override
            public List<String> getLiveIds() {
                return authIds;
            }

            @Override
            public void getFailed(String msg, boolean isNoNetWork) {
                if(mCallback != null){
                    // The failure is reported with isNoNetWork forced to false, so the detail
                    // callback cannot tell an offline failure apart here.
                    mCallback.getLiveDetailFailed(msg, false);
                }
            }

        });
    }

    /**
     * Stored alongside mPlayingPosition; setPlayInfo and setPlayPositon are separate calls, so
     * callers set both to keep them consistent.
     */
    public void setPlayInfo(ResStoreDetailLiveInfoDto dto){
        mPlayingDto = dto;
    }

    public void setPlayPositon(int position){
        mPlayingPosition = position;
    }

    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    public ResStoreDetailLiveInfoDto getPlayInfo(){
        return mPlayingDto;
    }

    /**
     * Maps a grade code to a drawable id by testing each literal in a fixed order. "Letter|digit"
     * codes for A–C give star icons. "Letter|letter" codes for A–D with A–C give face icons. Plain
     * "1" to "5" give star-count icons. Any other value gives 0, for example "D|1", since D pairs
     * only with letters. Because equals is called on the literal, a null govGrade also gives 0
     * instead of throwing.
     */
    public static int getGovGradeImg(String govGrade) {

        return "A|1".equals(govGrade) ? R.drawable.icon_star_a1 :
                "A|2".equals(govGrade) ? R.drawable.icon_star_a2 :
                        "A|3".equals(govGrade) ? R.drawable.icon_star_a3 :

                                "B|1".equals(govGrade) ? R.drawable.icon_star_b1 :
                                        "B|2".equals(govGrade) ? R.drawable.icon_star_b2 :
                                                "B|3".equals(govGrade) ? R.drawable.icon_star_b3 :

                                                        "C|1".equals(govGrade) ?R.drawable.icon_star_c1:
                                                                "C|2".equals(govGrade) ?R.drawable.icon_star_c2:
                                                                        "C|3".equals(govGrade) ?R.drawable.icon_star_c3:

                                                                                "A|A".equals(govGrade) ? R.drawable.icon_face_a_smile :
                                                                                        "A|B".equals(govGrade) ? R.drawable.icon_face_a_normal :
                                                                                                "A|C".equals(govGrade) ? R.drawable.icon_face_a_cry :
                                                                                                        "B|A".equals(govGrade) ? R.drawable.icon_face_b_smile :
                                                                                                                "B|B".equals(govGrade) ? R.drawable.icon_face_b_normal :
                                                                                                                        "B|C".equals(govGrade) ? R.drawable.icon_face_b_cry :
                                                                                                                                "C|A".equals(govGrade) ? R.drawable.icon_face_c_smile :
                                                                                                                                        "C|B".equals(govGrade) ? R.drawable.icon_face_c_normal :
                                                                                                                                                "C|C".equals(govGrade) ? R.drawable.icon_face_c_cry :
                                                                                                                                                        "D|A".equals(govGrade) ? R.drawable.icon_face_d_smile :
                                                                                                                                                                "D|B".equals(govGrade) ? R.drawable.icon_face_d_normal :
                                                                                                                                                                        "D|C".equals(govGrade) ? R.drawable.icon_face_d_cry:

                                                                                                                                                                                "1".equals(govGrade) ? R.drawable.icon_star_one:
                                                                                                                                                                                        "2".equals(govGrade) ? R.drawable.icon_star_two:
                                                                                                                                                                                                "3".equals(govGrade) ? R.drawable.icon_star_three :
                                                                                                                                                                                                        "4".equals(govGrade) ? R.drawable.icon_star_four :
                                                                                                                                                                                                                "5".equals(govGrade) ? R.drawable.icon_star_five :0;

    }

    /**
     * An empty or null longitude yields 0. Non-numeric text makes Double.parseDouble throw
     * NumberFormatException.
     */
    public double getLongitude() {
        return TextUtils.isEmpty(mLng) ? 0 : Double.parseDouble(mLng);
    }

    /**
     * An empty or null latitude yields 0. Non-numeric text makes Double.parseDouble throw
     * NumberFormatException.
     */
    public double getLatitude() {
        return TextUtils.isEmpty(mLat) ? 0 : Double.parseDouble(mLat);
    }

    public String getCity() {
        return mCity;
    }

    public String getProvince() {
        return mProvince;
    }

    /**
     * Opens the comment page for this store in the app's web view. If the stored URL carries a
     * jhparams list, it first fills in the values that list names.
     */
    public void gotoMoreComment(final String storeName) {
        // With no comment URL set, the user only sees a short toast taken from a string resource,
        // and no page opens.
        if (TextUtils.isEmpty(mCommentUrl)) {
            BaseToastV.getInstance(AppSystem.getInstance().getContext())
                    .showToastShort(AppSystem.getInstance().getContext().
                            getString(R.string.err_live_goto_comment_params_is_null));
        } else {
            String tempUrl = mCommentUrl;
            // Only URLs containing "jhparams=", matched case-insensitively, are rewritten; any
            // other URL opens exactly as stored.
            if(tempUrl.toLowerCase().contains("jhparams=")){

                // The query is parsed into a map. The value under "jhparams" names the keys to
                // fill, and each name found in it is set or overwritten in the map. For example,
                // jhparams listing AppId and UserId fills just those two.
                Map<String, String> params = UrlResolution.URLRequest(tempUrl);
                String jhParams = params.get("jhparams");
                if(jhParams.contains("AppId")){
                    // The app id comes from AppSystem, not from the store fields of this model.
                    params.put("AppId", AppSystem.getInstance().getAppId());
                }
                if(jhParams.contains("UserId")){
                    // The user id comes from the login service, not from ContextDTO, as several
                    // other requests here use.
                    params.put("UserId", ILoginService.getIntance().getLoginUserId());
                }
                if(jhParams.contains("ProductType")){
                    // This key and ShowType below receive fixed literal values whenever jhparams
                    // names them.
                    params.put("ProductType", "31");
                }
                if(jhParams.contains("BusinessId")){
                    // BusinessId is the current mStoreId and Title is the storeName argument, so
                    // setStoreId must run before this method.
                    params.put("BusinessId", mStoreId);
                }
                if(jhParams.contains("Title")){
                    params.put("Title", storeName);
                }
                if(jhParams.contains("ShowType")){
                    params.put("ShowType", "10-11-5-10");
                }

                // IsLogin and isAnonymous always get opposite values: logged in gives "1" and "0",
                // logged out gives "0" and "1".
                if(ILoginService.getIntance().isUserLogin()){//已登录
                    if(jhParams.contains("IsLogin")){
                        params.put("IsLogin", "1");
                    }
                    if(jhParams.contains("isAnonymous")){
                        params.put("isAnonymous", "0");
                    }

                }else{
                    if(jhParams.contains("IsLogin")){
                        params.put("IsLogin", "0");
                    }
                    if(jhParams.contains("isAnonymous")){
                        params.put("isAnonymous", "1");
                    }
                }

				// jhparams is removed before the map is written back with UriEncoder.appendParams,
				// so the rebuilt URL carries the filled values without the list itself.
				params.remove("jhparams");
				tempUrl = UriEncoder.appendParams(params,  tempUrl, null);
            }
            // The application context from AppSystem starts the web view, so this does not depend
            // on any activity.
            JHWebViewData data = new JHWebViewData();
            data.setUrl(tempUrl);
            JHWebReflection.startJHWebview(AppSystem.getInstance()
                    .getContext(), data);
        }
    }

    public void setCommentUrl(String url) {
        this.mCommentUrl = url;
    }

    /**
     * Keeps at most one view selected. Passing the same view twice leaves it selected, because it
     * is cleared and then set again. The argument must be non-null.
     */
    public void setSelectView(View v) {
        if (mSelectView != null) {
            mSelectView.setSelected(false);
        }
        v.setSelected(true);
        mSelectView = v;
    }

    /**
     * Splits the text on commas and appends each piece to storeNums without trimming. For example,
     * "123,456" adds two entries. Pieces are added on every call, so duplicates are kept. The
     * argument must be non-null.
     */
    public void setPhoneNums(String phones) {
        if (phones.contains(",")) {
            // String.split drops trailing empty pieces, so "123," adds only "123", while
            // "123,,456" adds an empty entry between the two numbers.
            String[] storeTels = phones.split(",");
            for(int i = 0; i < storeTels.length; i++){
                storeNums.add(storeTels[i]);
            }
        } else {
            // Text without a comma is added whole, including an empty string.
            storeNums.add(phones);
        }
    }

    public List<String> getPhoneNums() {
        return  storeNums;
    }

    public String getRealDistance(String distance) {
        // Delegates to the static formatter, so instances and static callers produce identical
        // text.
        return changeDiatanceNew(distance);
    }

    /**
     * 处理距离,太近显示m，太远显示km
     *
     * @param distance
     * @return
     */
    public static String changeDiatanceNew(String distance) {
        // Treats the input as metres. Values under 1000 become whole metres and larger ones become
        // kilometres with one decimal, for example "856.4" gives "856m". An empty or null input
        // returns an empty string, and non-numeric text throws NumberFormatException.
        String realDistance = "";

        if (!TextUtils.isEmpty(distance)) {

            double parseDouble = Double.parseDouble(distance);
            //当距离小于1000的时候
            if (parseDouble < 1000) {
                DecimalFormat zheng = new DecimalFormat("0");
                String format = zheng.format(parseDouble);
                realDistance = format + "m";
            }
            //当距离大于1000的时候
            else if (parseDouble >= 1000) {
                // DecimalFormat rounds half-even and uses the default locale's symbols. For
                // example, "1250" gives 1.25, which prints "1.2km", while "1234" prints "1.2km" as
                // well.
                DecimalFormat xiao = new DecimalFormat("0.0");
                String format = xiao.format(parseDouble / 1000);
                realDistance = format + "km";
            }

            // A NaN input fails both comparisons and falls through with the empty string.
            return realDistance;
        }

        return realDistance;

    }

    /**
     * Returns the comma-separated hours joined by newlines, with no trailing newline. For example,
     * "9:00-12:00,14:00-18:00" gives two lines. It does not write the businessHours field.
     * Trailing empty pieces vanish through String.split, and the argument must be non-null.
     */
    public StringBuffer setBusinessHours(String businessHours) {
        StringBuffer buffer = new StringBuffer();
        if (businessHours.contains(",")) {
            String[] storeTels = businessHours.split(",");
            for (int i = 0; i < storeTels.length; i++) {
                buffer.append(storeTels[i]);
                if ((i + 1) != storeTels.length) {
                    buffer.append("\n");
                }
            }
        } else {
            buffer.append(businessHours);
        }
        return buffer;
    }

    public double getOrdinateLon(String Longitude) {
        // Parses the given text rather than mLng; an empty or null value gives 0, and non-numeric
        // text throws NumberFormatException.
        return TextUtils.isEmpty(Longitude) ? 0 : Double.parseDouble(Longitude);
    }

    public double getOrdinateLat(String Ordinatelat) {
        // Parses the given text rather than mLat; an empty or null value gives 0, and non-numeric
        // text throws NumberFormatException.
        return TextUtils.isEmpty(Ordinatelat) ? 0 : Double.parseDouble(Ordinatelat);
    }

    public void setPraiseNum(int num) {
        this.praiseNum = num;
    }

    public int getPraiseNum() {
        return this.praiseNum;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int status) {
        this.mStatus = status;
    }

    public String getLoadUrl() {
        String url;
        // When the shop app id equals this fixed id literal, it is replaced by a fresh GUID. The
        // new value is stored back into the field, so later calls and later requests reuse the
        // same generated id.
        if ("00000000-0000-0000-0000-000000000000".equals(mShopAppId)) {
            mShopAppId = GUID.getGUID();
        }
        // /Areas/AStroeH5/views/storeDetailNew.html?storeId=$storeid$&shopAppId=$shopAppId$
        // &appId=$appId$&lat=$lat$&lng=$long$&userId=$userId$
        url = AddressConfig.getInstance().getAddress("WapAddress") +
                "Areas/AStroeH5/views/storeDetailNew.html?storeId=" + mStoreId.trim() + "&shopAppId=" + mShopAppId.trim()+
                "&appId=" + mAppId.trim() + "&lat=" + mLat.trim() + "&lng=" + mLng.trim() + "&userId="+ ContextDTO.getCurrentUserId();

        return url;
    }

    public String getStoreName() {
        return mStoreName;
    }

    public void setStoreName(String name) {
        mStoreName = name;
    }

    public void setScroll(boolean scroll){
        mIsScroll = scroll;
    }

    public boolean isScroll() {
        return mIsScroll;
    }

    /**
     * 获取门店在线时间
     */
    public void getStoreOnLineTimes(final ILiveStoreDetailCallback mCallback) {
        // The app id comes from GetParameterManager for the current layout id. The inner DTO is
        // wrapped in ReqGetStoreOnLineTimesDto before posting.
        ReqGetStoreOnLineTimesSubDto sub = new ReqGetStoreOnLineTimesSubDto();
        sub.setAppId(GetParameterManager.getAppId(GetParameterManager.getmLayoutID()));
        sub.setShopAppId(mShopAppId);
        sub.setStoreId(mStoreId);

        ReqGetStoreOnLineTimesDto req = new ReqGetStoreOnLineTimesDto();
        req.setStoreOnLineDto(sub);

        HttpRequestUtils.postHttpData(req, HttpUtils.getStoreOnLineTimes(), new ICallBack<ResGetStoreOnLineTimesDto>() {

            @Override
            public void success(ResGetStoreOnLineTimesDto obj) {
                // Success requires a non-null reply with isIsSuccess true; any other reply sends
                // the server message to the failure method with isNoNetWork false.
                if(obj!= null && obj.isIsSuccess()){
                    if(mCallback != null){
                        mCallback.getLiveOnLineTimeSuccessed(obj);
                    }
                }else{
                    if(mCallback != null){
                        mCallback.getLiveOnLineTimeFailed(obj.getMessage(), false);
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    // Unlike getStoreDetail, the library's errMsg is passed through unchanged,
                    // along with its isNoNetWork flag.
                    mCallback.getLiveOnLineTimeFailed(errMsg, isNoNetWork);
                }
            }
        }, ResGetStoreOnLineTimesDto.class);
    }

    /**
     * 获取门店服务态度违规图片
     */
    public void getStoreViolationPics(final ILiveStoreViolationCallback mCallback) {
        ReqGetStoreViolationSubDto sub = new ReqGetStoreViolationSubDto();
        // The user id is the last logged-in user from the login service, and the org is the login
        // org from ContextDTO, unlike requests that use ContextDTO.getCurrentUserId().
        String userId = ILoginService.getIntance().getLastUserId();
        String orgId = ContextDTO.getInstance().getLoginOrg();
        sub.setAppId(GetParameterManager.getAppId(GetParameterManager.getmLayoutID()));
        sub.setStoreId(mStoreId);
        sub.setAppId(mShopAppId);
        sub.setUserId(userId);
        sub.setOrgId(orgId);
        sub.setType(3);

        HttpRequestUtils.postHttpData(sub, HttpUtils.getStoreViolation(), new ICallBack<ResGetStoreViolationDto>() {

            @Override
            public void success(ResGetStoreViolationDto obj) {
                // Success requires a non-null reply with isIsSuccess true; otherwise the server
                // message goes to getViolationFailed with isNoNetWork false.
                if(obj != null && obj.isIsSuccess()){
                    if(mCallback != null){
                        mCallback.getViolationSuccessed(obj);
                    }
                }else{
                    if(mCallback != null){
                        mCallback.getViolationFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.getViolationFailed(errMsg, isNoNetWork);
                }
            }
        }, ResGetStoreViolationDto.class);
    }

    //只拿区域信息
    public void getToBossAreaInfo(ICallBack<ResLiveAreaInfo> icall){
        // Fetches area information for the current store. The caller's ICallBack receives the raw
        // ResLiveAreaInfo, and this method applies no success check or null handling of its own.
        ReqLiveStoreToBossAreaDto req = new ReqLiveStoreToBossAreaDto();
        ReqLiveStoreToBossAreaDto.RequestDto requeset = new ReqLiveStoreToBossAreaDto.RequestDto();
        requeset.setAppId(GetParameterManager.getAppId(GetParameterManager.getmLayoutID()));
        requeset.setShopAppId(mShopAppId);
        requeset.setStoreAppId(mAppId);
        requeset.setStoreId(mStoreId);
        // The org id is a fixed literal here, not the login org used by other requests in this
        // class.
        requeset.setOrgId("00000000-0000-0000-0000-000000000000");
        req.setRequestDto(requeset);

        HttpRequestUtils.postHttpData(req, HttpUtils.getLiveStoreToBossArea(), icall, ResLiveAreaInfo.class);
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareContent(Context context) {

        // In an integrated-component build, this returns fixed promotional text containing the app
        // name. Otherwise it returns shareContent, or the store name when shareContent is empty or
        // null.
        return ComponetUtils.isIntegratComponet() ? "快来！一起看" + AppUtils.getAppName(context) + "后厨直播，得积分换现金！" :
                TextUtils.isEmpty(shareContent)? getStoreName():shareContent;
    }

    public void requestClaimInfo(ICallBack<ResClaimInfoDto> call) {
        // Sends the app id, store id, mStatus as the equipment status and the current user id. The
        // raw reply goes straight to the caller's callback.
        ReqClaimInfoDto req = new ReqClaimInfoDto();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setStoreId(mStoreId);
        req.setEquipmentStatus(mStatus);
        req.setUserId(ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(req, HttpUtils.getKetchenList(), call, ResClaimInfoDto.class);
    }

    public void requestClaimStatus(ICallBack<ResBusinessLicenseDto> call) {
        // Builds the same request as requestClaimInfo but leaves the equipment status unset. It
        // posts to a claim service path under the "IuStoreAddress" base and parses the reply as
        // ResBusinessLicenseDto.
        ReqClaimInfoDto req = new ReqClaimInfoDto();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setStoreId(mStoreId);
        req.setUserId(ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.StoreQueryTwoSV.svc/submitClaimTwo", call, ResBusinessLicenseDto.class);
    }

    public String getStoreAddress(){
        return mAddress;
    }

    public void setStoreAddress(String address){
        mAddress = address;
    }

    /**
     * 复用获取门店基本信息接口
     */
    public void getStoreBaseInfo( final ICustomStoreBaseInfo callback) {
        // The store id is set only when mStoreId is non-empty; otherwise the request is posted
        // without it.
        ReqStoreQRcode req = new ReqStoreQRcode();
        if (!TextUtils.isEmpty(mStoreId)) {
            req.setStoreId(mStoreId);
        }
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.StoreSV.svc/getStoreBaseInfoById", new ICallBack<GetCustomStoreRes>() {
            @Override
            public void success(GetCustomStoreRes obj) {
                // A null reply produces no callback at all, so a caller waiting on this method can
                // be left without an answer.
                if(obj != null){
                    if(obj.isIsSuccess()){
                        callback.getStoreBaseInfoSuccessed(obj);
                    }else{
                        // success invokes the callback without a null check, so a caller must pass
                        // a non-null callback.
                        callback.getStoreBaseInfoFailed(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(callback != null){
                    callback.getStoreBaseInfoFailed(errMsg, isNoNetWork);
                }
            }
        }, GetCustomStoreRes.class);
    }


    /**
     * 证件号码校验
     * @param licenceCode
     * @param creditNum
     * @param callback
     */
    public void identitySure(String licenceCode,String creditNum, final IdentitySureCallback callback) {

        // Sends the licence code and credit number together with the store id, the current user
        // id, the login account, the app id and mStatus as the equipment status.
        IdentitySureReq req = new IdentitySureReq();
        req.setLicenceCode(licenceCode);
        req.setCreditNum(creditNum);
        req.setStoreId(mStoreId);
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setAccount(ILoginService.getIntance().getAccount());
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setEquipmentstatus(mStatus);
        HttpRequestUtils.postHttpData(req,AddressConfig.getInstance().getAddress("IuStoreAddress")+ "Pelmedor.AMP.Store.SV.BusinessEnterQuerySV.svc/CheckClaimIdent" ,new ICallBack<ReqResultBase>() {
            @Override
            public void success(ReqResultBase obj) {
                // A null reply produces no callback. A failed reply with an empty message reports
                // a fixed Chinese "check failed" text instead.
                if (obj != null) {
                    if(obj.isIsSuccess()){
                        callback.identitySureSuccess(obj);
                    } else {
                        callback.identitySureFail(!TextUtils.isEmpty(obj.getMessage())?obj.getMessage():"校验失败",false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The callback is invoked here without a null check, so identitySure needs a
                // non-null callback in both paths.
                callback.identitySureFail(errMsg,isNoNetWork);
            }
        },ReqResultBase.class);
    }


    /**
     * 获取门店承诺信息
     * @param mCallback
     */
    public void requestStorePromise(int underType,String storeId,  final ILiveStorePromiseCallback mCallback) {
        // Uses the storeId argument rather than mStoreId, and passes underType as the undertaking
        // type.
        ReqGetStorePromiseSubDto sub = new ReqGetStorePromiseSubDto();
        sub.setStoreId(storeId);
        sub.setAppId(AppSystem.getInstance().getAppId());
        sub.setUndertakingType(underType);

        HttpRequestUtils.postHttpData(sub, HttpUtils.GetAllList(), new ICallBack<ResGetStorePromiseDto>() {

            @Override
            public void success(ResGetStorePromiseDto obj) {
                // Success requires a non-null reply with isIsSuccess true; otherwise the server
                // message goes to getPromiseFailed with isNoNetWork false.
                if(obj!= null && obj.isIsSuccess()){
                    if(mCallback != null){
                        mCallback.getPromiseSuccessed(obj);
                    }
                }else{
                    if(mCallback != null){
                        mCallback.getPromiseFailed(obj.getMessage(), false);
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.getPromiseFailed(errMsg, isNoNetWork);
                }
            }
        }, ResGetStorePromiseDto.class);
    }


    /**
     * 获取门店食品安全指数
     * @param mCallback
     */
    public void requestStoreIndex(String storeId,String shopAppId,final ILiveStoreIndexCallback mCallback) {
        // Uses the storeId and shopAppId arguments rather than the model's fields; the shop app id
        // is sent as the app id.
        ReqGetStoreIndexSubDto sub = new ReqGetStoreIndexSubDto();
        sub.setStoreId(storeId);
        sub.setAppId(shopAppId);

        HttpRequestUtils.postHttpData(sub, HttpUtils.getFoodSafetyIndex(), new ICallBack<ResGetStoreIndexDto>() {

            @Override
            public void success(ResGetStoreIndexDto obj) {
                // Any non-null reply counts as success; isIsSuccess is not consulted, so callers
                // must inspect the reply themselves.
                if(obj!= null ){
                    if(mCallback != null){
                        mCallback.getStoreIndexSuccessed(obj);
                    }
                }else{
                    if(mCallback != null){
                        // no response body, so there is no message to pass on
                        mCallback.getStoreIndexFailed(null, false);
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.getStoreIndexFailed(errMsg, isNoNetWork);
                }
            }
        }, ResGetStoreIndexDto.class);
    }



    /****
     * 获取消费评分
     * @param storeId
     * @param shopAppId
     * @param mCallback
     */
    public void requestStoreConsumeIndex(String storeId,String shopAppId, final ILiveStoreIndexCallback mCallback) {
        // Posts to the same endpoint as requestStoreIndex, with index code 4 added. Results arrive
        // on the same callback methods, so one callback serving both requests cannot tell from the
        // method which reply it got.
        ReqGetStoreConsumeIndexSubDto sub = new ReqGetStoreConsumeIndexSubDto();
        sub.setStoreId(storeId);
        sub.setAppId(shopAppId);
        sub.setIndexCode(4);
        HttpRequestUtils.postHttpData(sub, HttpUtils.getFoodSafetyIndex(), new ICallBack<ResGetStoreIndexDto>() {
            @Override
            public void success(ResGetStoreIndexDto obj) {
                // As in requestStoreIndex, any non-null reply is passed on as success, and a null
                // reply fails with a null message.
                if(obj!= null ){
                    if(mCallback != null){
                        mCallback.getStoreIndexSuccessed(obj);
                    }
                }else{
                    if(mCallback != null){
                        mCallback.getStoreIndexFailed(null, false);
                    }
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.getStoreIndexFailed(errMsg, isNoNetWork);
                }
            }
        }, ResGetStoreIndexDto.class);
    }


    //门店基本信息
    public void getStoreInfoDetail(final ILiveStoreStoreInfoCallback mCallback){
        // The common parameter bean carries the store id, app id, login org, last logged-in user
        // and client type "1". The getStoreLicenseInfoDetail, getStoreOperateTypeInfo,
        // getQualityLvInfo and getStoreIsScore requests repeat this bean with different endpoints.
        String userId = ILoginService.getIntance().getLastUserId();
        String orgId = ContextDTO.getInstance().getLoginOrg();
        String appId = AppSystem.getInstance().getAppId();
        ReqCommonStoreParamDto req = new ReqCommonStoreParamDto();

        ReqCommonStoreParamDto.CommonParamBean bean = new ReqCommonStoreParamDto.CommonParamBean();
        bean.setStoreId(getStoreId());
        bean.setAppId(appId);
        bean.setOrgId(orgId);
        bean.setUserId(userId);
        bean.setClientType("1");
        req.setCommonParam(bean);
        HttpRequestUtils.postHttpData(req, HttpUtils.getStoreStoreInfo(), new ICallBack<ResReturnStoreDetailDto>() {
           @Override
           public void success(ResReturnStoreDetailDto obj) {
               if(mCallback != null){
                   // Any non-null reply goes to getStoreInfoSuccessed without checking a success
                   // flag; a null reply fails with a null message and isNoNetWork false.
                   if(obj != null ){
                       mCallback.getStoreInfoSuccessed(obj);
                   }else{
                       mCallback.getStoreInfoFailed(null, false);
                   }
               }
           }

           @Override
           public void fail(String errMsg, boolean isNoNetWork) {
               if(mCallback != null){
                   // Transport failures report a fixed text, "no network" or "network error",
                   // chosen by isNoNetWork; errMsg is dropped.
                   mCallback.getStoreInfoFailed(isNoNetWork ? "暂无网络":"网络异常", isNoNetWork);
               }
           }
       }, ResReturnStoreDetailDto.class);
    }

    public void getStoreLicenseInfoDetail(final ILiveStoreStoreInfoCallback mCallback){
        String userId = ILoginService.getIntance().getLastUserId();
        // This fixed id literal is the org id only when ContextDTO.getInstance() returns null;
        // otherwise the login org replaces it.
        String orgId = "00000000-0000-0000-0000-000000000000";
        if(ContextDTO.getInstance() != null)
        {
            orgId = ContextDTO.getInstance().getLoginOrg();
        }

        String appId = AppSystem.getInstance().getAppId();
        ReqCommonStoreParamDto req = new ReqCommonStoreParamDto();

        ReqCommonStoreParamDto.CommonParamBean bean = new ReqCommonStoreParamDto.CommonParamBean();
        bean.setStoreId(getStoreId());
        bean.setAppId(appId);
        bean.setOrgId(orgId);
        bean.setUserId(userId);
        bean.setClientType("1");
        req.setCommonParam(bean);
        // Same request and result handling as getStoreInfoDetail, sent to the licence endpoint and
        // reported through the same callback methods.
        HttpRequestUtils.postHttpData(req, HttpUtils.getStoreLicenceInfo(), new ICallBack<ResReturnStoreDetailDto>() {
            @Override
            public void success(ResReturnStoreDetailDto obj) {
                if(mCallback != null){
                    if(obj != null ){
                        mCallback.getStoreInfoSuccessed(obj);
                    }else{
                        mCallback.getStoreInfoFailed(null, false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.getStoreInfoFailed(isNoNetWork ? "暂无网络":"网络异常", isNoNetWork);
                }
            }
        }, ResReturnStoreDetailDto.class);
    }



    //经营类型
    public void getStoreOperateTypeInfo(final ILiveStoreStoreInfoCallback mCallback){
        String userId = ILoginService.getIntance().getLastUserId();
        String orgId = "00000000-0000-0000-0000-000000000000";
        if(ContextDTO.getInstance() != null)
        {
            orgId = ContextDTO.getInstance().getLoginOrg();
        }
        String appId = AppSystem.getInstance().getAppId();
        ReqCommonStoreParamDto req = new ReqCommonStoreParamDto();

        ReqCommonStoreParamDto.CommonParamBean bean = new ReqCommonStoreParamDto.CommonParamBean();
        bean.setStoreId(getStoreId());
        bean.setAppId(appId);
        bean.setOrgId(orgId);
        bean.setUserId(userId);
        bean.setClientType("1");
        req.setCommonParam(bean);
        // Same request and result handling as getStoreInfoDetail, sent to the operate-type
        // endpoint and reported through the same callback methods.
        HttpRequestUtils.postHttpData(req, HttpUtils.getStoreOperateTypeInfo(), new ICallBack<ResReturnStoreDetailDto>() {
            @Override
            public void success(ResReturnStoreDetailDto obj) {
                if(mCallback != null){
                    if(obj != null ){
                        mCallback.getStoreInfoSuccessed(obj);
                    }else{
                        mCallback.getStoreInfoFailed(null, false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.getStoreInfoFailed(isNoNetWork ? "暂无网络":"网络异常", isNoNetWork);
                }
            }
        }, ResReturnStoreDetailDto.class);
    }


    public void getQualityLvInfo(final ILiveStoreQualityLvCallback mCallback){
        String userId = ILoginService.getIntance().getLastUserId();
        // This request reads the login org without the null guard that the licence and
        // operate-type requests use.
        String orgId = ContextDTO.getInstance().getLoginOrg();
        String appId = AppSystem.getInstance().getAppId();
        ReqCommonStoreParamDto req = new ReqCommonStoreParamDto();

        ReqCommonStoreParamDto.CommonParamBean bean = new ReqCommonStoreParamDto.CommonParamBean();
        bean.setStoreId(getStoreId());
        bean.setAppId(appId);
        bean.setOrgId(orgId);
        bean.setUserId(userId);
        bean.setClientType("1");

        req.setCommonParam(bean);

        // Any non-null ResPatrolBackBaseDto goes to getQualityLvSuccessed; a null reply fails with
        // a null message.
        HttpRequestUtils.postHttpData(req, HttpUtils.GetQuantizationMethod(), new ICallBack<ResPatrolBackBaseDto>() {
            @Override
            public void success(ResPatrolBackBaseDto obj) {
                if(mCallback != null){
                    if(obj != null ){
                        mCallback.getQualityLvSuccessed(obj);
                    }else{
                        mCallback.getQualityLvFailed(null, false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.getQualityLvFailed(isNoNetWork ? "暂无网络":"网络异常", isNoNetWork);
                }
            }
        }, ResPatrolBackBaseDto.class);
    }


    //是否需要评分
    public void getStoreIsScore(final ILiveStoreStoreIsScoreCallback mCallback){
        String userId = ILoginService.getIntance().getLastUserId();
        String orgId = ContextDTO.getInstance().getLoginOrg();
        String appId = AppSystem.getInstance().getAppId();
        ReqCommonStoreParamDto req = new ReqCommonStoreParamDto();

        ReqCommonStoreParamDto.CommonParamBean bean = new ReqCommonStoreParamDto.CommonParamBean();
        bean.setStoreId(getStoreId());
        bean.setAppId(appId);
        bean.setOrgId(orgId);
        bean.setUserId(userId);
        bean.setClientType("1");
        req.setCommonParam(bean);

        // Reuses ResPatrolBackBaseDto as the reply type. Any non-null reply goes to
        // getStoreIsScoreSuccessed, and a null reply fails with a null message.
        HttpRequestUtils.postHttpData(req, HttpUtils.IsNeedSetScore(), new ICallBack<ResPatrolBackBaseDto>() {
            @Override
            public void success(ResPatrolBackBaseDto obj) {
                if(mCallback != null){
                    if(obj != null ){
                        mCallback.getStoreIsScoreSuccessed(obj);
                    }else{
                        mCallback.getStoreIsScoreFailed(null, false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.getStoreIsScoreFailed(isNoNetWork ? "暂无网络":"网络异常", isNoNetWork);
                }
            }
        }, ResPatrolBackBaseDto.class);
    }

    //每日巡检时间
    public void getStoreCheckTimes(final ILiveStoreGetStoreCheckTimeCallback mCallback){
        String userId = ILoginService.getIntance().getLastUserId();
        String orgId = ContextDTO.getInstance().getLoginOrg();
        String appId = AppSystem.getInstance().getAppId();
        // Uses ReqDailyPatrolDto with its own CommonParamBean type, but fills the same five values
        // as the other store-info requests.
        ReqDailyPatrolDto req = new ReqDailyPatrolDto();

        ReqDailyPatrolDto.CommonParamBean bean = new ReqDailyPatrolDto.CommonParamBean();
        bean.setStoreId(getStoreId());
        bean.setAppId(appId);
        bean.setOrgId(orgId);
        bean.setUserId(userId);
        bean.setClientType("1");
        req.setCommonParam(bean);

        // The reply type ResReturnInspectTimesInfoDto comes from the einfo package. Any non-null
        // reply goes to the success method, and transport failures get the fixed network texts.
        HttpRequestUtils.postHttpData(req, HttpUtils.getNewPatrolInspectTimesInfo(), new ICallBack<ResReturnInspectTimesInfoDto>() {
            @Override
            public void success(ResReturnInspectTimesInfoDto obj) {
                if(mCallback != null){
                    if(obj != null ){
                        mCallback.getStoreGetStoreCheckTimeSuccessed(obj);
                    }else{
                        mCallback.getStoreGetStoreCheckTimeFailed(null, false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.getStoreGetStoreCheckTimeFailed(isNoNetWork ? "暂无网络":"网络异常", isNoNetWork);
                }
            }
        }, ResReturnInspectTimesInfoDto.class);
    }



    /*获取电梯单位数*/
    public void getElevarorUnit(final IEntityCompanyInfoCallback mCallback) {
        // The request DTO takes the store id through its constructor; success requires a non-null
        // reply with isIsSuccess true.
        ReqEntityCompanyInfoDto reqEntityCompnyInfoDto = new ReqEntityCompanyInfoDto(mStoreId);
        HttpRequestUtils.postHttpData(reqEntityCompnyInfoDto, HttpUtils.GetElevarorUnito(), new ICallBack<EntityCompanyInfoDto>() {
            @Override
            public void success(EntityCompanyInfoDto obj) {
                if (mCallback != null) {
                    if (obj != null && obj.isIsSuccess()) {
                        mCallback.entityCompanySuccess(obj);
                    } else {
                        mCallback.entityCompanyfail(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback != null) {
                    mCallback.entityCompanyfail(errMsg, isNoNetWork);
                }
            }
        }, EntityCompanyInfoDto.class);
    }

    /*根据单位ID 获取经营范围列表*/
    public void getBusinessScope(final IBusinessScopeCallback mCallBack) {
        // The store id goes through the DTO constructor. A non-successful reply passes its server
        // message to businessScopeFail with isNoNetWork false.
        ReqBusinessScopeDto reqBusinessScopeDto = new ReqBusinessScopeDto(mStoreId);
        HttpRequestUtils.postHttpData(reqBusinessScopeDto, HttpUtils.GetBusinessScope(), new ICallBack<EntityBusinessScopeDto>() {
            @Override
            public void success(EntityBusinessScopeDto obj) {
                if (mCallBack != null) {
                    if (obj != null && obj.isIsSuccess()) {
                        mCallBack.businessScopeSuccess(obj);
                    } else {
                        mCallBack.businessScopeFail(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallBack != null) {
                    mCallBack.businessScopeFail(errMsg, isNoNetWork);
                }
            }
        }, EntityBusinessScopeDto.class);
    }

    /*获取使用证书信息*/
    public void GetUnitHomeLicenceInfo(String mapType, String type, final IUnitHomeLicenceInfoCallback mCallBack) {
        // Sends the store id as emId with the given map type and type. Results are reported
        // through methods named businessScopeSuccess and businessScopeFail on
        // IUnitHomeLicenceInfoCallback.
        ReqUnitHomeLicenceInfo unitHomeLicenceInfo = new ReqUnitHomeLicenceInfo();
        unitHomeLicenceInfo.setEmId(mStoreId);
        unitHomeLicenceInfo.setMapType(mapType);
        unitHomeLicenceInfo.setType(type);
        HttpRequestUtils.postHttpData(unitHomeLicenceInfo, HttpUtils.GetUnitHomeLicenceInfo(), new ICallBack<ResUnitHomeLicenceInfo>() {
            @Override
            public void success(ResUnitHomeLicenceInfo obj) {
                if (mCallBack != null) {
                    if (obj != null && obj.isIsSuccess()) {
                        mCallBack.businessScopeSuccess(obj);
                    } else {
                        mCallBack.businessScopeFail(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallBack != null) {
                    mCallBack.businessScopeFail(errMsg, isNoNetWork);
                }
            }
        }, ResUnitHomeLicenceInfo.class);
    }


    /*获取单位基础信息*/
    public void GetUnitHomeBaseInfo(String mapType, String viewType, final IUnitHomeBaseInfoCallBack mCallBack) {
        // Sends the store id as emId with the map type, and viewType as the type.
        ReqUnitHomeBaseInfoDto unitDto = new ReqUnitHomeBaseInfoDto();
        unitDto.setEmId(mStoreId);
        unitDto.setMapType(mapType);
        unitDto.setType(viewType);
        HttpRequestUtils.postHttpData(unitDto, HttpUtils.GetUnitHomeBaseInfo(), new ICallBack<ResUnitHomeBaseInfo>() {
            @Override
            public void success(ResUnitHomeBaseInfo obj) {
                if (mCallBack != null) {
                    if (obj != null && obj.isIsSuccess()) {
                        mCallBack.unitHomeCallbackSuccess(obj);
                    } else {
                        mCallBack.unitHomecallBackFail(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallBack != null) {
                    // isNoNetWork is passed as false even on transport failure, so the caller
                    // receives the same flag for offline and other errors.
                    mCallBack.unitHomecallBackFail(errMsg, false);
                }
            }
        }, ResUnitHomeBaseInfo.class);
    }

    /*获取用户公示信息*/
    public void GetUserPublicity(String mapType, final IUserPublicityCallback mCallBack) {
        // Sends the store id as emId with the map type; transport failures keep both errMsg and
        // isNoNetWork.
        ReqUserPublicityDto userPublicityDto = new ReqUserPublicityDto();
        userPublicityDto.setEmId(mStoreId);
        userPublicityDto.setMapType(mapType);
        HttpRequestUtils.postHttpData(userPublicityDto, HttpUtils.GetUserPublicity(), new ICallBack<ResUserPublicityDto>() {
            @Override
            public void success(ResUserPublicityDto obj) {
                if (mCallBack != null) {
                    if (obj != null && obj.isIsSuccess()) {
                        mCallBack.userPublicitySuccess(obj);
                    } else {
                        mCallBack.userPublicityFail(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallBack != null) {
                    mCallBack.userPublicityFail(errMsg, isNoNetWork);
                }
            }
        }, ResUserPublicityDto.class);
    }

    /*获取执业药师资质*/
    public void GetPharmacistCerts(String mapType, final IPharmacistCerts mCallBack) {
        ReqPharmacistCertsDto reqPharmacistCertsDto = new ReqPharmacistCertsDto();
        // The store id is sent as entityId rather than emId, alongside the map type.
        reqPharmacistCertsDto.setEntityId(getStoreId());
        reqPharmacistCertsDto.setMapType(mapType);

        HttpRequestUtils.postHttpData(reqPharmacistCertsDto, HttpUtils.GetPharmacistCerts(), new ICallBack<ResPharmacistCerts>() {
            @Override
            public void success(ResPharmacistCerts obj) {
                if (mCallBack != null) {
                    if (obj != null && obj.isIsSuccess()) {
                        mCallBack.pharmacistCertsSucess(obj);
                    } else {
                        mCallBack.pharmscistCertsFaild(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallBack != null) {
                    // As in GetUnitHomeBaseInfo, isNoNetWork is passed as false on every transport
                    // failure, and errMsg is kept.
                    mCallBack.pharmscistCertsFaild(errMsg, false);
                }
            }
        }, ResPharmacistCerts.class);
    }


}
