/*
 * Wraps four HTTP requests for a footprint map screen and routes each outcome to its own pair of
 * methods on the ImapManagerCallBack passed at construction. Every request carries the app and org
 * ids from ParamUtils, some also send the logged-in user id, and the remaining fields come from
 * the caller. The three footprint requests treat a null response, or one not marked completed, as
 * a failure and forward its exception message or an empty string. The department list request
 * forwards any response, null included, to its success method.
 */
package com.jh.precisecontrolcom.patrolnew.model;

import android.text.TextUtils;

import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.patrolnew.callback.ImapManagerCallBack;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetDepartmentListDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetEmployeeTaskStatDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetFootPrintUserCountDto;
import com.jh.precisecontrolcom.patrolnew.net.dto.GetLastFootPrintDto;
import com.jh.precisecontrolcom.patrolnew.net.params.GetDepartmentListParams;
import com.jh.precisecontrolcom.patrolnew.net.params.GetEmployeeTaskStatParams;
import com.jh.precisecontrolcom.patrolnew.net.params.GetFootPrintUserCountParams;
import com.jh.precisecontrolcom.patrolnew.net.params.GetLastFootPrintParams;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;

public class MapGetLastFootPrintModel {

	/**
	 * Must be non-null: every response path calls into it without a check.
	 */
	private ImapManagerCallBack callBack;

	public MapGetLastFootPrintModel(ImapManagerCallBack imapCallBack) {
		this.callBack = imapCallBack;
	}

	/**
	 *  根据区域获取每个人最新足迹
	 */
	public void getLastFootPrint(String AreaCode,String DepartmentId){
		GetLastFootPrintParams param  = new GetLastFootPrintParams();
		param.setAppId(ParamUtils.getAppId());
		param.setOrgId(ParamUtils.getOrgId());
		// Area code and department id are set only when non-empty, so blank filters leave those
		// parameters unset rather than set to empty strings.
		if(!TextUtils.isEmpty(AreaCode))
			param.setAreaCode(AreaCode);
		if(!TextUtils.isEmpty(DepartmentId))
			param.setDepartmentId(DepartmentId);
		HttpRequestUtils.postHttpData(param, HttpUrls.getLastFootPrintUrl(), new ICallBack<GetLastFootPrintDto>() {
			@Override
			public void success(GetLastFootPrintDto obj) {
				if (obj != null && obj.isCompleted()){
					callBack.success(obj);
				}else {
					callBack.fail(obj == null ? "" : obj.getExceptionMsg());
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				// Transport failures reach the same fail method as an uncompleted response, and
				// the no-network flag is not passed on.
				callBack.fail(errMsg);
			}
		}, GetLastFootPrintDto.class);
	}

	/**
	 * 获取人员足迹详情
	 */
	public void getFootPrintDetail(String chooseUserId){
		GetEmployeeTaskStatParams  params = new GetEmployeeTaskStatParams();
		params.setAppId(ParamUtils.getAppId());
		params.setOrgId(ParamUtils.getOrgId());
		params.setLoginUserId(ParamUtils.getUserId());
		params.setChooseUserId(chooseUserId);
		HttpRequestUtils.postHttpData(params, HttpUrls.getEmployeeTaskStatUrl(),
				new ICallBack<GetEmployeeTaskStatDto>() {
			@Override
			public void success(GetEmployeeTaskStatDto obj) {
				// Success also needs non-null data and a non-null task list, so
				// getFootPrintDetailSuccess can read the task list without its own null checks.
				if (obj != null && obj.getCompleted() && obj.getData()!=null &&obj.getData().getTaskList()!=null){
					callBack.getFootPrintDetailSuccess(obj);
				}else {
					callBack.getFootPrintDetailFail(obj == null ? "" : obj.getExceptionMsg());
				}
			}

			@Override
			public void fail(String errMsg, boolean isNoNetWork) {
				callBack.getFootPrintDetailFail(errMsg);
			}
		}, GetEmployeeTaskStatDto.class);
	}

	/**
	 * 地图选择区域根据区域编码查询人数、选择部门根据部门id查询人数
	 */
	public void getFootPrintUserCount(String DepartmentName,String AreaCode,String DepartmentId,String SearchUserName ){
		GetFootPrintUserCountParams  params = new GetFootPrintUserCountParams();
		params.setAppId(ParamUtils.getAppId());
		params.setOrgId(ParamUtils.getOrgId());
		// Unlike getLastFootPrint, all four filters are set exactly as given, empty or null
		// included.
		params.setDepartmentName(DepartmentName);
		params.setAreaCode(AreaCode);
		params.setDepartmentId(DepartmentId);
		params.setSearchUserName(SearchUserName);
		HttpRequestUtils.postHttpData(params,  HttpUrls.GetFootPrintUserCountUrl(),
				new ICallBack<GetFootPrintUserCountDto>() {
					@Override
					public void success(GetFootPrintUserCountDto obj) {
						if (obj != null && obj.isIsCompleted()){
							callBack.getFootPrintUserCountSuccess(obj);
						}else {
							callBack.getFootPrintUserCountFail(obj == null ? "" : obj.getExceptionMsg());
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						callBack.getFootPrintUserCountFail(errMsg);
					}
				}, GetFootPrintUserCountDto.class);
	}


	public void getDepartmentList(){
		GetDepartmentListParams  params = new GetDepartmentListParams();
		params.setAppId(ParamUtils.getAppId());
		params.setOrgId(ParamUtils.getOrgId());
		params.setLoginUserId(ParamUtils.getUserId());
		HttpRequestUtils.postHttpData(params,  HttpUrls.GetDepartmentList(),
				new ICallBack<GetDepartmentListDto>() {
					@Override
					public void success(GetDepartmentListDto obj) {
						// No completion or null check here; the callback receives the response as
						// it arrives.
						callBack.getDepartmentListSuccess(obj);
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						callBack.getDepartmentListFail(errMsg);
					}
				}, GetDepartmentListDto.class);
	}

}
