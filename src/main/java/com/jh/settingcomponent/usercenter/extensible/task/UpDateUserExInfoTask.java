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
import com.jh.settingcomponent.usercenter.extensible.dto.AddUserExInfoDTO;
import com.jh.settingcomponent.usercenter.extensible.dto.UpDateUserExInfoReqDTO;
import com.jh.settingcomponent.usercenter.extensible.dto.UpDateUserExInfoResDTO;

/**
 * Saves the user's extended fields on the server, one request a field; the result (UpDateUserExInfoResDTO) or the error
 * text goes to the IResult on the main thread.
 */
public class UpDateUserExInfoTask extends BaseTask {
    private static final String ERRORMESSAGE = "保存失败";
    private final IResult mResult;
    private final UpDateUserExInfoReqDTO mReqDTO;
    private final Context mContext;
    private UpDateUserExInfoResDTO mResDTO;

    public UpDateUserExInfoTask(IResult result, UpDateUserExInfoReqDTO reqDTO, Context context) {
        this.mResult = result;
        this.mReqDTO = reqDTO;
        this.mContext = context;
    }

    /** Where the extended fields are saved. */
    public static String getUpdateUserExInfoUrl() {
        return AddressConfig.getInstance().getAddress("EBCAddress") + "Pelmedor.AMP.EBC.SV.UserExInfoSV.svc/UpdateUserExInfo";
    }

    @Override
    public void doTask() throws JHException {
        try {
            JHHttpClient client = ContextDTO.getWebClient();
            // One request a field: the server keeps each field of the user as its own record.
            if (mReqDTO == null || mReqDTO.getUserExInfos() == null || mReqDTO.getUserExInfos().isEmpty()) {
                throw new JHException(ERRORMESSAGE);
            }
            for (AddUserExInfoDTO field : mReqDTO.getUserExInfos()) {
                String response = client.request(getUpdateUserExInfoUrl(), GsonUtils.format(field));
                mResDTO = GsonUtils.parseMessage(response, UpDateUserExInfoResDTO.class);
                if (mResDTO == null || !mResDTO.isIsSuccess()) {
                    break;
                }
            }
            if (mResDTO == null) {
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
