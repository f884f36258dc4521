/*
 * Presenter for adding live cameras to a store; it keeps its state in AddLiveCameraModel rather
 * than in fields of its own. Its getters and setters read and write the model's store id, status,
 * app key and secret, token and module ids. Its request methods forward to the model under the
 * same or a near name. Results come back through the IAddLiveCameraCallback methods, each of which
 * passes its data to the view only when the view callback is non-null. setmInfo builds the camera
 * submit DTO from a chosen device and the credentials the model already holds.
 */
package com.jh.live.storeenter.presenter;

import android.content.Context;

import com.jh.live.bases.BasePresenter;
import com.jh.live.bases.IBaseViewCallback;
import com.jh.live.storeenter.dto.entity.ResStoreIdDto;
import com.jh.live.storeenter.dto.resp.GetModuleInfoRes;
import com.jh.live.storeenter.dto.resp.ResApplyCommentDto;
import com.jh.live.storeenter.interfaces.IAddLiveCameraViewCallback;
import com.jh.live.storeenter.model.AddLiveCameraModel;
import com.jh.live.storeenter.presenter.callback.IAddLiveCameraCallback;
import com.jh.live.tasks.dtos.requests.ReqSubmitCameraEZiveInfoDto;
import com.jh.live.tasks.dtos.results.ResEZiveDeviceDataDto;
import com.jh.live.tasks.dtos.results.ResEZiveDeviceDto;
import com.jh.live.tasks.dtos.results.ResEZiveTokenDto;
import com.jh.live.tasks.dtos.results.ResLiveBoxChannel;
import com.jh.live.tasks.dtos.results.ResLiveTitleInfos;
import com.jh.live.tasks.dtos.results.ResStoreBindingDto;
import com.jh.live.views.dtos.DataModel;

import java.util.ArrayList;

public class AddLiveCameraPresenter extends BasePresenter implements IAddLiveCameraCallback{

    private AddLiveCameraModel mModel;
    private IAddLiveCameraViewCallback mViewCallback;

    public AddLiveCameraPresenter(Context context, IBaseViewCallback pViewCallback) {
        super(context, pViewCallback);
    }

    @Override
    public void getViewCallback() {
        // The constructor accepts any IBaseViewCallback, so a view that does not implement
        // IAddLiveCameraViewCallback makes this cast throw ClassCastException.
        mViewCallback = (IAddLiveCameraViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        mModel = new AddLiveCameraModel(this);
    }

    public String getmStoreId() {
        return mModel.getmStoreId();
    }

    public void setmStoreId(String mStoreId) {
        mModel.setmStoreId(mStoreId);
    }

    public int getmStoreStatus() {
        return mModel.getmStoreStatus();
    }

    public void setmStoreStatus(int mStoreStatus) {
        mModel.setmStoreStatus(mStoreStatus);
    }

    public String getmAppKey() {
        return mModel.getmAppKey();
    }

    public void setmAppKey(String mAppKey) {
        mModel.setmAppKey(mAppKey);
    }

    public String getmAppSecret() {
        return mModel.getmAppSecret();
    }

    public void setmAppSecret(String mAppSecret) {
        mModel.setmAppSecret(mAppSecret);
    }

    public String getmEziveToken() {
        return mModel.getmEziveToken();
    }

    public void setmEziveToken(String mEziveToken) {
        mModel.setmEziveToken(mEziveToken);
    }

    public ReqSubmitCameraEZiveInfoDto getmInfo() {
        return mModel.getmInfo();
    }

    /**
     * Passes the module id together with the live level id to the model in one call.
     */
    public void setModuleId(String data,String liveLevelId){
        mModel.setModuleId(data,liveLevelId);
    }

    public void setCooperlayOutId(String data){
        mModel.setCooperlayOutId(data);
    }

    public String getModuleId(){
        return mModel.getModuleId();
    }

    public String getCooperlayOutId(){
        return mModel.getCooperlayOutId();
    }

    /**
     * Reads the app key, secret and token from the model at call time, so set those first. Expects
     * a non-null RTMP address on the device data.
     */
    public void setmInfo(ResEZiveDeviceDataDto data, String liveName) {

        ReqSubmitCameraEZiveInfoDto mInfo = new ReqSubmitCameraEZiveInfoDto();
        mInfo.setAppKey(mModel.getmAppKey());
        mInfo.setAppSecret(mModel.getmAppSecret());
        // The channel number is sent in text form; for example, 2 becomes "2".
        mInfo.setChannelNo(String.valueOf(data.getChannelNo()));
        mInfo.setDeviceSerial(data.getDeviceSerial());
        mInfo.setName(liveName);
        // No picture URL is sent with the camera.
        mInfo.setPicUrl("");
        mInfo.setToken(mModel.getmEziveToken());
        // uId is the last path segment of the RTMP address
        mInfo.setuId(data.getRtmp().substring(data.getRtmp().lastIndexOf("/") + 1, data.getRtmp().length()));
        // Worked example for the uId above: for "a/b/abc123", lastIndexOf finds the final slash at
        // index 3, so the substring starts at 4 and uId is "abc123". An address with no slash
        // gives -1 + 1 = 0 and keeps the whole string. The finished DTO then replaces the model's
        // info.
        mModel.setmInfo(mInfo);
    }

    public void submitLiveCameraJH(String liveSn, String liveTitle) {
        mModel.submitLiveCameraJH(liveSn, liveTitle);
    }

    /**
     * The Gb submit also sends a type and a device count; its success arrives through
     * submitGbCameraSuccessed together with a gbType string.
     */
    public void submitGloableLiveCameraJH(String liveSn, String liveTitle,String type,String deviceCount) {
        mModel.submitGloableLiveCameraJH(liveSn, liveTitle,type,deviceCount);
    }

    public void getEZiveToken(String appKey, String appSecret) {
        mModel.getEZiveToken(appKey, appSecret);
    }

    public void initEZiveList() {
        mModel.initEZiveList();
    }

    public void loadMoreEziveList() {
        mModel.loadMoreEziveList();
    }

    /**
     * Passes no arguments; setmInfo is what places the camera DTO in the model.
     */
    public void submitLiveCameraEZive() {
        mModel.submitLiveCameraEZive();
    }

    public void getLiveTitleInfo() {
        mModel.getLiveTitleInfo();
    }

    /**
     * Names differ between layers here: getStoreBindInfo calls getStoreBindingInfo, and
     * getBindingDatas below returns getStoreBindingSn.
     */
    public void getStoreBindInfo() {
        mModel.getStoreBindingInfo();
    }

    public ArrayList<DataModel> getTitleDatas() {
        return mModel.getTitleDatas();
    }

    public ArrayList<DataModel> getBindingDatas() {
        return mModel.getStoreBindingSn();
    }

    /**
     * Each callback from here on checks mViewCallback for null and otherwise passes its arguments
     * unchanged to the view method of the same or a near name.
     */
    @Override
    public void submitCameraSuccessed(ResApplyCommentDto data) {
        if (mViewCallback != null){
            mViewCallback.submitCameraSuccessed(data);
        }
    }

    @Override
    public void submitGbCameraSuccessed(ResApplyCommentDto data,String gbType) {
        if (mViewCallback != null){
            mViewCallback.submitGbCameraSuccessed(data,gbType);
        }
    }

    @Override
    public void submitCameraFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null){
            mViewCallback.submitCameraFailed(msg, isNoNetWork);
        }
    }

    @Override
    public void getEZiveTokenSuccessed(ResEZiveTokenDto data) {
        if (mViewCallback != null){
            mViewCallback.getEZiveTokenSuccessed(data);
        }
    }

    @Override
    public void getEZiveTokenFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null){
            mViewCallback.getEZiveTokenFailed(msg, isNoNetWork);
        }
    }

    @Override
    public void getEZiveListSuccessed(ResEZiveDeviceDto data) {
        if (mViewCallback != null){
            mViewCallback.getEZiveListSuccessed(data);
        }
    }

    @Override
    public void getEZiveListFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null){
            mViewCallback.getEZiveListFailed(msg, isNoNetWork);
        }
    }

    @Override
    public void getLiveTitleSuccessed(ResLiveTitleInfos data) {
        if (mViewCallback != null){
            mViewCallback.getLiveTitleSuccessed(data);
        }
    }

    @Override
    public void getLiveTitleFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null){
            mViewCallback.getLiveTitleFailed(msg, isNoNetWork);
        }
    }

    /**
     * Only forwards the serial number to the model. getHardDiskBox then calls the model's
     * getDvrAisleData, and the two getDVRAisleData callbacks carry the channel result to the view.
     */
    public void setDVRSERNO(String gbDVRSERNO) {
        mModel.setDVRSERNO(gbDVRSERNO);
    }

    public void getHardDiskBox(){
        mModel.getDvrAisleData();
    }
    @Override
    public void getDVRAisleDataSuccessed(ResLiveBoxChannel data) {
        if (mViewCallback != null){
            mViewCallback.getDVRAisleDataSuccessed(data);
        }
    }

    @Override
    public void getDVRAisleDataFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null){
            mViewCallback.getDVRAisleDataFailed(msg, isNoNetWork);
        }
    }

    @Override
    public void getStoreBindingSuccessed(ResStoreBindingDto dto) {
        if (mViewCallback != null){
            mViewCallback.getStoreBindingSuccessed(dto);
        }
    }

    @Override
    public void getStoreBindingFailed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null){
            mViewCallback.getStoreBindingFailed(msg, isNoNetWork);
        }
    }

    @Override
    public void submitEZiveTokenSuccessed(ResStoreIdDto dto) {
        if (mViewCallback != null){
            mViewCallback.submitEZiveTokenSuccessed(dto);
        }
    }

    /**
     * Calls the model's getEqModuleInfo. The callback names differ as well: getModuleInfoSuccess
     * forwards to the view's getModuleInfoSuccessed.
     */
    public void getModuleInfo(){
        mModel.getEqModuleInfo();
    }

    @Override
    public void getModuleInfoSuccess(GetModuleInfoRes res) {
        if (mViewCallback != null){
            mViewCallback.getModuleInfoSuccessed(res);
        }
    }

    @Override
    public void getModuleInfoFail(String errMsg, boolean isNoNetWork) {
        if (mViewCallback != null){
            mViewCallback.getModuleInfoFail(errMsg, isNoNetWork);
        }
    }
}
