/*
 * Loads a task resolve rate for a date through TaskResolveRateModel and passes it to the view. The
 * success and failure callbacks follow the usual pattern: data goes to the view, and failure
 * clears it, with the message shown only when there is no network. showListRank orders a list of
 * DataBean by its natural ordering, numbers the ranks and gives the list to an adapter.
 */
package com.jh.precisecontrolcom.patrolnew.presenter;

import com.jh.precisecontrolcom.controlopinion.base.BasePresenter;
import com.jh.precisecontrolcom.patrolnew.adapter.PatrolTaskResolveListAdapter;
import com.jh.precisecontrolcom.patrolnew.interfaces.TaskResolveRateContract;
import com.jh.precisecontrolcom.patrolnew.model.TaskResolveRateModel;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskResolveRateDto;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TaskResolveRatePresenter extends BasePresenter<TaskResolveRateContract.View>
        implements TaskResolveRateContract.InteractionListener<GetTaskResolveRateDto.TaskResolveRate> {

    TaskResolveRateModel opinionModel;
    TaskResolveRateContract.View view;

    public TaskResolveRatePresenter() {
    }

    public TaskResolveRatePresenter(TaskResolveRateContract.View rootView) {
        opinionModel = new TaskResolveRateModel(this);
        view = rootView;
    }

    public void loadData(String ReportDate) {
        view.showLoading();
        opinionModel.loadData(ReportDate);
    }

    @Override
    public void onInteractionSuccess(final GetTaskResolveRateDto.TaskResolveRate dataBean) {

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
        if (isNoNetWork) {
            view.showMessage(errorMsg);
        }
        view.hideLoading();
    }

    public GetTaskResolveRateDto.TaskResolveRate getControlOpinion() {
        return opinionModel == null ? null : opinionModel.getResolveRateDto();
    }


    /**
     * Formats the current time with the default time zone and locale as year-month-day separated
     * by hyphens.
     */
    public String getNowDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date(System.currentTimeMillis());
        return sdf.format(d);
    }

    /**
     * Sorts the given list in place and returns that same list. A null or empty list is returned
     * unsorted, and the adapter, if present, receives it either way.
     */
    public List<GetTaskResolveRateDto.DataBean> showListRank(PatrolTaskResolveListAdapter adapter,
                                                             List<GetTaskResolveRateDto.DataBean> beanList, String sortType) {
        if (null != beanList && beanList.size() > 0) {
            // "1" sorts descending and numbers ranks 1 to n from the top. Any other value sorts
            // ascending and numbers n down to 1. With values a<b<c, ascending order gives a=3,
            // b=2, c=1, so the largest item is ranked 1 in both orders.
            if ("1".equals(sortType)) {
                Collections.sort(beanList, Collections.reverseOrder()); // 倒序排列
                for (int i = 0; i < beanList.size(); i++) {
                    beanList.get(i).setRankNum(i + 1);
                }
            } else {
                Collections.sort(beanList);
                for (int i = 0; i < beanList.size(); i++) {
                    beanList.get(i).setRankNum(beanList.size() - i);
                }
            }
        }
        if (null != adapter) {
            adapter.setData(beanList);
        }
        return beanList;
    }
}
