package com.jh.settingcomponent.usercenter.extensible.task;

import android.content.Context;

import com.jh.app.util.BaseTask;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.net.JHHttpClient;
import com.jh.net.NoNetWorkException;
import com.jh.settingcomponent.interfaces.IResult;
import com.jh.settingcomponent.usercenter.extensible.dto.UpDateUserExInfoResDTO;
import com.jh.settingcomponent.usercenter.extensible.dto.UpDateUserOrgInfoReqDTO;

/**
 * Saves one field (e.g. the signature) of the user's employee record on the server. The IResult
 * hears success only when the server accepted it.
 */
public class UpDateUserOrgInfoTask extends BaseTask {
    private static final String ERRORMESSAGE = "保存失败";
    private final IResult mResult;
    private final UpDateUserOrgInfoReqDTO mReqDTO;
    private final Context mContext;
    private UpDateUserExInfoResDTO mResDTO;

    public UpDateUserOrgInfoTask(IResult result, UpDateUserOrgInfoReqDTO reqDTO, Context context) {
        this.mResult = result;
        this.mReqDTO = reqDTO;
        this.mContext = context;
    }

    /** Where a field of the employee record is saved. */
    public static String getUpdateUserOrgInfoUrl() {
        return AddressConfig.getInstance().getAddress("EBCAddress") + "Pelmedor.AMP.EBC.SV.EmployeeSV.svc/UpdateEmployeeField";
    }

    @Override
    public void doTask() throws JHException {
        try {
            JHHttpClient client = ContextDTO.getWebClient();
            String response = client.request(getUpdateUserOrgInfoUrl(), GsonUtils.format(mReqDTO));
            mResDTO = GsonUtils.parseMessage(response, UpDateUserExInfoResDTO.class);
            if (mResDTO == null || !mResDTO.isIsSuccess()) {
                throw new JHException(ERRORMESSAGE);
            }
        } catch (NoNetWorkException e) {
            throw new JHException("网络连接失败，请检查网络");
        } catch (JHException e) {
            throw e;
        } catch (Exception e) {
            throw new JHException(ERRORMESSAGE);
        }
    }

    @Override
    public void success() {
        if (mResult != null) {
            mResult.success(mResDTO);
        }
    }

    @Override
    public void fail(String errorMessage) {
        if (mResult != null) {
            mResult.fail(errorMessage);
        }
    }
}
