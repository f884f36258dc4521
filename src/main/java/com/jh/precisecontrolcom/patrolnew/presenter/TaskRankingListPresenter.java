/*
 * Loads a task ranking list through TaskRankingListModel and passes the returned RankingBean list
 * to the view. The two loadData overloads differ only by an added search field and statistics
 * status, all forwarded unchanged. A failure clears the view with null and shows the message only
 * when there is no network.
 */
package com.jh.precisecontrolcom.patrolnew.presenter;

import com.jh.precisecontrolcom.controlopinion.base.BasePresenter;
import com.jh.precisecontrolcom.patrolnew.interfaces.TaskRankingListContract;
import com.jh.precisecontrolcom.patrolnew.model.TaskRankingListModel;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskRankingListDto;

import java.util.List;

public class TaskRankingListPresenter extends BasePresenter<TaskRankingListContract.View>
        implements TaskRankingListContract.InteractionListener<GetTaskRankingListDto.RankingBean> {

    TaskRankingListModel opinionModel;
    TaskRankingListContract.View view;

    public TaskRankingListPresenter() {
    }

    public TaskRankingListPresenter(TaskRankingListContract.View rootView) {
        opinionModel = new TaskRankingListModel(this);
        view = rootView;
    }

    public void loadData(String ReportDate, final String deptCode, final String IsAes, final int pagerIndex) {
        // The loading indicator shown here is hidden by the result callbacks.
        view.showLoading();
        opinionModel.loadData(ReportDate, deptCode, IsAes, pagerIndex);
    }

    public void loadData(String ReportDate, final String deptCode, String IsAes, final int pagerIndex, String searchFiled, String StatisStatus) {
        view.showLoading();
        opinionModel.loadData(ReportDate, deptCode, IsAes, pagerIndex, searchFiled, StatisStatus);
    }


    @Override
    public void onInteractionSuccess(List<GetTaskRankingListDto.RankingBean> dataBean) {
        // A null list leaves the loading indicator visible, since hideLoading runs only in this
        // branch.
        if (dataBean != null) {
            view.frushViewUi(dataBean);
            view.hideLoading();
        }
    }

    @Override
    public void onInteractionFail(int errorCode, String errorMsg, boolean isNoNetWork) {
        view.frushViewUi(null);
        if (isNoNetWork) {
            view.showMessage(errorMsg);
        }
        view.hideLoading();
    }
}
