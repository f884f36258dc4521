/*
 * Holds one commodity from a shop goods list reply, filled by Gson from JSON keys that match its
 * capitalized field names, and turns its raw prices into display strings. getRealPriceRemoveZero
 * picks the price actually charged, either DiscountPrice or a value derived from Price and
 * Intensity. getPriceRemoveZero picks the price shown beside it, either Price or MarketPrice. Both
 * format their result through NumberUtils.getShowPrice.
 */
package com.jh.shopgoodslistcomponent.dto;

import android.text.TextUtils;

import com.jh.qgp.utils.NumberUtils;

import java.io.Serializable;

public class CommodityListDTO implements Serializable {
	/**
	 * Gson with default settings matches JSON keys to these field names exactly, so renaming a
	 * field leaves it unfilled after parsing.
	 */
	private String AppId;
	private String AppName;
	private String Name;
	private String Pic;
	private double DiscountPrice;// -1 为没有活动
	private String MarketPrice;
	private double Price;
	private String Id;
	private double Intensity;
	private int LimitBuyEach;
	private int LimitBuyTotal;
	private int SurplusLimitBuyTotal;
	private boolean IsActiveCrowdfunding;
	private int State;
	private String RealPrice;
	private int Stock;
	/**
	 * CommodityVIPPriceBean is itself Serializable, so this DTO can still be serialized with a VIP
	 * price attached.
	 */
	private CommodityVIPPriceBean CommodityVIPPrice;

	/**
	 * 0 - 不支持到店自提, 1 - 支持到店自提
	 */
	private int IsEnableSelfTake;
	
	public CommodityVIPPriceBean getCommodityVIPPrice() {
		return CommodityVIPPrice;
	}

	public void setCommodityVIPPrice(CommodityVIPPriceBean commodityVIPPrice) {
		CommodityVIPPrice = commodityVIPPrice;
	}

	public String getAppId() {
		return AppId;
	}

	public int getIsEnableSelfTake() {
		return IsEnableSelfTake;
	}

	public void setIsEnableSelfTake(int isEnableSelfTake) {
		IsEnableSelfTake = isEnableSelfTake;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public String getAppName() {
		return AppName;
	}

	public void setAppName(String appName) {
		AppName = appName;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

	public double getDiscountPrice() {
		return DiscountPrice;
	}

	public void setDiscountPrice(double discountPrice) {
		DiscountPrice = discountPrice;
	}

	public String getMarketPrice() {
		return MarketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		MarketPrice = marketPrice;
	}

	public double getPrice() {
		return Price;
	}

	public void setPrice(double price) {
		Price = price;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public double getIntensity() {
		return Intensity;
	}

	public void setIntensity(double intensity) {
		Intensity = intensity;
	}

	public int getLimitBuyEach() {
		return LimitBuyEach;
	}

	public void setLimitBuyEach(int limitBuyEach) {
		LimitBuyEach = limitBuyEach;
	}

	public int getLimitBuyTotal() {
		return LimitBuyTotal;
	}

	public void setLimitBuyTotal(int limitBuyTotal) {
		LimitBuyTotal = limitBuyTotal;
	}

	public int getState() {
		return State;
	}

	public void setState(int state) {
		State = state;
	}

	public int getStock() {
		return Stock;
	}

	public void setStock(int stock) {
		Stock = stock;
	}

	public int getSurplusLimitBuyTotal() {
		return SurplusLimitBuyTotal;
	}

	public void setSurplusLimitBuyTotal(int surplusLimitBuyTotal) {
		SurplusLimitBuyTotal = surplusLimitBuyTotal;
	}

	public boolean isIsActiveCrowdfunding() {
		return IsActiveCrowdfunding;
	}

	public void setIsActiveCrowdfunding(boolean isActiveCrowdfunding) {
		IsActiveCrowdfunding = isActiveCrowdfunding;
	}

	/**
	 * When DiscountPrice holds anything but exactly -1, it is formatted directly; for example, 5.5
	 * shows as the formatted 5.5 whatever Price is. Otherwise Price and Intensity are turned into
	 * strings, passed to NumberUtils.getRealPriceForSale, and that result is formatted.
	 */
	public String getRealPriceRemoveZero() {
		String price;
		if (DiscountPrice != -1) {
			price = NumberUtils.getShowPrice(DiscountPrice);
		} else {
			String intensity = String.valueOf(Intensity);
			String Price = String.valueOf(this.Price);
			double salePrice = NumberUtils.getRealPriceForSale(Price, intensity);
			price = NumberUtils.getShowPrice(salePrice);
		}
		return price;
	}

	/**
	 * Returns the formatted Price when a discount is set or Intensity is neither 10 nor 0, so
	 * DiscountPrice -1 with Intensity 8 shows Price. DiscountPrice -1 with Intensity 10 or 0 shows
	 * MarketPrice parsed by NumberUtils.strToDoulbe, or null when MarketPrice is null.
	 */
	public String getPriceRemoveZero() {
		if (DiscountPrice != -1
				|| (!TextUtils.isEmpty(String.valueOf(Intensity)) && (Intensity != 10 && Intensity != 0))) {
			return NumberUtils.getShowPrice(Price);
		} else {
			if (MarketPrice != null)
				return NumberUtils.getShowPrice(NumberUtils
						.strToDoulbe(MarketPrice));
			else
				return null;
		}
	}

	public String getRealPrice() {
		return RealPrice;
	}

	public void setRealPrice(String realPrice) {
		RealPrice = realPrice;
	}

}
