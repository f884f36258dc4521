/*
 * Builds service endpoint URLs by reading a base address from AddressConfig under a fixed key and
 * appending a service path. Most methods use the "IuStoreAddress" base; the others read
 * "RipxbAddress", "UGMAddress" or "WidelyOrganizationAddress". Nothing is cached, so every call
 * reads the configured address again and reflects any change to it.
 */
package com.jh.intelligentcommunicate.utils;

import com.jh.common.app.application.AddressConfig;

/**
 * httpUtils类
 */

public class HttpUtils {
	/* 资讯服务地址 */
	public static String getIuStoreAddress() {
		return AddressConfig.getInstance().getAddress("IuStoreAddress");
	}

	/* 文件服务地址 */
	public static String getFileServerAddress() {
		return AddressConfig.getInstance().getAddress("FileServerAddress");
	}

	public static String getPatrolCheckRipxAddress() {
		return AddressConfig.getInstance().getAddress("RipxbAddress");
	}

	public static String releaseConvey() {
		// The path is appended with no separator, so the configured base must already end with
		// whatever separator the service path needs; the same holds for the other store paths.
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/ReleaseConvey";
	}

	public static String getChooseNotice() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/GetCondition";
	}

	public static String getChooseConditonUrl() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/GetBookBlockList";
	}

	/**
	 * Produces the same URL as getNoticeDetailsStoreList.
	 */
	public static String receiveReleaseList() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/ReceiveReleaseList";
	}

	public static String setCommunicateState() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/ReleaseOper";
	}

	public static String getReleaseDetail() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/ReleaseDetail";
	}

	public static String getReleaseList() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/ReleaseList";
	}

	/**
	 * Produces the same URL as reSendNoticeToStore.
	 */
	public static String submitAgainRelease() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/AgainRelease";
	}

	public static String getAreaInfoListByConfig() {
		// Unlike the store paths, this one inserts "/" itself between the base and the path.
		return getPatrolCheckRipxAddress() + "/" + "api/UserManage/GetAreaInfoListByConfig";
	}

	public static String getChoosePeopleList() {
		// Reads its base address directly rather than through a helper method, as
		// getChoosePeopleReslutList also does.
		String url = AddressConfig.getInstance().getAddress("UGMAddress");
		return url + "AppGroupUserQuerySV/GetNotificationCount";

	}

	public static String getPartWithForm() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.BP.DictionaryManageBP.svc/GetRoleByAppOpers";
	}

	/* 选择好参与人员后的查询列表接口 */
	public static String getChoosePeopleReslutList() {
		String url = AddressConfig.getInstance().getAddress("WidelyOrganizationAddress");
		return url + "ugm.api/AppGroupUserQuerySV/GetUsersByGroupId";

	}

	/* 通知详情的人员接收列表接口 */
	public static String getNoticeDetailsPeopleList() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/PersonReceiveReleaseList";
	}

	/* 通知详情的门店接收列表接口 */
	public static String getNoticeDetailsStoreList() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/ReceiveReleaseList";
	}

	/* 重发发布通知给人员 */
	public static String reSendNoticeToPeople() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/PersonAgainRelease";
	}

	/* 重发发布通知给门店 */
	public static String reSendNoticeToStore() {
		return getIuStoreAddress() + "Pelmedor.AMP.Store.SV.ReleaseSV.svc/AgainRelease";
	}
}
