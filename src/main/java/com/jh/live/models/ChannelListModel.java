/*
 * Holds what is needed to bind a camera channel to a store and sends it to the server, plus a
 * request for the list of live titles. Callers first fill the fields through the setters (store id
 * with its type, module and layout ids, device serial, channel number, title, store status, and
 * for the GB path the pSn, device id and GB id). Then they call submitChannelNumber or
 * submitGbChannelNumber, which build the same request from those fields and differ in endpoint and
 * three GB-only fields. Results reach the presenter through IChannelListCallback, and every
 * callback call is skipped while mCallback is null.
 */
package com.jh.live.models;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.IChannelListCallback;
import com.jh.live.tasks.dtos.requests.ReqChannelNumber;
import com.jh.live.tasks.dtos.results.LiveTitleInfo;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResSubmitChannel;
import com.jh.live.utils.HttpUtils;
import com.jh.live.views.dtos.DataModel;

import java.util.ArrayList;

public class ChannelListModel extends BaseModel{


    private IChannelListCallback mCallback;
    private String mModuleId;
    private String mCooperLayoutId;
    /**
     * Starts at 0 and is sent as a string in both submit requests; setStoreType changes it.
     */
    private int mStoreStatus = 0;
    /**
     * Holds the same value as mStoreStatus once setStoreType runs, and is what getmStoreStatus
     * returns.
     */
    private int mStoreStateReal;

    private String mStoreId;
    private String sn;
    private String channelNumber;
    private String liveTitle;

    /**
     * Live title options built from a successful getLiveTitleInfo response and exposed through
     * getTitleDatas.
     */
    private ArrayList<DataModel> titleDatas = new ArrayList<>();

    /**
     * pSn, deviceId and gbId are sent only by submitGbChannelNumber.
     */
    private String pSn;
    private String deviceId;
    private String gbId;

    public ChannelListModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        // The presenter callback must implement IChannelListCallback, or this cast throws
        // ClassCastException.
        mCallback = (IChannelListCallback) mBasePresenterCallback;
    }

    public String getmStoreId() {
        return mStoreId;
    }

    /**
     * The type goes into levelId, which both submit methods use to set the old library flag.
     */
    public void setmStoreId(String mStoreId, String type) {
        this.mStoreId = mStoreId;
        levelId = type;
    }

    public void setGbPsn(String mPsn, String deviceId, String Gbid) {
        this.pSn = mPsn;
        this.deviceId = deviceId;
        this.gbId = Gbid;
    }

    public String getGbId() {
        return gbId;
    }

    public void setGbId(String gbId) {
        this.gbId = gbId;
    }

    public String getpSn() {
        return pSn;
    }

    public void setpSn(String pSn) {
        this.pSn = pSn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Returns mStoreStateReal, which setStoreType keeps equal to mStoreStatus.
     */
    public int getmStoreStatus() {
        return mStoreStateReal;
    }

    public void setModuleId(String moduleId){
        this.mModuleId = moduleId;
    }

    public void setCooperlayOutId(String cooperlayOutId){
        this.mCooperLayoutId = cooperlayOutId;
    }

    public void setStoreType(int storeState) {
        this.mStoreStateReal = storeState;
        this.mStoreStatus = storeState;
    }

    public void setDVRSERNO(String serialNo) {
        this.sn = serialNo;
    }
    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }
    public void setCurrentTitle(String title) {
        this.liveTitle = title;
    }

    /**
     * 请求直播标题信息
     */
    public void getLiveTitleInfo(){
        // The request body carries only the app id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appId", AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(jsonObject.toString(), HttpUtils.getLiveTitleInfo(), new ICallBack<ResLiveTitleInfos>() {

            @Override
            public void success(ResLiveTitleInfos obj) {
                // Titles are added only when the server reports success, but the callback gets the
                // response in both cases.
                if(obj.isIsSuccess()){
                    reGroupData(obj);
                }
                if(mCallback != null){
                    mCallback.getLiveTitleSuccessed(obj);
                }

            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    // TextUtils.isEmpty covers both null and empty, so either way the fixed
                    // message is used instead.
                    mCallback.getLiveTitleFailed(TextUtils.isEmpty(errMsg) ? "获取直播标题失败" : errMsg, isNoNetWork);
                }

            }
        }, ResLiveTitleInfos.class);

    }

    /**
     * Copies each info's code and name into a new DataModel and appends it to titleDatas in
     * response order.
     */
    private void reGroupData(ResLiveTitleInfos obj){
        for (LiveTitleInfo data: obj.getInfos()) {
            DataModel dataModel = new DataModel();
            dataModel.setCode(data.getCode());
            dataModel.setName(data.getName());
            titleDatas.add(dataModel);

        }
    }

    public ArrayList<DataModel> getTitleDatas() {
        return titleDatas;
    }
    /**
     * Set by setmStoreId; submits send the old library flag as true whenever
     * CheckBusinessType.isHaveType rejects this value.
     */
    private String levelId;
    /**
     * 提交绑定通道号
     */
    public void submitChannelNumber(){
        ReqChannelNumber reqChannelNumber = new ReqChannelNumber();

        reqChannelNumber.setAppId(AppSystem.getInstance().getAppId());
        reqChannelNumber.setAppName(AppSystem.getInstance().getAPPName());
        reqChannelNumber.setChannelNo(channelNumber);
        reqChannelNumber.setCooperlayOutId(mCooperLayoutId);
        reqChannelNumber.setDeviceSerial(sn);
        reqChannelNumber.setLiveTitle(liveTitle);
        reqChannelNumber.setModuleId(mModuleId);
        reqChannelNumber.setStoreId(mStoreId);
        // The int is turned into text, so the default 0 is sent as "0".
        reqChannelNumber.setStoreStatus(mStoreStatus+"");
        reqChannelNumber.setUserId(ILoginService.getIntance().getLastUserId());

        reqChannelNumber.setOldLibrary(!CheckBusinessType.isHaveType(levelId));

        HttpRequestUtils.postHttpData(reqChannelNumber, HttpUtils.submitChannelNumber(), new ICallBack<ResSubmitChannel>() {
            @Override
            public void success(ResSubmitChannel obj) {
                if(mCallback != null){
                    if(obj.getIsSuccess()){
                        mCallback.submitChannelNumberSuccessed(obj);
                    }else{
                        // A server-side failure forwards the server message with the flag argument
                        // set to true.
                        mCallback.submitChannelNumberFailed(obj.getMessage(), true);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    // A transport failure with a null or empty message reports the fixed
                    // bind-failed text and passes the network flag through.
                    mCallback.submitChannelNumberFailed(TextUtils.isEmpty(errMsg) ? "绑定失败" : errMsg, isNoNetWork);
                }
            }
        }, ResSubmitChannel.class);
    }

    /**
     * Same request and result handling as submitChannelNumber, plus pSn, deviceId and gbId, sent
     * to the GB device endpoint.
     */
    public void submitGbChannelNumber() {
        ReqChannelNumber reqChannelNumber = new ReqChannelNumber();
        reqChannelNumber.setAppId(AppSystem.getInstance().getAppId());
        reqChannelNumber.setAppName(AppSystem.getInstance().getAPPName());
        reqChannelNumber.setChannelNo(channelNumber);
        reqChannelNumber.setCooperlayOutId(mCooperLayoutId);
        reqChannelNumber.setDeviceSerial(sn);
        reqChannelNumber.setLiveTitle(liveTitle);
        reqChannelNumber.setModuleId(mModuleId);
        reqChannelNumber.setStoreId(mStoreId);
        reqChannelNumber.setStoreStatus(mStoreStatus+"");
        reqChannelNumber.setUserId(ILoginService.getIntance().getLastUserId());
        reqChannelNumber.setOldLibrary(!CheckBusinessType.isHaveType(levelId));

        reqChannelNumber.setpSn(pSn);
        reqChannelNumber.setDeviceId(deviceId);
        reqChannelNumber.setGbId(gbId);
        HttpRequestUtils.postHttpData(reqChannelNumber, HttpUtils.SubmitGbDeviceTerrace(), new ICallBack<ResSubmitChannel>() {
            @Override
            public void success(ResSubmitChannel obj) {
                if(mCallback != null){
                    if(obj.getIsSuccess()){
                        mCallback.submitChannelNumberSuccessed(obj);
                    }else{
                        mCallback.submitChannelNumberFailed(obj.getMessage(), true);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    mCallback.submitChannelNumberFailed(TextUtils.isEmpty(errMsg) ? "绑定失败" : errMsg, isNoNetWork);
                }
            }
        }, ResSubmitChannel.class);
    }
}
