/*
 * Requests the task completion rate for a report date and department, using the app, org and user
 * ids from ParamUtils, and hands the data object to the listener passed at construction. A
 * response with data is stored through setTaskCompleteRate before onInteractionSuccess runs, so
 * the getter returns the latest successful result. A missing response or missing data reports code
 * 200 with the exception message and a false no-network flag.
 */
package com.jh.precisecontrolcom.patrolnew.model;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrolnew.interfaces.TaskCompletionRateContract;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskCompleteRateDto;
import com.jh.precisecontrolcom.patrolnew.net.params.TaskComplentRateParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

public class TaskCompletionRateModel implements TaskCompletionRateContract.Model {
    private String param;//筛选参数
    boolean isInfo = false;

    GetTaskCompleteRateDto.TaskComplateRate TaskCompleteRate;
    private TaskCompletionRateContract.InteractionListener<GetTaskCompleteRateDto.TaskComplateRate> mListener;

    public TaskCompletionRateModel(TaskCompletionRateContract.InteractionListener<GetTaskCompleteRateDto.TaskComplateRate> listener) {
        mListener = listener;
    }
    private void setParam(boolean isInfo, String param) {
        this.isInfo = isInfo;
        this.param = param;
    }

    public GetTaskCompleteRateDto.TaskComplateRate getTaskCompleteRate() {
        return TaskCompleteRate;
    }

    public void setTaskCompleteRate(GetTaskCompleteRateDto.TaskComplateRate taskCompleteRate) {
        TaskCompleteRate = taskCompleteRate;
    }

    @Override
    public void loadData(String ReportDate,String deptCode) {

        TaskComplentRateParams param =new TaskComplentRateParams(ParamUtils.getAppId(),ParamUtils.getOrgId(), ParamUtils.getUserId(),ReportDate,deptCode);
        HttpRequestUtils.postHttpData(param, HttpUtils.StatsStandardRate(), new ICallBack<GetTaskCompleteRateDto>() {
            @Override
            public void success(GetTaskCompleteRateDto obj) {
                if(null != obj&& null != obj.getData()){
                    setTaskCompleteRate(obj.getData());
                    mListener.onInteractionSuccess(obj.getData());
                }else{
                    // The message is built by joining an empty string with the exception message,
                    // so a null message reaches the listener as the text "null"; a null response
                    // gives an empty string.
                    mListener.onInteractionFail(200, null == obj ? "" : ""+obj.getExceptionMsg(),false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // Transport failures pass the library's no-network flag on, so the listener can
                // tell being offline from other errors.
                mListener.onInteractionFail(200, errMsg,isNoNetWork);
            }
        }, GetTaskCompleteRateDto.class);

    }
}
