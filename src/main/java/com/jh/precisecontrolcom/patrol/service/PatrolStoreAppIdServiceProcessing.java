/*
 * Fetches the project list tied to one store and broadcasts the outcome through EventOldHandler's
 * onStoreListChanged event. getStoreAppId wraps the store id in a parameter object, gives a new
 * instance to a PatrolBaseChangeTask and queues that task on the shared JHTaskExecutor.
 * releaseRequest sends the parameter as JSON and keeps the parsed reply in mResult, which
 * releaseSuccess publishes with status 0. releaseFail publishes status 1 with the message instead.
 */
package com.jh.precisecontrolcom.patrol.service;

import android.content.Context;
import android.view.View;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.bean.ContextDTO;
import com.jh.exception.JHException;
import com.jh.net.JHHttpClient;
import com.jh.precisecontrolcom.patrol.net.EventOldHandler;
import com.jh.precisecontrolcom.patrol.net.PatrolBaseChangeTask;
import com.jh.precisecontrolcom.patrol.net.PatrolManagerContants;
import com.jh.precisecontrolcom.patrol.net.params.PatrolFilterStoreAppIdParam;
import com.jh.precisecontrolcom.patrol.net.returnDto.PatrolStoreAppIdReturnDto;
import com.jh.precisecontrolcom.selfexamination.service.PatrolBaseServiceProcessing;
import com.jh.util.GsonUtil;

public class PatrolStoreAppIdServiceProcessing extends PatrolBaseServiceProcessing {
    private PatrolFilterStoreAppIdParam storeAppIdParam; // 获取门店对应的项目列表
    private PatrolStoreAppIdReturnDto mResult = null;
    private final static String ERRMSG = "";

    /**
     * Private, so in this class instances come from getStoreAppId, each holding its own parameter
     * object.
     */
    private PatrolStoreAppIdServiceProcessing(PatrolFilterStoreAppIdParam param) {
        this.storeAppIdParam = param;
    }

    public static void initData(View view) {
        return;
    }

    public static void getStoreAppId(Context mContext, String storeId) {
        PatrolFilterStoreAppIdParam params = new PatrolFilterStoreAppIdParam();
        params.setStoreId(storeId);
        PatrolBaseServiceProcessing processingService = new PatrolStoreAppIdServiceProcessing(
                params);
        PatrolBaseChangeTask mChangeTask = new PatrolBaseChangeTask(mContext,
                processingService, "");
        // Returns at once; the result arrives later as an event, so callers must listen for
        // onStoreListChanged rather than expect a return value.
        JHTaskExecutor.getInstance().addTask(mChangeTask);
    }

    @Override
    public void releaseRequest() {
        try {
            JHHttpClient client = ContextDTO.getWebClient();
            String result = client.request(PatrolManagerContants.getPatrolStoreAppId(), GsonUtil.format(storeAppIdParam));
            System.out.println("执行了,结果为" + result);
            mResult = GsonUtil.parseMessage(result, PatrolStoreAppIdReturnDto.class);
        } catch (ContextDTO.UnInitiateException e) {
            e.printStackTrace();
            throw new JHException(ERRMSG);
        }
    }

    @Override
    public void releaseSuccess() {
        // Status 0 marks success and this instance is passed as the sender; the failure branch
        // sends status 1 and the message with no sender.
        EventOldHandler.notifyEvent(EventOldHandler.Event.onStoreListChanged, 0, mResult, this);
    }

    @Override
    public void releaseFail(String errorMessage) {
        EventOldHandler.notifyEvent(EventOldHandler.Event.onStoreListChanged, 1, errorMessage);
    }
}
