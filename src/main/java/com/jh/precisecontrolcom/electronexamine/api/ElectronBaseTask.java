/*
 * Base for background requests run as a JHBaseTask. doTask checks the network, posts the
 * subclass's initRequest body to the given url, and parses the reply into resultClass. When the
 * url is empty, getDefaultUrl is used instead. The parsed result waits in mResult until success
 * passes it to the callback, and fail forwards the error text. Both steps are skipped when no
 * callback was given.
 */
package com.jh.precisecontrolcom.electronexamine.api;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;
import com.jh.util.GsonUtil;

/**
 * A task-arrangement request: posts initRequest() to the url (the task's own when "" is given)
 * and hands the parsed reply to the callback.
 */
public abstract class ElectronBaseTask<T> extends JHBaseTask {
    private final Context mContext;
    private final IInspectPatrolCallBack<T> mCallBack;
    private final Class<T> mResultClass;
    private final String mUrl;
    /**
     * Written by doTask and read by success, so success relies on doTask having run first.
     */
    private T mResult;

    protected ElectronBaseTask(Context context, IInspectPatrolCallBack<T> callBack, Class<T> resultClass, String url) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.mResultClass = resultClass;
        this.mUrl = url;
    }

    public abstract String initRequest();

    protected abstract String getDefaultUrl();

    @Override
    public void doTask() throws JHException {
        // A null context skips the network check. Without a network, a JHException is thrown and
        // nothing is sent.
        if (mContext != null && !NetStatus.hasNet(mContext)) {
            throw new JHException("网络异常");
        }
        // Both a null url and an empty url fall back to the subclass's default address.
        String url = TextUtils.isEmpty(mUrl) ? getDefaultUrl() : mUrl;
        mResult = GsonUtil.parseMessage(ContextDTO.getWebClient().request(url, initRequest()), mResultClass);
    }

    @Override
    public void success() {
        if (mCallBack != null) {
            mCallBack.success(mResult);
        }
    }

    @Override
    public void fail(String errorMessage) {
        if (mCallBack != null) {
            mCallBack.fail(errorMessage);
        }
    }
}
