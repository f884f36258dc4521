/*
 * Wraps the supplier-list calls on the store service at the address configured under
 * "IuStoreAddress". These fetch a store's suppliers, fetch types, filter by type page by page,
 * delete one entry, delete old entries by licence image, and change the supplier state. Each
 * method builds a request object, posts it with HttpRequestUtils and returns nothing. Results
 * reach the caller only through the ICallBack it passed, except for changeState, which passes
 * none.
 */
package com.jh.einfo.settledIn.model;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.displayInfo.tasks.dtos.results.ReqResultBase;
import com.jh.einfo.settledIn.net.req.AddSupplierListReq;
import com.jh.einfo.settledIn.net.req.DeleteOldSupplierReq;
import com.jh.einfo.settledIn.net.req.DeleteSupplierInfoReq;
import com.jh.einfo.settledIn.net.req.SupplierBusinessInfoReq;
import com.jh.einfo.settledIn.net.req.SupplierChangeStateReq;
import com.jh.einfo.settledIn.net.resp.AddSupplierDetailRes;
import com.jh.einfo.settledIn.net.resp.AddSupplierListRes;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class AddSupplierListModel {

    /**
     * 获取供应商列表数据
     * @param storeId
     * @param storeStatus
     * @param iCallBack
     */
    public void getSupplierListData(String storeId, int storeStatus, final ICallBack<AddSupplierListRes> iCallBack) {
        // The request object itself is posted, so its serialization is left to HttpRequestUtils.
        // User and app IDs are read from the running app rather than passed in.
        AddSupplierListReq req = new AddSupplierListReq();
        req.setStoreId(storeId);
        req.setStoreStatus(storeStatus);
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getBusinessSupplierList", iCallBack, AddSupplierListRes.class);
    }

    /**
     * Hits the same endpoint with the same empty body as the type-list call in the detail model.
     */
    public void getSupplierTypeList(Context context, final ICallBack<AddSupplierDetailRes> iCallBack) {
        HttpRequestUtils.postHttpData("", AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getSupplierTypeList", iCallBack, AddSupplierDetailRes.class);
    }

    /**
     * 筛选供应商数据（目前只有供应商类型的筛选）
     * @param context
     * @param storeId   店铺ID
     * @param storeStatus   店铺状态
     * @param supId         供应商类型
     * @param pageIndex     第几页
     * @param pageSize      每页数据数量
     * @param iCallBack     回调
     */
    public void getSupplierTypeList(Context context, String storeId, int storeStatus, String supId, int pageIndex, int pageSize, final ICallBack<AddSupplierListRes> iCallBack) {
        SupplierBusinessInfoReq req = new SupplierBusinessInfoReq();
        req.setStoreId(storeId);
        req.setStoreStatus(storeStatus);
        req.setSupId(supId);
        // Page index and size go out unchanged, with no bound checked here, so whether paging
        // starts at 0 or 1 is not decided in this method.
        req.setPageIndex(pageIndex);
        req.setPageSize(pageSize);
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ContextDTO.getCurrentUserId());
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getBusinessSupplierFilterList", iCallBack, AddSupplierListRes.class);
    }

    /**
     * 删除供应商信息
     * @param context
     * @param busSupId
     * @param iCallBack
     */
    public void deleteBusinessSupInfo(Context context, String busSupId, final ICallBack<ReqResultBase> iCallBack) {
        DeleteSupplierInfoReq req = new DeleteSupplierInfoReq();
        // Only the entry ID is sent; unlike the fetch calls, no app or user ID is attached.
        req.setBusSupId(busSupId);
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/deleteBusinessSupInfo", iCallBack, ReqResultBase.class);
    }

    public void deleteOldSupInfo(Context context, String storeId, String licImg, int storeStatus, final ICallBack<ReqResultBase> iCallBack) {
        DeleteOldSupplierReq req = new DeleteOldSupplierReq();
        // The store ID, licence image and store status are the request's only fields.
        req.setStoreId(storeId);
        req.setLicImage(licImg);
        req.setStoreStatus(storeStatus);
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/deleteBusinessOldSupInfo", iCallBack, ReqResultBase.class);
    }

    public void changeState(Context context, String moduleId, String layoutId, String storeId) {
        // No user ID is set on this request, only the app, layout, module and store IDs.
        SupplierChangeStateReq req = new SupplierChangeStateReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setCooperlayOutId(layoutId);
        req.setModuleId(moduleId);
        req.setStoreId(storeId);
        // A null callback and Object.class are passed, so the caller learns neither success nor
        // failure of the state change.
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/changeSupState", null, Object.class);
    }

}
