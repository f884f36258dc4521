/*
 * Sends supplier requests to the store service at the address configured under "IuStoreAddress":
 * one fetches supplier types, the other submits a store's supplier entry. Both post through
 * HttpRequestUtils and report only through the supplied ICallBack, with the reply parsed into the
 * given response class.
 */
package com.jh.einfo.settledIn.model;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.displayInfo.tasks.dtos.results.ReqResultBase;
import com.jh.einfo.settledIn.net.req.SubmitSupplierDetailReq;
import com.jh.einfo.settledIn.net.resp.AddSupplierDetailRes;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class AddSupplierDetailModel {

    /**
     * 获取供应商类型数据
     * @param callBack
     */
    public void getSupplierTypeList(final ICallBack<AddSupplierDetailRes> callBack) {
        // The type list takes no parameters, so the body is an empty string.
        HttpRequestUtils.postHttpData("", AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getSupplierTypeList", callBack, AddSupplierDetailRes.class);
    }

    /**
     * 提交供应商数据
     *
     * @param supId      供应商ID
     * @param supImage   兼业证图片
     * @param licName    公司名称
     * @param iCallBack
     */
    public void submitSupplierData(String moduleId, String cooperlayOutId, String storeId, int storeStatus, String busSupId, String supId, String supImage, String licName, final ICallBack<ReqResultBase> iCallBack) {
        // User and app IDs come from the current context and app, not from the caller.
        SubmitSupplierDetailReq req = new SubmitSupplierDetailReq();
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setModuleId(moduleId);
        req.setCooperlayOutId(cooperlayOutId);
        req.setBusSupId(busSupId);
        req.setStoreId(storeId);
        req.setStoreStatus(storeStatus);
        req.setSupId(supId);
        req.setSupImage(supImage);
        req.setLicName(licName);
        // The request is wrapped by hand as {"requestDto": ...}, unlike the list model, which
        // posts its request objects directly. Dropping the wrapper would change the body's shape.
        HttpRequestUtils.postHttpData("{\"requestDto\":" + GsonUtils.format(req) + "}",
                AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/submitBusinessSupInfo", iCallBack, ReqResultBase.class);
    }
}
