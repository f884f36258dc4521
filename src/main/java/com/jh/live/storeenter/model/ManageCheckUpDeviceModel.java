/*
 * Lists a store's devices page by page and updates one device's title and deletion flag, posting
 * to the HttpUtils morning-machine endpoints and sending the results to the presenter.
 * getPresenterCallback casts the presenter callback held by BaseModel to
 * IManageCheckUpDeviceCallback, and both requests' handlers use that mCallback. Both requests
 * report failure through the same getError method, so that callback alone cannot tell whether the
 * list or the update failed.
 */
package com.jh.live.storeenter.model;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.bases.BaseModel;
import com.jh.live.bases.IBasePresenterCallback;
import com.jh.live.storeenter.presenter.callback.IManageCheckUpDeviceCallback;
import com.jh.live.tasks.dtos.requests.GetDeviceRequest;
import com.jh.live.tasks.dtos.requests.UpdateDeviceRequest;
import com.jh.live.tasks.dtos.results.GetDeviceResponse;
import com.jh.live.tasks.dtos.results.UpdateDeviceResponse;
import com.jh.live.utils.HttpUtils;

public class ManageCheckUpDeviceModel extends BaseModel {
    private IManageCheckUpDeviceCallback mCallback;

    public ManageCheckUpDeviceModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        mCallback = (IManageCheckUpDeviceCallback) mBasePresenterCallback;
    }

    /**
     * pageIndex and pageSize are sent as strings exactly as given. Nothing here sets where page
     * numbering starts or checks the page size.
     */
    public void getMorningMachine(String storeId, String pageIndex, String pageSize) {
        GetDeviceRequest getDeviceRequest = new GetDeviceRequest();
        getDeviceRequest.setPageIndex(pageIndex);
        getDeviceRequest.setPageSize(pageSize);
        getDeviceRequest.setStoreId(storeId);

        String url = HttpUtils.getMorningMachine();
        HttpRequestUtils.postHttpData(getDeviceRequest, url, new ICallBack<GetDeviceResponse>() {
            @Override
            public void success(GetDeviceResponse obj) {
                mCallback.getSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mCallback.getError(errMsg, isNoNetWork);
            }
        }, GetDeviceResponse.class);
    }

    /**
     * title and isdel go into one UpdateDeviceRequest, so one call carries both the title and the
     * deletion flag.
     */
    public void updMorningMachine(String storeId, String equId, String title, String isdel) {
        UpdateDeviceRequest updateDeviceRequest = new UpdateDeviceRequest();
        updateDeviceRequest.setStoreId(storeId);
        updateDeviceRequest.setEquId(equId);
        updateDeviceRequest.setTitle(title);
        updateDeviceRequest.setIsdel(isdel);

        String url = HttpUtils.updMorningMachine();
        HttpRequestUtils.postHttpData(updateDeviceRequest, url, new ICallBack<UpdateDeviceResponse>() {
            @Override
            public void success(UpdateDeviceResponse obj) {
                mCallback.updateSuccess(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Failure shares getError with the list request, while success has its own
                // updateSuccess.
                mCallback.getError(errMsg, isNoNetWork);
            }
        }, UpdateDeviceResponse.class);
    }
}
