/*
 * Runs as a JHBaseTask. doTask posts the JSON body to the url through the shared JHHttpClient and
 * keeps the reply text. success passes that text to the callback, tagged with mType. fail passes
 * the error message, or ERRMSG when there is none.
 */
package com.jh.live.menuManager.task;

import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.live.menuManager.view.IMenuCallBack;
import com.jh.net.JHHttpClient;

/**
 * Posts a menu request (params: the JSON body) to the url and hands the reply text, tagged with
 * its type, to the callback.
 */
public class ReqestMenusTask extends JHBaseTask {

    private static final String ERRMSG = "当前网络异常,请检查您的网络状态";

    private final IMenuCallBack mCallBack;
    private final int mType;
    private final String mUrl;
    private final String mParams;
    private String mResult;

    public ReqestMenusTask(IMenuCallBack callBack, int type, String url, String params) {
        this.mCallBack = callBack;
        this.mType = type;
        this.mUrl = url;
        this.mParams = params;
    }

    @Override
    public void doTask() throws JHException {
        try {
            JHHttpClient client = ContextDTO.getWebClient();
            // An uninitialised web client is reported with the same network message as a failed
            // request.
            mResult = client.request(mUrl, mParams);
        } catch (ContextDTO.UnInitiateException e) {
            throw new JHException(ERRMSG);
        }
        // An empty reply is thrown as the same error, so it follows the failure path.
        if (TextUtils.isEmpty(mResult)) {
            throw new JHException(ERRMSG);
        }
    }

    @Override
    public void success() {
        if (mCallBack != null) {
            mCallBack.success(mType, mResult);
        }
    }

    @Override
    public void fail(String errorMessage) {
        // The parent's handling runs first. Then an empty message is replaced by ERRMSG before the
        // callback gets it.
        super.fail(errorMessage);
        if (mCallBack != null) {
            mCallBack.fail(mType, TextUtils.isEmpty(errorMessage) ? ERRMSG : errorMessage);
        }
    }
}
