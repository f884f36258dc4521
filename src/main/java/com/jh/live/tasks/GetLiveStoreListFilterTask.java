/*
 * Requests the live store filter options from HttpUtils.getStoreFilterInfosUrl and delivers the
 * parsed ResLiveStoreFilterDto, or an error message, to an ICallBack. A subclass provides the
 * request in initRequest. doTask fetches and parses, and keeps the result and an offline flag in
 * fields. success and fail then hand those fields to the callback, so doTask must have run before
 * either of them.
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
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterDto;
import com.jh.live.utils.HttpUtils;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;

public abstract class GetLiveStoreListFilterTask extends JHBaseTask {

    private static final String ERRMSG = "获取直播门店筛选数据失败";
    private Context mContext;
    /**
     * Marks that the failure came from the missing-network branch; it starts false and only that
     * branch sets it.
     */
    private boolean mIsNoNetWork = false;
    private ICallBack<ResLiveStoreFilterDto> mCallback;
    private ResLiveStoreFilterDto mResult;


    public GetLiveStoreListFilterTask(Context context, ICallBack<ResLiveStoreFilterDto> callback){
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
            String reqPath = HttpUtils.getStoreFilterInfosUrl();
            JHHttpClient httpClient = ContextDTO.getWebClient();
            ReqLiveStoreFilterDto req = initRequest();
            // Unlike the matching call in GetLiveStoreListFilterShowTask, this one passes 150 as
            // an extra argument to TextUtil.parseHttpVersionRequst.
            String response = httpClient.request(reqPath, TextUtil.parseHttpVersionRequst(req,150));
            mResult = GsonUtils.parseMessage(response, ResLiveStoreFilterDto.class);
        }catch (ContextDTO.UnInitiateException ex){
            ex.printStackTrace();
            throw new JHException(ERRMSG);
        }
    }

    public abstract ReqLiveStoreFilterDto initRequest();

    @Override
    public void fail(String errorMessage) {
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
