/*
 * Runs a blocking remove-elevator request inside a JHBaseTask. doTask checks connectivity and
 * sends the body built by the subclass's initRequest. It then parses the reply into mResult.
 * success and fail hand the stored result, or the error text with the offline flag, to the
 * ICallBack passed at construction. Subclasses supply only the request body.
 */
package com.jh.einfo.displayInfo.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.einfo.R;
import com.jh.einfo.displayInfo.tasks.dtos.requests.ReqRemoveElevator;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResRemoveElevator;
import com.jh.einfo.utils.HttpUtils;
import com.jh.exception.JHException;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.util.GsonUtil;

public abstract class GetRemoveElevatorTask extends JHBaseTask {

    /**
     * Set only when doTask finds no network, so fail can tell the callback the failure happened
     * offline.
     */
    private boolean mIsNoNetWork = false;
    private static final String ERRMSG = "移除电梯失败";
    /**
     * Written by doTask and read by success; it stays null until a reply has been parsed.
     */
    private ResRemoveElevator mResult;
    private ICallBack<ResRemoveElevator> mCallback;
    private Context mContext;

    public GetRemoveElevatorTask(Context context, ICallBack<ResRemoveElevator> callback) {
        mContext = context;
        mCallback = callback;
    }

    @Override
    public void doTask() throws JHException {
        if (!NetStatus.hasNet(mContext)) {
            mIsNoNetWork = true;
            // Throwing before any client call means no request is sent while offline; the message
            // comes from a string resource.
            throw new JHException(mContext.getString(R.string.errcode_network_unavailable));
        }

        try {
            JHHttpClient client = ContextDTO.getWebClient();
            // The subclass's request object passes through TextUtil.parseHttpVersionRequst before
            // it goes to the removeElevator address.
            String result = client.request(HttpUtils.removeElevator(),
                    TextUtil.parseHttpVersionRequst(initRequest()));
            mResult = GsonUtil.parseMessage(result, ResRemoveElevator.class);
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException(ERRMSG);
        }
    }

    /**
     * Called each time doTask runs, after the connectivity check, to supply the request body.
     */
    public abstract ReqRemoveElevator initRequest();

    @Override
    public void fail(String errorMessage) {
        super.fail(errorMessage);
        if (mCallback != null) {
            // A null or empty message is replaced with the same text as ERRMSG, so the callback
            // never receives an empty string.
            if (TextUtils.isEmpty(errorMessage)) {
                errorMessage = "移除电梯失败";
            }
            mCallback.fail(errorMessage, mIsNoNetWork);
        }
    }

    @Override
    public void success() {
        if (null != mCallback) {
            mCallback.success(mResult);
        }
    }
}
