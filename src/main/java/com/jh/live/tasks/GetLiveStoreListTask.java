/*
 * Retrieves the live store list from HttpUtils.getStoreListData and reports the parsed
 * ResLiveStoreListDto, or a failure message, through an ICallBack. Subclasses fill in the request
 * in initRequest. doTask tests connectivity, posts the serialized request and parses the reply
 * into mResult. success and fail read mResult and mIsNoNetWork afterwards, so they depend on
 * doTask running first.
 */
package com.jh.live.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.live.tasks.callbacks.ICallBack;
import com.jh.live.tasks.dtos.requests.ReqLiveStoreListDto;
import com.jh.live.tasks.dtos.results.ResLiveStoreListDto;
import com.jh.live.utils.HttpUtils;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.pelmedor.commonlib.R;

public abstract class GetLiveStoreListTask extends JHBaseTask {

    private static final String ERRMSG = "获取直播门店列表数据失败";
    private Context mContext;
    /**
     * True only after doTask has failed its connectivity check; the callback receives it to tell
     * offline errors from the rest.
     */
    private boolean mIsNoNetWork = false;
    private ICallBack<ResLiveStoreListDto> mCallback;
    private ResLiveStoreListDto mResult;


    public GetLiveStoreListTask(Context context, ICallBack<ResLiveStoreListDto> callback){
        this.mContext = context;
        this.mCallback = callback;
    }

    @Override
    public void doTask() throws JHException{
        if (!NetStatus.hasNet(mContext)) {
            mIsNoNetWork = true;
            // This task uses the errcode_network_unavailable_store string for the offline message,
            // not errcode_network_unavailable.
            throw new JHException(mContext.getString(R.string.errcode_network_unavailable_store));
        }
        try{
            String reqPath = HttpUtils.getStoreListData();
            JHHttpClient httpClient = ContextDTO.getWebClient();
            ReqLiveStoreListDto req = initRequest();
            String response = httpClient.request(reqPath, TextUtil.parseHttpVersionRequst(req));
            mResult = GsonUtils.parseMessage(response, ResLiveStoreListDto.class);
        }catch (ContextDTO.UnInitiateException ex){
            ex.printStackTrace();
            throw new JHException(ERRMSG);
        }
    }

    public abstract ReqLiveStoreListDto initRequest();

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
