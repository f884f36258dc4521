/*
 * Holds one store's live-broadcast list and drives list and delete requests for it, reporting to
 * the presenter's IStoreLiveListsCallback. setStoreId and setStoreType fix the store id and status
 * that both requests send. getLiveList caches the returned infos on success, and getDeleteLive
 * deletes the live stored by setDeleteLive. deleteLive edits the cached list under a lock on that
 * list, and a ShowTip flag persists in shared preferences.
 */
package com.jh.live.models;

import android.content.Context;
import android.content.SharedPreferences;

import com.jh.common.app.application.AppSystem;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.IStoreLiveListsCallback;
import com.jh.live.storeenter.dto.req.ReqBusniessBaseInfo;
import com.jh.live.tasks.dtos.requests.ReqDeleteLive;
import com.jh.live.tasks.dtos.results.ResBusniessLiveInfo;
import com.jh.live.tasks.dtos.results.ResBusniessLiveListInfo;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.live.utils.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreLiveListsModel extends BaseModel {
    private String mStoreId = "00000000-0000-0000-0000-000000000000";
    /**
     * Sent as the store status by both getLiveList and getDeleteLive.
     */
    private int mStoreState;
    /**
     * Returned by getStoreState. setStoreType sets this field and mStoreState together, and no
     * shown code writes either one alone.
     */
    private int mStoreStateReal;
    private IStoreLiveListsCallback mCallback;
    private ResBusniessLiveInfo info;
    /**
     * Starts empty, so getLiveInfos returns a list before the first load. setLiveInfos replaces
     * the whole list object.
     */
    private List<ResBusniessLiveInfo> liveInfos=new ArrayList<ResBusniessLiveInfo>();
    public StoreLiveListsModel(IBasePresenterCallback pCallback)
    {
        super(pCallback);
    }
    @Override
    public void getPresenterCallback() {

        mCallback=(IStoreLiveListsCallback)mBasePresenterCallback;
    }
    public void setStoreId(String storeid){
        mStoreId=storeid;
    }
    public void setStoreType(int type){
        mStoreState = type;
        mStoreStateReal = type;
    }

    public int getStoreState(){
        return mStoreStateReal;
    }

    public void setDeleteLive(ResBusniessLiveInfo infos){
        this.info = infos;
    }
    public ResBusniessLiveInfo getDeleteLiveInfo(){
        return this.info;
    }
    public void setLiveInfos(List<ResBusniessLiveInfo> infos){
            this.liveInfos = infos;
    }
    public List<ResBusniessLiveInfo> getLiveInfos(){
        return this.liveInfos;
    }
    public void getLiveList(){
        ReqBusniessBaseInfo info = new ReqBusniessBaseInfo();
        info.setStoreId(mStoreId);
        info.setStoreStatus(mStoreState);
        HttpRequestUtils.postHttpData(info, HttpUtils.getBusLiveLists(), new ICallBack<ResBusniessLiveListInfo>() {
            @Override
            public void success(ResBusniessLiveListInfo obj) {
                // The cache is replaced only when the server reports success. The listener is
                // called in both cases, so it must check isIsSuccess itself.
                if (obj.isIsSuccess()){
                    setLiveInfos(obj.getInfos());
                }
                if (mCallback!=null){
                    mCallback.successed(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback!=null){
                    mCallback.failed(errMsg,isNoNetWork);
                }
            }
        },ResBusniessLiveListInfo.class);
    }
    /**
     * setDeleteLive must run first, because the live id comes from that stored info. The id
     * argument is only echoed back to deleteSuccessed. A server refusal is reported with a fixed
     * message and isNoNetWork false.
     */
    public void getDeleteLive(final String id){
        ReqDeleteLive reqDeleteLive = new ReqDeleteLive();
        reqDeleteLive.setLiveId(info.getLiveId());
        reqDeleteLive.setStoreId(mStoreId);
        reqDeleteLive.setStoreStatus(mStoreState);
        HttpRequestUtils.postHttpData(reqDeleteLive, HttpUtils.deleteLive(), new ICallBack<ResulLivePraiseDto>() {
            @Override
            public void success(ResulLivePraiseDto obj) {
                if (obj.isIsSuccess()){
                    if (mCallback!=null) {
                        mCallback.deleteSuccessed(obj,id);
                    }
                }else{
                    if (mCallback!=null) {
                        mCallback.deleteFailed("删除失败", false);
                    }
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mCallback!=null){
                    mCallback.deleteFailed(errMsg,isNoNetWork);
                }
            }
        },ResulLivePraiseDto.class);
    }
    /**
     * List.remove(Object) matches by equals and removes only the first match. It does nothing if
     * the info is absent.
     */
    public void deleteLive(ResBusniessLiveInfo info){
        synchronized (liveInfos){
            liveInfos.remove(info);
        }
    }
    public String getStoreId() {
        return mStoreId;
    }

    /**
     * Returns false until setShowTip has written the flag.
     */
    public boolean isShowTip() {
        final String SETTING_PREFERENCE = "USER_SETTING_PREFERENCE";
        SharedPreferences settings = AppSystem.getInstance().getContext().getSharedPreferences(SETTING_PREFERENCE,
                Context.MODE_PRIVATE);
        return settings.getBoolean("ShowTip", false);
    }

    public void setShowTip(boolean isShowTip) {
        final String SETTING_PREFERENCE = "USER_SETTING_PREFERENCE";
        SharedPreferences settings = AppSystem.getInstance().getContext().getSharedPreferences(SETTING_PREFERENCE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("ShowTip", isShowTip);
        // commit writes synchronously on the calling thread before returning. Its boolean result
        // is not checked.
        editor.commit();
    }
}
