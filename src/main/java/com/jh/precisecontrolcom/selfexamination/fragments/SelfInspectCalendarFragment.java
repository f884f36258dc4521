/*
 * Shows a calendar summary for a store, for a task, or for the user's own self-check records,
 * chosen from the host activity's intent extras. onCreate reads the extras. initView then picks
 * the title and the type (0 for store or self, 1 for task), and initListener adds a
 * SelfInspectCalendarBottomFragment into calendar_bottom and requests the year's statistics from
 * one of three endpoints. The response goes to the bottom fragment through setDate. The
 * IGetYearChangeListener callbacks reload on a year change and store month and day for sharing. In
 * store mode, a scroll callback slides the share button in or out; tapping it builds a share link
 * for that year and month and opens the share dialog.
 */
package com.jh.precisecontrolcom.selfexamination.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.activitys.ExamineTaskActivity;
import com.jh.precisecontrolcom.patrol.model.ExamineBeforeBean;
import com.jh.precisecontrolcom.selfexamination.interfaces.IGetYearChangeListener;
import com.jh.precisecontrolcom.selfexamination.net.SelfManagerContants;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReturnCheckMonthDto;
import com.jh.precisecontrolcom.selfexamination.net.dto.ReturnCheckStatisticsDto;
import com.jh.precisecontrolcom.selfexamination.net.params.InspectTaskStatisticsParam;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.utils.InspectSelfDialogUtils;
import com.jh.precisecontrolcom.selfexamination.utils.ShareDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自查日历
 */
public class SelfInspectCalendarFragment extends PatrolBaseTitleFragment implements View.OnClickListener, IGetYearChangeListener {


    /**
     * Store id and name come from intent extras, so these empty defaults become null when an extra
     * is missing.
     */
    String storeId = "";
    String storeName = "";
    //根据门店获取日历或者根据条目获取日历
    String taskId = "";
    String taskName = "";
    private FrameLayout calendar_bottom;
    //是否是自查记录页面过来的
    private boolean isSelfCalendar = false;
    private boolean isShowRightIamge = false;

    /**
     * Set on every loadYearReconds call; it forms the year part of the share date.
     */
    private String year = "";
    private String month = "";
    private String day = "";
    /**
     * Defaults to true when the extra is missing; false hides the right title image.
     */
    private boolean isCanEdit = true;

    private RelativeLayout self_frag;
    private TextView tvFlowTask;
    /**
     * Created on the first share tap and reused, so its isShow state can block a second dialog.
     */
    private ShareDialogUtils shareDialogUtils;

    /**
     * True only in task mode; it decides whether the right image shows the list icon and opens the
     * task list.
     */
    private boolean isTaskList = false;
    /**
     * 0 for store or self-record mode and 1 for task mode; it is passed to the bottom fragment and
     * gates the share button animation.
     */
    private int type = 0;
    List<ReturnCheckMonthDto.SelectData> dateList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read from the activity intent rather than from fragment arguments, so the hosting
        // activity must carry these extras.
        isCanEdit = getActivity().getIntent().getBooleanExtra("isCanEdit", true);
        storeId = getActivity().getIntent().getStringExtra("storeId");
        storeName = getActivity().getIntent().getStringExtra("storeName");
        taskId = getActivity().getIntent().getStringExtra("taskId");
        taskName = getActivity().getIntent().getStringExtra("taskName");
        isSelfCalendar = getActivity().getIntent().getBooleanExtra("isSelfCalendar", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inspect_self_calendar, null);


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    private void initView(View view) {
        // Self-record mode wins over a task id. With no taskId the store name becomes the title,
        // type stays 0, and the fallback title is used if the name is empty. With a taskId the
        // task name is used, type becomes 1 and the right list icon is shown.
        String title = "日历汇总";
        if (isSelfCalendar) {
            title = "我的自查记录";
        } else if (TextUtils.isEmpty(taskId)) {
            type = 0;
            if (!TextUtils.isEmpty(storeName)) {
                title = storeName;
            }
        } else {
            type = 1;
            if (!TextUtils.isEmpty(taskName)) {
                title = taskName;
            }
            isTaskList = true;
        }
        tvFlowTask = (TextView) view.findViewById(R.id.tv_flow);
        self_frag = (RelativeLayout) view.findViewById(R.id.self_frag);
        calendar_bottom = (FrameLayout) view.findViewById(R.id.calendar_bottom);
        tvFlowTask.setOnClickListener(this);
        int titlecolor = getResources().getColor(R.color.self_inspect_333333);
        initTitle(view, true, true, title, titlecolor, R.drawable.icon_inspect_self_fanhui, 0);
        if (isTaskList) {
            setRightImgRes(R.drawable.ic_precise_list);
        }
        initListener();
    }


    private int getResourceColor(int color) {
        return ContextCompat.getColor(getActivity(), color);
    }

    private void initListener() {
        // backImage and patrol_title_rightimg are set up by initTitle, so this must run after
        // initTitle in initView.
        backImage.setOnClickListener(this);
        patrol_title_rightimg.setOnClickListener(this);
        if (!isCanEdit) {
            patrol_title_rightimg.setVisibility(View.GONE);
        }
        // The bottom fragment goes into the activity's fragment manager, not the child manager,
        // with type and storeId as arguments; commitAllowingStateLoss avoids an exception if the
        // state has already been saved.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        fragment = new SelfInspectCalendarBottomFragment();
        Bundle selfInspectCalendarBottomFragmentbundle = new Bundle();
        selfInspectCalendarBottomFragmentbundle.putInt("type", type);
        selfInspectCalendarBottomFragmentbundle.putString("storeId", storeId);
        fragment.setArguments(selfInspectCalendarBottomFragmentbundle);
        ft.add(R.id.calendar_bottom, fragment);
        ft.commitAllowingStateLoss();

        // The field is assigned above before this request, because the success path calls setDate
        // on it.
        loadYearReconds(ParamUtils.getYear());
        fragment.setIsScroll(new SelfInspectCalendarBottomFragment.isScroll() {
            @Override
            public void isScrollZ(boolean isScroZ) {
                // The share button moves only in type 0. Scrolling with true enables it and slides
                // it in; false disables it and slides it back.
                if (type == 0) {
                    if (isScroZ) {
                        tvFlowTask.setEnabled(true);
                        showSendTaskView(tvFlowTask);
                    } else {
                        tvFlowTask.setEnabled(false);
                        hideSendTaskView(tvFlowTask);
                    }
                }

            }
        });
    }

    SelfInspectCalendarBottomFragment fragment = null;

    private void loadYearReconds(String year) {
        this.year = year;
        String urlPath = "";
        InspectTaskStatisticsParam param = null;
        // Self-record mode uses the personal endpoint; otherwise an empty taskId selects the store
        // calendar, and a taskId selects the task calendar with taskId added to the request. All
        // three send storeId and the current user id.
        if (isSelfCalendar) {
            //自查记录
            urlPath = SelfManagerContants.GetMyselfCheckCalent();
            param = new InspectTaskStatisticsParam(storeId, ParamUtils.getUserId(), null, null, null);
        } else {
            if (TextUtils.isEmpty(taskId)) {
                //我的日历
                urlPath = SelfManagerContants.GetCalendarTaskByStoreId();
                param = new InspectTaskStatisticsParam(storeId, ParamUtils.getUserId(), null, null, null);
            } else {
                //任务日历
                urlPath = SelfManagerContants.GetCalendarTaskByIdAndStoreId();
                param = new InspectTaskStatisticsParam(storeId, ParamUtils.getUserId(), taskId, null, null);
            }
        }
        // Both callbacks hide this dialog; success is only applied while the fragment is still
        // attached to an activity.
        InspectSelfDialogUtils.showDialogProgress(getActivity(), "加载中... ");

        HttpRequestUtils.postHttpData(param, urlPath, new ICallBack<ReturnCheckStatisticsDto>() {
            @Override
            public void success(ReturnCheckStatisticsDto obj) {
                if (getActivity() != null) {
                    InspectSelfDialogUtils.hiddenDialogProgress();
                    initStatisticsData(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                showMessage(getActivity(), errMsg);
                InspectSelfDialogUtils.hiddenDialogProgress();
            }
        }, ReturnCheckStatisticsDto.class);
    }

    ReturnCheckStatisticsDto statisticsDtoDto = null;

    private void initStatisticsData(ReturnCheckStatisticsDto mStatisticsDtoDto) {
        // A response without content is ignored and the previous statistics stay. The boolean
        // passed to setDate is true in task mode.
        if (mStatisticsDtoDto.getContent() != null) {
            statisticsDtoDto = mStatisticsDtoDto;
            fragment.setDate(fragment, statisticsDtoDto.getContent(), !TextUtils.isEmpty(taskId), storeId, isSelfCalendar, storeName, taskId, taskName, this);
        }
    }


    /**
     * "1" maps to 待查 and "2" to 未完成; every other value, null included, maps to 已查.
     */
    private String getStatusStr(String statusStr) {
        if ("1".equals(statusStr)) {
            return "待查";
        } else if ("2".equals(statusStr)) {
            return "未完成";
        } else {
            return "已查";
        }
    }


    @Override
    public void onClick(View v) {
        // The right image acts only in task mode, where it opens the tabbed task list as manager
        // in non-update mode; otherwise it only reports a missing store when storeId is empty.
        if (v.getId() == R.id.patrol_title_cancel) { // 关闭
            getActivity().finish();
        } else if (v.getId() == R.id.patrol_title_rightimg) {
            //任务日历才展示
            if (isTaskList) {
                ExamineBeforeBean examineBeforeBean = new ExamineBeforeBean();
                examineBeforeBean.setSubTaskId(taskId);
                examineBeforeBean.setStoreId(storeId);
                examineBeforeBean.setManager(true);
                examineBeforeBean.setUpdate(false);
                ExamineTaskActivity.toStartActivityTabsDate(getContext(), taskName, examineBeforeBean);
            } else if (TextUtils.isEmpty(storeId)) {
                showMessage(getActivity(), "获取门店异常");
            }
        } else if (v.getId() == R.id.tv_flow) {
            // A share tap does nothing while the dialog is showing, without a store, or before
            // dayChanged has supplied a month; the date is the year and month joined by a hyphen.
            if (shareDialogUtils == null) {
                shareDialogUtils = new ShareDialogUtils();
            }
            if (shareDialogUtils.isShow()) {
                return;
            }

            if (TextUtils.isEmpty(storeId)) {
                return;
            }
            if (TextUtils.isEmpty(month)) {
                return;
            }
            String comInspectDate = year + "-" + month;

            String httpUrl = AddressConfig.getInstance().getAddress("PatrolCheckRipxAddress");
            StringBuffer buffer = new StringBuffer();
            // The configured address is used as the share base only when it contains "test".
            // Otherwise a fixed share host is used. Query values are URL-encoded, and
            // expType is always 2.
            if (httpUrl.contains("test")) {
                buffer.append(httpUrl);
            } else {
                buffer.append("https://share-ui.example/");
            }
            buffer.append("ui/#/CheckReportShare?")
                    .append("storeId=").append(Uri.encode(storeId)).append("&")
                    .append("userId=").append(Uri.encode(ILoginService.getIntance().getLoginUserId())).append("&")
                    .append("comInspectDate=").append(Uri.encode(comInspectDate)).append("&")
                    .append("expType=").append(2).append("&")
                    .append("appId=").append(Uri.encode(AppSystem.getInstance().getAppId())).append("&")
                    .append("storeName=").append(Uri.encode(storeName));


            // The link built above and the store name are both handed to the share dialog.
            shareDialogUtils.checkViewShare(buffer.toString(),
                    getActivity(),
                    storeName
            );
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the inspection list for one date. Self-record mode turns off manager mode and uses the
     * view without tabs; store and task modes open the same tabbed view.
     */
    private void goToInspectList(String mDate, String dateText) {
        ExamineBeforeBean examineBeforeBean = new ExamineBeforeBean();
        examineBeforeBean.setSubTaskId(taskId);
        examineBeforeBean.setTaskDate(mDate);
        examineBeforeBean.setStoreId(storeId);
        examineBeforeBean.setManager(true);
        examineBeforeBean.setUpdate(false);
        if (isSelfCalendar) {
            examineBeforeBean.setManager(false);
            ExamineTaskActivity.toStartActivityNonTabs(getActivity(), dateText, examineBeforeBean);
        } else if (TextUtils.isEmpty(taskId)) {
            ExamineTaskActivity.toStartActivity(getActivity(), dateText, examineBeforeBean);
        } else {
            ExamineTaskActivity.toStartActivity(getActivity(), dateText, examineBeforeBean);
        }
    }

    @Override
    public void yearChanged(int year) {
        loadYearReconds(String.valueOf(year));
    }

    @Override
    public void dayChanged(String month, String day) {
        this.month = month;
        this.day = day;
    }

    //代办动画
    public void showSendTaskView(View v) {
        // Slides the view from 70% of its own width to the right back to its place in 300ms;
        // fillAfter keeps the end position.
        TranslateAnimation mshowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.7f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f);
        mshowAction.setDuration(300);
        mshowAction.setFillAfter(true);
        v.startAnimation(mshowAction);
    }


    public void hideSendTaskView(View v) {
        // Moves the view 70% of its own width to the right, so a 100px button shifts 70px and 30px
        // stay in its original bounds; fillAfter holds it there.
        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f);
        mHiddenAction.setDuration(300);
        mHiddenAction.setFillAfter(true);
        v.startAnimation(mHiddenAction);
    }


}
