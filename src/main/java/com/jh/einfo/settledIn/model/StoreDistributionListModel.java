/*
 * Requests a list of stores related to a given store over HTTP and hands the parsed reply to the
 * presenter through one success/failure pair, whichever request method ran.
 * getStoreDistributionList sends store id, app id and company name through HttpUtil.getHttpDatas.
 * getEntrustStoreList nests its filters and paging in a ParamBean and posts it with
 * HttpRequestUtils. Both parse into GetStoreOperListRes and pass the no-network flag through on
 * failure.
 */
package com.jh.einfo.settledIn.model;

import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.interfaces.IStoreDistributionListCallback;
import com.jh.einfo.settledIn.net.req.GetEntrustStoreListReq;
import com.jh.einfo.settledIn.net.req.GetStoreOperListReq;
import com.jh.einfo.settledIn.net.resp.GetStoreOperListRes;
import com.jh.einfo.utils.HttpUtil;
import com.jh.einfo.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class StoreDistributionListModel extends BaseModel {

    public StoreDistributionListModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    /**
     * Set by getPresenterCallback from the base presenter callback; both request methods call it
     * without a null check.
     */
    private IStoreDistributionListCallback callback;


    public void getStoreDistributionList(String StoreId, String AppId, String CompanyName, int PageIndex, int PageSize) {
        GetStoreOperListReq req = new GetStoreOperListReq();
        req.setStoreId(StoreId);
        req.setAppId(AppId);
        req.setCompanyName(CompanyName);

        HttpUtil.getHttpDatas(req, HttpUtils.getStoreOperList(), new ICallBack<GetStoreOperListRes>() {
            @Override
            public void success(GetStoreOperListRes obj) {
                callback.successed(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callback.failed(errMsg, isNoNetWork);
            }
        }, GetStoreOperListRes.class);

    }

    public void getEntrustStoreList(String StoreId, String AppId, String CompanyName, int PageIndex, int PageSize, boolean isEntrust) {
        GetEntrustStoreListReq req = new GetEntrustStoreListReq();
        // The entrust service takes its filters nested inside a Param object rather than as flat
        // fields. CompanyName is sent here under the name Name, and page index and size are
        // included.
        GetEntrustStoreListReq.ParamBean pb = new GetEntrustStoreListReq.ParamBean();
        pb.setStoreId(StoreId);
        pb.setAppId(AppId);
        pb.setName(CompanyName);
        pb.setPageIndex(PageIndex);
        pb.setPageSize(PageSize);
        req.setParam(pb);

        String url = "";
        if (isEntrust) {
            url = HttpUtils.getEntrustStoreList();
        }
        HttpRequestUtils.postHttpData(req, url, new ICallBack<GetStoreOperListRes>() {
            @Override
            public void success(GetStoreOperListRes obj) {
                callback.successed(obj);
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                callback.failed(errMsg, isNoNetWork);
            }
        }, GetStoreOperListRes.class);

    }


    @Override
    public void getPresenterCallback() {
        // The cast throws ClassCastException unless the presenter callback implements
        // IStoreDistributionListCallback.
        callback = (IStoreDistributionListCallback) mBasePresenterCallback;
    }
}
