/*
 * Requests one page of the manager task list and reports the outcome to a TaskManagerView. A reply
 * flagged successful goes to taskMangerSuccess, while an unsuccessful reply's message or a
 * transport error goes to taskManagerError.
 */
package com.jh.precisecontrolcom.selfexamination.presenter;

import android.content.Context;

import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.interfaces.TaskManagerView;
import com.jh.precisecontrolcom.selfexamination.model.req.ReqTaskManger;
import com.jh.precisecontrolcom.selfexamination.model.res.ResTaskManger;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

/**
 * 管理端任务管理列表类
 * 
 *
 */
public class TaskMangerPresenter {
	
	private Context mContext;
	
	/**
	 * May be null; each callback checks it before use.
	 */
	private TaskManagerView mTaskMangerView;
	
	public TaskMangerPresenter(Context context,TaskManagerView view){
		mContext = context;
		mTaskMangerView = view;
	}
	
	/**
	 * 请求任务管理列表
	 */
	public void requestTaskManger(final int taskStatus,final int publishType, final int pageNo){
		ReqTaskManger reqTaskManger = new ReqTaskManger();
		reqTaskManger.setTaskStatus(taskStatus);
		reqTaskManger.setPublishType(publishType);
		reqTaskManger.setPageNo(pageNo);
		// Page size is fixed at 20, so callers step through results by pageNo at 20 rows per page.
		reqTaskManger.setPageSize(20);
		reqTaskManger.setAppId(ParamUtils.getAppId());
		reqTaskManger.setOrgId(ParamUtils.getOrgId());
		// The user id comes from the login service, while app and org ids come from ParamUtils.
		reqTaskManger.setUserId(ILoginService.getIntance().getLoginUserId());
		// Both values passed to setConnectTimeout on the returned request are 30 * 1000 = 30000
		// ms.
		HttpRequestUtils.postHttpData(reqTaskManger, HttpUtils.requestGetComInspectTaskManagerList(), new ICallBack<ResTaskManger>() {
			@Override
			public void success(ResTaskManger obj) {
				// The reply is used without a null check, and isIsSuccess alone decides which view
				// method runs.
				if(obj.isIsSuccess()){
					if(mTaskMangerView != null){
						mTaskMangerView.taskMangerSuccess(obj);
					}
				}else{
					if(mTaskMangerView != null){
						mTaskMangerView.taskManagerError(obj.getMessage());
					}	
				}
			}

			@Override
			public void fail(String error, boolean isNetError) {
				if(mTaskMangerView != null){
					mTaskMangerView.taskManagerError(error);
				}
			}
		}, ResTaskManger.class).setConnectTimeout(30 * 1000, 30 * 1000);
	}
}
