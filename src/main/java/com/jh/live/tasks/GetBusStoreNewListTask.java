/*
 * Fetches a store list from the HttpUtils.getSafeFoodStoreList address and hands the parsed
 * ResBusStoreRelatDto, or an error message, to an ICallBack. A subclass supplies the request body
 * through initRequest; doTask checks the network, serializes that body with TextUtil, posts it and
 * parses the reply with GsonUtils. doTask has to run before success or fail, because those two
 * read the mResult and mIsNoNetWork fields it writes.
 */
package com.jh.live.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.live.tasks.callbacks.ICallBack;
import com.jh.live.tasks.dtos.requests.ReqStoreListDto;
import com.jh.live.tasks.dtos.results.ResBusStoreRelatDto;
import com.jh.live.utils.HttpUtils;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;

public abstract class GetBusStoreNewListTask extends JHBaseTask {

    public static final String ERRMSG = "获取门店记录失败";
    private Context mContext;
    /**
     * Becomes true only when doTask finds no network, so the callback can tell an offline failure
     * from any other; nothing resets it.
     */
    private boolean mIsNoNetWork = false;
    private ICallBack<ResBusStoreRelatDto> mCallback;
    private ResBusStoreRelatDto mResult;


    public GetBusStoreNewListTask(Context context, ICallBack<ResBusStoreRelatDto> callback){
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void doTask() throws JHException{
        if (!NetStatus.hasNet(mContext)) {
            mIsNoNetWork = true;
            throw new JHException(mContext.getString(R.string.errcode_network_unavailable));
        }
        try{
            String reqPath = HttpUtils.getSafeFoodStoreList();
            JHHttpClient httpClient = ContextDTO.getWebClient();
            ReqStoreListDto req = initRequest();
            String response = httpClient.request(reqPath, TextUtil.parseHttpVersionRequst(req));
            mResult = GsonUtils.parseMessage(response, ResBusStoreRelatDto.class);
        }catch (ContextDTO.UnInitiateException ex){
            ex.printStackTrace();
            throw new JHException(ERRMSG);
        }
    }

    public abstract ReqStoreListDto initRequest();

    @Override
    public void fail(String errorMessage) {
        // super.fail runs even when there is no callback. A null or empty message is swapped for
        // ERRMSG, so fail(null) while online reaches the callback as (ERRMSG, false).
        super.fail(errorMessage);
        if (mCallback != null){
            if (TextUtils.isEmpty(errorMessage)){
                errorMessage = ERRMSG;
            }
            mCallback.fail(errorMessage, mIsNoNetWork);
        }
    }

    @Override
    public void success() {
            // Passes on mResult exactly as doTask parsed it.
            if (mCallback != null){
                mCallback.success(mResult);
            }
    }
}
