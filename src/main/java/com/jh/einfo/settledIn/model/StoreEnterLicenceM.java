/*
 * Loads and submits a store's settlement certificate data and decides which of two backends to
 * use. getStoreEnterLicence posts to a fixed path under the "IuStoreAddress" address.
 * getStoreEnterLicenceNew posts a quality-grade request to HttpUtils.GetCertiInfoNew(). On submit,
 * CheckBusinessType.isHaveType(levelId) picks the route: recognised levels go to the new save
 * service with extra entity fields, and the rest go to the older service as a JSON string. The
 * model keeps no state, and each caller's ICallBack gets the parsed response.
 */
package com.jh.einfo.settledIn.model;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.einfo.settledIn.entity.BusinessLicenceDto;
import com.jh.einfo.settledIn.entity.DeviceBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.FoodBusinessLicenceDto;
import com.jh.einfo.settledIn.entity.LicenceBaseInfoDto;
import com.jh.einfo.settledIn.net.req.GetQualityGradeInfoReq;
import com.jh.einfo.settledIn.net.req.GetStoreEnterLicenceReq;
import com.jh.einfo.settledIn.net.req.SubmitStoreEnterLicenceReq;
import com.jh.einfo.settledIn.net.resp.GetStoreEnterLicenceNewResp;
import com.jh.einfo.settledIn.net.resp.GetStoreEnterLicenceResp;
import com.jh.einfo.settledIn.net.resp.SubmitStoreEnterLicenceResp;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

import java.util.List;

/**
 * model->入驻证照
 */
public class StoreEnterLicenceM {
    /**
     * 获取入驻证照
     */
    public void getStoreEnterLicence(String moduleCode, String storeId, int storeStatus, String levelId, int isOneLevel,
                                     String moduleId, ICallBack<GetStoreEnterLicenceResp> callback){
        GetStoreEnterLicenceReq req=new GetStoreEnterLicenceReq();
        req.setModuleCode(moduleCode);
        req.setStoreId(storeId);
        req.setStoreStatus(storeStatus);
        req.setIsOneLevel(isOneLevel);
        req.setLevelId(levelId);
        req.setAppId(AppSystem.getInstance().getAppId());
        // Takes the user id from the login service's last user, whereas getStoreEnterLicenceNew
        // uses ContextDTO's current user id.
        req.setUserId(ILoginService.getIntance().getLastUserId());
        HttpRequestUtils.postHttpData(req, AddressConfig.getInstance().getAddress("IuStoreAddress")+"Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getCooperateBusLicenceOne"
                ,callback,GetStoreEnterLicenceResp.class);
    }

    /**
     * 获取入驻证照
     */
    public void getStoreEnterLicenceNew(String moduleCode, String storeId, int storeStatus, String levelId, int isOneLevel,
                                     String moduleId, ICallBack<GetStoreEnterLicenceNewResp> callback){
        // The constructor receives store id, app id, user id, levelId and moduleId. levelId is
        // then set again with setLevelId, and isOneLevel is turned into a string, so 1 is sent as
        // "1".
        GetQualityGradeInfoReq req = new GetQualityGradeInfoReq(storeId,AppSystem.getInstance().getAppId(), ContextDTO.getCurrentUserId(),levelId,moduleId);
        req.setIsOneLevel(String.valueOf(isOneLevel));
        req.setLevelId(levelId);
        req.setModuleCode(moduleCode);
        // The from-group id is set to the same current app id that was passed to the constructor.
        req.setFromGroupId(AppSystem.getInstance().getAppId());
        HttpRequestUtils.postHttpData(req, HttpUtils.GetCertiInfoNew()
                ,callback,GetStoreEnterLicenceNewResp.class);
    }


    /**
     * 提交入驻证照
     *
     * @param isClaim      是否跳过 1：跳过 0：不跳过
     */

    public void submitStoreEnterLicence(int isClaim, DeviceBusinessLicenceDto dto, LicenceBaseInfoDto licenceBinfo, BusinessLicenceDto licenceBlicence,
                                        FoodBusinessLicenceDto licenceFblicence, List<String> moduleList,
                                        String storeId, int storeStatus, String layoutId, String moduleId,String levelId, ICallBack<SubmitStoreEnterLicenceResp> callback) {
        // Every field set before the branch below is part of the request on both routes.
        SubmitStoreEnterLicenceReq req = new SubmitStoreEnterLicenceReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setIsClaim(isClaim);
        req.setLicenceBinfo(licenceBinfo);
        req.setLicenceBlicence(licenceBlicence);
        req.setLicenceFblicence(licenceFblicence);
        req.setModuleList(moduleList);
        req.setStoreId(storeId);
        req.setStoreStatus(storeStatus);
        req.setCooperlayOutId(layoutId);
        req.setModuleId(moduleId);
        req.setUserId(ILoginService.getIntance().getLastUserId());

        // For a level id that CheckBusinessType recognises, the request also carries the level as
        // the operate type id, the store id a second time as Id, an entity type code derived from
        // the level, and the device licence dto. On the other route, dto is never attached.
        if (CheckBusinessType.isHaveType(levelId)) {
            req.setOperateTypeId(levelId);
            req.setId(storeId);
            req.setEntityTypeCode(CheckBusinessType.checkType(levelId));
            req.setLicenceBMaintenance(dto);
            HttpRequestUtils.postHttpData(req, HttpUtils.SaveCertiInfoNew()
                    , callback, SubmitStoreEnterLicenceResp.class);
        } else {
            // The older service expects the body wrapped as {"requestDto": ...}. The request is
            // therefore serialised with GsonUtils and posted as a string rather than as an object.
            HttpRequestUtils.postHttpData("{\"requestDto\":" + GsonUtils.format(req) + "}",
                    AddressConfig.getInstance().getAddress("IuStoreAddress") + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/submitCooperateBusLicenceOne"
                    , callback, SubmitStoreEnterLicenceResp.class);
        }
    }

}
