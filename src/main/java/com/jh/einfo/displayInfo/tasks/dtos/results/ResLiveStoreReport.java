/*
 * Holds a report result: a code, a success flag and a message, plus report information text and a
 * contact telephone string. It does not extend BaseDto. Its success getter is getIsSuccess rather
 * than the isIsSuccess form used by the other results here.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

/**
 * 直播举报信息
 */
public class ResLiveStoreReport {
	private String Code;
	private boolean IsSuccess;
	private String Message;
	private String reportInfo;
	private String reportTel;

	public void setCode(String Code) {
		this.Code = Code;
	}

	public String getCode() {
		return this.Code;
	}

	public void setIsSuccess(boolean IsSuccess) {
		this.IsSuccess = IsSuccess;
	}

	public boolean getIsSuccess() {
		return this.IsSuccess;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public String getMessage() {
		return this.Message;
	}

	public void setReportInfo(String reportInfo) {
		this.reportInfo = reportInfo;
	}

	public String getReportInfo() {
		return this.reportInfo;
	}

	public void setReportTel(String reportTel) {
		this.reportTel = reportTel;
	}

	public String getReportTel() {
		return this.reportTel;
	}

}
