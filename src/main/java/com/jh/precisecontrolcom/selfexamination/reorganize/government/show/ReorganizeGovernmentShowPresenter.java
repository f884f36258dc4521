/*
 * Sends reform requests for a government reform screen and reports the results to a
 * ReorganizeGovernmentShowView. Each public request method fills a parameter object and passes it
 * to HttpUtil.getHttpData with a URL and an anonymous ICallBack. Most methods also stamp the
 * parameter object with app, org and user ids. Responses are parsed into ReformDetailResponse or
 * ReformDto. For the detail, message and audit requests, a non-null response whose isIsSuccess is
 * true goes to a view success method, and every other outcome goes to reformDetailFail. The
 * presenter keeps only the view and one EditReformParam, so the request methods can be called in
 * any order.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.show;

import android.content.Context;

import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.model.req.ReqSendRefromMessage;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.net.params.EditReformParam;
import com.jh.precisecontrolcom.selfexamination.net.params.EnforcingReformAuditParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ReformDetaillParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ReformParams;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailContentBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailOptionListBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailResponse;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailViolationPicsBean;
import com.jh.precisecontrolcom.selfexamination.utils.TaskUrlManagerContants;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class ReorganizeGovernmentShowPresenter {

    private Context mContext;
    private ReorganizeGovernmentShowView interFaceView;
    /**
     * Created once in the constructor and handed out by the getter, so every caller of
     * getmEditReformParam works on the same instance for the presenter's whole life.
     */
    private EditReformParam mEditReformParam;

    public ReorganizeGovernmentShowPresenter(Context context, ReorganizeGovernmentShowView interFaceView) {
        this.mContext = context;
        this.interFaceView = interFaceView;
        mEditReformParam = new EditReformParam();
    }

    public EditReformParam getmEditReformParam() {
        return mEditReformParam;
    }

    /**
     * Sends the reform id together with the app, org and user ids from ParamUtils. The response is
     * typed as ReformDetailResponse through the class argument at the end of the call.
     */
    public void requestReformDetail(String id) {
        ReformDetaillParam param = new ReformDetaillParam();
        param.setId(id);
        param.setAppId(ParamUtils.getAppId());
        param.setOrgId(ParamUtils.getOrgId());
        param.setUserId(ParamUtils.getUserId());
        HttpUtil.getHttpData(param, HttpUtils.requestReformDetail(), new ICallBack<ReformDetailResponse>() {
            @Override
            public void success(ReformDetailResponse result) {
                // A null response and one with isIsSuccess false are handled the same way: both
                // report the fixed message, not any text from the server.
                if(result != null && result.isIsSuccess()){
                    interFaceView.reformDetailSuccess(result);
                } else {
                    interFaceView.reformDetailFail("网络不给力");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // A transport failure passes the callback's own errMsg through unchanged;
                // isNoNetWork is not used to pick a different message.
                interFaceView.reformDetailFail(errMsg);
            }
        }, ReformDetailResponse.class);
    }

    /**
     * Converts detail content beans into a ReformParams upload body, keeping only beans whose
     * isCheck is true. Example: 3 beans with 2 checked, where the first checked bean has 2 options
     * and one option has 3 old pictures, one of them with a null source, gives 2 model entries;
     * that option gets 3 ids but only 2 urls.
     */
    private ReformParams transUploadParams(List<ReformDetailContentBean> src, String auditTime, String endTime, String auditPerson, String performId, int handleType, String sourceId) {
        ReformParams reformParams = new ReformParams();
        reformParams.setUserId(ParamUtils.getUserId());
        reformParams.setOrgId(ParamUtils.getOrgId());
        reformParams.setAppId(ParamUtils.getAppId());
        // The examiner id comes from the login service, while userId comes from ParamUtils; the
        // two are filled independently.
        reformParams.setExamineUserId(ILoginService.getIntance().getLoginUserId());
        reformParams.setReformEndTime(endTime);
        reformParams.setReformStartTime(auditTime);
        reformParams.setExamineUserName(auditPerson);
        reformParams.setReformId(performId);
        // handleType is sent as its decimal string, for example 1 becomes "1". sourceId is set
        // only for a non-zero type, so for 0 the field keeps whatever ReformParams holds by
        // default.
        reformParams.setReformSource(String.valueOf(handleType));
        if(handleType != 0) {
            reformParams.setSourceId(sourceId);
        }
        List<ReformParams.ReformModelListBean> reformModelList = new ArrayList<>();
        if(src != null && src.size() > 0) {
            for(int i = 0; i < src .size(); i ++) {
                ReformDetailContentBean contentBean = src.get(i);
                if(contentBean.isCheck()) {
                    ReformParams.ReformModelListBean reformModelListBean = new ReformParams.ReformModelListBean();
                    // Each null guard leaves the target field at its default instead of copying a
                    // null into it.
                    if(contentBean.getStoreId() != null) {
                        reformModelListBean.setStoreId(contentBean.getStoreId());
                    }
                    if(contentBean.getReformText() != null) {
                        reformModelListBean.setReformText(contentBean.getReformText());
                    }
                    if(contentBean.getStoreName() != null) {
                        reformModelListBean.setStoreName(contentBean.getStoreName());
                    }
                    List<ReformParams.ReformModelListBean.ReformOptionListBean> reformOptionListBeans = new ArrayList<>();
                    List<ReformDetailOptionListBean> oldOptionListBeans = contentBean.getOptionList();
                    if(oldOptionListBeans != null && oldOptionListBeans.size() > 0) {
                        for(int j = 0; j < oldOptionListBeans.size(); j ++) {
                            ReformDetailOptionListBean oldBean = oldOptionListBeans.get(j);
                            ReformParams.ReformModelListBean.ReformOptionListBean reformOptionListBean = new ReformParams.ReformModelListBean.ReformOptionListBean();
                            if(oldBean.getInspectOptionId() != null) {
                                reformOptionListBean.setInspectOptionId(oldBean.getInspectOptionId());
                            }
                            if(oldBean.getInspectOptionName() != null) {
                                reformOptionListBean.setInspectOptionName(oldBean.getInspectOptionName());
                            }
                            // Fresh lists are made for every option, so an option without old
                            // pictures still sends empty id and url lists rather than nulls. Ids
                            // and urls drop nulls independently, so their positions can drift
                            // apart.
                            List<String> ids = new ArrayList<>();
                            List<String> urls = new ArrayList<>();
                            List<ReformDetailViolationPicsBean> viopicsold = oldBean.getViolationPicsOld();
                            if(viopicsold != null && viopicsold.size() > 0) {
                                for(int k = 0; k < viopicsold.size(); k ++) {
                                    ReformDetailViolationPicsBean picsBean = viopicsold.get(k);
                                    if(picsBean.getId() != null) {
                                        ids.add(picsBean.getId());
                                    }
                                    if(picsBean.getPictureSrc() != null) {
                                        urls.add(picsBean.getPictureSrc());
                                    }
                                }
                            }
                            reformOptionListBean.setViolationPicIds(ids);
                            reformOptionListBean.setViolationPics(urls);
                            reformOptionListBeans.add(reformOptionListBean);
                        }
                    }
                    reformModelListBean.setReformOptionList(reformOptionListBeans);
                    reformModelList.add(reformModelListBean);
                }

            }
        }
        reformParams.setReformModelList(reformModelList);
        return reformParams;
    }

    /**
     * Only the reform id is set on this request; no app, org or user id is added, unlike the other
     * requests.
     */
    public void requestUpdateReformed(String reformedId) {
        ReformParams params = new ReformParams();
        params.setReformId(reformedId);
        HttpUtil.getHttpData(params, HttpUtils.requestUpdateReformed(), new ICallBack<ReformDto>() {
            @Override
            public void success(ReformDto result) {
                if(interFaceView != null) {

                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Failure is reported only while a view is attached.
                if(interFaceView != null) {
                    interFaceView.reformDetailFail(errMsg);
                }
            }
        }, ReformDto.class);
    }

    /**
     * The user id here comes from the login service, whereas the detail and audit requests take it
     * from ParamUtils.
     */
    public void requestSendReformMessage(String reformId) {
        ReqSendRefromMessage  params = new ReqSendRefromMessage();
        params.setAppId(ParamUtils.getAppId());
        params.setOrgId(ParamUtils.getOrgId());
        params.setReformId(reformId);
        params.setUserId(ILoginService.getIntance().getLoginUserId());
        HttpUtil.getHttpData(params, HttpUtils.requestSendReformMessage(), new ICallBack<ReformDto>() {
            @Override
            public void success(ReformDto result) {
                if(result != null && result.isIsSuccess()){
                    interFaceView.sendReformMessageSuccess(result);
                } else {
                    interFaceView.reformDetailFail("网络不给力");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Both a failed transport and an unsuccessful response report the same fixed
                // message; errMsg is discarded.
                interFaceView.reformDetailFail("网络不给力");
            }
        }, ReformDto.class);
    }

    /**
     * Sends an audit request for the reform and enforcing ids to the URL from
     * TaskUrlManagerContants. A successful result is delivered through updateReformedSuccess.
     */
    public void passReorganize(String reformId, String enforcingId) {
        EnforcingReformAuditParams params = new EnforcingReformAuditParams();
        params.setAppId(ParamUtils.getAppId());
        params.setOrgId(ParamUtils.getOrgId());
        params.setUserId(ParamUtils.getUserId());
        params.setEnforcingId(enforcingId);
        params.setReformId(reformId);
        HttpUtil.getHttpData(params, TaskUrlManagerContants.EnforcingReformAuditTask(), new ICallBack<ReformDto>() {
            @Override
            public void success(ReformDto result) {
                if(result != null && result.isIsSuccess()){
                    interFaceView.updateReformedSuccess(result);
                } else {
                    interFaceView.reformDetailFail("网络不给力");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Unlike the success path above, this path checks for a null view before reporting
                // errMsg.
                if(interFaceView != null) {
                    interFaceView.reformDetailFail(errMsg);
                }
            }
        }, ReformDto.class);
    }
}
