/*
 * Holds five string values. The only constructor takes four of them, so Java adds no no-argument
 * constructor and every instance must be built with those four.
 */
package com.jh.einfo.settledIn.net.req;

public class ReqGetElevatorStatusListBean {

	private String Id;
	private String FromGroupId;
	private String UserId;
	private String OperateTypeId;
	private String ModuleCode;

	/**
	 * ModuleCode is not a parameter here, so it stays null until setModuleCode is called.
	 */
	public ReqGetElevatorStatusListBean(String id, String fromGroupId,
			String userId, String operateTypeId) {
		super();
		this.Id = id;
		this.FromGroupId = fromGroupId;
		this.UserId = userId;
		this.OperateTypeId = operateTypeId;
	}

	public String getId() {
		return Id;
	}

	/**
	 * The parameter has the same name as the field, so the this. prefix is what makes the
	 * assignment reach the field. The other setters in this class rely on it in the same way.
	 */
	public void setId(String Id) {
		this.Id = Id;
	}

	public String getFromGroupId() {
		return FromGroupId;
	}

	public void setFromGroupId(String FromGroupId) {
		this.FromGroupId = FromGroupId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String UserId) {
		this.UserId = UserId;
	}

	public String getOperateTypeId() {
		return OperateTypeId;
	}

	public void setOperateTypeId(String OperateTypeId) {
		this.OperateTypeId = OperateTypeId;
	}

	public String getModuleCode() {
		return ModuleCode;
	}

	public void setModuleCode(String ModuleCode) {
		this.ModuleCode = ModuleCode;
	}
}
