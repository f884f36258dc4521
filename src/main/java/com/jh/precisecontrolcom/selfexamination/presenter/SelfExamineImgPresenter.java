/*
 * Supplies a self-inspection image screen with date helpers, slide animations and two remote
 * queries. Each date method reads its own fresh Calendar, so calls made across midnight can
 * disagree, and month and day come back zero-padded to two digits. The show and hide animations
 * mirror each other, sliding a view horizontally by 70% of its own width. Picture lists are posted
 * over HTTP and the outcome is forwarded to the held view interface. Monitor-video info is looked
 * up through a component fetched at call time and answered through the caller's own callback.
 */
package com.jh.precisecontrolcom.selfexamination.presenter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.monitorvideointerface.bean.QueryFiveInfoParamsV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.SelfExamineImgView;
import com.jh.precisecontrolcom.selfexamination.net.dto.PeformPicListDto;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ReformPicListParam;
import com.jh.system.application.AppSystem;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SelfExamineImgPresenter {

    private Context mContext;
    /**
     * Receiver of picture-list results; both network callbacks skip delivery when it is null.
     */
    private SelfExamineImgView mSelfExamineImgView;

    public SelfExamineImgPresenter(Context context,
            SelfExamineImgView selfExamineImgView) {
        this.mContext = context;
        this.mSelfExamineImgView = selfExamineImgView;
    }

    /**
     * 获取当前年份
     * 
     * @return
     */
    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 获取当前月份
     * 
     * @return
     */
    public String getMonth() {
        // Calendar.MONTH is zero-based (January is 0), so one is added; e.g. a raw 2 becomes 3 and
        // is returned as "03".
        int month = Calendar.getInstance().get(Calendar.MONTH);
        month = month + 1;
        return month >= 10 ? month + "" : "0" + month + "";
    }

    /**
     * 获取当前日期
     * 
     * @return
     */
    public String getDay() {
        // DAY_OF_MONTH is already one-based; a day of 7 returns "07" and 15 returns "15".
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return day >= 10 ? day + "" : "0" + day + "";

    }

    /**
     * 获取前一天的月和日
     * 
     * @return
     */
    public String[] getNextMonthDate() {
        // Today's date, year included, goes back one day so that leap years count; only month and
        // day are returned.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        Calendar calc = Calendar.getInstance();
        // Going back one day crosses month and year ends, e.g. "03-01" gives "02-28" (or
        // "02-29" in a leap year) and
        // "01-01" gives "12-31".
        calc.add(Calendar.DATE, -1);
        String minDateStr = sdf.format(calc.getTime());
        // Returns [month, day] as two-digit strings.
        String strs[] = minDateStr.split("-");
        // The array has two elements because the "MM-dd" pattern contains exactly one hyphen.
        return strs;
    }

    /**
     * 显示发送任务
     * 
     * @param v
     */
    public void showSendTaskView(View v) {
        // X goes from 0.7 to 0.0 of the view's own width, so the view starts shifted right by 70%
        // and slides back to its laid-out position; Y stays at 0.
        TranslateAnimation mshowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.7f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mshowAction.setDuration(300);
        // Fill-after keeps the end transform once the 300 ms run finishes; without it the view
        // would jump back to its starting offset.
        mshowAction.setFillAfter(true);
        v.startAnimation(mshowAction);
    }

    /**
     * 隐藏发送任务
     * 
     * @param v
     */
    public void hideSendTaskView(View v) {
        // Reverse of the show animation: X moves from the laid-out position to 70% of the width to
        // the right, and fill-after holds it there.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.7f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(300);
        mHiddenAction.setFillAfter(true);
        v.startAnimation(mHiddenAction);
    }

    /**
     * 获取整改后图片列表
     * 
     * @param isRectification
     */
    public void requestPicList(String inspectDate,Boolean isRectification, String pageIndex, int pageSize) {
        // Caller supplies date, reform flag and paging, passed through as given; app, org and user
        // IDs come from ParamUtils.
        ReformPicListParam reformPicListParam = new ReformPicListParam();
        reformPicListParam.setInspectDate(inspectDate);
        reformPicListParam.setAppId(ParamUtils.getAppId());
        reformPicListParam.setReform(isRectification);
        reformPicListParam.setOrgId(ParamUtils.getOrgId());
        reformPicListParam.setUserId(ParamUtils.getUserId());
        reformPicListParam.setPageIndex(pageIndex);
        reformPicListParam.setPageSize(pageSize);
        // The reply is parsed into PeformPicListDto and handed on as is; on failure only the
        // message reaches the view and the no-network flag is dropped.
        HttpRequestUtils.postHttpData(reformPicListParam,
                HttpUtils.requestReformPicList(),
                new ICallBack<PeformPicListDto>() {

                    @Override
                    public void success(PeformPicListDto obj) {
                        if (mSelfExamineImgView != null) {
                            mSelfExamineImgView.picListSuccess(obj);
                        }
                    }

                    @Override
                    public void fail(String errMsg, boolean isNoNetWork) {
                        if (mSelfExamineImgView != null) {
                            mSelfExamineImgView.picListFail(errMsg);
                        }
                    }
                }, PeformPicListDto.class);
    }
    
    /**
     * 查询监控视频信息
     * @param videoId
     * @param queryFiveInfoCallbackV2
     */
    public void queryFiveInfo(String videoId,IFiveInfo.QueryFiveInfoCallbackV2 queryFiveInfoCallbackV2){
        // The video component is looked up by name on every call; when it is unavailable the
        // method returns without invoking the callback, so the caller gets no answer.
        MonitorVideoInterface videoInterface = (MonitorVideoInterface) ImplerControl
                .getInstance().getImpl("MonitorVideoConstant",
                        "MonitorVideoInterface", null);
        if (videoInterface != null) {
            IFiveInfo iFiveInfo = videoInterface.getFiveInfo();
            QueryFiveInfoParamsV2 infoParamsV2 = new QueryFiveInfoParamsV2();
            infoParamsV2.setAppId(AppSystem.getInstance().getAppId());
            infoParamsV2.setId(videoId);
            // The org ID is read from the "orgId" entry of the appId.xml asset through the common
            // AppSystem, while the app ID above comes from a different AppSystem class.
            infoParamsV2.setOrgId(com.jh.common.app.application.AppSystem.getInstance().readXMLFromAssets("appId.xml",  "orgId"));
            infoParamsV2.setUserId(ILoginService.getIntance().getLastUserId());
            iFiveInfo.queryFiveInfoV2(infoParamsV2, queryFiveInfoCallbackV2);
        }
    }
}
