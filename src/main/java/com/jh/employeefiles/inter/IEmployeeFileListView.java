/*
 * Contract a file-list screen fulfils: a presenter pushes rows as FileListModel or
 * GetEmployeeListByEntityIdRes.DataBean lists, each with an isLoadMore flag, and reports error and
 * no-network state.
 */
package com.jh.employeefiles.inter;

import com.jh.employeefiles.model.FileListModel;
import com.jh.employeefiles.tasks.res.GetEmployeeListByEntityIdRes;

import java.util.List;

public interface IEmployeeFileListView {

	/**
	 * 刷新数据
	 * @param entrys
	 * @param isLoadMore
	 */
	public void refrushData(List<FileListModel> entrys,boolean isLoadMore);
	public void refrushDataNew(List<GetEmployeeListByEntityIdRes.DataBean> entrys, boolean isLoadMore);

	/**
	 * 设置状态
	 * @param isHasError
	 * @param isNoNet
	 */
	public void setState(boolean isHasError,boolean isNoNet);
}
