/*
 * Describes an item's VIP promotion: VIP status and level, discount intensity and its
 * descriptions, store discount text, available price, purchase limit and cold-chain flag, plus app
 * and user ids. It only stores values and has no logic of its own.
 */
package com.jh.qgp.goods.dto;

public class VipPromotion {
	/**
	 * 是否是Vip
	 */
	private boolean IsVip;
	/**
	 * Vip等级对应名称 ,无等级未""
	 */
	private String VipLevelDesc;
	/**
	 * Vip优惠力度,非Vip未null
	 */
	private String Intensity;
	/**
	 * 是否Vip
	 */
	private boolean IsVipActive;
	/**
	 * 是否vip独享价格
	 */
	private boolean IsVipPrice;
	/**
	 * vip折扣描述
	 */
	private String VipDiscountDesc;
	/**
	 * 商家优惠描述
	 */
	private String StoreVipDiscountDesc;
	/**
	 *可用价格
	 */
	private double AvailablePrice;
	/**
	 *限购数量

	 */
	private String PurchaseLimitNumber;

	/**
	 * 是否生鲜商品
	 */
	private boolean IsColdChain;

	public boolean isColdChain() {
		return IsColdChain;
	}

	public void setColdChain(boolean coldChain) {
		IsColdChain = coldChain;
	}

	public String getStoreVipDiscountDesc() {
		return StoreVipDiscountDesc;
	}

	public void setStoreVipDiscountDesc(String storeVipDiscountDesc) {
		StoreVipDiscountDesc = storeVipDiscountDesc;
	}

	public boolean isVipPrice() {
		return IsVipPrice;
	}

	public void setVipPrice(boolean vipPrice) {
		IsVipPrice = vipPrice;
	}

	/**
	 * AvailablePrice is a primitive double, so a value that was never set reads as 0.0.
	 */
	public double getAvailablePrice() {
		return AvailablePrice;
	}

	public void setAvailablePrice(double availablePrice) {
		AvailablePrice = availablePrice;
	}

	/**
	 * The purchase limit is kept as a string, so a null or empty value has to be handled before
	 * any numeric use.
	 */
	public String getPurchaseLimitNumber() {
		return PurchaseLimitNumber;
	}

	public void setPurchaseLimitNumber(String purchaseLimitNumber) {
		PurchaseLimitNumber = purchaseLimitNumber;
	}

	/**
	 * 应用Id
	 */
	private String AppId;
	/**
	 * 用户Id
	 */
	private String UserId;

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public String getVipLevelDesc() {
		return VipLevelDesc;
	}

	public void setVipLevelDesc(String vipLevelDesc) {
		VipLevelDesc = vipLevelDesc;
	}

	/**
	 * The boolean getters mix getIs and is prefixes, for example getIsVip beside isVipPrice and
	 * isColdChain.
	 */
	public boolean getIsVip() {
		return IsVip;
	}

	public void setIsVip(boolean isVip) {
		IsVip = isVip;
	}

	/**
	 * Intensity is text rather than a number, and it is null for non-VIP users, so a null check
	 * has to come before any parsing.
	 */
	public String getIntensity() {
		return Intensity;
	}

	public void setIntensity(String intensity) {
		Intensity = intensity;
	}

	public boolean getIsVipActive() {
		return IsVipActive;
	}

	public void setIsVipActive(boolean isVipActive) {
		IsVipActive = isVipActive;
	}

	public String getVipDiscountDesc() {
		return VipDiscountDesc;
	}

	public void setVipDiscountDesc(String vipDiscountDesc) {
		VipDiscountDesc = vipDiscountDesc;
	}
}
