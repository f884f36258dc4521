/*
 * Holds a single StoreId string, read and written through plain accessors.
 */
package com.jh.einfo.settledIn.net.req;

public class GetStoreLocationReq {

	private String StoreId;

	public String getStoreId() {
		return StoreId;
	}

	public void setStoreId(String storeId) {
		StoreId = storeId;
	}
}
