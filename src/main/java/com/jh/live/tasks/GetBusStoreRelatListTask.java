/*
 * The subclass supplies the request body through initRequest. doTask checks the network, posts the
 * body and keeps the parsed reply in mResult; success then hands mResult to the callback, and fail
 * passes a message with the no-network flag. mIsNoNetWork and mResult are the state shared between
 * doTask and these two methods.
 */
package com.jh.live.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.live.tasks.dtos.requests.ReqStoreListDto;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.live.tasks.callbacks.ICallBack;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.utils.HttpUtils;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;

/**
 * Posts the request from initRequest to the "stores the user manages" address and reports the
 * parsed ResBusStoreRelatDto, or an error, to the callback.
 */
public abstract class GetBusStoreRelatListTask extends JHBaseTask {

    public static final String ERRMSG = "获取门店信息失败";
    private final Context mContext;
    private final ICallBack<ResBusStoreRelatDto> mCallback;
    /**
     * Set only on the no-network path of doTask, so fail reports true just for that case.
     */
    private boolean mIsNoNetWork = false;
    private ResBusStoreRelatDto mResult;

    public GetBusStoreRelatListTask(Context context, ICallBack<ResBusStoreRelatDto> callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void doTask() throws JHException {
        if (!NetStatus.hasNet(mContext)) {
            mIsNoNetWork = true;
            // Throwing here skips the request entirely, and the message comes from the string
            // resource, not ERRMSG.
            throw new JHException(mContext.getString(R.string.errcode_network_unavailable));
        }
        try {
            JHHttpClient httpClient = ContextDTO.getWebClient();
            String response = httpClient.request(HttpUtils.getLiveStoreList(), TextUtil.parseHttpVersionRequst(initRequest()));
            mResult = GsonUtils.parseMessage(response, ResBusStoreRelatDto.class);
        } catch (ContextDTO.UnInitiateException ex) {
            // A web client that is not initialised is reported with the generic ERRMSG text.
            throw new JHException(ERRMSG);
        }
    }

    public abstract ReqStoreListDto initRequest();

    @Override
    public void fail(String errorMessage) {
        super.fail(errorMessage);
        if (mCallback != null) {
            // An empty or null message is replaced by ERRMSG.
            mCallback.fail(TextUtils.isEmpty(errorMessage) ? ERRMSG : errorMessage, mIsNoNetWork);
        }
    }

    @Override
    public void success() {
        if (mCallback != null) {
            // mResult is only assigned in doTask, so it is null here unless doTask reached the
            // parse step.
            mCallback.success(mResult);
        }
    }
}
