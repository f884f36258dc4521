/*
 * Collects what is needed to attach a live camera to a store and sends it to the server by one of
 * three routes: a device SN with a live title, a national-standard (gb) device submission, or a
 * flow that gets an EZive token, pages through the EZive device list, and submits the chosen
 * device. Each public action first runs a private check that returns "" to pass or a user-facing
 * message to fail, then posts through HttpRequestUtils, and reports every outcome on the
 * IAddLiveCameraCallback set by getPresenterCallback. mStoreId is shared across calls: successful
 * submits overwrite it, and getStoreBindingInfo reads it. The EZive token and mInfo must be set
 * through their setters before listing or submitting, and setDVRSERNO must run before either DVR
 * channel request.
 */
package com.jh.live.storeenter.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.storeenter.dto.entity.ResStoreIdDto;
import com.jh.live.storeenter.dto.resp.GetModuleInfoRes;
import com.jh.live.storeenter.dto.resp.ResApplyCommentDto;
import com.jh.live.storeenter.presenter.callback.IAddLiveCameraCallback;
import com.jh.live.tasks.dtos.requests.ReqEZiveDeviceDto;
import com.jh.live.tasks.dtos.requests.ReqLiveBoxCameras;
import com.jh.live.tasks.dtos.requests.ReqStoreQRcode;
import com.jh.live.tasks.dtos.requests.ReqSubmitCameraEZiveDto;
import com.jh.live.tasks.dtos.requests.ReqSubmitCameraEZiveInfoDto;
import com.jh.live.tasks.dtos.requests.ReqSubmitCameraJHDto;
import com.jh.live.tasks.dtos.results.LiveTitleInfo;
import com.jh.live.tasks.dtos.results.ResEZiveDeviceDto;
import com.jh.live.tasks.dtos.results.ResEZiveDevicePageDto;
import com.jh.live.tasks.dtos.results.ResEZiveTokenDto;
import com.jh.live.tasks.dtos.results.ResLiveBoxChannel;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResStoreBindingDto;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.dtos.DataModel;
import com.jh.network.netconent.JHHttpsClient;

import java.util.ArrayList;
import java.util.List;

public class AddLiveCameraModel extends BaseModel {
    /**
     * mAppKey and mAppSecret are only stored and returned by their accessors; getEZiveToken takes
     * its key and secret as parameters instead of reading these fields.
     */
    private String mAppKey;//开发者Appkey
    private String mAppSecret;//开发者的Secret

    /**
     * Stays null until getPresenterCallback runs. Every use below checks for null, so results that
     * arrive before then are dropped without notice.
     */
    private IAddLiveCameraCallback mCallback;
    /**
     * Sent with each submit and with the binding query. Each successful submit replaces it with
     * the storeId from the response, so later calls act on the store the server returned.
     */
    private String mStoreId; //直播间id
    private String mCooperLayoutId; // 应用id
    private String mModuleId; //module Id
    /**
     * Passed to CheckBusinessType.isHaveType to decide the oldLibrary flag on JH and gb
     * submissions.
     */
    private String levelId; //行业levelId
    /**
     * mStoreStatus and mStoreStateReal are always assigned together in setmStoreStatus.
     * Submissions send mStoreStatus, while getmStoreStatus returns mStoreStateReal.
     */
    private int mStoreStatus = 0; //直播状态
    private int mStoreStateReal;
    /**
     * Sent as accessToken on every device-list request. getEZiveToken only hands its response to
     * the callback and does not store it, so the token must be set here before initEZiveList runs.
     */
    private String mEziveToken; //萤石token
    /**
     * Zero-based page number sent as pageStart. loadMoreEziveList increments it before a request,
     * and a failed request decrements it again.
     */
    private int mPageIndex = 0; //萤石页码
    private int mPageSize = 50; //数量
    /**
     * -1 means no page has arrived yet. After each successful list response it holds ceil(total /
     * mPageSize).
     */
    private int mPageTotal = -1; //页数
    /**
     * checkCanSubmitEZive requires it to be non-null with non-empty key, secret, channel, serial,
     * name and token before submitLiveCameraEZive sends anything.
     */
    private ReqSubmitCameraEZiveInfoDto mInfo;
    /**
     * Filled by reGroupData and reGroupStoreData from successful responses and read by the view
     * through getTitleDatas and getStoreBindingSn.
     */
    private ArrayList<DataModel> titleDatas = new ArrayList<>();
    private ArrayList<DataModel> storeBindingDatas = new ArrayList<>();
    /**
     * Set only through setDVRSERNO and read by the two DVR channel requests. The submit methods
     * take their own sn parameter, which shadows this field.
     */
    private String sn;//硬盘录像机SER NO号
    public AddLiveCameraModel(IBasePresenterCallback basePresenter) {
        super(basePresenter);
    }

    @Override
    public void getPresenterCallback() {
        // The cast fails with ClassCastException if the presenter passed to the constructor does
        // not implement IAddLiveCameraCallback.
        mCallback = (IAddLiveCameraCallback) mBasePresenterCallback;
    }

    public String getmStoreId() {
        return mStoreId;
    }

    public void setmStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }

    public int getmStoreStatus() {
        return mStoreStateReal;
    }


    public void setmStoreStatus(int storeStatus) {
        mStoreStateReal = storeStatus;
        mStoreStatus = storeStatus;
    }

    public String getmAppKey() {
        return mAppKey;
    }

    public void setmAppKey(String mAppKey) {
        this.mAppKey = mAppKey;
    }

    public String getmAppSecret() {
        return mAppSecret;
    }

    public void setmAppSecret(String mAppSecret) {
        this.mAppSecret = mAppSecret;
    }

    public String getmEziveToken() {
        return mEziveToken;
    }

    public void setmEziveToken(String mEziveToken) {
        this.mEziveToken = mEziveToken;
    }

    public ReqSubmitCameraEZiveInfoDto getmInfo() {
        return mInfo;
    }

    public void setmInfo(ReqSubmitCameraEZiveInfoDto mInfo) {
        this.mInfo = mInfo;
    }

    /**
     * levelId is stored here together with the module id because both submit paths send them
     * together.
     */
    public void setModuleId(String moduleId, String levelId) {
        mModuleId = moduleId;
        this.levelId = levelId;
    }

    public void setCooperlayOutId(String cooperId) {
        mCooperLayoutId = cooperId;
    }

    public String getModuleId() {
        return mModuleId;
    }

    public String getCooperlayOutId() {
        return mCooperLayoutId;
    }

    /**
     * 自有云提交到后台
     */
    public void submitLiveCameraJH(String sn, String liveTitle) {
        // A non-empty message stops the submit before any request is made and is reported as a
        // non-network failure.
        String msg = checkCanSubmitJH(sn, liveTitle);
        if (!TextUtils.isEmpty(msg)) {
            if (mCallback != null) {
                mCallback.submitCameraFailed(msg, false);
            }
            return;
        }
        ReqSubmitCameraJHDto dto = new ReqSubmitCameraJHDto();
        dto.setStoreId(mStoreId);
        dto.setStoreStatus(mStoreStatus);
        dto.setLiveTitle(liveTitle);
        dto.setSn(sn);
        dto.setAppName(AppSystem.getInstance().getAPPName());
        dto.setCooperlayOutId(mCooperLayoutId);
        dto.setModuleId(mModuleId);
        // When isHaveType returns false for levelId, the request is marked oldLibrary=true.
        dto.setOldLibrary(!CheckBusinessType.isHaveType(levelId));//旧商圈传true
        dto.setAppId(AppSystem.getInstance().getAppId());
        dto.setUserId(ILoginService.getIntance().getLastUserId());
        HttpRequestUtils.postHttpData(dto, HttpUtils.submitLiveCamera(),
                new ICallBack<ResApplyCommentDto>() {
                    @Override
                    public void success(ResApplyCommentDto obj) {
                        // Only a response with isIsSuccess set updates mStoreId. A rejected
                        // response reports its own message with isNetWorkError false.
                        if (obj.isIsSuccess()) {
                            mStoreId = obj.getStoreId();
                            if (mCallback != null) {
                                mCallback.submitCameraSuccessed(obj);
                            }
                        } else {
                            if (mCallback != null) {
                                mCallback.submitCameraFailed(obj.getMessage(), false);
                            }
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetWorkError) {
                        if (mCallback != null) {
                            // An empty transport error is replaced by a fixed fallback message, so
                            // the view always has text to show.
                            mCallback.submitCameraFailed(TextUtils.isEmpty(error) ? "提交后厨直播失败" : error, isNetWorkError);
                        }
                    }
                }, ResApplyCommentDto.class);
    }

    /**
     * 国标播放提交
     */
    public void submitGloableLiveCameraJH(String sn, String liveTitle, final String gbType, String qty) {
        // Validation depends on gbType. See checkCanSubmitGb for which of liveTitle and qty is
        // required.
        String msg = checkCanSubmitGb(sn, liveTitle, gbType, qty);
        if (!TextUtils.isEmpty(msg)) {
            if (mCallback != null) {
                mCallback.submitCameraFailed(msg, false);
            }
            return;
        }
        ReqSubmitCameraJHDto dto = new ReqSubmitCameraJHDto();
        dto.setStoreId(mStoreId);
        dto.setStoreStatus(mStoreStatus);
        dto.setLiveTitle(liveTitle);
        dto.setSn(sn);
        dto.setAppName(AppSystem.getInstance().getAPPName());
        dto.setCooperlayOutId(mCooperLayoutId);
        dto.setModuleId(mModuleId);
        dto.setOldLibrary(!CheckBusinessType.isHaveType(levelId));//旧商圈传true
        dto.setAppId(AppSystem.getInstance().getAppId());
        dto.setUserId(ILoginService.getIntance().getLastUserId());
        // gbType is final so the success callback can pass it on, which lets the view tell apart
        // which gb variant succeeded.
        dto.setGbType(gbType);
        // deviceCount is sent only when qty is non-empty. When gbType is "2", checkCanSubmitGb has
        // already required qty.
        if (!TextUtils.isEmpty(qty)) {
            dto.setDeviceCount(qty);
        }

        HttpRequestUtils.postHttpData(dto, HttpUtils.submitGbDevice(),
                new ICallBack<ResApplyCommentDto>() {
                    @Override
                    public void success(ResApplyCommentDto obj) {
                        if (obj.isIsSuccess()) {
                            mStoreId = obj.getStoreId();
                            if (mCallback != null) {
                                mCallback.submitGbCameraSuccessed(obj, gbType);
                            }
                        } else {
                            if (mCallback != null) {
                                mCallback.submitCameraFailed(obj.getMessage(), false);
                            }
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetWorkError) {
                        if (mCallback != null) {
                            mCallback.submitCameraFailed(TextUtils.isEmpty(error) ? "提交后厨直播失败" : error, isNetWorkError);
                        }
                    }
                }, ResApplyCommentDto.class);
    }

    /**
     * @param appKey    开发者Appkey
     * @param appSecret 开发者的Secret
     */
    public void getEZiveToken(String appKey, String appSecret) {
        // Missing key or secret is reported through getEZiveTokenFailed without any request being
        // made.
        String msg = checkCanGetEZiveToken(appKey, appSecret);
        if (!TextUtils.isEmpty(msg)) {
            if (mCallback != null) {
                mCallback.getEZiveTokenFailed(msg, false);
            }
            return;
        }
        StringBuffer body = new StringBuffer();
        // Builds "appKey=...&appSecret=...". The same string is sent as the form body (WWW format)
        // and is also appended to the URL as its query.
        body.append("appKey=").append(appKey).append("&").append("appSecret=").append(appSecret);
        HttpRequestUtils.postHttpDataByDataFormat(body.toString(), HttpUtils.getEziveToken() + "?" + body.toString(), new ICallBack<ResEZiveTokenDto>() {
            @Override
            public void success(ResEZiveTokenDto obj) {
                // The code is compared as the string "200". Any other code reports the response's
                // msg as a non-network failure.
                if ("200".equals(obj.getCode())) {
                    if (mCallback != null) {
                        mCallback.getEZiveTokenSuccessed(obj);
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.getEZiveTokenFailed(obj.getMsg(), false);
                    }
                }
            }

            @Override
            public void fail(String error, boolean isNetWorkError) {
                if (mCallback != null) {
                    mCallback.getEZiveTokenFailed(TextUtils.isEmpty(error) ? "萤石登录失败" : error, isNetWorkError);
                }
            }
        }, ResEZiveTokenDto.class, JHHttpsClient.DATAFORMAT.WWW);
    }

    /**
     * 获取萤石列表
     */
    public void initEZiveList() {
        // Restarts at page 0 but leaves mPageTotal unchanged until the new response recomputes it.
        mPageIndex = 0;
        getEziveList();
    }

    /**
     * 加载更多萤石列表
     */
    public void loadMoreEziveList() {
        // mPageTotal is -1 until the first page arrives, so paging is never blocked before the
        // total is known. After that, requests continue while the next page index is below mPageTotal.
        // For example, 120 devices with mPageSize 50 gives mPageTotal 3. Past the last page the
        // view is still told, so it can end its load-more indicator.
        if (mPageTotal >= 0 && mPageIndex + 1 >= mPageTotal) {
            if (mCallback != null) {
                mCallback.getEZiveListFailed("没有更多数据", false);
            }
            return;
        }
        // The index advances before the request. getEziveList steps it back if the request fails,
        // so a later retry asks for the same page.
        ++mPageIndex;
        getEziveList();
    }

    private void getEziveList() {
        ReqEZiveDeviceDto dto = new ReqEZiveDeviceDto();
        dto.setAccessToken(mEziveToken);
        dto.setPageSize(mPageSize);
        dto.setPageStart(mPageIndex);
        StringBuffer body = new StringBuffer();
        // Same form-and-query scheme as the token request. For example, with page 1 the body is
        // "accessToken=<token>&pageStart=1&pageSize=50".
        body.append("accessToken=").append(mEziveToken).append("&").append("pageStart=").append(mPageIndex).append("&").append("pageSize=").append(mPageSize);
        HttpRequestUtils.postHttpDataByDataFormat(body.toString(), HttpUtils.getEziveList() + "?" + body.toString(), new ICallBack<ResEZiveDeviceDto>() {
            @Override
            public void success(ResEZiveDeviceDto obj) {
                if ("200".equals(obj.getCode())) {
                    ResEZiveDevicePageDto page = obj.getPage();
                    // A total of 0 gives mPageTotal 0, so loadMoreEziveList requests no further
                    // pages.
                    if (page.getTotal() == 0) {
                        mPageTotal = 0;
                    } else {
                        // The division is done in double so the result can be rounded up. For
                        // example, a total of 120 gives 120 / 50.0 = 2.4, which rounds up to 3
                        // pages (indices 0 to 2).
                        mPageTotal = (int) Math.ceil(page.getTotal() / (double) mPageSize);
                    }
                    if (mCallback != null) {
                        mCallback.getEZiveListSuccessed(obj);
                    }
                } else {
                    // Undoes the increment from loadMoreEziveList. For example, a failed load of
                    // page 2 returns the index to 1. The clamp keeps a failed initial load (index
                    // 0) from going to -1.
                    --mPageIndex;
                    if (mPageIndex < 0) mPageIndex = 0;
                    if (mCallback != null) {
                        mCallback.getEZiveListFailed(obj.getMsg(), false);
                    }
                }

            }

            @Override
            public void fail(String error, boolean isNetWorkError) {
                --mPageIndex;
                if (mPageIndex < 0) mPageIndex = 0;
                if (mCallback != null) {
                    mCallback.getEZiveListFailed(TextUtils.isEmpty(error) ? "获取萤石列表失败" : error, isNetWorkError);
                }
            }
        }, ResEZiveDeviceDto.class, JHHttpsClient.DATAFORMAT.WWW);
    }

    /**
     * 萤石直播提交到后台
     */
    public void submitLiveCameraEZive() {
        // All EZive details come from mInfo rather than from parameters, so setmInfo must have
        // been called with a complete object.
        String msg = checkCanSubmitEZive();
        if (!TextUtils.isEmpty(msg)) {
            if (mCallback != null) {
                mCallback.submitCameraFailed(msg, false);
            }
            return;
        }
        ReqSubmitCameraEZiveDto dto = new ReqSubmitCameraEZiveDto();
        dto.setStoreId(mStoreId);
        dto.setStoreStatus(mStoreStatus);
        dto.setEziveInfo(mInfo);
        dto.setAppId(AppSystem.getInstance().getAppId());
        dto.setCooperlayOutId(mCooperLayoutId);
        dto.setModuleId(mModuleId);
        dto.setAppName(AppSystem.getInstance().getAPPName());
        dto.setUserId(ILoginService.getIntance().getLastUserId());
        // The open flag is always sent as the constant "1" for this route.
        dto.setIsOpen("1");
        HttpRequestUtils.postHttpData(dto, HttpUtils.submitBusLiveEzive(),
                new ICallBack<ResStoreIdDto>() {
                    @Override
                    public void success(ResStoreIdDto obj) {
                        if (obj.isIsSuccess()) {
                            // As with the other submits, the server's storeId replaces mStoreId
                            // before the callback runs, so the callback sees the new id through
                            // getmStoreId.
                            mStoreId = obj.getStoreId();
                            Log.e("camera", "storeId:" + mStoreId);
                            if (mCallback != null) {
                                mCallback.submitEZiveTokenSuccessed(obj);
                            }
                        } else {
                            if (mCallback != null) {
                                mCallback.submitCameraFailed(obj.getMessage(), false);
                            }
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetWorkError) {
                        if (mCallback != null) {
                            mCallback.submitCameraFailed(TextUtils.isEmpty(error) ? "提交萤石直播失败" : error, isNetWorkError);
                        }
                    }
                }, ResStoreIdDto.class);
    }

    /**
     * 自有云提交的校验
     */
    private String checkCanSubmitJH(String sn, String liveTitle) {
        // Checks run in order and the first missing field decides the message, so an empty SN is
        // reported even when the title is also empty.
        if (TextUtils.isEmpty(sn)) {
            return "请输入设备SN号！";
        }
        if (TextUtils.isEmpty(liveTitle)) {
            return "请选择直播标题！";
        }
        return "";
    }

    /**
     * 国标接入的校验
     */
    private String checkCanSubmitGb(String sn, String liveTitle, String gbType, String qty) {
        if (TextUtils.isEmpty(sn)) {
            return "请输入设备SN号！";
        }
        // When gbType equals "2", no live title is needed but a device quantity is. For any other
        // gbType, the title is required and the quantity is optional.
        if (!"2".equals(gbType) && TextUtils.isEmpty(liveTitle)) {
            return "请选择直播标题！";
        }
        if ("2".equals(gbType) && TextUtils.isEmpty(qty)) {
            return "请先输入设备数量！";
        }
        return "";
    }

    /**
     * 检查获取萤石token的条件
     */
    private String checkCanGetEZiveToken(String appKey, String appSecret) {
        if (TextUtils.isEmpty(appKey)) return "请输入appKey！";
        if (TextUtils.isEmpty(appSecret)) return "请输入appSecret！";
        return "";
    }

    /**
     * 检查萤石上传的条件
     */
    private String checkCanSubmitEZive() {
        // A null mInfo is caught first, so the field checks after it never dereference null. The
        // remaining checks also return the first missing field's message.
        if (mInfo == null) return "萤石直播数据错误";
        if (TextUtils.isEmpty(mInfo.getAppKey())) return "萤石appKey错误！";
        if (TextUtils.isEmpty(mInfo.getAppSecret())) return "萤石appSecret错误！";
        if (TextUtils.isEmpty(mInfo.getChannelNo())) return "萤石通道号错误！";
        if (TextUtils.isEmpty(mInfo.getDeviceSerial())) return "萤石序列号错误！";
        if (TextUtils.isEmpty(mInfo.getName())) return "请选择直播标题！";
        if (TextUtils.isEmpty(mInfo.getToken())) return "萤石Token错误！";
        return "";
    }

    /**
     * Requests the available live titles for the current appId. On success the titles are appended
     * to titleDatas before the callback runs, so the callback can read them right away.
     */
    public void getLiveTitleInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appId", AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(jsonObject.toString(), HttpUtils.getLiveTitleInfo(),
                new ICallBack<ResLiveTitleInfos>() {
                    @Override
                    public void success(ResLiveTitleInfos obj) {
                        if (obj.isIsSuccess()) {
                            reGroupData(obj);
                        }
                        // getLiveTitleSuccessed fires even when isIsSuccess is false. In that case
                        // titleDatas is left untouched and the callback must inspect the response
                        // itself.
                        if (null != mCallback) {
                            mCallback.getLiveTitleSuccessed(obj);
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetWorkError) {
                        if (mCallback != null) {
                            mCallback.getLiveTitleFailed(TextUtils.isEmpty(error) ? "获取直播标题失败" : error, isNetWorkError);
                        }
                    }
                }, ResLiveTitleInfos.class);
    }

    public void getStoreBindingInfo() {
        ReqStoreQRcode reqStoreQRcode = new ReqStoreQRcode();
        // Uses whatever mStoreId holds, which a preceding successful submit may have replaced.
        reqStoreQRcode.setStoreId(mStoreId);
        HttpRequestUtils.postHttpData(reqStoreQRcode, HttpUtils.getStoreBindingTitle(),
                new ICallBack<ResStoreBindingDto>() {
                    @Override
                    public void success(ResStoreBindingDto obj) {
                        // A null response or an empty SN list is reported with the "no purchased
                        // devices" message, whatever the success flag says. Only a non-empty list
                        // is checked for isSuccess.
                        if (obj != null && obj.getString() != null && obj.getString().size() > 0) {
                            if (obj.getIsSuccess()) {
                                reGroupStoreData(obj);
                                if (null != mCallback) {
                                    mCallback.getStoreBindingSuccessed(obj);
                                }
                            } else {
                                if (mCallback != null) {
                                    mCallback.getStoreBindingFailed(obj.getMessage(), false);
                                }
                            }
                        } else {
                            if (mCallback != null) {
                                mCallback.getStoreBindingFailed("您未在线购买过设备！", false);
                            }
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetWorkError) {
                        if (mCallback != null) {
                            mCallback.getStoreBindingFailed(TextUtils.isEmpty(error) ? "该门店没有绑定的设备" : error, isNetWorkError);
                        }
                    }
                }, ResStoreBindingDto.class);
    }


    /**
     * Appends each bound SN as a DataModel that has only a name. The list is never cleared here,
     * so each successful call adds its entries after those already held.
     */
    public void reGroupStoreData(ResStoreBindingDto dto) {
        List<String> datas = dto.getString();
        for (String info : datas) {
            DataModel model = new DataModel();
            model.setName(info);
            storeBindingDatas.add(model);
        }
    }

    /**
     * Copies each title's code and name into a DataModel. Like reGroupStoreData, it appends
     * without clearing titleDatas.
     */
    private void reGroupData(ResLiveTitleInfos dto) {
        List<LiveTitleInfo> datas = dto.getInfos();
        for (LiveTitleInfo info : datas) {
            DataModel model = new DataModel();
            model.setCode(info.getCode());
            model.setName(info.getName());
            titleDatas.add(model);
        }

    }


    /**
     * Returns the live list itself, not a copy, so later reGroupData calls change what the caller
     * holds.
     */
    public ArrayList<DataModel> getTitleDatas() {
        return titleDatas;
    }

    public ArrayList<DataModel> getStoreBindingSn() {
        return storeBindingDatas;
    }

    public void setDVRSERNO(String sn) {
        this.sn = sn;
    }

    /**
     * Looks up the channels of the device whose serial was set by setDVRSERNO, and reports them
     * through the DVR aisle callbacks.
     */
    public void getDvrAisleData() {
        String msg = checkGetDvrList(sn);
        if (!TextUtils.isEmpty(msg) && mCallback != null) {
            mCallback.getDVRAisleDataFailed(msg, false);
            return;
        }
        ReqLiveBoxCameras reqLiveBoxCameras = new ReqLiveBoxCameras();
        reqLiveBoxCameras.setSer(sn);
        HttpRequestUtils.postHttpData(reqLiveBoxCameras, HttpUtils.getDvrAisleData(),
                new ICallBack<ResLiveBoxChannel>() {
                    @Override
                    public void success(ResLiveBoxChannel obj) {
                        if (mCallback != null) {
                            if (obj.isIsSuccess()) {

                                mCallback.getDVRAisleDataSuccessed(obj);
                            } else {
                                mCallback.getDVRAisleDataFailed(obj.getMessage(), true);
                            }
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetWorkError) {
                        if (mCallback != null) {
                            mCallback.getDVRAisleDataFailed(TextUtils.isEmpty(error) ? "当前并没有此硬盘录像带" : error, isNetWorkError);

                        }
                    }
                }, ResLiveBoxChannel.class);
    }

    //国标接入 获取国标通道信息
    public void getGbDvrAisleData() {
        // Uses the same validation, request object and callbacks as getDvrAisleData but a
        // different endpoint, so the view gets gb channel results through the same DVR aisle
        // methods.
        String msg = checkGetDvrList(sn);
        if (!TextUtils.isEmpty(msg) && mCallback != null) {
            mCallback.getDVRAisleDataFailed(msg, false);
            return;
        }
        ReqLiveBoxCameras reqLiveBoxCameras = new ReqLiveBoxCameras();
        reqLiveBoxCameras.setSer(sn);
        HttpRequestUtils.postHttpData(reqLiveBoxCameras, HttpUtils.GetGbDeviceList(),
                new ICallBack<ResLiveBoxChannel>() {
                    @Override
                    public void success(ResLiveBoxChannel obj) {
                        if (mCallback != null) {
                            if (obj.isIsSuccess()) {
                                mCallback.getDVRAisleDataSuccessed(obj);
                            } else {
                                mCallback.getDVRAisleDataFailed(obj.getMessage(), true);
                            }
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetWorkError) {
                        if (mCallback != null) {
                            mCallback.getDVRAisleDataFailed(TextUtils.isEmpty(error) ? "当前并没有此硬盘录像带" : error, isNetWorkError);

                        }
                    }
                }, ResLiveBoxChannel.class);
    }

    /**
     * Shared by both channel requests. It only checks that the serial is non-empty.
     */
    private String checkGetDvrList(String sn) {
        if (TextUtils.isEmpty(sn)) {
            return "请输入硬盘录像机上的SER NO号！";
        }
        return "";
    }


    /**
     * Builds the address from the AddressConfig entry "IuStoreAddress" plus the service path. The
     * request carries only the current appId.
     */
    public void getEqModuleInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appId", AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(jsonObject.toString(), AddressConfig.getInstance().getAddress("IuStoreAddress") +
                "Pelmedor.AMP.Store.SV.ReleaseSV.svc/GetEquipmentModuleInfo", new ICallBack<GetModuleInfoRes>() {
            @Override
            public void success(GetModuleInfoRes obj) {

                // A null response is ignored without any callback. A response marked unsuccessful
                // reports its message as a non-network failure.
                if (null != mCallback && null != obj) {
                    if (obj.getIsSuccess()) {
                        mCallback.getModuleInfoSuccess(obj);
                    } else {
                        mCallback.getModuleInfoFail(obj.getMessage(), false);
                    }
                }
            }

            @Override
            public void fail(String error, boolean isNetWorkError) {

                // Unlike the other requests, no fallback text is substituted, so the error is
                // passed on as received, even when it is empty.
                if (null != mCallback) {
                    mCallback.getModuleInfoFail(error, isNetWorkError);
                }
            }
        }, GetModuleInfoRes.class);
    }
}
