/*
 * Fetches the store list for the current app and user and passes either the ResStoreListsDto or an
 * error message to an IStoreEditListCallback. That callback is cast from the presenter callback in
 * getPresenterCallback, which must run first or results are dropped.
 */
package com.jh.live.models;

import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.personals.callbacks.IStoreEditListCallback;
import com.jh.live.tasks.dtos.requests.ReqStoreListDto;
import com.jh.live.tasks.dtos.results.ResStoreListsDto;
import com.jh.live.utils.HttpUtils;

/**
 * @Description: 评价管理model
 */
public class StoreCommentManageModel extends BaseModel {

    private IStoreEditListCallback mCallback;

    public StoreCommentManageModel(IBasePresenterCallback presenterCallback) {
        super(presenterCallback);
    }

    @Override
    public void getPresenterCallback() {
        mCallback = (IStoreEditListCallback) mBasePresenterCallback;
    }

    /**
     * 获取门店列表
     */
    public void getStoreList(){
        ReqStoreListDto dto = new ReqStoreListDto();
        dto.setAppId(AppSystem.getInstance().getAppId());
        dto.setUserId(ContextDTO.getCurrentUserId());
        dto.setUserName(ContextDTO.getUserName());
        // Every request sends the fixed type value 2 along with the app id, user id and user name.
        dto.setType(2);
        HttpRequestUtils.postHttpData(dto, HttpUtils.getLiveStoreList(), new ICallBack<ResStoreListsDto>() {
            @Override
            public void success(ResStoreListsDto obj) {
                // The response is forwarded as received, with no success-flag or null check.
                if(mCallback != null){
                    mCallback.successed(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mCallback != null){
                    // An empty error text is replaced with a default "failed to get store records"
                    // message.
                    mCallback.failed(TextUtils.isEmpty(errMsg) ? "获取门店记录失败" : errMsg, isNoNetWork);
                }
            }
        }, ResStoreListsDto.class);
    }


}
