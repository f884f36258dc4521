/*
 * Fetches patrol photo settings as a background JHBaseTask. doTask runs off the main thread: it
 * checks the network, posts the body returned by the subclass's initRequest to the URL given at
 * construction, and parses the JSON reply into mResult. The task then calls success or fail, and
 * each forwards to the IInspectPatrolCallBack. Subclasses only have to supply the request body.
 */
package com.jh.precisecontrolcom.selfexamination.service.task;

import android.app.Activity;
import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolPhotoSettingDto;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;
import com.jh.util.GsonUtil;

public abstract class PatrolPhotoSettingTask extends JHBaseTask {
    private IInspectPatrolCallBack<PatrolPhotoSettingDto> mCallback;
    private PatrolPhotoSettingDto mResult;
    private Context mContext;
    private String requestUrl="";
    private static final String ERRMSG = "获取数据失败";

    public PatrolPhotoSettingTask(Context mContext,
                         IInspectPatrolCallBack<PatrolPhotoSettingDto> callBack,
                         String mRequestUrl) {
        this.mContext = mContext;
        this.mCallback = callBack;
        this.requestUrl = mRequestUrl;
    }

    /**
     * 请求参数设置
     */
    public abstract String initRequest();

    /**
     * 自定义的异步方法，执行在子线程中
     */
    @Override
    public void doTask() throws JHException {
        // With no network the task stops here with an exception before any request is built.
        if (!NetStatus.hasNet(mContext)) {// 判断是否有网路
            throw new JHException("网络异常");
        }
        JHHttpClient client;
        try {
            client = ContextDTO.getWebClient();
            String result = client.request(requestUrl, initRequest());
            System.out.println("返回的数据为：" + result);
            mResult = GsonUtil.parseMessage(result, PatrolPhotoSettingDto.class);
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException(ERRMSG);
        }
    }

    @Override
    public void success() {
        // The result is delivered only while a context exists and is not a finishing Activity, so
        // a closed screen never gets the callback.
        if (mContext != null) {
            try {
                if (mContext instanceof Activity
                        && ((Activity) mContext).isFinishing()) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mCallback != null) {
                mCallback.success(mResult);
            }
        }
    }

    @Override
    public void fail(String errorMessage) {
        // The base class handles the failure first; the callback then receives the same message.
        super.fail(errorMessage);
        if (mCallback != null) {
            mCallback.fail(errorMessage);
        }
    }
}
