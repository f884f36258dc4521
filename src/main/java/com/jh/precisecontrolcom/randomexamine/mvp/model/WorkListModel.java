/*
 * Queues two work-list network tasks: a paged list query and a cancel for one or more patrols.
 * Each is an anonymous task subclass whose initParams builds the request from the captured
 * arguments and the logged-in user id. JHTaskExecutor runs the task, and the outcome goes to the
 * given callback.
 */
package com.jh.precisecontrolcom.randomexamine.mvp.model;

import android.content.Context;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.precisecontrolcom.randomexamine.dto.req.ReqCancleWork;
import com.jh.precisecontrolcom.randomexamine.dto.req.ReqWorkList;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespCancleWork;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespWorkList;
import com.jh.precisecontrolcom.randomexamine.interfaces.INetworkCallBack;
import com.jh.precisecontrolcom.randomexamine.task.CancelWorkTask;
import com.jh.precisecontrolcom.randomexamine.task.WorkListTask;

import java.util.List;

public class WorkListModel {

    /**
     * The filters general, taskId and state and the paging values are passed through unchanged.
     * Here the app id comes from AppSystem, while the map requests use ParamUtils. The user id is
     * read when initParams runs.
     */
    public void requestWorkList(Context context, int general, String taskId, int state, int pageIndex,
                                int pageSize, INetworkCallBack<RespWorkList> iNetworkCallBack) {
        WorkListTask workListTask = new WorkListTask(context, iNetworkCallBack) {
            @Override
            public ReqWorkList initParams() {
                ReqWorkList reqWorkList = new ReqWorkList();
                reqWorkList.setGeneral(general);
                reqWorkList.setPageIndex(pageIndex);
                reqWorkList.setPageSize(pageSize);
                reqWorkList.setState(state);
                reqWorkList.setUserId(ILoginService.getIntance().getLoginUserId());
                reqWorkList.setTaskId(taskId);
                reqWorkList.setAppId(AppSystem.getInstance().getAppId());
                return reqWorkList;
            }
        };
        JHTaskExecutor.getInstance().addTask(workListTask);
    }

    /**
     * The given list of patrol ids goes into a single request together with the current user id.
     * This method does not check for a null or empty list.
     */
    public void cancleWork(Context context, List<String> patrolId, INetworkCallBack<RespCancleWork> iNetworkCallBack) {
        CancelWorkTask cancelWorkTask = new CancelWorkTask(context, iNetworkCallBack) {
            @Override
            public ReqCancleWork initParams() {
                ReqCancleWork reqCancleWork = new ReqCancleWork();
                reqCancleWork.setPatrolId(patrolId);
                reqCancleWork.setUserId(ILoginService.getIntance().getLoginUserId());
                return reqCancleWork;
            }
        };
        JHTaskExecutor.getInstance().addTask(cancelWorkTask);
    }
}
