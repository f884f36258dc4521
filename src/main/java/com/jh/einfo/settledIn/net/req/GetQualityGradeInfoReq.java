/*
 * Holds a set of string values for one quality-grade info call, each read and written through a
 * getter and setter pair that stores or returns the value without checks or conversion. Every
 * field starts as null and stays null until its setter or the five-argument constructor assigns
 * it.
 */
package com.jh.einfo.settledIn.net.req;

public class GetQualityGradeInfoReq {

	private String BusinessTime;
	private String CooperlayOutId; 	// 企业一级ID
	private String FromGroupId;
	/**
	 * IsOneLevel is kept as a String rather than a boolean, so any text the caller sets passes
	 * through unchanged and no yes/no form is enforced here.
	 */
	private String IsOneLevel;

	private String LevelId; 		// 经营类别

	public String getCooperlayOutId() {
		return CooperlayOutId;
	}
	public void setCooperlayOutId(String cooperlayOutId) {
		CooperlayOutId = cooperlayOutId;
	}
	public String getIsOneLevel() {
		return IsOneLevel;
	}
	public void setIsOneLevel(String isOneLevel) {
		IsOneLevel = isOneLevel;
	}
	public String getLevelId() {
		return LevelId;
	}
	public void setLevelId(String levelId) {
		LevelId = levelId;
	}

	public GetQualityGradeInfoReq() {
	}
	/**
	 * Fills only Id, AppId, UserId, OperateTypeId and ModuleId. BusinessTime, CooperlayOutId,
	 * FromGroupId, IsOneLevel, LevelId and ModuleCode stay null until their own setters run.
	 */
	public GetQualityGradeInfoReq(String id, String appId, String userId, String operateTypeId,
                                  String moduleId) {
		super();
		Id = id;
		AppId = appId;
		UserId = userId;
		OperateTypeId = operateTypeId;
		ModuleId = moduleId;
	}
	public String getModuleId() {
		return ModuleId;
	}
	public void setModuleId(String moduleId) {
		ModuleId = moduleId;
	}

	/**
	 * ModuleId and ModuleCode below are separate fields, and setting one never changes the other.
	 */
	private String ModuleId;

	public String getFromGroupId() {
		return FromGroupId;
	}

	public String getBusinessTime() {
		return BusinessTime;
	}

	public void setBusinessTime(String businessTime) {
		BusinessTime = businessTime;
	}

	public void setFromGroupId(String fromGroupId) {
		FromGroupId = fromGroupId;
	}

	private String Id;
	private String AppId;
	private String UserId;
	private String OperateTypeId;
	private String ModuleCode;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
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
