/*
 * Presenter for the employee detail screen. The constructor fixes one employee's useId, orgId and
 * storeId. Each public method turns them into one request, sends it through HttpUtil.getHttpData
 * or the jhtool HttpRequestUtils.postHttpData, and maps the reply onto IEmployeeDetailView. The
 * methods do not depend on each other and can run in any order. The profile, certificate-list,
 * health-certificate and work-history loads report every outcome through the shared setState. The
 * current-certificate, unbind and nucleic-acid calls report mainly through their own view methods.
 * getHealthCurrentList takes its user id as an argument.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.employeefiles.inter.IEmployeeDetailView;
import com.jh.employeefiles.model.EmployeeEntryModel;
import com.jh.employeefiles.model.FileExamModel;
import com.jh.employeefiles.tasks.req.CertifInfoListReq;
import com.jh.employeefiles.tasks.req.ClaimHealthReq;
import com.jh.employeefiles.tasks.req.EmployeeDetailReq;
import com.jh.employeefiles.tasks.req.GetHsDetectInfoReq;
import com.jh.employeefiles.tasks.req.GetWorkExperienceListReq;
import com.jh.employeefiles.tasks.req.HealthSelfListReq;
import com.jh.employeefiles.tasks.req.UserHealthCertifReq;
import com.jh.employeefiles.tasks.res.BaseHealthRes;
import com.jh.employeefiles.tasks.res.CertifInfoListRes;
import com.jh.employeefiles.tasks.res.EmployeeDetailRes;
import com.jh.employeefiles.tasks.res.GetHsDetectInfoRes;
import com.jh.employeefiles.tasks.res.GetWorkExperienceListRes;
import com.jh.employeefiles.tasks.res.HealthSelfListRes;
import com.jh.employeefiles.tasks.res.UserHealthCertifRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

import java.util.List;

public class EmployeeDetailPresent {

    private IEmployeeDetailView view;
    private Context context;
    private String useId;
    private String orgId;
    private String storeId;

    /**
     * There are no setters, so a presenter stays bound to one employee. storeId is read only by
     * getViewData, and orgId by getViewData and getHsDetectInfo.
     */
    public EmployeeDetailPresent(IEmployeeDetailView view, Context context, String useId, String orgId, String storeId) {
        this.view = view;
        this.context = context;
        this.useId = useId;
        this.orgId = orgId;
        this.storeId = storeId;
    }

    public void getViewData() {
        EmployeeDetailReq request = new EmployeeDetailReq(useId, orgId, storeId);
        HttpUtil.getHttpData(request, HttpUtils.getEmployeeDetailUrl(),
                new ICallBack<EmployeeDetailRes>() {
                    @Override
                    public void success(EmployeeDetailRes obj) {
                        // On success the health fields go to setHealthData first, then the exam
                        // and work lists. Each list is sent only when non-null; a null list skips
                        // its refresh call.
                        if (obj.getIsSuccess()) {
                            view.setState(false, false);
                            view.setHealthData(obj.getHealthTime(), obj.getHealthResult(), obj.getHealthUrl(), obj.getExamMoreUrl(), obj.getStoreName(),obj.getIdCard());
                            List<FileExamModel> exams = obj.getExamList();
                            if (exams != null){
                                view.refreshExamData(exams);
                            }
                            List<EmployeeEntryModel> entrys = obj.getWorkList();
                            if (entrys != null){
                                view.refreshEntryData(entrys);
                            }

                        } else {
                            // A reply flagged unsuccessful sets the error state with netFail
                            // false; only the fail callback can report netFail true.
                            view.setState(true, false);
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean netFail) {
                        view.setState(true, netFail);
                    }
                }, EmployeeDetailRes.class);
    }
    public void getCertificateInfoList() {
        CertifInfoListReq params = new CertifInfoListReq();
        params.setObjId(useId);
        // Sent through the jhtool HttpRequestUtils.postHttpData. Its ICallBack is a different type
        // from the imported one, hence the fully qualified name.
        HttpRequestUtils.postHttpData(params,HttpUtils.getCertifInfoListUrl(),
                new com.jh.jhtool.netwok.callbacks.ICallBack<CertifInfoListRes>() {
                    @Override
                    public void success(CertifInfoListRes obj) {
                        if (obj.isIsSuccess()) {
                            view.setState(false, false);
                            view.setCertifInfoList(obj.getData());
                        } else {
                            view.setState(true, false);
                        }
                    }
                    @Override
                    public void fail(String errMsg, boolean netFail) {
                        view.setState(true, netFail);
                    }
                }, CertifInfoListRes.class);
    }

    public void getUserHealthCertif() {
        UserHealthCertifReq params = new UserHealthCertifReq();
        // The server key here is userId, filled from the stored useId, whereas the certificate
        // list above sends it as objId.
        params.setUserId(useId);
        HttpRequestUtils.postHttpData(params,HttpUtils.getUserHealthCertifUrl(),
                new com.jh.jhtool.netwok.callbacks.ICallBack<UserHealthCertifRes>() {
                    @Override
                    public void success(UserHealthCertifRes obj) {
                        if (obj.isIsSuccess()) {
                            view.setState(false, false);
                            view.setUserHealthCertif(obj.getData());
                        } else {
                            view.setState(true, false);
                        }
                    }
                    @Override
                    public void fail(String errMsg, boolean netFail) {
                        view.setState(true, netFail);
                    }
                }, UserHealthCertifRes.class);
    }



    public void getWorkExperienceList() {
        GetWorkExperienceListReq requst = new GetWorkExperienceListReq();
        requst.setUserId(useId);
        // Unlike the two postHttpData calls above, this goes through HttpUtil.getHttpData with the
        // imported ICallBack.
        HttpUtil.getHttpData(requst, HttpUtils.getWorkExperienceListUrl(),
                new ICallBack<GetWorkExperienceListRes>() {
                    @Override
                    public void success(GetWorkExperienceListRes obj) {
                        if(obj.isIsSuccess()) {
                            view.setState(false, false);
                            // Work history arrives through refreshEntryListNew, separate from the
                            // refreshEntryData list that getViewData may also send.
                            view.refreshEntryListNew(obj.getData());
                        } else {
                            view.setState(true, false);
                        }
                    }
                    @Override
                    public void fail(String errMsg, boolean netFail) {
                        view.setState(true, netFail);
                    }
                }, GetWorkExperienceListRes.class);
    }

    public void getHealthCurrentList(String userId) {
        // The user id comes from the argument, not the stored useId; the other two arguments are
        // fixed strings sent on every call.
        HealthSelfListReq request = new HealthSelfListReq(userId,"1","10");
        request.setAppId(AppSystem.getInstance().getAppId());
        HttpUtil.getHttpData(request, HttpUtils.GetClaimListByUserId(),
                new ICallBack<HealthSelfListRes>() {
                    @Override
                    public void success(HealthSelfListRes obj) {
                        // Every outcome except a non-empty successful list yields
                        // refreshHealthCerNew(null): a null reply, an unsuccessful reply, null or
                        // empty content, or a network failure. For example, content with three
                        // certificates shows only the one at index 0. setState(false, false) is
                        // called only on a successful reply.
                        if (obj == null){
                            view.refreshHealthCerNew(null);
                        } else {
                            if (obj.isSuccess()){
                                view.setState(false, false);
                                if (obj.getContent() != null){
                                    if (obj.getContent() != null){
                                        if (obj.getContent().size()>0) {
                                            view.refreshHealthCerNew(obj.getContent().get(0));
                                        }else {
                                            view.refreshHealthCerNew(null);
                                        }
                                    }else {
                                        view.refreshHealthCerNew(null);
                                    }
                                }else {
                                    view.refreshHealthCerNew(null);
                                }
                            }else {
                                view.refreshHealthCerNew(null);
                            }
                        }
                    }
                    @Override
                    public void fail(String errMsg, boolean netFail) {

                        view.refreshHealthCerNew(null);
                    }
                }, HealthSelfListRes.class);
    }

    public void unBindData(List<String> ids) {
        // The certificate ids to unbind come from the caller's list; the stored employee ids are
        // not set on this request.
        ClaimHealthReq request = new ClaimHealthReq();
        request.setAppId(AppSystem.getInstance().getAppId());
        request.setExamIds(ids);
        request.setAppId(AppSystem.getInstance().getAppId());

        HttpUtil.getHttpData(request, HttpUtils.DeBindHealInfo(),
                new ICallBack<BaseHealthRes>() {
                    @Override
                    public void success(BaseHealthRes obj) {
                        // A null reply sets the error state instead of calling unBindHealthCer.
                        // Otherwise success gets a fixed confirmation text, and failure gets the
                        // server message or the fail callback's errMsg.
                        if (obj == null){
                            view.setState(true, false);
                        }else {
                            if (obj.isSuccess()){
                                view.unBindHealthCer(true,"解绑成功");
                            }else {
                                view.unBindHealthCer(false,obj.getMessage());
                            }
                        }
                    }
                    @Override
                    public void fail(String errMsg, boolean netFail) {
                        view.unBindHealthCer(false,errMsg);
                    }
                }, BaseHealthRes.class);
    }

    /**
     * 获取核酸检测信息
     */
    public void getHsDetectInfo(){
        GetHsDetectInfoReq param = new GetHsDetectInfoReq();
        param.setAppId(AppSystem.getInstance().getAppId());
        param.setOrgId(orgId);
        param.setUserId(useId);
        param.setType("1");
        HttpRequestUtils.postHttpData(param , HttpUtils.GetHsDetectInfo() , new com.jh.jhtool.netwok.callbacks.ICallBack<GetHsDetectInfoRes>() {
            @Override
            public void success(GetHsDetectInfoRes obj) {
                // The reply goes to the view as received, with no success check, and a network
                // failure passes null, so setNucleicAcidData has to handle both.
                view.setNucleicAcidData(obj);
            }

            @Override
            public void fail(String errMsg, boolean netFail) {
                view.setNucleicAcidData(null);
            }
        }, GetHsDetectInfoRes.class);
    }
}
