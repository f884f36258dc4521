/*
 * Shows a calendar above a list of inspection tasks and keeps the two in step. The selected role
 * picks the organisation and store and the page type (2 for role type "B", 3 for "G") for both
 * views. A date picked on the calendar becomes a zero-padded date string that refreshes the task
 * list. A clicked date earlier than the configuration time fetched in initView also opens the
 * inspection task list through a component looked up at runtime. Bus events switch the store,
 * delete an image or pass a label commit to the task view.
 */
package com.jh.autoconfigcomponent.viewcontainer.customize_view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.bean.UserInfoBean;
import com.jh.autoconfigcomponent.calendar.Calendar;
import com.jh.autoconfigcomponent.calendar.CalendarView;
import com.jh.autoconfigcomponent.network.requestbody.ReqAppConfig;
import com.jh.autoconfigcomponent.network.responsebody.OrgAndStoreBean;
import com.jh.autoconfigcomponent.network.responsebody.ResAppConfig;
import com.jh.autoconfigcomponent.network.responsebody.RoleBean;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.viewcontainer.utils.Constans;
import com.jh.autoconfigcomponent.viewcontainer.view.CustomeCalendarView;
import com.jh.autoconfigcomponent.viewcontainer.view.ExamineTaskView;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.LabelCommitEvent;
import com.jh.liveinterface.dto.ImgAndVideo;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jh.system.application.AppSystem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 功能：检查待办
 */
public class ExamineBacklogView extends BaseView implements CalendarView.OnCalendarSelectListener,
        CustomeCalendarView.OnChangeDateListener {
    private CustomeCalendarView mCalendarView;
    private ExamineTaskView mTaskView;
    private String mDate;
    /**
     * Last month seen on a non-click selection; it starts at 0, so the first such selection with a
     * month of 1 or more requests calendar data.
     */
    private int mCurrentMoth;
    private UserInfoBean mUserInfo;
    /**
     * Stays null until requestConfigTime succeeds; while it is null, no inspection list is opened.
     */
    private String mConfigTime;

    /**
     * Applies the role right after construction, which relies on the calendar and task views
     * already existing.
     */
    public static ExamineBacklogView getInstance(Context context, UserInfoBean userInfoBean) {
        ExamineBacklogView examineBacklogView = new ExamineBacklogView(context);
        examineBacklogView.setmRoleType(userInfoBean);
        return examineBacklogView;
    }

    private ExamineBacklogView(@NonNull Context context) {
        super(context);
    }

    /**
     * 获取门店信息
     * @param userInfoBean 用户身份信息
     */
    public void setmRoleType(UserInfoBean userInfoBean) {
        this.mUserInfo = userInfoBean;
        // Each selected role updates both views; a selected "B" role stops the loop, while a
        // selected "G" role does not, so a later selected role can still override it.
        if (mUserInfo != null && mUserInfo.getmRoleBean() != null) {
            for (int i = 0; i < mUserInfo.getmRoleBean().size(); i++) {
                final RoleBean role = mUserInfo.getmRoleBean().get(i);
                if (role.isSelect() && "B".equals(role.getUserType())) {
                    mCalendarView.setStoreInfo(role.getName(), role.getOrgId(), 2, role.getStoreId());
                    mTaskView.setPageDate(role.getOrgId(), role.getStoreId(),
                            role.getName(), 2);
                    mTaskView.notityExamineTask();
                    break;
                } else if (role.isSelect() && "G".equals(role.getUserType())) {
                    mCalendarView.setStoreInfo(role.getName(), role.getOrgId(), 3, role.getStoreId());
                    mTaskView.setPageDate(role.getOrgId(), role.getStoreId(), role.getName(), 3);
                    mTaskView.notityExamineTask();
                }
            }
        }

    }

    @Override
    public void initView() {
        // Both child views are created and listen to the calendar here; initData, setmRoleType and
        // the event handlers all use them.
        mCalendarView = CustomeCalendarView.getInstance(getContext());
        mCalendarView.setCalendarListener(this);
        mCalendarView.setmOnChangeDateListener(this);
        mTaskView = ExamineTaskView.getInstance(getContext());
        addView(mCalendarView);
        addView(mTaskView);
        // Today's date in the same yyyy-MM-dd form that notityExamineTask builds.
        mDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date()).toString();
        EventControler.getDefault().register(this);
        requestConfigTime();
    }

    @Override
    public void initData() {
        mTaskView.setmDate(mDate);
    }


    /**
     * 接受销售门店传过来的门店信息
     * @param event
     */
    public void onEventMainThread(OrgAndStoreBean event) {
        // A store chosen elsewhere is always applied with page type 2, whatever the current role.
        if (event != null) {
            mTaskView.setPageDate(event.getOrgId(), event.getStoreId(),
                    event.getRoleName(), 2);
            mTaskView.notityExamineTask();
        }

    }


    public void onEventMainThread(ImgAndVideo imgAndVideo) {
        // Removes the image at the event's index from the task view.
        mTaskView.delImg(imgAndVideo.getIndex());
    }

    public void onEventMainThread(LabelCommitEvent imgAndVideo) {
            mTaskView.notityData(imgAndVideo);
    }

    @Override
    public void onViewResume() {
        mCalendarView.onViewResume();
        mTaskView.onViewResume();
    }

    @Override
    public void onViewPause() {
        mCalendarView.onViewPause();
        mTaskView.onViewPause();
    }

    @Override
    public void onViewDestory() {
        mCalendarView.onViewDestory();
        mTaskView.onViewDestory();
        EventControler.getDefault().unregister(this);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Every selection moves the calendar header; a click refreshes tasks for that day and may
        // open the inspection list, while a scroll only reloads month data.
        int moth = calendar.getMonth();
        int year = calendar.getYear();
        mCalendarView.setDate(year, moth);
        if (isClick) {
            //点击事件
            notityExamineTask(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            // These strings are not zero-padded; parsing with the yyyy-MM-dd pattern in
            // isStartActivity still reads a single-digit month or day.
            goToInspectList(calendar.getYear()+"-"+ calendar.getMonth()+"-"+calendar.getDay(),
                    calendar.getYear()+"年"+ calendar.getMonth()+"月"+calendar.getDay()+"日" );
        } else {
            // Calendar data is requested for the range returned by getXmonthDay with modes 1 and
            // 2, and only when the month changes, so scrolling within a month makes no request.
            if (mCurrentMoth != moth) {
                mCalendarView.requestCalendarData(Constans.getXmonthDay(1, year, moth),
                        Constans.getXmonthDay(2, year, moth));
            }
            mCurrentMoth = moth;
        }
    }

    @Override
    public void onChangeDate(int year, int moth, int day) {
        notityExamineTask(year, moth, day);
    }

    /**
     * 判断是否进入检查列表
     *
     * @param configTime 配置的时间
     * @param selectTime 选中的时间
     * @return
     */
    private boolean isStartActivity(String configTime, String selectTime) {
        // True only when both strings parse and the selected day is strictly earlier than the
        // configured day; the same day, a null value or a parse error gives false.
        boolean isStart = false;
        if (configTime != null && selectTime != null) {
            try {
                String format = "yyyy-MM-dd";
                SimpleDateFormat sdf = new SimpleDateFormat(format);
                Date d1 = sdf.parse(configTime);
                Date d2 = new SimpleDateFormat(format).parse(selectTime);
                if (d2.getTime() < d1.getTime()) {
                    //开始进入检查列表
                    isStart = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isStart;
    }

    private void goToInspectList(String date,String dataText) {
        //判断日期进入检查列表
        boolean isStart = isStartActivity(mConfigTime, date);
        IPatrolInspectInterface inter = (IPatrolInspectInterface) ImplerControl.getInstance()
                .getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
        // Both the component implementation and the date check are needed; if the lookup returns
        // null, the click only refreshes the task list.
        if (inter != null && isStart) {
            //直接进入检查任务列表
            inter.toStartExamineTaskActivity(getContext(), dataText, date, mTaskView
                    .getmStoreId());
        }
    }

    /**
     * 通知子view进行数据刷新
     * @param year
     * @param moth
     * @param day
     */
    private void notityExamineTask(int year, int moth, int day) {
        StringBuffer sbDate = new StringBuffer();
        // Month and day are padded to two digits, so month 3 and day 7 give the suffix -03-07.
        if (moth < 10) {
            sbDate.append(year + "-0" + moth);
        } else {
            sbDate.append(year + "-" + moth);
        }
        if (day < 10) {
            sbDate.append("-0" + day);
        } else {
            sbDate.append("-" + day);
        }
        mDate = sbDate.toString();
        // The calendar, the task view's date and the task list are all updated from the same
        // values, so they show the same day.
        mCalendarView.setDate(year, moth);
        mTaskView.setmDate(mDate);
        mTaskView.notityExamineTask();
    }


    /**
     * 请求检查任务执行时间
     */
    private void requestConfigTime() {
        ReqAppConfig body = new ReqAppConfig();
        // Asks the app-config endpoint for type "1" for this app; the returned data is read as the
        // configuration date.
        body.setType("1");
        body.setAppId(AppSystem.getInstance().getAppId());
        HttpUtil.getHttpData(body, HttpUrls.getAppConfigValue, new ICallBack<ResAppConfig>() {
            @Override
            public void success(ResAppConfig obj) {
                // A failed or unsuccessful response leaves mConfigTime null, so clicks never open
                // the inspection list.
                if (obj.isSuccess()) {
                    mConfigTime = obj.getData();
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        }, ResAppConfig.class);
    }
}
