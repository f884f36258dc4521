/*
 * Loads the employee file list for an IEmployeeFileListView through one of two endpoints. Both
 * treat a null or empty list the same as a server failure, calling setState(true,false); a
 * transport failure passes isNoNetWork instead. getFileListData takes the user id and account from
 * the login service and reads a role flag from the response. getFileListDataNew posts the store id
 * and a certificate type code, then derives an admin flag from the response code.
 */
package com.jh.employeefiles.presenter;

import android.content.Context;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.employeefiles.inter.IEmployeeFileListView;
import com.jh.employeefiles.model.FileListModel;
import com.jh.employeefiles.tasks.req.GetEmployeeListByEntityIdReq;
import com.jh.employeefiles.tasks.req.ListFileReq;
import com.jh.employeefiles.tasks.res.FileListRes;
import com.jh.employeefiles.tasks.res.GetEmployeeListByEntityIdRes;
import com.jh.employeefiles.utils.HttpUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.HttpUtil;

import java.util.List;

public class EmployeeFileListPresent {
	private IEmployeeFileListView view;
	private Context context;
	public EmployeeFileListPresent(IEmployeeFileListView view, Context context) {
		super();
		this.view = view;
		this.context = context;
	}
	/**
	 * The request is built from the login user id, orgId, account, storeId and showType, in that
	 * order.
	 */
	public void getFileListData(String orgId, String storeId,int showType){
		HttpUtil.getHttpData(new ListFileReq(ILoginService.getIntance()
				.getLoginUserId(), orgId, ILoginService.getIntance()
				.getAccount(), storeId, showType), HttpUtils.getFileListUrl(),
				new ICallBack<FileListRes>() {

					@Override
					public void success(FileListRes obj) {
						if (obj.getIsSuccess()) {
							List<FileListModel> list = obj.getList();
							// The list is shown only when it has at least one element, so an empty
							// successful response displays the same state as a failure.
							if (list != null && list.size() > 0) {
								view.setState(false,false);
								// The boolean passed with the list is the role flag returned by
								// the server.
								view.refrushData(list, obj.isRole());
							}else{
								view.setState(true,false);
							}

						}else{
							view.setState(true,false);
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						view.setState(true,isNoNetWork);
						
					}
				}, FileListRes.class);
	}

	/**
	 * The storeId is sent as the entity id; which certificate type is listed depends on
	 * certifTypeCode.
	 */
	public void getFileListDataNew(String storeId,String certifTypeCode){
		GetEmployeeListByEntityIdReq params = new GetEmployeeListByEntityIdReq();
		//entityId
		params.setEntityId(storeId);
		//证书类型
		params.setCertifTypeCode(certifTypeCode);
		//userId
		params.setUserId(ContextDTO.getCurrentUserId());
		HttpRequestUtils.postHttpData(params, HttpUtils.getEmployeeListByEntityIdUrl(),
				new com.jh.jhtool.netwok.callbacks.ICallBack<GetEmployeeListByEntityIdRes>() {

					@Override
					public void success(GetEmployeeListByEntityIdRes obj) {
						if (obj.isIsSuccess()) {
							List<GetEmployeeListByEntityIdRes.DataBean> list = obj.getData();
							if (list != null && list.size() > 0) {
								view.setState(false,false);
								// Calling equals on the literal means a null response code counts
								// as non-admin instead of throwing. Only an exact "admin" gives
								// true.
								if("admin".equals(obj.getCode())){
									view.refrushDataNew(list,true);
								}
								else{
									view.refrushDataNew(list,false);
								}
							}else{
								view.setState(true,false);
							}

						}else{
							view.setState(true,false);
						}
					}

					@Override
					public void fail(String errMsg, boolean isNoNetWork) {
						view.setState(true,isNoNetWork);

					}
				}, GetEmployeeListByEntityIdRes.class);
	}
}
