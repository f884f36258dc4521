/*
 * Loads the data for the live store filter display from HttpUtils.getStoreFilterShowUrl and
 * reports a ResLiveStoreFilterShowDto or an error through an ICallBack. The concrete subclass
 * builds the ReqLiveStoreFilterDto in initRequest. doTask does the network check, the post and the
 * Gson parsing, and stores its outcome in fields. success and fail only read those fields, so they
 * rely on doTask having run first.
 */
package com.jh.live.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.live.tasks.callbacks.ICallBack;
import com.jh.live.tasks.dtos.requests.ReqLiveStoreFilterDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterShowDto;
import com.jh.live.utils.HttpUtils;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;

public abstract class GetLiveStoreListFilterShowTask extends JHBaseTask {

    private static final String ERRMSG = "获取直播门店筛选数据失败";
    private Context mContext;
    /**
     * Set to true solely by the no-network branch of doTask and passed to the callback as its
     * second argument on failure.
     */
    private boolean mIsNoNetWork = false;
    private ICallBack<ResLiveStoreFilterShowDto> mCallback;
    private ResLiveStoreFilterShowDto mResult;


    public GetLiveStoreListFilterShowTask(Context context, ICallBack<ResLiveStoreFilterShowDto> callback){
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void doTask() throws JHException{
        // The offline check comes before any request is built, so initRequest is not called when
        // there is no connection.
        if (!NetStatus.hasNet(mContext)) {
            mIsNoNetWork = true;
            throw new JHException(mContext.getString(R.string.errcode_network_unavailable));
        }
        try{
            String reqPath = HttpUtils.getStoreFilterShowUrl();
            JHHttpClient httpClient = ContextDTO.getWebClient();
            ReqLiveStoreFilterDto req = initRequest();
            String response = httpClient.request(reqPath, TextUtil.parseHttpVersionRequst(req));
            mResult = GsonUtils.parseMessage(response, ResLiveStoreFilterShowDto.class);
        }catch (ContextDTO.UnInitiateException ex){
            ex.printStackTrace();
            throw new JHException(ERRMSG);
        }
    }

    public abstract ReqLiveStoreFilterDto initRequest();

    @Override
    public void fail(String errorMessage) {
        // The base class is told first. With no callback the failure stops there. Otherwise an
        // empty text becomes ERRMSG, so an empty message while offline arrives as (ERRMSG, true).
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
            if (mCallback != null){
                mCallback.success(mResult);
            }
    }
}
