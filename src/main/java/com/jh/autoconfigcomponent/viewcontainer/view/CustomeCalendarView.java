/*
 * Shows a month calendar for one store and colors days by the work status returned from the
 * server. initView inflates the layout and wires two click targets. One expands or shrinks the
 * CalendarLayout and turns an arrow; the other opens a date picker whose choice updates the
 * header, scrolls the calendar and reaches the OnChangeDateListener. setStoreInfo stores the role
 * and store fields, clears the marks and requests the current month, and the response flows
 * through initCalendar into calenderStyleMap and on to mCalendarView. setStoreInfo, initData and
 * setCalendarListener use views and the map created in initView, so they need it to have run
 * first.
 */
package com.jh.autoconfigcomponent.viewcontainer.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jh.autoconfigcomponent.R;
import com.jh.autoconfigcomponent.base.BaseView;
import com.jh.autoconfigcomponent.calendar.Calendar;
import com.jh.autoconfigcomponent.calendar.CalendarLayout;
import com.jh.autoconfigcomponent.calendar.CalendarView;
import com.jh.autoconfigcomponent.network.requestbody.RequestDateRangeWorkStatus;
import com.jh.autoconfigcomponent.network.responsebody.ResdataRangeWorkStatus;
import com.jh.autoconfigcomponent.network.urls.HttpUrls;
import com.jh.autoconfigcomponent.viewcontainer.utils.Constans;
import com.jh.common.bean.ContextDTO;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;
import com.jh.publicintelligentsupersion.utils.SelectDateUtil;
import com.jh.publicintelligentsupersion.views.PbDateSelectorDialog;
import com.jh.system.application.AppSystem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomeCalendarView extends BaseView implements View.OnClickListener {

    private TextView tvDate;
    private CalendarLayout mCalendarlayout;
    private CalendarView mCalendarView;
    private FrameLayout flControl;
    private ImageView ivCalendar;
    private ImageView ivIcon;
    /**
     * Day marks keyed by each Calendar's string form. setStoreInfo clears it, and initCalendar
     * adds to it.
     */
    private Map<String, Calendar> calenderStyleMap;//是否工作
    private String mRoleName;
    private int mRoleType;//门店角色
    private String mStoreId;//门店id
    private String mStoreOrgId;
    /**
     * Created on the first date-icon click and reused afterwards.
     */
    private PbDateSelectorDialog startDateDialog;
    private OnChangeDateListener mOnChangeDateListener;



    /**
     * Returns a new view on each call; no instance is shared.
     */
    public static CustomeCalendarView getInstance(Context context) {
        return new CustomeCalendarView(context);
    }

    public CustomeCalendarView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // Inflated without a parent, so the XML root's layout_ attributes are not applied; addView
        // below attaches it.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_examine_blocklog,null);
        tvDate = v.findViewById(R.id.tv_date);

        mCalendarlayout = v.findViewById(R.id.calendarLayout);

        mCalendarView = v.findViewById(R.id.calendarView);

        flControl = v.findViewById(R.id.fl_control);
        ivCalendar = v.findViewById(R.id.iv_calendar);
        ivIcon = v.findViewById(R.id.iv_icon);
        calenderStyleMap = new HashMap<>();

        addView(v);

        // Both clicks go to onClick, which tells them apart by view id.
        flControl.setOnClickListener(this);
        ivCalendar.setOnClickListener(this);

    }

    /**
     * 初始化日历
     * @param calendarStatus
     */
    private void initCalendar(List<ResdataRangeWorkStatus.DataBean> calendarStatus) {

        // queryDate is split on '-' and read as year, month and day in that order, so it must hold
        // three numbers, otherwise Integer.valueOf or the array index throws. Status 2 and status
        // 1 get distinct colors. Any other status is skipped and leaves its day unmarked.
        for (int i = 0; i < calendarStatus.size(); i++){
            ResdataRangeWorkStatus.DataBean status = calendarStatus.get(i);
            if (status != null){
                String[] date = status.getQueryDate().split("-");
                int color = -6709066;
                if (status.getWorkStatus() == 2){
                    color = -6709066;
                } else if (status.getWorkStatus() == 1){
                    color = -227553;
                } else {
                    continue;
                }

                // Keyed by the string form of the scheme calendar, so a repeated day replaces its
                // earlier entry. The map is cleared only when a new store is set, so marks from
                // earlier requests for the same store remain.
                calenderStyleMap.put(getSchemeCalendar(Integer.valueOf(date[0]), Integer.valueOf(date[1]), Integer.valueOf(date[2]),
                        color, "").toString(),
                        getSchemeCalendar(Integer.valueOf(date[0]), Integer.valueOf(date[1]), Integer.valueOf(date[2]),
                        color, ""));
            }

        }
        // With no usable entries the calendar is not updated, so marks already set remain.
        if (calenderStyleMap.size() > 0){
            mCalendarView.setSchemeDate(calenderStyleMap);
        }
    }


    /**
     * Builds a day that carries the given color and scheme text, plus one empty Scheme object.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        return calendar;
    }

    /**
     * 设置部门，岗位信息
     * @param roleName
     */
    public void setStoreInfo(String roleName, String storeOrgId, int roleType, String storeId) {
        mRoleName = roleName;
        mStoreOrgId = storeOrgId;
        mRoleType = roleType;
        mStoreId = storeId;
        calenderStyleMap.clear();
        mCalendarView.setSchemeDate(calenderStyleMap);
        requestCalendarData(Constans.getMonthOfFirstDay(), Constans.getCurrentMonthOfLastDay());
    }

    public void requestCalendarData(String startTime, String queryDate) {
        // A null or empty store org id is replaced by a fixed default and kept in the field, so
        // later requests reuse it.
        if (mStoreOrgId == null || mStoreOrgId.length() <= 0){
            mStoreOrgId = "00000000-0000-0000-0000-000000000002";
        }

        RequestDateRangeWorkStatus requestDateRangeWorkStatus = new RequestDateRangeWorkStatus();
        requestDateRangeWorkStatus.setAppId(AppSystem.getInstance().getAppId());
        // orgId is read from the appId.xml asset, separately from the store org id set above.
        requestDateRangeWorkStatus.setOrgId(com.jh.common.app.application.AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId"));
        requestDateRangeWorkStatus.setStoreOrgId(mStoreOrgId);
        requestDateRangeWorkStatus.setRoleName(mRoleName);
        requestDateRangeWorkStatus.setStartTime(startTime);
        requestDateRangeWorkStatus.setQueryDate(queryDate);
        requestDateRangeWorkStatus.setUserId(ContextDTO.getCurrentUserId());
        requestDateRangeWorkStatus.setRoleTypeClient(mRoleType);
        requestDateRangeWorkStatus.setStoreId(mStoreId);

        // The request is asynchronous. On success, marks are drawn only when the response reports
        // success with a non-empty list. A failure is ignored, leaving the current marks.
        HttpUtil.getHttpData(requestDateRangeWorkStatus, HttpUrls.getDateRangeWorkStatus, new ICallBack<ResdataRangeWorkStatus>() {
            @Override
            public void success(ResdataRangeWorkStatus obj) {
                if (obj.isIsSuccess() && obj.getData() != null && obj.getData().size() > 0){
                    initCalendar(obj.getData());
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

            }
        },ResdataRangeWorkStatus.class);
    }

    @Override
    public void initData() {

        // Shows the calendar's current year and month in the header.
        int year = mCalendarView.getCurYear();
        int monthOfYear = mCalendarView.getCurMonth();
        setDate(year, monthOfYear);

    }

    /**
     * 添加日历改变监听
     * @param mOnCalendarSelectListener
     */
    public void setCalendarListener(CalendarView.OnCalendarSelectListener mOnCalendarSelectListener){
        mCalendarView.setOnCalendarSelectListener(mOnCalendarSelectListener);
    }

    /**
     * 添加日期改变自定义监听
     * @param mOnChangeDateListener
     */
    public void setmOnChangeDateListener(OnChangeDateListener mOnChangeDateListener) {
        this.mOnChangeDateListener = mOnChangeDateListener;
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewDestory() {

    }

    /**日历点击事件*/
    @Override
    public void onClick(View v) {
        // Toggles the layout between expanded and shrunk, and rotates the arrow on every click
        // either way.
        if (v.getId() == R.id.fl_control){
            if (!mCalendarlayout.isExpand()) {
                mCalendarlayout.expand();
            } else {
                mCalendarlayout.shrink();
            }
            rotateArrows(ivIcon);
        } else if (v.getId() == R.id.iv_calendar) {
            showStartDateDialog();
        }

    }

    /**
     * Months below 10 get a leading zero, e.g. month 3 gives year-03 and month 11 gives year-11.
     */
    public void setDate(int year, int moth){
        String date ="";
        if (moth < 10){
            date = year + "-0" + moth;
        } else {
            date = year + "-" + moth;
        }
        tvDate.setText(date);
    }

    /**
     * The view's tag must be set before the first call, since getTag().toString() is read. A tag
     * whose text is true rotates 180 to 360; any other rotates 0 to 180. setFillAfter keeps the
     * final angle, and flipping the tag makes the next call turn the other way.
     */
    public void rotateArrows(View iv) {
        Animation animation;
        if (Boolean.valueOf(iv.getTag().toString())) {
            animation = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        } else {
            animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        }
        animation.setDuration(500);
        animation.setFillAfter(true);
        iv.startAnimation(animation);
        iv.setTag(Boolean.valueOf(iv.getTag().toString()) ? !true : true);
    }

    /**
     * mContext is cast to Activity, so the view needs an Activity context. On confirm, the header,
     * the calendar position and the listener all get the picked date, then the dialog closes;
     * cancel does nothing. Later calls show the cached dialog.
     */
    public void showStartDateDialog() {
        if (startDateDialog == null) {
            startDateDialog = SelectDateUtil.showDateSelectorDialog((Activity) mContext, "", new SelectDateUtil.OnSelectDateLisenter() {
                @Override
                public void onConfirmed(int year, int moth, int day) {
                    setDate(year, moth);
                    mCalendarView.scrollToCalendar(year, moth, day);
                    if (mOnChangeDateListener != null) {
                        mOnChangeDateListener.onChangeDate(year, moth, day);
                    }
                    startDateDialog.dismiss();
                }

                @Override
                public void onCanceled() {

                }
            });
        } else {
            startDateDialog.show();
        }

    }

    public interface OnChangeDateListener{
        void onChangeDate(int year, int moth, int day);
    }
}
