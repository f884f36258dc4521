/*
 * Holds the parameters of a shop goods list query: store, role, app and category filters, a stock
 * flag, an optional price range, paging, sort field and direction, and an area code. Values are
 * only stored and returned; nothing is checked here.
 */
package com.jh.shopgoodslistcomponent.dto;

import java.io.Serializable;

public class ShopGoodsReqMainDTO implements Serializable{

	private String StoreId;
	
	private String RoleName;
	
	private String AppId;
	
	private String CategoryId;
	
	private boolean IsHasStock;
	
	/**
	 * Boxed Double, so an unset bound can stay null, unlike the int fields, which default to 0.
	 */
	private Double MinPrice;
	
	private Double MaxPrice;
	
	/**
	 * PageIndex and PageSize are 0 until set, and no range is enforced on them.
	 */
	private int PageIndex;
	
	private int PageSize;
	
	private int FieldSort;// 1：时间排序 ; 2：销量排序
	
	private String OrderState;// ASC：升序；DESC：降序
	
	private String areaCode;
	
	public String getStoreId() {
		return StoreId;
	}

	public void setStoreId(String storeId) {
		StoreId = storeId;
	}

	public String getRoleName() {
		return RoleName;
	}

	public void setRoleName(String roleName) {
		RoleName = roleName;
	}

	public String getAppId() {
		return AppId;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public String getCategoryId() {
		return CategoryId;
	}

	public void setCategoryId(String categoryId) {
		CategoryId = categoryId;
	}

	public boolean isIsHasStock() {
		return IsHasStock;
	}

	public void setIsHasStock(boolean isHasStock) {
		IsHasStock = isHasStock;
	}

	public Double getMinPrice() {
		return MinPrice;
	}

	public void setMinPrice(Double minPrice) {
		MinPrice = minPrice;
	}

	public Double getMaxPrice() {
		return MaxPrice;
	}

	public void setMaxPrice(Double maxPrice) {
		MaxPrice = maxPrice;
	}

	public int getPageIndex() {
		return PageIndex;
	}

	public void setPageIndex(int pageIndex) {
		PageIndex = pageIndex;
	}

	public int getPageSize() {
		return PageSize;
	}

	public void setPageSize(int pageSize) {
		PageSize = pageSize;
	}

	public int getFieldSort() {
		return FieldSort;
	}

	public void setFieldSort(int fieldSort) {
		FieldSort = fieldSort;
	}

	/**
	 * getOrder and setOrder read and write the OrderState field, so a field-based serializer such
	 * as Gson emits the key OrderState, not Order.
	 */
	public String getOrder() {
		return OrderState;
	}

	public void setOrder(String order) {
		OrderState = order;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	
	
}
