/*
 * Loads a paged staff ranking from one of two endpoints and collects the pages in memory, keeping
 * one list per endpoint. Page 1 replaces the list's contents and later pages append to it, and on
 * success the listener receives the whole collected list, not just the new page. Both requests ask
 * for 20 rows per page and send the sort flag as true only when IsAes equals "1". The second
 * overload also sends a query field and a completion status filter.
 */
package com.jh.precisecontrolcom.patrolnew.model;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrolnew.interfaces.TaskRankingListContract;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskRankingListDto;
import com.jh.precisecontrolcom.patrolnew.net.params.GetTaskRankingListParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskRankingListModel implements TaskRankingListContract.Model {
    private TaskRankingListContract.InteractionListener<GetTaskRankingListDto.RankingBean> mListener;

    public TaskRankingListModel(TaskRankingListContract.InteractionListener<GetTaskRankingListDto.RankingBean> listener) {
        mListener = listener;
    }

    /**
     * Holds the pages from the unfiltered ranking endpoint and is kept apart from
     * completeBeanList, so the two kinds of load never mix rows.
     */
    List<GetTaskRankingListDto.RankingBean> rankingBeanList = new ArrayList<>();
    List<GetTaskRankingListDto.RankingBean> completeBeanList = new ArrayList<>();

    @Override
    public void loadData(String queryDate, String deptCode, final String IsAes, final int pagerIndex) {
        // IsAes must be non-null, since equals is called on it; the page index and the fixed page
        // size of 20 are sent as strings.
        GetTaskRankingListParams param = new GetTaskRankingListParams(queryDate, deptCode, IsAes.equals("1"),
                "" + pagerIndex, "20", ParamUtils.getAppId(), ParamUtils.getOrgId(), ParamUtils.getUserId());
        HttpRequestUtils.postHttpData(param, HttpUtils.StatsRanking(), new ICallBack<GetTaskRankingListDto>() {
            @Override
            public void success(GetTaskRankingListDto obj) {
                if (null != obj && null != obj.getData()) {
                    // Pages 1, 2 and 3 of 20 rows each leave 60 rows, and asking for page 1 again
                    // drops them and starts over. Responses are added in the order they arrive,
                    // with no check of which page they answer.
                    if (pagerIndex == 1) {
                        rankingBeanList.clear();
                        rankingBeanList.addAll(obj.getData());
                    } else {
                        rankingBeanList.addAll(obj.getData());
                    }
                    mListener.onInteractionSuccess(rankingBeanList);
                } else {
                    mListener.onInteractionFail(200, "" + (null != obj ? obj.getExceptionMsg() : null), false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mListener.onInteractionFail(200, errMsg, isNoNetWork);
            }
        }, GetTaskRankingListDto.class);
    }

    @Override
    public void loadData(String queryDate, String deptCode, final String IsAes, final int pagerIndex, String searchFiled, String StatisStatus) {
        GetTaskRankingListParams param = new GetTaskRankingListParams(queryDate, deptCode, IsAes.equals("1"),
                "" + pagerIndex, "20", ParamUtils.getAppId(), ParamUtils.getOrgId(), ParamUtils.getUserId());
        // Besides the shared fields, this overload adds the search text and the status filter and
        // posts to the status-aware ranking endpoint.
        param.setQueryFiled(searchFiled);
        param.setStatisStatus(StatisStatus);
        HttpRequestUtils.postHttpData(param, HttpUtils.StatsRankingByStatisStatus(), new ICallBack<GetTaskRankingListDto>() {
            @Override
            public void success(GetTaskRankingListDto obj) {
                if (null != obj && null != obj.getData()) {
                    if (pagerIndex == 1) {
                        // Same paging rule as the other overload, applied to this endpoint's own
                        // list.
                        completeBeanList.clear();
                        completeBeanList.addAll(obj.getData());
                    } else {
                        completeBeanList.addAll(obj.getData());
                    }
                    mListener.onInteractionSuccess(completeBeanList);
                } else {
                    mListener.onInteractionFail(200, "" + (null != obj ? obj.getExceptionMsg() : null), false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                mListener.onInteractionFail(200, errMsg, isNoNetWork);
            }
        }, GetTaskRankingListDto.class);
    }
}
