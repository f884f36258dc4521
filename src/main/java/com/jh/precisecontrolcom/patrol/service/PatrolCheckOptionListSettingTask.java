/*
 * Fetches the patrol check option settings from a caller-given URL as a background task and passes
 * the parsed DTO or an error text to a callback. doTask checks connectivity, sends the body from
 * the subclass's initRequest and stores the parsed reply in mResult. success then forwards that
 * field, and fail forwards the message.
 */
package com.jh.precisecontrolcom.patrol.service;

import android.app.Activity;
import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolCheckOptionSettingDto;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;
import com.jh.util.GsonUtil;

/**
 * 描述:巡查项配置接口
 */
public abstract class PatrolCheckOptionListSettingTask extends JHBaseTask {
    private PatrolCheckOptionSettingDto mResult;
    private Context mContext;
    private IInspectPatrolCallBack<PatrolCheckOptionSettingDto> mCallback;
    private static final String ERRMSG = "获取数据失败";
    private String requestUrl = "";

    public PatrolCheckOptionListSettingTask(Context context,
                                            IInspectPatrolCallBack<PatrolCheckOptionSettingDto> callback,
                                            String requestUrl) {
        this.mContext = context;
        this.mCallback = callback;
        this.requestUrl = requestUrl;
    }

    @Override
    public void doTask() throws JHException {
        // With no connection no request is made, and the thrown JHException carries the text for
        // this case.
        if (!NetStatus.hasNet(mContext)) {
            throw new JHException("网络异常");
        }
        try {
            JHHttpClient client = ContextDTO.getWebClient();
            // initRequest is called on every doTask, so the body is built at send time from
            // whatever the subclass captured.
            String result = client.request(requestUrl, initRequest());
            System.out.println("返回的数据为：" + result);
            mResult = GsonUtil.parseMessage(result, PatrolCheckOptionSettingDto.class);
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException(ERRMSG);
        }
    }

    @Override
    public void success() {
        if (mContext == null) {
            return;
        }
        // Delivery is dropped when the context is an Activity that is already finishing, so no
        // callback reaches a closing screen. If that check itself throws, the error is logged and
        // delivery goes on.
        if (mContext instanceof Activity) {
            try {
                if (((Activity) mContext).isFinishing()) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (mCallback != null) {
            mCallback.success(mResult);
        }
    }

    @Override
    public void fail(String errorMessage) {
        // The base class handling runs first, and this path makes no context or Activity check
        // before calling back.
        super.fail(errorMessage);
        if (mCallback != null) {
            mCallback.fail(errorMessage);
        }
    }

    public abstract String initRequest();
}
