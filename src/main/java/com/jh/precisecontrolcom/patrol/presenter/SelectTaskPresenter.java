/*
 * Loads the patrol tasks a user can pick for a store, by one of two routes. requestPatroTaskList
 * posts to one endpoint and hands its ResPatrolTask reply straight to the view.
 * requestPatroTaskListNew queues a GetSelectTask on JHTaskExecutor, then converts the
 * RespatrolTaskNew reply into a ResPatrolTask so the view receives the same type from both routes.
 * Every view call is guarded, so a null view just drops the result.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.electronexamine.api.GetSelectTask;
import com.jh.precisecontrolcom.electronexamine.data.ArrangementTaskParam;
import com.jh.precisecontrolcom.patrol.interfaces.ISelectTaskView;
import com.jh.precisecontrolcom.patrol.model.req.ReqPatrolTask;
import com.jh.precisecontrolcom.patrol.model.res.ResPatrolTask;
import com.jh.precisecontrolcom.patrol.model.res.RespatrolTaskNew;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.IInspectPatrolCallBack;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectTaskPresenter {
    private Context mContext;
    private ISelectTaskView mISelectTaskView;

    public SelectTaskPresenter(Context mContext, ISelectTaskView mISelectTaskView) {
        this.mContext = mContext;
        this.mISelectTaskView = mISelectTaskView;
    }

    public void requestPatroTaskList(String storeId,int taskType){
        ReqPatrolTask reqPatrolTask = new ReqPatrolTask();
        ReqPatrolTask.RequestBean requestBean = new ReqPatrolTask.RequestBean();
        requestBean.setAppId(ParamUtils.getAppId());
        requestBean.setClientType(ParamUtils.getClientType());
        requestBean.setOrgId(ParamUtils.getOrgId());
        requestBean.setUserId(ParamUtils.getUserId());
        requestBean.setStoreId(storeId);
        // The caller's task type is sent as the process type.
        requestBean.setProcessType(taskType);
        reqPatrolTask.setRequest(requestBean);

        HttpRequestUtils.postHttpData(reqPatrolTask, HttpUtils.getPatroTaskList(), new ICallBack<ResPatrolTask>() {
            @Override
            public void success(ResPatrolTask obj) {
                if(mISelectTaskView != null) {
                    mISelectTaskView.selectTaskSuccess(obj);
                }
            }

            @Override
            public void fail(String errMsg, boolean isNoNetWork) {
                if(mISelectTaskView != null) {
                    mISelectTaskView.selectTaskFail(errMsg);
                }
            }
        }, ResPatrolTask.class);
    }

    public void requestPatroTaskListNew(Context context,String storeId,ArrangementTaskParam mArrangementTaskParam) {
        ReqPatrolTask reqPatrolTask = new ReqPatrolTask();
        // Final so the anonymous task's initRequest can read it when the body is built.
        final ReqPatrolTask.RequestBean requestBean = new ReqPatrolTask.RequestBean();
        requestBean.setAppId(ParamUtils.getAppId());
        requestBean.setClientType(ParamUtils.getClientType());
        requestBean.setOrgId(ParamUtils.getOrgId());
        requestBean.setUserId(ParamUtils.getUserId());
        // Unlike the other route, this one also sends the inspect option ids from the arrangement
        // parameter.
        requestBean.setInspectOptionIdList(mArrangementTaskParam.getInspectOptionIds());
        requestBean.setStoreId(storeId);

        GetSelectTask electronListDataTask = new GetSelectTask(context, new IInspectPatrolCallBack<RespatrolTaskNew>() {


            @Override
            public void success(RespatrolTaskNew obj) {
                if(mISelectTaskView != null) {
                    mISelectTaskView.selectTaskSuccess(new_toResPatrolTask(obj));
                }
            }

            @Override
            public void fail(String errMsg) {
                if(mISelectTaskView != null) {
                    mISelectTaskView.selectTaskFail(errMsg);
                }
            }
        },"") {
            @Override
            public String initRequest() {
                // The request body is the bean serialised to JSON by GsonUtils.
                return GsonUtils.format(requestBean);
            }
        };
        // The task runs on the shared executor, so this method returns before any result; the view
        // callbacks fire later.
        JHTaskExecutor.getInstance().addTask(electronListDataTask);
    }

    /**
     * Maps each classification to a ContentBean (its name and id become name and task id) and each
     * of its inspect options to a TaskOpetionListBean (name and option id). For example, one
     * classification holding two options yields one ContentBean whose list has two entries.
     */
    private ResPatrolTask new_toResPatrolTask(RespatrolTaskNew taskNew){
        ResPatrolTask resPatrolTask = new ResPatrolTask();
        // A null reply still yields an object, with no content set.
        if (taskNew != null){
            List<ResPatrolTask.ContentBean> contentBeans = new ArrayList<>();
            for(RespatrolTaskNew.ContentBean contentBeanNew:taskNew.getContent()){
                ResPatrolTask.ContentBean contentBean = new ResPatrolTask.ContentBean();
                contentBean.setName(contentBeanNew.getClassificationName());
                contentBean.setTaskId(contentBeanNew.getClassificationId());

                List<ResPatrolTask.ContentBean.TaskOpetionListBean> taskOpetionListBeans = new ArrayList<>();
                for(RespatrolTaskNew.ContentBean.InspectOptionItemRestListBean taskOpetionListBeanNew:contentBeanNew.getInspectOptionItemRestList()){
                    ResPatrolTask.ContentBean.TaskOpetionListBean taskOpetionListBean = new ResPatrolTask.ContentBean.TaskOpetionListBean();
                    taskOpetionListBean.setName(taskOpetionListBeanNew.getInspectOptionName());
                    taskOpetionListBean.setOptionId(taskOpetionListBeanNew.getInspectOptionId());
                    taskOpetionListBeans.add(taskOpetionListBean);
                    // The same list is set on every pass, so after the loop the bean holds all its
                    // options; a classification with no options never gets the list set.
                    contentBean.setTaskOpetionList(taskOpetionListBeans);
                }

                contentBeans.add(contentBean);
            }

            resPatrolTask.setContent(contentBeans);
        }
        // Marked successful in every case, since this is only called from the success callback.
        resPatrolTask.setIsSuccess(true);
        return resPatrolTask;
    }
}
