/*
 * Sends patrol task assignment requests and shows a date-time picker for an assign-task screen.
 * Each request method copies its arguments into a request object and posts it with
 * HttpRequestUtils to an endpoint from HttpUtils. It reports the ResAppendPatrol result or error
 * message through the IArragmentTaskView given to the constructor. The two sub-task methods share
 * the arragmentTask callbacks, and store assignment uses the separate store callbacks. The picker
 * method only builds its setup and passes the caller's listener to PatrolDateTimeDialogUtil, so
 * the chosen time reaches that listener, not this presenter.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.electronexamine.data.ArrangementTaskParam;
import com.jh.precisecontrolcom.patrol.interfaces.IArragmentTaskView;
import com.jh.precisecontrolcom.patrol.model.req.ReqAppendPatrol;
import com.jh.precisecontrolcom.patrol.model.req.ReqAppendSelf;
import com.jh.precisecontrolcom.patrol.model.res.ResAppendPatrol;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.publicintelligentsupersion.interfaces.OnDateTimeChoiceListener;
import com.jh.publicintelligentsupersion.model.DataString;
import com.jh.publicintelligentsupersion.model.PatrolDateTime;
import com.jh.publicintelligentsupersion.utils.PatrolDateTimeDialogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ArragmentTaskPresenter {
    private Context mContext;
    private IArragmentTaskView mIArragmentTaskView;
    /**
     * The view may be null; every callback below checks it before use and drops the result when it
     * is missing.
     */
    public ArragmentTaskPresenter(Context context, IArragmentTaskView iArragmentTaskView) {
        this.mContext = context;
        this.mIArragmentTaskView = iArragmentTaskView;

    }

    /**
     * 分配子任务
     *
     * @param StoreId
     * @param TaskId
     * @param StartTime
     * @param EndTime
     * @param ExecuterId
     */
    public void requestAppendPatrolSubTask(String StoreId, String TaskId, String ExecuterId, String StartTime, String EndTime) {
        ReqAppendPatrol reqAppendPatrol = new ReqAppendPatrol();
        reqAppendPatrol.setStoreId(StoreId);
        reqAppendPatrol.setTaskId(TaskId);
        reqAppendPatrol.setExecuterId(ExecuterId);
        reqAppendPatrol.setStartTime(StartTime);
        reqAppendPatrol.setEndTime(EndTime);
        // The callbacks run when the request finishes, not before this method returns. The
        // isNoNetWork flag is ignored, so offline and server errors reach the view the same way,
        // as errMsg.
        HttpRequestUtils.postHttpData(reqAppendPatrol, HttpUtils.requestAppendPatrolSubTask(), new ICallBack<ResAppendPatrol>() {
            @Override
            public void success(ResAppendPatrol obj) {
                if (mIArragmentTaskView != null) {
                    mIArragmentTaskView.arragmentTaskSuccess(obj);
                }

            }


            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mIArragmentTaskView != null) {
                    mIArragmentTaskView.arragmentTaskFail(errMsg);
                }
            }
        }, ResAppendPatrol.class);
    }

    /**
     * Like requestAppendPatrolSubTask, but it also sends inspect option IDs, source and source ID,
     * and posts to the publish endpoint. mArrangementTaskParam is dereferenced directly, so it
     * must not be null.
     */
    public void requestAppendPatrolSubTaskNew(String StoreId, String TaskId, String ExecuterId, String StartTime, String EndTime, ArrangementTaskParam mArrangementTaskParam) {
        ReqAppendPatrol reqAppendPatrol = new ReqAppendPatrol();
        reqAppendPatrol.setStoreId(StoreId);
        reqAppendPatrol.setTaskId(TaskId);
        reqAppendPatrol.setExecuterId(ExecuterId);
        reqAppendPatrol.setStartTime(StartTime);
        reqAppendPatrol.setEndTime(EndTime);

        reqAppendPatrol.setInspectOptionIds(mArrangementTaskParam.getInspectOptionIds());
        reqAppendPatrol.setSource(mArrangementTaskParam.getSource());
        reqAppendPatrol.setSourceId(mArrangementTaskParam.getSourceId());

        HttpRequestUtils.postHttpData(reqAppendPatrol, HttpUtils.requestPublishPatrolSubTask(), new ICallBack<ResAppendPatrol>() {
            @Override
            public void success(ResAppendPatrol obj) {
                if (mIArragmentTaskView != null) {
                    mIArragmentTaskView.arragmentTaskSuccess(obj);
                }

            }


            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if (mIArragmentTaskView != null) {
                    mIArragmentTaskView.arragmentTaskFail(errMsg);
                }
            }
        }, ResAppendPatrol.class);
    }
    /**
     * 显示日期选择器
     */
    public void showDateChoice(OnDateTimeChoiceListener cliclBack) {
        // Builds five year entries keyed "0" to "4", counting back from the current year: for year
        // Y the values are Y, Y-1, Y-2, Y-3 and Y-4.
        Calendar tempCalendar = Calendar.getInstance(Locale.CHINA);
        int nowYear = tempCalendar.get(Calendar.YEAR);
        List<DataString> tempYears = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            DataString tempYear = new DataString("" + i, "" + nowYear);
            nowYear--;
            tempYears.add(tempYear);
        }
        Calendar nowCalendar = Calendar.getInstance();
        PatrolDateTime nowPatrolDateTime = new PatrolDateTime("0", nowCalendar, tempYears);
        // The minimum choosable time is the moment this runs.
        tempCalendar = Calendar.getInstance();
        Date minDate = tempCalendar.getTime();
        long minTime = minDate.getTime();
        nowPatrolDateTime.setMinChoiceTime(minTime);
        // The maximum is the same date and time one year later: the year is set to the current
        // year plus one.
        tempCalendar.set(Calendar.YEAR, nowCalendar.get(Calendar.YEAR)+1);
        Date maxDate = tempCalendar.getTime();
        long maxTime = maxDate.getTime();
        nowPatrolDateTime.setMaxChoiceTime(maxTime);
        nowCalendar.add(Calendar.MONTH,-1);
        new PatrolDateTimeDialogUtil().showPatrolPow(mContext, cliclBack, nowPatrolDateTime, R.color.patrol_color_3F96FF);
    }

    /**
     * 分配检查门店子任务
     * @param taskId
     * @param storeIdList
     */
    public void requestAppendStoreForPatrolTask(String taskId, List<String> storeIdList) {

        // Sends one task ID with the list of store IDs to assign to it. Results go to the
        // store-specific view callbacks, not the sub-task ones.
        ReqAppendSelf reqAppendSelf = new ReqAppendSelf();
        reqAppendSelf.setTaskId(taskId);
        reqAppendSelf.setStoreIdList(storeIdList);
        HttpRequestUtils.postHttpData(reqAppendSelf, HttpUtils.AppendStoreForPatrolTask(), new ICallBack<ResAppendPatrol>() {
            @Override
            public void success(ResAppendPatrol obj) {
                if (mIArragmentTaskView != null) {
                    mIArragmentTaskView.arragmentStoreTaskSuccess(obj);
                }

            }


            @Override
            public void fail(String errMsg, boolean isNoNetWork) {

                if (mIArragmentTaskView != null) {
                    mIArragmentTaskView.arragementStoreTaskFail(errMsg);
                }
            }
        }, ResAppendPatrol.class);
    }
}
