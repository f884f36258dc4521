/*
 * Maps numeric store-audit states 0 to 3 to enum constants, each with a Chinese status label.
 * getStoreAuditTypte turns a code into a constant and valueOf turns a code into its label. They
 * handle unknown codes differently.
 */
package com.jh.einfo.utils;

public enum StoreAuditType {
	//0 未完成 1审核中 2 已通过 3 不通过待修改
	UNFINISHED(0, "未完成"), AUDITING(1, "审核中"), COMPLETE(2, "已通过"), NON_APPROVAL(
			3, "审核不通过,待修改");

	private StoreAuditType(int state, String value) {
		this.value = value;
		this.state = state;
	}

	private String value;
	private int state;

	public int getState() {
		return this.state;
	}

	/**
	 * Enum constants are shared across the whole app, so these setters change the state or label
	 * for every user of that constant.
	 */
	public void setState(int state) {
		this.state = state;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @param type
	 *            0 未完成 1审核中 2 已通过 3 不通过
	 */
	public static StoreAuditType getStoreAuditTypte(int type) {
		if (type == 0) {
			return UNFINISHED;
		} else if (type == 1) {
			return AUDITING;
		} else if (type == 2) {
			return COMPLETE;
		} else if (type == 3) {
			return NON_APPROVAL;
		} else {
			// Unknown codes, for example 7 or -1, resolve to UNFINISHED rather than null.
			return UNFINISHED;
		}

	}

	/**
	 * @param type
	 *            0 未完成 1审核中 2 已通过 3 不通过
	 */
	public static String valueOf(int type) {

		String value = "";
		// Unlike getStoreAuditTypte, an unknown code here gives "" instead of the UNFINISHED
		// label.
		switch (type) {
		case 0:
			value = UNFINISHED.getValue();
			break;
		case 1:
			value = AUDITING.getValue();
			break;
		case 2:
			value = COMPLETE.getValue();
			break;
		case 3:
			value = NON_APPROVAL.getValue();
			break;
		}
		return value;

	}
}
