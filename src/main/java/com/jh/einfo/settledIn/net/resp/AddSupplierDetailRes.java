/*
 * Holds a supplier-type response: a list of SupplierTypeList items, a total count, and a status
 * code, success flag and message. Every field is set and read through plain accessors with no
 * checks or defaults, so each one stays null until its setter runs.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.entity.SupplierTypeList;

import java.util.List;

public class AddSupplierDetailRes {

	private List<SupplierTypeList> supplierTypeList;
	/**
	 * totalCount and IsSuccess are strings here, not a number and a boolean, so a caller must
	 * parse them before counting or testing success.
	 */
	private String totalCount;
	private String Code;
	private String IsSuccess;
	private String Message;

	public void setSupplierTypeList(List<SupplierTypeList> supplierTypeList) {
		this.supplierTypeList = supplierTypeList;
	}

	public List<SupplierTypeList> getSupplierTypeList() {
		return this.supplierTypeList;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}

	public String getTotalCount() {
		return this.totalCount;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	public String getCode() {
		return this.Code;
	}

	public void setIsSuccess(String IsSuccess) {
		this.IsSuccess = IsSuccess;
	}

	public String getIsSuccess() {
		return this.IsSuccess;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public String getMessage() {
		return this.Message;
	}

}
