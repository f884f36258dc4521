/*
 * Loads the signed-in user's own health certificates page by page, and unbinds chosen certificates
 * by exam id. Each result goes back to the view through callbacks, which hide the progress
 * indicator and set the error state. getViewData collects pages in the shared modelList: page 1
 * empties it, later pages add to it, and the whole list goes to the view each time. unBindData
 * leaves modelList unchanged, so the shown list stays the same until the pages are loaded again.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.employeefiles.inter.ISelfHealthCertificateListView;
import com.jh.employeefiles.model.HealthCertificateModel;
import com.jh.employeefiles.tasks.req.ClaimHealthReq;
import com.jh.employeefiles.tasks.req.HealthSelfListReq;
import com.jh.employeefiles.tasks.res.BaseHealthRes;
import com.jh.employeefiles.tasks.res.HealthSelfListRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

import java.util.ArrayList;
import java.util.List;

public class SelfHealthCertificateListPresent {

	private ISelfHealthCertificateListView view;
	private Context context;
	/**
	 * Holds every page loaded so far, and setHealthData always gets this same instance, so the
	 * view sees later appends in it.
	 */
	List<HealthCertificateModel> modelList = new ArrayList<HealthCertificateModel>();
	private String useId;
	private String orgId;
	private String storeId;

	public SelfHealthCertificateListPresent(ISelfHealthCertificateListView view, Context context) {
		this.view = view;
		this.context = context;
		this.useId = useId;
		this.orgId = orgId;
		this.storeId = storeId;
	}

	public void getViewData(final int pageNum) {

		// The page number is sent as text and the page size is fixed at "10"; the user id comes
		// from ContextDTO and the account from the login service.
		HealthSelfListReq req = new HealthSelfListReq(ContextDTO.getUserId(),
				"" + pageNum, "10");
		req.setAppId(AppSystem.getInstance().getAppId());
		req.setAccount(ILoginService.getIntance().getCurrentAccount());

		HttpUtil.getHttpData(
				req,
				HttpUtils.GetClaimListByAccount(),
				new ICallBack<HealthSelfListRes>() {

					@Override
					public void success(HealthSelfListRes obj) {
						view.hiddenProgress();
						if(obj==null){
							view.setState(true,false);
						}else if( obj.isSuccess()){
							view.setState(false,false);
							// Page 1 clears the list so a refresh does not repeat rows. For
							// example, pages 1 and 2 give 20 rows, and loading page 1 again leaves
							// 10.
							if (pageNum==1){
								modelList.clear();
							}
							// When content is null nothing is added, but the view still gets the
							// current list.
							if (obj.getContent()!= null && obj.getContent()!= null) {
								modelList.addAll(obj.getContent());
							}
							view.setHealthData(modelList);

						}else {
							// The server answered but reported failure, so its message is shown
							// and the error state is set without the no-network flag.
							view.showMessage(obj.getMessage());
							view.setState(true,false);
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						view.hiddenProgress();
						view.setState(true,isNoNetWork);
					}
				}, HealthSelfListRes.class);

	}

	/**
	 * Sends the given exam ids with the app id. On success the view is told the unbind worked and
	 * the server's message is shown; on failure it follows the same error path as getViewData.
	 */
	public void unBindData(List<String> examIds) {
		ClaimHealthReq healthReq = new ClaimHealthReq();
		healthReq.setAppId(AppSystem.getInstance().getAppId());
		healthReq.setExamIds(examIds);
		healthReq.setAppId(AppSystem.getInstance().getAppId());
		HttpUtil.getHttpData(healthReq, HttpUtils.DeBindHealInfo(),
				new ICallBack<BaseHealthRes>() {
					@Override
					public void success(BaseHealthRes obj) {
						view.hiddenProgress();
						if(obj==null){
							view.setState(true,false);
						}else if(obj.isSuccess()){
							view.setState(false,false);
							view.setDeBindDataSuccess();
							view.showMessage(obj.getMessage());
						}else {
							view.showMessage(obj.getMessage());
							view.setState(true,false);
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						view.setState(true,isNoNetWork);
						view.hiddenProgress();
					}
				}, BaseHealthRes.class);
	}
}
