/*
 * Runs the two network calls of the reform edit screen and reports their results to
 * ReorganizeGovernmentEditView. patrolResultDetail loads the detail for a sub task.
 * requestReformTable turns the adapter's content list and the footer values into ReformParams
 * through transUploadParams and sends them. Both requests take the app, org and user ids from
 * ParamUtils. Both report server failures and unsuccessful responses through reformDetailFail.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.government.edit;

import android.content.Context;

import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReformDto;
import com.jh.precisecontrolcom.selfexamination.net.params.EditReformParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ReformDetaillParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ReformParams;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailContentBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailOptionListBean;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailResponse;
import com.jh.precisecontrolcom.selfexamination.reorganize.bean.ReformDetailViolationPicsBean;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class ReorganizeGovernmentEditPresenter {
    /**
     * Receives results; the fail callbacks check it for null before using it.
     */
    private ReorganizeGovernmentEditView interFaceView;
    private Context mContext;
    private EditReformParam mEditReformParam;
    public ReorganizeGovernmentEditPresenter(Context context, ReorganizeGovernmentEditView interFaceView) {
        mContext = context;
        this.interFaceView = interFaceView;
        this.mEditReformParam = new EditReformParam();
    }


    /**
     * Builds the request from the given sub task id plus the session ids; the view gets the whole
     * response only when it reports success and has non-null content.
     */
    public void patrolResultDetail(String SubTaskId) {
        ReformDetaillParam reformDetaillParam = new ReformDetaillParam();
        reformDetaillParam.setSubTaskId(SubTaskId);
        reformDetaillParam.setAppId(ParamUtils.getAppId());
        reformDetaillParam.setOrgId(ParamUtils.getOrgId());
        reformDetaillParam.setUserId(ParamUtils.getUserId());
        HttpUtil.getHttpData(reformDetaillParam, HttpUtils.patrolResultDetail(), new ICallBack<ReformDetailResponse>() {
            @Override
            public void success(ReformDetailResponse response) {
                // A null response, isSuccess false or null content all produce a fixed fallback
                // message instead of a server message.
                if (response != null && response.isIsSuccess() && response.getContent() != null) {
                    interFaceView.patrolResultDetailSuccess(response);
                } else {
                    interFaceView.reformDetailFail("网络不给力");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (interFaceView != null) {
                    interFaceView.reformDetailFail(errMsg);
                }
            }
        }, ReformDetailResponse.class);
    }


    /**
     * 整改操作保存接口
     */
    public void requestReformTable(List<ReformDetailContentBean> tables, String auditTime, String endTime,
                                   String auditPerson, String performId, int handleType, String sourceId) {
        // The parameters are built synchronously before the request is sent; handleType sets the
        // reform source and decides whether sourceId is included.
        HttpUtil.getHttpData(transUploadParams(tables, auditTime, endTime, auditPerson, performId, handleType, sourceId), HttpUtils.requestReform(), new ICallBack<ReformDto>() {
            @Override
            public void success(ReformDto response) {
                // Here success depends only on isSuccess; unlike the detail call, no content check
                // is made.
                if (response != null && response.isIsSuccess()) {
                    interFaceView.reformTableSuccess(response);
                } else {
                    interFaceView.reformDetailFail("网络不给力");
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (interFaceView != null) {
                    interFaceView.reformDetailFail(errMsg);
                }
            }
        }, ReformDto.class);
    }

    /**
     * Maps only the checked content beans into the upload model. Each checked store becomes one
     * ReformModelListBean, each of its options becomes one ReformOptionListBean, and each old
     * violation picture adds its id and source. With three stores where only the second is
     * checked, reformModelList has one entry.
     */
    private ReformParams transUploadParams(List<ReformDetailContentBean> contentBeans, String auditTime, String endTime,
                                           String auditPerson, String performId, int handleType, String sourceId) {
        ReformParams reformParams = new ReformParams();
        reformParams.setUserId(ParamUtils.getUserId());
        reformParams.setOrgId(ParamUtils.getOrgId());
        reformParams.setAppId(ParamUtils.getAppId());
        // The examiner id comes from the logged-in user, while the examiner name is the
        // auditPerson string passed in.
        reformParams.setExamineUserId(ILoginService.getIntance().getLoginUserId());
        // endTime is sent as the reform end time and auditTime as the start time.
        reformParams.setReformEndTime(endTime);
        reformParams.setReformStartTime(auditTime);
        reformParams.setExamineUserName(auditPerson);
        reformParams.setReformId(performId);
        // Sent as a decimal string, so a handleType of 2 becomes "2".
        reformParams.setReformSource(String.valueOf(handleType));
        // sourceId is set only for a nonzero handleType; for 0 it stays unset.
        if (handleType != 0) {
            reformParams.setSourceId(sourceId);
        }
        List<ReformParams.ReformModelListBean> reformModelListBeans = new ArrayList<>();
        // A null or empty list still yields a params object whose model list is empty.
        if (contentBeans != null && contentBeans.size() > 0) {
            for (int i = 0; i < contentBeans.size(); i++) {
                ReformDetailContentBean contentBean = contentBeans.get(i);
                if (contentBean.isCheck()) {
                    //表示选中
                    ReformParams.ReformModelListBean reformModelListBean = new ReformParams.ReformModelListBean();
                    // Null fields are skipped rather than copied, so the request bean keeps its
                    // own defaults for them.
                    if (contentBean.getStoreId() != null) {
                        reformModelListBean.setStoreId(contentBean.getStoreId());//门店id
                    }
                    if (contentBean.getReformText() != null) {
                        reformModelListBean.setReformText(contentBean.getReformText());//整改说明
                    }
                    if (contentBean.getStoreName() != null) {
                        reformModelListBean.setStoreName(contentBean.getStoreName());//门店名称
                    }
                    List<ReformParams.ReformModelListBean.ReformOptionListBean> optionListBeans = new ArrayList<>();
                    List<ReformDetailOptionListBean> optionSrcBeans = contentBean.getOptionList();//一个整改项
                    if (optionSrcBeans != null && optionSrcBeans.size() > 0) {
                        for (int j = 0; j < optionSrcBeans.size(); j++) {
                            ReformDetailOptionListBean option = optionSrcBeans.get(j);
                            ReformParams.ReformModelListBean.ReformOptionListBean optionListBean = new ReformParams.ReformModelListBean.ReformOptionListBean();
                            if (option.getInspectOptionId() != null) {
                                optionListBean.setInspectOptionId(option.getInspectOptionId());//检查项id
                            }
                            if (option.getInspectOptionName() != null) {
                                optionListBean.setInspectOptionName(option.getInspectOptionName());//检查项名称
                            }
                            List<String> imgIds = new ArrayList<>();
                            List<String> imgUrls = new ArrayList<>();
                            // Only the original violation pictures are uploaded; the option's
                            // reformPics string is not read here.
                            List<ReformDetailViolationPicsBean> picSrcBeans = option.getViolationPicsOld();//检查项下的图片
                            if (picSrcBeans != null && picSrcBeans.size() > 0) {
                                for (int k = 0; k < picSrcBeans.size(); k++) {
                                    ReformDetailViolationPicsBean violationPicsBean = picSrcBeans.get(k);
                                    // Ids and sources are gathered separately, so two pictures
                                    // where one has a null id give one id and two sources.
                                    if (violationPicsBean.getId() != null) {
                                        imgIds.add(violationPicsBean.getId());
                                    }
                                    if (violationPicsBean.getPictureSrc() != null) {
                                        imgUrls.add(violationPicsBean.getPictureSrc());
                                    }
                                }
                            }
                            // Options without pictures still get empty lists rather than null.
                            optionListBean.setViolationPicIds(imgIds);
                            optionListBean.setViolationPics(imgUrls);
                            optionListBeans.add(optionListBean);
                        }
                    }
                    reformModelListBean.setReformOptionList(optionListBeans);
                    reformModelListBeans.add(reformModelListBean);
                }

            }
        }
        reformParams.setReformModelList(reformModelListBeans);
        return reformParams;
    }


}
