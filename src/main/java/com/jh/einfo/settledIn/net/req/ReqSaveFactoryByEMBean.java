/*
 * Holds the factory and installation details of one device record (codes, dates and company names)
 * along with ids for the caller and entity. No constructor is declared, so every field starts as
 * null and gets a value only through its setter. Getters return the stored string unchanged.
 */
package com.jh.einfo.settledIn.net.req;

public class ReqSaveFactoryByEMBean {
	private String ManagerEntityId;
	private String FromGroupId;
	private String OperateTypeId;

	public String getManagerEntityId() {
		return ManagerEntityId;
	}

	public void setManagerEntityId(String managerEntityId) {
		ManagerEntityId = managerEntityId;
	}

	public String getFromGroupId() {
		return FromGroupId;
	}

	public void setFromGroupId(String fromGroupId) {
		FromGroupId = fromGroupId;
	}

	public String getOperateTypeId() {
		return OperateTypeId;
	}

	public void setOperateTypeId(String operateTypeId) {
		OperateTypeId = operateTypeId;
	}

	private String Id;
	private String FactoryCode; // 出厂编号
	/**
	 * Both dates in this class are kept as free-form strings. No date type or format check is
	 * applied, so the caller decides the format and this object passes it through as given.
	 */
	private String LeaveFactoryDate; // 出厂日期
	private String Manufacturer; // 制造单位
	private String TransformCompany; // 改造单位
	private String InstallCompany; // 安装单位
	private String InstallDate; // 安装日期
	private String AppId;
	private String UserId;

	public String getId() {
		return Id;
	}

	/**
	 * The parameter names from here on match the field names exactly, so the this. prefix is
	 * required for each assignment to reach the field rather than the parameter.
	 */
	public void setId(String Id) {
		this.Id = Id;
	}

	public String getFactoryCode() {
		return FactoryCode;
	}

	public void setFactoryCode(String FactoryCode) {
		this.FactoryCode = FactoryCode;
	}

	public String getLeaveFactoryDate() {
		return LeaveFactoryDate;
	}

	public void setLeaveFactoryDate(String LeaveFactoryDate) {
		this.LeaveFactoryDate = LeaveFactoryDate;
	}

	public String getManufacturer() {
		return Manufacturer;
	}

	public void setManufacturer(String Manufacturer) {
		this.Manufacturer = Manufacturer;
	}

	public String getTransformCompany() {
		return TransformCompany;
	}

	public void setTransformCompany(String TransformCompany) {
		this.TransformCompany = TransformCompany;
	}

	public String getInstallCompany() {
		return InstallCompany;
	}

	public void setInstallCompany(String InstallCompany) {
		this.InstallCompany = InstallCompany;
	}

	public String getInstallDate() {
		return InstallDate;
	}

	public void setInstallDate(String InstallDate) {
		this.InstallDate = InstallDate;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String AppId) {
		this.AppId = AppId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String UserId) {
		this.UserId = UserId;
	}

}
