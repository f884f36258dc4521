/*
 * Holds the values for one quality-grade call: string ids and names plus a list of Certificates,
 * all reached through plain accessors. No constructor is declared, so Java supplies a no-argument
 * one and every field starts as null. Getters hand back exactly what was last set.
 */
package com.jh.einfo.settledIn.net.req;

import com.jh.einfo.settledIn.entity.Certificates;

import java.util.List;

public class GetQualityGradeReq {

	private String CooperlayOutId; 	// 企业一级ID
	/**
	 * Each id field and its matching name field below are stored independently. Setting
	 * ThreeClassId does not update ThreeClassName, and the same holds for ThreeLevelId and
	 * ThreeLevelName, so callers must keep each pair consistent themselves.
	 */
	private String ThreeClassId; 	// 经营类别
	private String ThreeLevelId; 	// 可经营项目

	private String ThreeClassName; 	// 经营类别
	private String ThreeLevelName; 	// 可经营项目

	public String getCooperlayOutId() {
		return CooperlayOutId;
	}

	public void setCooperlayOutId(String cooperlayOutId) {
		CooperlayOutId = cooperlayOutId;
	}

	public String getThreeClassId() {
		return ThreeClassId;
	}

	public void setThreeClassId(String threeClassId) {
		ThreeClassId = threeClassId;
	}

	public String getThreeLevelId() {
		return ThreeLevelId;
	}

	public void setThreeLevelId(String threeLevelId) {
		ThreeLevelId = threeLevelId;
	}

	public String getModuleId() {
		return ModuleId;
	}

	public void setModuleId(String moduleId) {
		ModuleId = moduleId;
	}

	/**
	 * ModuleId is independent of ModuleCode further down, and each has its own accessor pair.
	 */
	private String ModuleId;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	private String Id;

	/**
	 * Returns the stored list reference itself, so elements the caller adds or removes through it
	 * change this object's list too. It returns null until setCertiList has been called.
	 */
	public List<Certificates> getCertiList() {
		return CertiList;
	}

	public void setCertiList(List<Certificates> certiList) {
		CertiList = certiList;
	}

	private List<Certificates> CertiList;

	public String getFromGroupId() {
		return FromGroupId;
	}

	public void setFromGroupId(String fromGroupId) {
		FromGroupId = fromGroupId;
	}

	private String FromGroupId;
	private String UserId;
	private String OperateTypeId;
	private String ModuleCode;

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

	public String getThreeClassName() {
		return ThreeClassName;
	}

	public void setThreeClassName(String threeClassName) {
		ThreeClassName = threeClassName;
	}

	public String getThreeLevelName() {
		return ThreeLevelName;
	}

	public void setThreeLevelName(String threeLevelName) {
		ThreeLevelName = threeLevelName;
	}
}
