/*
 * Drives the patrol task chooser: it fetches the task titles for one store, tracks which options
 * the user ticks, and posts the ticked set as an event on submit. setParameData must run before
 * getHttpData and goToSubmite, since both use the stored store id. Each setSelectData call updates
 * the shared selection list and then recomputes whether the submit button is enabled, so the
 * button follows the list.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.interfaces.IPatrolChoseTask;
import com.jh.precisecontrolcom.patrol.model.req.ReqPatrolChooseTaskTitle;
import com.jh.precisecontrolcom.patrol.model.res.ResPatrolChooseTaskTitle;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolinterface.event.PatrolCheckTaskEvent;
import com.jh.precisecontrolinterface.model.OptionCheck;

import java.util.ArrayList;
import java.util.List;

/***
 * 巡查选择任务
 */
public class PatrolChoseTaskPresenter implements IPatrolChoseTask.IPatrolChoseTaskPresenter {
    private IPatrolChoseTask.IPatrolChoseTaskView mView;
    private Context context;
    private String storeId;
    /**
     * Options currently ticked, in the order they were ticked; no option appears twice because
     * additions check contains first.
     */
    private List<OptionCheck> mSelectData;

    public PatrolChoseTaskPresenter(IPatrolChoseTask.IPatrolChoseTaskView mView, Context context) {
        this.mView = mView;
        this.context = context;
        mSelectData = new ArrayList<>();
    }

    /****
     * 上个界面传来的参数
     * @param storeId
     */
    @Override
    public void setParameData(String storeId) {
        this.storeId = storeId;
    }

    /****
     * 请求网络数据
     */
    @Override
    public void getHttpData() {
        mView.showProgressDialg(null);
        ReqPatrolChooseTaskTitle reqPatrolChooseTaskTitle = new ReqPatrolChooseTaskTitle();
        reqPatrolChooseTaskTitle.setStoreId(storeId);
        // Process type, type, client type and role type are sent as fixed values on every request
        // from this screen.
        reqPatrolChooseTaskTitle.setProcessType(0);
        reqPatrolChooseTaskTitle.setType(6);
        reqPatrolChooseTaskTitle.setAppId(AppSystem.getInstance().getAppId());
        reqPatrolChooseTaskTitle.setUserId(ILoginService.getIntance().getLastUserId());
        reqPatrolChooseTaskTitle.setOrgId(ContextDTO.getInstance().getLoginOrg());

        reqPatrolChooseTaskTitle.setClientType(1);
        reqPatrolChooseTaskTitle.setRoleType(0);
        HttpRequestUtils.postHttpData(reqPatrolChooseTaskTitle, HttpUtils.getPatrolChooseTaskTitle(), new com.jh.jhtool.netwok.callbacks.ICallBack<ResPatrolChooseTaskTitle>() {
            @Override
            public void success(ResPatrolChooseTaskTitle obj) {

                // Only a successful reply with at least one title fills the list; a null,
                // unsuccessful or empty reply takes the empty-state path with the no-network flag
                // false.
                if (obj != null && obj.isIsSuccess() && obj.getContent() != null && obj.getContent().size() > 0){
                    mView.setViewState(false,false);
                    mView.setPatorlTilteList(obj.getContent());
                }else{
                    mView.setViewState(true,false);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                // The network flag from the transport is passed through so the view can tell a
                // missing connection from other failures.
                mView.setViewState(true,isNoNetWork);
            }
        }, ResPatrolChooseTaskTitle.class);
    }

    /***
     * 处理任务选择事务
     *
     * @param obj
     */
    @Override
    public void setSelectData(OptionCheck obj) {
        String id = obj.getOptionTaskId();
        // contains and remove use OptionCheck equality, so re-sending the same selected option
        // does not add it twice and deselecting an option not in the list changes nothing.
        if (obj.isSelect() && !mSelectData.contains(obj)) {
            mSelectData.add(obj);
        }
        if (!obj.isSelect() && mSelectData.contains(obj)) {
            mSelectData.remove(obj);
        }

        checkBtnState(obj);
    }

    @Override
    public void goToSubmite() {
        EventControler.getDefault().post(new PatrolCheckTaskEvent(mSelectData,storeId));
        mView.finishAct();
    }

    /**
     * btn的状态
     *
     * @param obj
     */
    private void checkBtnState(OptionCheck obj) {
        // A just-ticked option enables submit at once; otherwise the list size decides, so
        // unticking the only selected option leaves size 0 and disables the button.
        if (obj != null && obj.isSelect())
            mView.setBtnSubmitClick(true);
        else {
            mView.setBtnSubmitClick(mSelectData.size() > 0);
        }
    }
}
