/*
 * Requests the task resolve rate for a report date, using the app, org and user ids from
 * ParamUtils, and passes the result to the listener given at construction. Success depends on the
 * response being marked completed rather than on its data being present, so a completed response
 * with null data still reaches onInteractionSuccess with null. The data is stored through
 * setResolveRateDto before the listener runs.
 */
package com.jh.precisecontrolcom.patrolnew.model;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrolnew.interfaces.TaskResolveRateContract;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskResolveRateDto;
import com.jh.precisecontrolcom.patrolnew.net.params.GetTaskResolveRateParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

import java.util.Collections;
import java.util.List;

public class TaskResolveRateModel implements TaskResolveRateContract.Model {
    private String userId = "";

    GetTaskResolveRateDto.TaskResolveRate resolveRateDto;
    private TaskResolveRateContract.InteractionListener<GetTaskResolveRateDto.TaskResolveRate> mListener;

    public TaskResolveRateModel(TaskResolveRateContract.InteractionListener<GetTaskResolveRateDto.TaskResolveRate> listener) {
        mListener = listener;
    }

    public GetTaskResolveRateDto.TaskResolveRate getResolveRateDto() {
        return resolveRateDto;
    }

    public void setResolveRateDto(GetTaskResolveRateDto.TaskResolveRate resolveRateDto) {
        this.resolveRateDto = resolveRateDto;
    }

    @Override
    public void loadData(String ReportDate) {
        GetTaskResolveRateParams param =new GetTaskResolveRateParams(ParamUtils.getAppId(),ParamUtils.getOrgId(), ParamUtils.getUserId(),ReportDate);
        HttpRequestUtils.postHttpData(param, HttpUtils.StatsSolveRate(), new ICallBack<GetTaskResolveRateDto>() {
            @Override
            public void success(GetTaskResolveRateDto obj) {
                if(null != obj && obj.isCompleted()){
                    if (obj.getData() != null) {
                        // Department rates are sorted in place into the reverse of DataBean's own
                        // ordering, so both the listener and the getter see the list already
                        // ordered; an empty or null list is left as it is.
                        List<GetTaskResolveRateDto.DataBean> beanList = obj.getData().getDepRate();
                        if (beanList != null && beanList.size() != 0)
                            Collections.sort(beanList, Collections.reverseOrder());
                    }
                    setResolveRateDto(obj.getData());
                    mListener.onInteractionSuccess(obj.getData());
                }else{
                    // A null response yields the text "null" here, not the empty string some
                    // sibling models send.
                    mListener.onInteractionFail(200, ""+(obj == null ? null : obj.getExceptionMsg()),false);
                }
            }
            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mListener.onInteractionFail(200, errMsg,isNoNetWork);
            }
        }, GetTaskResolveRateDto.class);
    }
}
