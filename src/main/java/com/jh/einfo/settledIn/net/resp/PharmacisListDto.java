/*
 * Holds a qualification-certificate response. It carries a message, success flag, code, detail
 * text, a total count kept as a string, and a list of Pharmacis records. Each record describes a
 * person's certificate profile (ids, names, role, start and end dates, validity and state) and
 * holds a list of CertImg entries that pair a certificate type name with an image URL. All values,
 * dates included, are kept as strings with no parsing or checks.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

/**
 * 查看资质证照
 * 
 * @ClassName PharmacisListDto
 * 
 */
public class PharmacisListDto {
	private String Message;
	/**
	 * Its accessors are isSuccess and setSuccess, so JavaBeans-style tools see a property named
	 * success rather than IsSuccess.
	 */
	private boolean IsSuccess;
	private String Code;
	private String Detail;
	/**
	 * Kept as a string, so it must be parsed before use as a number, and it is null when the
	 * response never set it.
	 */
	private String TotalCount;
	private List<Pharmacis> Data;

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public boolean isSuccess() {
		return IsSuccess;
	}

	public void setSuccess(boolean success) {
		IsSuccess = success;
	}

	public String getCode() {
		return Code;
	}

	public void setCode(String code) {
		Code = code;
	}

	public String getDetail() {
		return Detail;
	}

	public void setDetail(String detail) {
		Detail = detail;
	}

	public String getTotalCount() {
		return TotalCount;
	}

	public void setTotalCount(String totalCount) {
		TotalCount = totalCount;
	}

	public List<Pharmacis> getData() {
		return Data;
	}

	public void setData(List<Pharmacis> data) {
		Data = data;
	}

	/**
	 * Pharmacis is an inner class, not a static one, so code that constructs it directly needs an
	 * enclosing PharmacisListDto instance, as in outer.new Pharmacis().
	 */
	public class Pharmacis {

		private String UserId;
		private String EndProfileDateStr;//资质到期日期
		private String OrgId;
		private String UserName;
		private String CertifTypeName;
		private String IconPath;
		private String StartProfileDate;
		private String RoleName;
		/**
		 * EndProfileDate and EndProfileDateStr are separate strings, and nothing here derives one
		 * from the other, so each must be set on its own.
		 */
		private String EndProfileDate;
		private String ValidityDate;
		private String State;
		/**
		 * Certificate images for this record; the list stays null until setCertImgList runs.
		 */
		private List<CertImg> CertImgList;

		public String getEndProfileDateStr() {
			return EndProfileDateStr;
		}

		public void setEndProfileDateStr(String endProfileDateStr) {
			EndProfileDateStr = endProfileDateStr;
		}

		public String getUserId() {
			return UserId;
		}

		public void setUserId(String userId) {
			UserId = userId;
		}

		public String getOrgId() {
			return OrgId;
		}

		public void setOrgId(String orgId) {
			OrgId = orgId;
		}

		public String getUserName() {
			return UserName;
		}

		public void setUserName(String userName) {
			UserName = userName;
		}

		public String getCertifTypeName() {
			return CertifTypeName;
		}

		public void setCertifTypeName(String certifTypeName) {
			CertifTypeName = certifTypeName;
		}

		public String getIconPath() {
			return IconPath;
		}

		public void setIconPath(String iconPath) {
			IconPath = iconPath;
		}

		public String getStartProfileDate() {
			return StartProfileDate;
		}

		public void setStartProfileDate(String startProfileDate) {
			StartProfileDate = startProfileDate;
		}

		public String getRoleName() {
			return RoleName;
		}

		public void setRoleName(String roleName) {
			RoleName = roleName;
		}

		public String getEndProfileDate() {
			return EndProfileDate;
		}

		public void setEndProfileDate(String endProfileDate) {
			EndProfileDate = endProfileDate;
		}

		public String getValidityDate() {
			return ValidityDate;
		}

		public void setValidityDate(String validityDate) {
			ValidityDate = validityDate;
		}

		public String getState() {
			return State;
		}

		public void setState(String state) {
			State = state;
		}

		public List<CertImg> getCertImgList() {
			return CertImgList;
		}

		public void setCertImgList(List<CertImg> certImgList) {
			CertImgList = certImgList;
		}
	}

	/**
	 * Also an inner class, so creating one directly needs an enclosing PharmacisListDto instance
	 * as well.
	 */
	public class CertImg {

		private String CertifTypeName;
		private String CertImgUrl;

		public String getCertifTypeName() {
			return CertifTypeName;
		}

		public void setCertifTypeName(String certifTypeName) {
			CertifTypeName = certifTypeName;
		}

		public String getCertImgUrl() {
			return CertImgUrl;
		}

		public void setCertImgUrl(String certImgUrl) {
			CertImgUrl = certImgUrl;
		}

	}

}
