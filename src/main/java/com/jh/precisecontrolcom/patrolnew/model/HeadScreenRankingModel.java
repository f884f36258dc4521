/*
 * Supplies the option lists of a filter panel: departments from the server, plus sort-order,
 * completion-status and year/month lists built locally. Each list is built once, on the first call
 * while it is still empty, and kept in a field, so later calls hand back the same list instance.
 * Each load reports its list through onInteractionSuccess and, when isShowPow is true, also
 * through onInteractionShowSuccess. Each group's entries carry their own type number in
 * ScreenRankingBean: 1 for departments, 3 for months, 4 for sort order and 5 for status.
 */
package com.jh.precisecontrolcom.patrolnew.model;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrolnew.interfaces.ScreenRankingContract;
import com.jh.precisecontrolcom.patrolnew.net.ScreenRankingBean;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetTaskDeptDto;
import com.jh.precisecontrolcom.patrolnew.net.params.GetDeptListParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadScreenRankingModel implements ScreenRankingContract.Model {

    /**
     * Filled only after a successful server response, so a failed or empty reply leaves it empty
     * and the next call requests again.
     */
    private List<ScreenRankingBean> deptList = new ArrayList<>();
    private List<ScreenRankingBean> rolaList = new ArrayList<>();
    private List<ScreenRankingBean> MonthList = new ArrayList<>();
    private List<ScreenRankingBean> rankingList = new ArrayList<>();
    private List<ScreenRankingBean> completeStatusList = new ArrayList<>();

    private ScreenRankingContract.InteractionListener<ScreenRankingBean> mListener;

    public HeadScreenRankingModel(ScreenRankingContract.InteractionListener<ScreenRankingBean> listener) {
        mListener = listener;
    }

    @Override
    public void loadDeptListData(String param, final boolean isShowPow) {//检查方案请求部门
        if (deptList.size() == 0) {
            GetDeptListParams params = new GetDeptListParams(ParamUtils.getAppId(), ParamUtils.getOrgId(), ParamUtils.getUserId());
            HttpRequestUtils.postHttpData(params, HttpUtils.GetDepByAppId(), new ICallBack<GetTaskDeptDto>() {
                @Override
                public void success(GetTaskDeptDto obj) {
                    if (null != obj && null != obj.getData()) {
                        // A leading all-departments entry with an empty code and a null second
                        // value goes ahead of the server's departments and starts checked.
                        deptList.add(new ScreenRankingBean("", null, "全部部门", "全部部门", 1, true));
                        for (GetTaskDeptDto.Dept dept : obj.getData()) {
                            // Each department fills two fields with its code and two with its
                            // name, and every server entry starts unchecked.
                            deptList.add(new ScreenRankingBean(dept.getDepartmentCode(),
                                    "" + dept.getDepartmentCode(),
                                    dept.getDepartmentName(),
                                    dept.getDepartmentName(),
                                    1, false));
                        }
                        if (null != mListener) mListener.onInteractionSuccess(deptList);
                        if (isShowPow) {
                            mListener.onInteractionShowSuccess(deptList);
                        }
                    } else {
                        mListener.onInteractionFail(200, "" + (null != obj ? obj.getExceptionMsg() : null));
                    }
                }

                @Override
                public void fail(String errMsg, boolean isNoNetWork) {
                    mListener.onInteractionFail(200, errMsg);
                }
            }, GetTaskDeptDto.class);
        } else {
            // Cached path: no request is made, and the listener is called before this method
            // returns.
            if (null != mListener) mListener.onInteractionSuccess(deptList);
            if (isShowPow) {
                mListener.onInteractionShowSuccess(deptList);
            }
        }
    }

    @Override
    public void loadRoleListData(String param, final boolean isShowPow) {
    }

    @Override
    public void loadRankingListData(String param, final boolean isShowPow) {
        if (rankingList.size() == 0) {
            // Value "1" is the ascending option and "-1" the descending one; ascending starts
            // checked.
            rankingList.add(new ScreenRankingBean("", "1", "正序排列", "1", 4, true));
            rankingList.add(new ScreenRankingBean("", "-1","倒序排列", "-1", 4, false));
        }
        if (null != mListener) mListener.onInteractionSuccess(rankingList);
        if (isShowPow) {
            mListener.onInteractionShowSuccess(rankingList);
        }
    }

    @Override
    public void loadCompleteStatusData(String param, final boolean isShowPow) {
        if (completeStatusList.size() == 0) {
            //StatisStatus：0-全部人员 1-任务达标 2-超额达标 3-任务未达标
            completeStatusList.add(new ScreenRankingBean("", "0", "全部人员", "0", 5, true));
            // Entries are added in display order 0, 3, 1, 2, so the not-met option comes right
            // after all staff rather than in code order.
            completeStatusList.add(new ScreenRankingBean("", "3", "任务未达标", "3", 5, false));
            completeStatusList.add(new ScreenRankingBean("", "1", "任务达标", "1", 5, false));
            completeStatusList.add(new ScreenRankingBean("", "2", "超额达标", "2", 5, false));
        }
        if (null != mListener) mListener.onInteractionSuccess(completeStatusList);
        if (isShowPow) {
            mListener.onInteractionShowSuccess(completeStatusList);
        }
    }

    @Override
    public void loadMonthListData(String param, final boolean isShowPow, int year, int month) {
        // A zero year or month is replaced by the current one from DataUtils.
        if (year == 0) {
            year = DataUtils.getYear();
        }
        if (month == 0) {
            month = DataUtils.getMonth();
        }
        // Built only once, so the year and month passed on later calls change neither the range of
        // years nor the checked entries.
        if (MonthList.size() == 0) {
            // One entry per year from 2018 up to the chosen year; a year two past 2018 gives three
            // entries, each holding twelve month children whose first field is that year.
            for (int i = 2018; i <= year; i++) {
                List<ScreenRankingBean> secondBeanList = new ArrayList<>();
                ScreenRankingBean bean = new ScreenRankingBean("", i + "", i + "", i + "", 3, false);
                if (i == year) {
                    bean.setChecked(true);
                }

                for (int j = 1; j < 13; j++) {
                    ScreenRankingBean secondBean = new ScreenRankingBean(i + "", j + "", j + "月", j + "", 3, false);
                    // Only the chosen month of the chosen year is checked, so no month under an
                    // earlier year starts checked.
                    if (month == j && i == year) {
                        secondBean.setChecked(true);
                    }
                    secondBeanList.add(secondBean);
                }

                bean.setSecondList(secondBeanList);
                MonthList.add(bean);
            }
        }
        if (null != mListener) mListener.onInteractionSuccess(MonthList);
        if (isShowPow) {
            mListener.onInteractionShowSuccess(MonthList);
        }
    }
}
