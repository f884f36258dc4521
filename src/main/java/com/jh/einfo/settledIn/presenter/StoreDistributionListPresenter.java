package com.jh.einfo.settledIn.presenter;

import android.content.Context;

import com.jh.einfo.bases.BasePresenter;
import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.interfaces.IStoreDistributionListCallback;
import com.jh.einfo.settledIn.interfaces.IStoreDistributionListViewCallback;
import com.jh.einfo.settledIn.model.StoreDistributionListModel;
import com.jh.einfo.settledIn.net.resp.GetStoreOperListRes;

/**
 * Loads the pages of the stores a store may distribute to or entrust, filtered by a name.
 */
public class StoreDistributionListPresenter extends BasePresenter implements IStoreDistributionListCallback {

    private StoreDistributionListModel mModel;
    private IStoreDistributionListViewCallback mViewCallback;
    private String appId;
    private String storeId;
    private int pageSize;

    public StoreDistributionListPresenter(Context context, IBaseViewCallback viewCallback) {
        super(context, viewCallback);
    }

    @Override
    public void getModel() {
        mModel = new StoreDistributionListModel(this);
    }

    @Override
    public void getViewCallback() {
        mViewCallback = (IStoreDistributionListViewCallback) mBaseViewCallback;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** One page (1-based) of the stores to distribute to, whose name holds keyword. */
    public void getStoreDistributionList(int pageIndex, String keyword) {
        mModel.getStoreDistributionList(storeId, appId, keyword, pageIndex, pageSize);
    }

    /** One page (1-based) of the stores to entrust, whose name holds keyword. */
    public void getEntrustStoreList(int pageIndex, String keyword) {
        mModel.getEntrustStoreList(storeId, appId, keyword, pageIndex, pageSize, true);
    }

    @Override
    public void successed(GetStoreOperListRes data) {
        if (mViewCallback != null) {
            mViewCallback.successed(data);
        }
    }

    @Override
    public void failed(String msg, boolean isNoNetWork) {
        if (mViewCallback != null) {
            mViewCallback.failed(msg, isNoNetWork);
        }
    }
}
