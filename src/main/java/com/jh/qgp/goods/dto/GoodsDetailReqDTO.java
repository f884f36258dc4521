/*
 * Holds the parameters of a goods detail request: commodity, app, freight destination, outer
 * promotion and user, with role and store as optional extras. Values come from one of two
 * constructors or from the setters; there is no no-argument constructor.
 */
package com.jh.qgp.goods.dto;

public class GoodsDetailReqDTO {
	private String commodityId;// 商品id
	private String appId;
	private String freightTo;
	private String outPromotionId;
	private String userId;
	private String roleName;
	private String storeId;

	public String getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(String commodityId) {
		this.commodityId = commodityId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getFreightTo() {
		return freightTo;
	}

	public void setFreightTo(String freightTo) {
		this.freightTo = freightTo;
	}

	public String getOutPromotionId() {
		return outPromotionId;
	}

	public void setOutPromotionId(String outPromotionId) {
		this.outPromotionId = outPromotionId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	/**
	 * Full form that fills every field, including role name and store id.
	 */
	public GoodsDetailReqDTO(String commodityId, String appId, String freightTo, String outPromotionId, String userId,
			String roleName, String storeId) {
		this.commodityId = commodityId;
		this.appId = appId;
		this.freightTo = freightTo;
		this.outPromotionId = outPromotionId;
		this.userId = userId;
		this.roleName = roleName;
		this.storeId = storeId;
	}

	/**
	 * Shorter form for callers without role or store context; roleName and storeId stay null until
	 * their setters are called.
	 */
	public GoodsDetailReqDTO(String commodityId, String appId, String freightTo, String outPromotionId, String userId) {
		this.commodityId = commodityId;
		this.appId = appId;
		this.freightTo = freightTo;
		this.outPromotionId = outPromotionId;
		this.userId = userId;
	}

}
