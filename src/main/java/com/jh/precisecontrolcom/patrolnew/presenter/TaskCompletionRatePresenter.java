/*
 * Fetches a task completion rate for a report date and department code through
 * TaskCompletionRateModel and passes it to the view. The model answers through
 * onInteractionSuccess or onInteractionFail, and getControlOpinion reads the rate the model holds.
 */
package com.jh.precisecontrolcom.patrolnew.presenter;

import com.jh.precisecontrolcom.controlopinion.base.BasePresenter;
import com.jh.precisecontrolcom.patrolnew.interfaces.TaskCompletionRateContract;
import com.jh.precisecontrolcom.patrolnew.model.TaskCompletionRateModel;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskCompleteRateDto;

public class TaskCompletionRatePresenter extends BasePresenter<TaskCompletionRateContract.View>
        implements TaskCompletionRateContract.InteractionListener<GetTaskCompleteRateDto.TaskComplateRate>, TaskCompletionRateContract.IOpinionClickBackListener {

    TaskCompletionRateModel opinionModel;
    TaskCompletionRateContract.View view;

    public TaskCompletionRatePresenter() {
    }

    public TaskCompletionRatePresenter(TaskCompletionRateContract.View rootView) {
        // Passing this makes the presenter the model's listener; loadData needs this constructor.
        opinionModel = new TaskCompletionRateModel(this);
        view = rootView;
    }

    public void loadData(String ReportDate, final String deptCode) {
        view.showLoading();
        opinionModel.loadData(ReportDate, deptCode);
    }

    @Override
    public void onInteractionSuccess(GetTaskCompleteRateDto.TaskComplateRate dataBean) {
        // A null result leaves the loading indicator visible, since hideLoading runs only in this
        // branch.
        if (dataBean != null) {
            view.frushViewUi(dataBean);
            view.hideLoading();
        }
    }

    @Override
    public void onInteractionFail(int errorCode, String errorMsg, boolean isNoNetWork) {
        view.frushViewUi(null);
        // The view is always cleared with null, but the error text is shown only for a no-network
        // failure; other failures are silent.
        if (isNoNetWork) {
            view.showMessage(errorMsg);
        }
        view.hideLoading();
    }

    public GetTaskCompleteRateDto.TaskComplateRate getControlOpinion() {
        return opinionModel == null ? null : opinionModel.getTaskCompleteRate();
    }

    @Override
    public void powCancleClickCancle() {
    }

    @Override
    public void powSubmitClickBack() {
        view.showLoading();
    }

}
