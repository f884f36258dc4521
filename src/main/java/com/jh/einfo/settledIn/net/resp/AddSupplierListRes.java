/*
 * Holds a supplier response: a list of SupplierList items, a numeric total count, and a status
 * code, a boolean success flag and a message, all behind plain accessors.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.entity.SupplierList;

import java.util.List;

public class AddSupplierListRes {

	private List<SupplierList> supplierList;
	/**
	 * Primitive int, so it reads 0 rather than null when never set, and 0 alone can't tell an
	 * empty result from a missing count.
	 */
	private int totalCount;
	private String Code;
	private boolean IsSuccess;
	private String Message;

	public void setSupplierList(List<SupplierList> supplierList) {
		this.supplierList = supplierList;
	}

	public List<SupplierList> getSupplierList() {
		return this.supplierList;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	public String getCode() {
		return this.Code;
	}

	/**
	 * Named isIsSuccess because "is" is prefixed to the field name IsSuccess; the flag reads false
	 * until set.
	 */
	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}

	public void setMessage(String Message) {
		this.Message = Message;
	}

	public String getMessage() {
		return this.Message;
	}

}
