/*
 * Loads and saves a user's work-entry records for an IEmployeeHEntryEditView. The two loaders
 * fetch records with HttpUtil.getHttpData, then set the view's state flags and refresh its list.
 * The two submitters send one record, dismiss the view's dialog whatever the outcome, and then
 * either report success or show a failure toast. The userId, orgId and storeId given to the
 * constructor feed the first three methods. submitEntryDataNew instead takes the user id as a
 * parameter and posts through HttpRequestUtils.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.employeefiles.R;
import com.jh.employeefiles.inter.IEmployeeHEntryEditView;
import com.jh.employeefiles.tasks.req.EmployeeEntryListReq;
import com.jh.employeefiles.tasks.req.EmployeeEntrySubmitReq;
import com.jh.employeefiles.tasks.req.GetWorkExperienceListReq;
import com.jh.employeefiles.tasks.req.SaveWorkExperienceReq;
import com.jh.employeefiles.tasks.res.EmployeeEntryListRes;
import com.jh.employeefiles.tasks.res.EmployeeEntrySubmitRes;
import com.jh.employeefiles.tasks.res.GetWorkExperienceListRes;
import com.jh.employeefiles.tasks.res.SaveWorkExperienceRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

public class EmployeeEntryEditPresent {
	private IEmployeeHEntryEditView view;
	private Context context;
	private String userId;
	private String storeId;
	private String orgId;
	/**
	 * The parameter order is view, context, userId, orgId, storeId, so callers must not swap the
	 * two trailing ids.
	 */
	public EmployeeEntryEditPresent(IEmployeeHEntryEditView view, Context context, String userId,String orgId,String storeId) {
		super();
		this.view = view;
		this.userId = userId;
		this.context = context;
		this.storeId = storeId;
		this.orgId = orgId;
	}
	
	/**
	 * Requests the list for the stored user, org and store. A successful response sets
	 * setState(false,false) and then passes the list on. A server-reported failure sets
	 * setState(true,false). A transport failure passes isNoNetWork as the second flag, so the view
	 * can tell a missing network apart from other errors.
	 */
	public void getEntryList(){
		EmployeeEntryListReq requst = new EmployeeEntryListReq(userId,orgId,storeId);
		HttpUtil.getHttpData(requst, HttpUtils.getEmployeeEntryListUrl(), new ICallBack<EmployeeEntryListRes>(){

			@Override
			public void success(EmployeeEntryListRes obj) {
				if (obj.getIsSuccess()){
					// The state is reset before the list is handed over, so the view leaves its
					// error or empty display first.
					view.setState(false,false);
					view.refreshEntryList(obj.getList());
					
				}else {
					view.setState(true,false);
				}
				
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				view.setState(true,isNoNetWork);
				
			}
			
		}, EmployeeEntryListRes.class);
	}
	
	
	/**
	 * Sends only the stored userId to the work-experience endpoint; the state handling matches
	 * getEntryList, but the data goes to refreshEntryListNew.
	 */
	public void getEntryListNew(){
		GetWorkExperienceListReq requst = new GetWorkExperienceListReq();
		requst.setUserId(userId);
		HttpUtil.getHttpData(requst, HttpUtils.getWorkExperienceListUrl(), new ICallBack<GetWorkExperienceListRes>(){

			@Override
			public void success(GetWorkExperienceListRes obj) {
				if (obj.isIsSuccess()){
					view.setState(false,false);
					view.refreshEntryListNew(obj.getData());		
				}else {
					view.setState(true,false);
				}
				
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				view.setState(true,isNoNetWork);
				
			}
			
		}, GetWorkExperienceListRes.class);
		
	}
	/**
	 * The orgId sent is this parameter, not the field given to the constructor. The end date is
	 * read from the TextView at call time.
	 */
	public void submitEntryData(String editWorkNameSt,
			String editStartDateSt, TextView editEndDate, String orgId,
			String workId){
		EmployeeEntrySubmitReq requst = new EmployeeEntrySubmitReq();
		EmployeeEntrySubmitReq.RequestDto req = new EmployeeEntrySubmitReq.RequestDto();
		req.setUserId(userId);
		// TextUtils.isEmpty is true for null or "", so either case is replaced by the fixed
		// all-zero id string; any other workId is sent unchanged.
		req.setWorkId(TextUtils.isEmpty(workId)?"00000000-0000-0000-0000-000000000000":workId);
		req.setOrgId(orgId);
		req.setStartTime(editStartDateSt);
		req.setStoreId(storeId);
		req.setWorkCompany(editWorkNameSt);
		// Trimming drops surrounding spaces, so a field holding only blanks is sent as an empty
		// string.
		req.setEndTime(editEndDate.getText().toString().trim());
		requst.setRequestDto(req);
		HttpUtil.getHttpData(requst, HttpUtils.getEmployeeEntryEdit(), new ICallBack<EmployeeEntrySubmitRes>() {
			
			@Override
			public void success(EmployeeEntrySubmitRes obj) {
				// The dialog is dismissed before the result is checked, so it closes on success
				// and on failure alike.
				view.disMissDialog();
				if (obj.getIsSuccess()){
					view.onSaveSuccess();
				}else {
					// A server-reported failure shows the same string resource as a network
					// failure, so the user cannot tell the two apart.
					BaseToast.show(context, R.string.emoloy_entry_edit_fail);
				}
				
			}
			
			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				view.disMissDialog();
				BaseToast.show(context, R.string.emoloy_entry_edit_fail);
				
			}
		}, EmployeeEntrySubmitRes.class);
		
	}
	
	/**
	 * Unlike submitEntryData, the user id comes from the UserId argument rather than the stored
	 * field. The request goes out as a POST through HttpRequestUtils, whose callback type is a
	 * different ICallBack from the one the other methods use.
	 */
	public void submitEntryDataNew(String CompanyName,String StartTime,String EndTime,String UserId){
		SaveWorkExperienceReq params = new SaveWorkExperienceReq();
		params.setCompanyName(CompanyName);
		params.setStartTime(StartTime);
		params.setEndTime(EndTime);
		params.setUserId(UserId);
		//当前登录用户的id
		params.setSubId(ILoginService.getIntance().getLastUserId());
		HttpRequestUtils.postHttpData(params, HttpUtils.getSaveWorkExperienceUrl(),
				new com.jh.jhtool.netwok.callbacks.ICallBack<SaveWorkExperienceRes>() {

					@Override
					public void success(SaveWorkExperienceRes obj) {
						view.disMissDialog();
						if (obj.isIsSuccess()){
							view.onSaveSuccess();
						}else {
							BaseToast.show(context, R.string.emoloy_entry_edit_fail);
						}
					}
					
					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						view.disMissDialog();
						BaseToast.show(context, R.string.emoloy_entry_edit_fail);
					}
				}, SaveWorkExperienceRes.class);
		
	}
}
