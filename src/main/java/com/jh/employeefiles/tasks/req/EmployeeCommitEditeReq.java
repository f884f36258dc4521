/*
 * Request body that wraps one certificate record in its certificate member. CertificateBean holds
 * only string fields, covering the certificate and the person it belongs to. Nothing is checked
 * when a field is set, and any field left unset stays null.
 */
package com.jh.employeefiles.tasks.req;

public class EmployeeCommitEditeReq {

	/**
	 * certificate : {"Id":"","AppId":"","CertificateCode":"","CertificateTypeId":"","IssueDate":"","Picture":"",
	 * "UserId":"","UserName":"","SubId":""}
	 */

	private CertificateBean certificate;


	public CertificateBean getCertificate() {
		return certificate;
	}

	public void setCertificate(CertificateBean certificate) {
		this.certificate = certificate;
	}

	/**
	 * Beyond the documented keys, the bean also carries CertificateId and CertificateType.
	 * CertificateType holds the type as text and CertificateTypeId its id; each is set on its own.
	 */
	public static class CertificateBean {
		/**
		 * Id : // 唯一标识
		 * AppId : // 应用Id
		 * CertificateCode : //证件编号
		 * CertificateTypeId : //证件类型
		 * IssueDate : //发证日期
		 * Picture : //图片
		 * UserId : //人员Id
		 * UserName : //人员名称
		 * SubId : //课程Id


		 "CertificateType": "string",    //证件类型
		 */
		private String Id;
		private String AppId;

		/**
		 * CertificateId is a separate field from Id; setting one does not change the other.
		 */
		public String getCertificateId() {
			return CertificateId;
		}

		public void setCertificateId(String certificateId) {
			CertificateId = certificateId;
		}

		private String CertificateId;
		private String CertificateCode;
		private String CertificateTypeId;
		private String IssueDate;
		private String Picture;
		private String UserId;
		private String UserName;
		private String SubId;
		private String CertificateType;

		public String getId() {
			return Id;
		}

		public void setId(String Id) {
			this.Id = Id;
		}

		public String getAppId() {
			return AppId;
		}

		public void setAppId(String AppId) {
			this.AppId = AppId;
		}

		public String getCertificateCode() {
			return CertificateCode;
		}

		public void setCertificateCode(String CertificateCode) {
			this.CertificateCode = CertificateCode;
		}

		public String getCertificateType() {
			return CertificateType;
		}

		public void setCertificateType(String CertificateType) {
			this.CertificateType = CertificateType;
		}

		public String getCertificateTypeId() {
			return CertificateTypeId;
		}

		public void setCertificateTypeId(String CertificateTypeId) {
			this.CertificateTypeId = CertificateTypeId;
		}

		public String getIssueDate() {
			return IssueDate;
		}

		public void setIssueDate(String IssueDate) {
			this.IssueDate = IssueDate;
		}

		public String getPicture() {
			return Picture;
		}

		public void setPicture(String Picture) {
			this.Picture = Picture;
		}

		public String getUserId() {
			return UserId;
		}

		public void setUserId(String UserId) {
			this.UserId = UserId;
		}

		public String getUserName() {
			return UserName;
		}

		public void setUserName(String UserName) {
			this.UserName = UserName;
		}

		public String getSubId() {
			return SubId;
		}

		public void setSubId(String SubId) {
			this.SubId = SubId;
		}
	}
}
