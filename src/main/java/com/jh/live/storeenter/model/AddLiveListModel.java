/*
 * Builds and posts the requests behind a store's live-video list: fetching the configured lives,
 * saving an edited list, loading the store's devices and deleting a device. The constructor fixes
 * the store, module, status and level context, and every method reads those fields, so one
 * instance serves one store and module. Fetch and save both choose a back end by levelId. When
 * CheckBusinessType.isHaveType accepts it, they use the HttpUtils entity endpoints and send
 * storeId as entityId. Otherwise they append a fixed service path to the IuStoreAddress entry from
 * AddressConfig. Results go straight to the caller's ICallBack.
 */
package com.jh.live.storeenter.model;

import android.content.Context;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.live.storeenter.dto.entity.LiveAreaValueSubmitDto;
import com.jh.live.storeenter.dto.req.GetLiveListReq;
import com.jh.live.storeenter.dto.req.ReqBusniessBaseInfo;
import com.jh.live.storeenter.dto.req.SubmitAddLiveListReq;
import com.jh.live.storeenter.dto.resp.AddLiveListRes;
import com.jh.live.storeenter.dto.resp.SubmitAddLiveListResp;
import com.jh.live.tasks.dtos.requests.ReqDeleteLive;
import com.jh.live.tasks.dtos.results.ResBusniessLiveListInfo;
import com.jh.live.tasks.dtos.results.ResulLivePraiseDto;
import com.jh.live.utils.HttpUtils;

import java.util.List;

public class AddLiveListModel {
    private String storeId;
    private String moduleCode;
    /**
     * Sent as storeStatus on the save, device-list and delete requests.
     */
    private int storeState;
    private Context mContext;
    /**
     * cooperlayOutId and moduleId are read only by submitLiveListData.
     */
    private String cooperlayOutId;
    private String moduleId;
    private String levelId;
    /**
     * Sent only by getLiveListData, together with levelId.
     */
    private int isOneLevel;

    /**
     * The parameter order differs from the field order: moduleId comes before cooperlayOutId, so
     * callers passing strings by position must keep that order.
     */
    public AddLiveListModel(Context context, String storeId, String moduleCode, int storeState, String moduleId, String cooperlayOutId, String levelId, int isOneLevel) {
        super();
        this.storeId = storeId;
        this.moduleCode = moduleCode;
        this.storeState = storeState;
        mContext = context;
        this.cooperlayOutId = cooperlayOutId;
        this.moduleId = moduleId;
        this.levelId = levelId;
        this.isOneLevel = isOneLevel;
    }

    public void getLiveListData(ICallBack<AddLiveListRes> iCallBack) {
        GetLiveListReq req = new GetLiveListReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setModuleCode(moduleCode);
        req.setIsOneLevel(isOneLevel);
        req.setLevelId(levelId);
        String url;
        // If levelId is recognised, the request goes to the entity endpoint with storeId as
        // entityId. Any other levelId goes to getCooperateLiveInfoOne on the store service, with
        // storeId set as storeId instead.
        if (CheckBusinessType.isHaveType(levelId)) {
            req.setEntityId(storeId);
            url = HttpUtils.GetLiveVideoInfo();
        } else {
            req.setStoreId(storeId);
            url = AddressConfig.getInstance().getAddress("IuStoreAddress")
                    + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/getCooperateLiveInfoOne";
        }
        HttpRequestUtils.postHttpData(req, url, iCallBack, AddLiveListRes.class);
    }

    public void submitLiveListData(List<LiveAreaValueSubmitDto> dtos, ICallBack<SubmitAddLiveListResp> iCallBack) {
        SubmitAddLiveListReq req = new SubmitAddLiveListReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setLives(dtos);
        req.setModuleCode(moduleCode);
        // storeId is already set here for both branches, so the entity branch sends it as both
        // storeId and entityId, and the set in the else branch repeats it.
        req.setStoreId(storeId);
        req.setModuleId(moduleId);
        req.setCooperlayOutId(cooperlayOutId);
        req.setStoreStatus(storeState);
        req.setUserId(ContextDTO.getCurrentUserId());
        String url;
        if (CheckBusinessType.isHaveType(levelId)) {
            req.setEntityId(storeId);
            // The type code comes from levelId through CheckBusinessType.checkType. It is sent
            // only on this save path; getLiveListData sends no type code.
            req.setEntityTypeCode(CheckBusinessType.checkType(levelId));
            url = HttpUtils.SaveLiveVideoInfo();
        } else {
            req.setStoreId(storeId);
            url = AddressConfig.getInstance().getAddress("IuStoreAddress")
                    + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/submitCooperateLiveInfo";
        }
        HttpRequestUtils.postHttpData(req, url, iCallBack, SubmitAddLiveListResp.class);
    }

    /**
     * 获取设备信息
     *
     * @param iCallBack
     */
    public void getPelmedorEqus(ICallBack<ResBusniessLiveListInfo> iCallBack) {
        ReqBusniessBaseInfo info = new ReqBusniessBaseInfo();
        info.setStoreId(storeId);
        info.setStoreStatus(storeState);
        // Uses one endpoint for every levelId and identifies the store only by storeId and
        // storeStatus.
        HttpRequestUtils.postHttpData(info, HttpUtils.getBusLiveLists(), iCallBack, ResBusniessLiveListInfo.class);
    }

    /**
     * 删除设备信息
     *
     * @param liveId
     * @param iCallBack
     */
    public void deltePelmeDorEqus(String liveId, ICallBack<ResulLivePraiseDto> iCallBack) {
        ReqDeleteLive live = new ReqDeleteLive();
        live.setLiveId(liveId);
        live.setStoreId(storeId);
        live.setStoreStatus(storeState);
        HttpRequestUtils.postHttpData(live, HttpUtils.deleteLive(), iCallBack, ResulLivePraiseDto.class);
    }

    /**
     * Same request body as deltePelmeDorEqus. Only the endpoint differs: HttpUtils.deleteGbDevice().
     */
    public void delteGbEqus(String liveId, ICallBack<ResulLivePraiseDto> iCallBack) {
        ReqDeleteLive live = new ReqDeleteLive();
        live.setLiveId(liveId);
        live.setStoreId(storeId);
        live.setStoreStatus(storeState);
        // Same body as deltePelmeDorEqus. Keep the two in step if the delete request gains fields.
        HttpRequestUtils.postHttpData(live, HttpUtils.deleteGbDevice(), iCallBack, ResulLivePraiseDto.class);
    }
}
