/*
 * Runs a patrol service request as a background task. doTask checks the network first and then
 * calls releaseRequest. success and fail forward the outcome to releaseSuccess and releaseFail on
 * the same processing object, so that object both makes the request and handles its result.
 */
package com.jh.precisecontrolcom.patrol.net;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.exception.JHException;
import com.jh.net.NetStatus;
import com.jh.precisecontrolcom.selfexamination.service.PatrolBaseServiceProcessing;

/**
 * Runs a PatrolBaseServiceProcessing on the task executor. Without a network, or when the
 * request throws, the processing's releaseFail gets the error text (errMsg when there is none).
 */
public class PatrolBaseChangeTask extends JHBaseTask {
    private final Context mContext;
    private final PatrolBaseServiceProcessing mProcessing;
    private final String mErrMsg;

    public PatrolBaseChangeTask(Context context, PatrolBaseServiceProcessing processing, String errMsg) {
        this.mContext = context;
        this.mProcessing = processing;
        this.mErrMsg = errMsg;
    }

    @Override
    public void doTask() throws JHException {
        // A null context skips the network check and goes straight to the request.
        if (mContext != null && !NetStatus.hasNet(mContext)) {
            throw new JHException("网络异常");
        }
        // A JHException is rethrown unchanged, and any runtime error is wrapped in a JHException
        // with the same message, so doTask only throws JHException.
        try {
            mProcessing.releaseRequest();
        } catch (JHException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new JHException(e.getMessage());
        }
    }

    @Override
    public void success() {
        mProcessing.releaseSuccess();
    }

    @Override
    public void fail(String errorMessage) {
        // A null or empty message falls back to the errMsg given to the constructor: fail("") with
        // errMsg "load failed" passes "load failed" on.
        mProcessing.releaseFail(TextUtils.isEmpty(errorMessage) ? mErrMsg : errorMessage);
    }
}
