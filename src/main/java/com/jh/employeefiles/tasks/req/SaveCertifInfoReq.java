/*
 * Request body for saving one certificate, with fields named like the keys in the sample JSON
 * above. The date fields are plain strings; the sample shows ISO 8601 timestamps with an offset,
 * but the class neither parses nor formats them. Apart from the boolean IsForever, every field
 * stays null until set. Setting one field never changes another, so combinations such as IsForever
 * together with an end date are stored as given.
 */
package com.jh.employeefiles.tasks.req;

// {
// "Id": "276b7769-73e5-400c-9d42-8c424ffe8a95",
// "UserOrCompanyId": "75fb79e1-9638-428c-af5e-dfbfca1638d3",
// "CertifTypeCode": "101",
// "PublishDate": "2017-10-18T15:26:08.9880449+08:00",
// "PublishAuthority": "string",
// "IsForever": true,
// "StartProfileDate": "2017-10-18T15:26:08.9880449+08:00",
// "EndProfileDate": "2017-10-18T15:26:08.9880449+08:00",
// "CertifCode": "string",
// "CertifeMainImage": "welcome1.jpg",
// "CertifeImages": "welcome1.jpg",
// "OtherContent": "string",
// "CertifeState": "审核通过",
// "InvalidReason": "无效原因",
// "SubId": "75fb79e1-9638-428c-af5e-dfbfca1638d3"
// }

public class SaveCertifInfoReq {
	/**
	 * Id : // 证件唯一标识
	 * UserOrCompanyId : // 个人或公司Id
	 * CertifTypeCode : // 证件类型
	 * PublishDate : // 发证日期
	 * PublishAuthority : // 发证机构
	 * IsForever : // 是否永久
	 * StartProfileDate : // 有效日期起始
	 * EndProfileDate : // 有效日期结束
	 * CertifCode : // 证件编号
	 * CertifeMainImage : // 封面Id
	 * CertifeImages : // 图片Id数组，逗号分割
	 * OtherContent : // 其他信息
	 * CertifeState : // 证件当前状态
	 * InvalidReason : // 未过原因
	 * SubId : // 用户Id
	 */

	private String Id;
	/**
	 * Per the doc comment, this holds the id of either a person or a company.
	 */
	private String UserOrCompanyId;
	private String CertifTypeCode;
	private String PublishDate;
	private String PublishAuthority;
	/**
	 * A primitive boolean, so it is false until set and cannot be left empty.
	 */
	private boolean IsForever;
	/**
	 * Start and end of the valid period as strings; nothing checks that the start comes before the
	 * end.
	 */
	private String StartProfileDate;
	private String EndProfileDate;
	private String CertifCode;
	private String CertifeMainImage;
	/**
	 * Per the doc comment, several image ids joined by commas in one string; callers do the
	 * joining and splitting.
	 */
	private String CertifeImages;
	private String OtherContent;
	/**
	 * Free text for the current state of the certificate; no set of allowed values is enforced.
	 */
	private String CertifeState;
	/**
	 * Per the doc comment, the reason the certificate did not pass; it is stored no matter what
	 * the state is.
	 */
	private String InvalidReason;
	private String SubId;

	public String getId() {
		return Id;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public String getUserOrCompanyId() {
		return UserOrCompanyId;
	}

	public void setUserOrCompanyId(String UserOrCompanyId) {
		this.UserOrCompanyId = UserOrCompanyId;
	}

	public String getCertifTypeCode() {
		return CertifTypeCode;
	}

	public void setCertifTypeCode(String CertifTypeCode) {
		this.CertifTypeCode = CertifTypeCode;
	}

	public String getPublishDate() {
		return PublishDate;
	}

	public void setPublishDate(String PublishDate) {
		this.PublishDate = PublishDate;
	}

	public String getPublishAuthority() {
		return PublishAuthority;
	}

	public void setPublishAuthority(String PublishAuthority) {
		this.PublishAuthority = PublishAuthority;
	}

	/**
	 * The getter name puts "is" in front of the field name IsForever, which gives isIsForever.
	 */
	public boolean isIsForever() {
		return IsForever;
	}

	public void setIsForever(boolean IsForever) {
		this.IsForever = IsForever;
	}

	public String getStartProfileDate() {
		return StartProfileDate;
	}

	public void setStartProfileDate(String StartProfileDate) {
		this.StartProfileDate = StartProfileDate;
	}

	public String getEndProfileDate() {
		return EndProfileDate;
	}

	public void setEndProfileDate(String EndProfileDate) {
		this.EndProfileDate = EndProfileDate;
	}

	public String getCertifCode() {
		return CertifCode;
	}

	public void setCertifCode(String CertifCode) {
		this.CertifCode = CertifCode;
	}

	public String getCertifeMainImage() {
		return CertifeMainImage;
	}

	public void setCertifeMainImage(String CertifeMainImage) {
		this.CertifeMainImage = CertifeMainImage;
	}

	public String getCertifeImages() {
		return CertifeImages;
	}

	public void setCertifeImages(String CertifeImages) {
		this.CertifeImages = CertifeImages;
	}

	public String getOtherContent() {
		return OtherContent;
	}

	public void setOtherContent(String OtherContent) {
		this.OtherContent = OtherContent;
	}

	public String getCertifeState() {
		return CertifeState;
	}

	public void setCertifeState(String CertifeState) {
		this.CertifeState = CertifeState;
	}

	public String getInvalidReason() {
		return InvalidReason;
	}

	public void setInvalidReason(String InvalidReason) {
		this.InvalidReason = InvalidReason;
	}

	public String getSubId() {
		return SubId;
	}

	public void setSubId(String SubId) {
		this.SubId = SubId;
	}
}
