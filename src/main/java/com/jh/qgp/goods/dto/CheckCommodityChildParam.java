/*
 * Carries the parameters for checking a set of commodities: app, store, user, role, promotion type
 * and group ids, plus a list of commodity and stock id pairs.
 */
package com.jh.qgp.goods.dto;

import java.util.List;

public class CheckCommodityChildParam {

	private String EsAppId;
	private String StoreId;
	private String UserID;
	private int PromotionType;
	private String DiyGroupId;
	private String RoleName;

	private List<CommodityIdAndStockIdNew> CommodityIdsList;

	public String getEsAppId() {
		return EsAppId;
	}

	public void setEsAppId(String esAppId) {
		EsAppId = esAppId;
	}

	public String getRoleName() {
		return RoleName;
	}

	public void setRoleName(String roleName) {
		RoleName = roleName;
	}

	public String getStoreId() {
		return StoreId;
	}

	public void setStoreId(String storeId) {
		StoreId = storeId;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public int getPromotionType() {
		return PromotionType;
	}

	public void setPromotionType(int promotionType) {
		this.PromotionType = promotionType;
	}

	public String getDiyGroupId() {
		return DiyGroupId;
	}

	public void setDiyGroupId(String diyGroupId) {
		this.DiyGroupId = diyGroupId;
	}

	/**
	 * These accessors use the name CommodityIdAndStockIds while reading and writing the
	 * CommodityIdsList field.
	 */
	public List<CommodityIdAndStockIdNew> getCommodityIdAndStockIds() {
		return CommodityIdsList;
	}

	public void setCommodityIdAndStockIds(List<CommodityIdAndStockIdNew> commodityIdAndStockIds) {
		this.CommodityIdsList = commodityIdAndStockIds;
	}

}
