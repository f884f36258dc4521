/*
 * Parameters for listing files for a user, organization, account and store, plus an int showType.
 * The constructor sets all five, and the setters can change any of them later.
 */
package com.jh.employeefiles.tasks.req;

public class ListFileReq {
	private String userId;
	private String orgId;
	private String userAccount;
	private String storeId;
	private int showType;
	/**
	 * Nothing is checked or given a default, so null strings and any showType value are stored as
	 * passed.
	 */
	public ListFileReq(String userId, String orgId, String userAccount, String storeId, int ShowType) {
		this.userId = userId;
		this.orgId = orgId;
		this.userAccount = userAccount;
		this.storeId = storeId;
		this.showType = ShowType;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUserId() {
		return userId;
	}
	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}
	public String getOrgId() {
		return orgId;
	}
	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}
	public String getUserAccount() {
		return userAccount;
	}
	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}
	public String getStoreId() {
		return storeId;
	}

	public int getShowType() {
		return showType;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}
}
