/*
 * Adds five string fields with getter and setter pairs on top of what BaseDto provides. Each value
 * is stored and returned unchanged and stays null until it is set.
 */
package com.jh.einfo.settledIn.net.req;

import com.jh.einfo.settledIn.net.BaseDto;

/**
 * None of BaseDto's members is called or referenced here; whatever it declares is simply inherited
 * alongside the five fields below.
 */
public class ReqStoreBaseInfoNew extends BaseDto{
	private String Id;
	private String FromGroupId;
	private String UserId;
	private String OperateTypeId;
	private String ModuleCode;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getFromGroupId() {
		return FromGroupId;
	}

	public void setFromGroupId(String fromGroupId) {
		FromGroupId = fromGroupId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getOperateTypeId() {
		return OperateTypeId;
	}

	public void setOperateTypeId(String operateTypeId) {
		OperateTypeId = operateTypeId;
	}

	public String getModuleCode() {
		return ModuleCode;
	}

	public void setModuleCode(String moduleCode) {
		ModuleCode = moduleCode;
	}
}
