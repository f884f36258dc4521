/*
 * Sends a store for audit once setmStoreId and, where needed, setLevelId have been called.
 * submitAudit validates locally, then posts to one of two endpoints picked by
 * CheckBusinessType.isHaveType(mLevelId). It turns every outcome into submitAuditSuccessed or
 * submitAuditFailed on the presenter callback.
 */
package com.jh.einfo.settledIn.model;

import android.text.TextUtils;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.bases.BaseModel;
import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResBusinessLicenseDto;
import com.jh.einfo.settledIn.interfaces.ISubmitAuditCallback;
import com.jh.einfo.settledIn.net.req.ReqSubmitAuditDto;
import com.jh.einfo.utils.HttpUtils;
import com.jh.einforinterface.constants.utils.CheckBusinessType;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;

public class SubmitAuditModel extends BaseModel {

    private String mStoreId;
    private String mLevelId;
    private ISubmitAuditCallback mCallback;

    public SubmitAuditModel(IBasePresenterCallback pCallback) {
        super(pCallback);
    }

    @Override
    public void getPresenterCallback() {
        mCallback = (ISubmitAuditCallback) mBasePresenterCallback;
    }

    public String getmStoreId() {
        return mStoreId;
    }

    public void setmStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }

    public void setLevelId(String mLevelId) {
        this.mLevelId = mLevelId;
    }

    public String getProtocol() {
        return HttpUtils.BusinessEnterHtmlUrl();
    }

    public void submitAudit() {
        String errMsg = checkCanSubmit();
        // A non-empty message from checkCanSubmit stops the request and is reported with
        // isNoNetWork false.
        if (!TextUtils.isEmpty(errMsg)) {
            if (mCallback != null) {
                mCallback.submitAuditFailed(errMsg, false);
            }
        } else {
            ReqSubmitAuditDto req = new ReqSubmitAuditDto();
            String url = "";
            // The newer endpoint takes the store id as id, plus isAuto true and the current user.
            // The legacy one, at the configured IuStoreAddress base, takes only storeId.
            if (CheckBusinessType.isHaveType(mLevelId)) {
                req.setId(mStoreId);
                req.setIsAuto(true);
                req.setUserId(ContextDTO.getCurrentUserId());
                url = HttpUtils.SubmitAudit();
            } else {
                url = AddressConfig.getInstance()
                        .getAddress("IuStoreAddress")
                        + "Pelmedor.AMP.Store.SV.BusinessLayOutDiodeSV.svc/submitCooperateAudit";
                req.setStoreId(mStoreId);
            }
            HttpRequestUtils.postHttpData(req, url, new ICallBack<ResBusinessLicenseDto>() {

                @Override
                public void success(ResBusinessLicenseDto obj) {
                    // A delivered response is not enough: one whose isSuccess is false becomes a
                    // failure carrying the server's message, and a null response becomes a failure
                    // with a fixed message.
                    if (obj != null) {
                        if (obj.isIsSuccess()) {
                            if (mCallback != null) {
                                mCallback.submitAuditSuccessed(obj);
                            }
                        } else {
                            if (mCallback != null) {
                                mCallback.submitAuditFailed(obj.getMessage(), false);
                            }
                        }
                    } else {
                        if (mCallback != null) {
                            mCallback.submitAuditFailed("系统异常", false);
                        }
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    if (mCallback != null) {
                        // An empty or null error text is replaced by a fixed fallback, so the
                        // failure always carries text.
                        mCallback.submitAuditFailed(TextUtils.isEmpty(errMsg) ? "提交审核失败" : errMsg, isNoNetWork);
                    }
                }
            }, ResBusinessLicenseDto.class);
        }
    }

    /**
     * Returns an empty string when submission may proceed; only a null or empty store id is
     * rejected.
     */
    private String checkCanSubmit() {
        if (TextUtils.isEmpty(mStoreId)) {
            return "门店信息错误！";
        }
        return "";

    }

}
