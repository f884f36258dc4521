/*
 * Runs the map-screen authority request as a JHBaseTask and hands a yes/no answer to the caller's
 * callback. doTask gets the request from the subclass's initRequest, posts it to the authority
 * endpoint and parses the reply into mResult. success reads that stored result, so its answer
 * means something only after doTask has run, while fail always answers false.
 */
package com.jh.live.ad.network.task;

import android.content.Context;

import com.jh.app.taskcontrol.JHBaseTask;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.live.ad.IMapScreenView;
import com.jh.live.ad.network.AdHttpUtils;
import com.jh.live.ad.network.requests.RequestScreen;
import com.jh.live.ad.network.results.MapSceenResult;
import com.jh.net.JHHttpClient;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.util.GsonUtil;

public abstract class MapScreenTask  extends JHBaseTask{
    private Context mContext;
    private boolean mIsNoNetWork = false;
    private MapSceenResult mResult;
    private IMapScreenView.MapScreenAuthorityCallBack mCallBack;
    
    public MapScreenTask(Context context, IMapScreenView.MapScreenAuthorityCallBack callBack){
        this.mContext = context;
        this.mCallBack = callBack;
    }
    
    @Override
    public void doTask() throws JHException {
        if (!NetStatus.hasNet(mContext)) {
            mIsNoNetWork = true;
        }
       
        // The request is attempted even when no network was detected. An uninitialised web client
        // is only logged, which leaves mResult null, so success then reports false.
        try {
            JHHttpClient http = ContextDTO.getWebClient();
            http.setRetryTimes(1);
            String result = http.request(AdHttpUtils.getMapScreenAuthority(), TextUtil.parseHttpVersionRequst(initRequest()));
            mResult = GsonUtil.parseMessage(result, MapSceenResult.class);
        } catch (ContextDTO.UnInitiateException e) {
            
            e.printStackTrace();
        }
    }

    public abstract RequestScreen initRequest();

    @Override
    public void success() {
        if(mCallBack != null){
             // True only when a reply was parsed and its success flag is set.
             mCallBack.mapScreenAuthority(mResult != null && mResult.isIsSuccess());
        }
    }

    @Override
    public void fail(String errorMessage) {
        super.fail(errorMessage);
        if(mCallBack != null){
            mCallBack.mapScreenAuthority(false);
        }
    }
}
