/*
 * Posts a screen notice, built by the subclass's initRequest, to the send-notice endpoint and
 * parses the reply into mResult, in the same pattern as MapScreenTask but with no callback.
 * success does nothing, and fail only defers to the base class.
 */
package com.jh.live.ad.network.task;

import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.live.ad.network.AdHttpUtils;
import com.jh.live.ad.network.requests.RequestSendMsgScreen;
import com.jh.live.ad.network.results.SendMsgScreenResult;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.util.GsonUtil;

public abstract class SendMsgScreenTask  extends JHBaseTask{
    private Context mContext;
    private boolean mIsNoNetWork = false;
    private SendMsgScreenResult mResult;
    
    public SendMsgScreenTask(Context context){
        this.mContext = context;
    }
    
    @Override
    public void doTask() throws JHException {
        if (!NetStatus.hasNet(mContext)) {
            mIsNoNetWork = true;
        }
       
        // A missing network does not stop the request; an uninitialised web client is logged and
        // leaves mResult null.
        try {
            JHHttpClient http = ContextDTO.getWebClient();
            http.setRetryTimes(1);
            String result = http.request(AdHttpUtils.getSendNotice(), TextUtil.parseHttpVersionRequst(initRequest()));
            mResult = GsonUtil.parseMessage(result, SendMsgScreenResult.class);
        } catch (ContextDTO.UnInitiateException e) {
            
            e.printStackTrace();
        }
    }

    /**
     * Called from doTask each time the task runs, so the request reflects state at run time.
     */
    public abstract RequestSendMsgScreen initRequest();

    @Override
    public void success() {
    }

    @Override
    public void fail(String errorMessage) {
        super.fail(errorMessage);
    }
}
