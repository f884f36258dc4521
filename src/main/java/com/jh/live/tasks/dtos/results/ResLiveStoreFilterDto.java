/*
 * Holds the option groups for a store filter, plus a success flag and a message. Nine groups
 * (business state, category, area, nearby, grade, market, trade area, food index and features)
 * each use the same four fields: a text, a show flag, an int index and a list of options, all set
 * and read independently through plain accessors. Area options use ResLiveStoreFilterAreaData,
 * while the other eight groups use ResLiveStoreFilterKeyValue. Unset flags read false, indexes
 * read 0 and lists read null.
 */
package com.jh.live.tasks.dtos.results;

import com.jh.live.tasks.dtos.BaseDto;

import java.util.List;

public class ResLiveStoreFilterDto extends BaseDto {

	private String businessStateName;

	/**
	 * The show flag is a separate boolean from the option list, so a group can be marked to show
	 * while its list is still null or empty; readers that iterate the list need their own null
	 * check.
	 */
	private boolean businessStateShow;

	/**
	 * A plain int with no link to the data list; nothing checks that it falls within the list's
	 * size, so an index of 5 with a three-item list is stored as is.
	 */
	private int businessStateIndex;

	private List<ResLiveStoreFilterKeyValue> businessStateData;

	private String categoryName;

	private boolean categoryShow;

	private int categoryIndex;

	private List<ResLiveStoreFilterKeyValue> categoryData;

	private String areaName;

	private boolean areaShow;

	private int areaIndex;

	/**
	 * Unlike the other groups, area options use ResLiveStoreFilterAreaData, so code that handles
	 * every group's data as ResLiveStoreFilterKeyValue lists must treat this one separately.
	 */
	private List<ResLiveStoreFilterAreaData> areaData;

	private String nearbyName;

	private boolean nearbyShow;

	private int nearbyIndex;

	private List<ResLiveStoreFilterKeyValue> nearbyData;

	private String gradeName;

	private boolean gradeShow;

	private int gradeIndex;

	private List<ResLiveStoreFilterKeyValue> gradeData;

	private String marketName;

	private boolean marketShow;

	private int marketIndex;

	private List<ResLiveStoreFilterKeyValue> marketData;

	private String tradeAreaName;

	private boolean tradeAreaShow;

	private int tradeAreaIndex;

	private List<ResLiveStoreFilterKeyValue> tradeAreaData;
	
	private String foodIndexName;

	private boolean foodIndexShow;

	private int foodIndexIndex;

	private List<ResLiveStoreFilterKeyValue> foodIndexData;
	
	/**
	 * This group's text field lacks the "Name" suffix the other groups use, so its accessors are
	 * getFeaturesRelat and setFeaturesRelat.
	 */
	private String featuresRelat;

	private boolean featuresRelatShow;

	private int featuresRelatIndex;

	private List<ResLiveStoreFilterKeyValue> featuresRelatData;
	
	/**
	 * Two accessor pairs read and write this one field: isIsSuccess/setIsSuccess (bean property
	 * "isSuccess") and isSuccess/setSuccess (bean property "success"). Both getters always return
	 * the same value, and whichever setter runs last decides it.
	 */
	private boolean IsSuccess;
	
	private String Message;

	public String getBusinessStateName() {
		return businessStateName;
	}

	public void setBusinessStateName(String businessStateName) {
		this.businessStateName = businessStateName;
	}

	public boolean isBusinessStateShow() {
		return businessStateShow;
	}

	public void setBusinessStateShow(boolean businessStateShow) {
		this.businessStateShow = businessStateShow;
	}

	public int getBusinessStateIndex() {
		return businessStateIndex;
	}

	public void setBusinessStateIndex(int businessStateIndex) {
		this.businessStateIndex = businessStateIndex;
	}

	/**
	 * The setter below stores the caller's list reference, not a copy, so later edits through
	 * either reference show up in both.
	 */
	public List<ResLiveStoreFilterKeyValue> getBusinessStateData() {
		return businessStateData;
	}

	public void setBusinessStateData(List<ResLiveStoreFilterKeyValue> businessStateData) {
		this.businessStateData = businessStateData;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public boolean isCategoryShow() {
		return categoryShow;
	}

	public void setCategoryShow(boolean categoryShow) {
		this.categoryShow = categoryShow;
	}

	public int getCategoryIndex() {
		return categoryIndex;
	}

	public void setCategoryIndex(int categoryIndex) {
		this.categoryIndex = categoryIndex;
	}

	public List<ResLiveStoreFilterKeyValue> getCategoryData() {
		return categoryData;
	}

	public void setCategoryData(List<ResLiveStoreFilterKeyValue> categoryData) {
		this.categoryData = categoryData;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public boolean isAreaShow() {
		return areaShow;
	}

	public void setAreaShow(boolean areaShow) {
		this.areaShow = areaShow;
	}

	public int getAreaIndex() {
		return areaIndex;
	}

	public void setAreaIndex(int areaIndex) {
		this.areaIndex = areaIndex;
	}

	public List<ResLiveStoreFilterAreaData> getAreaData() {
		return areaData;
	}

	public void setAreaData(List<ResLiveStoreFilterAreaData> areaData) {
		this.areaData = areaData;
	}

	public String getNearbyName() {
		return nearbyName;
	}

	public void setNearbyName(String nearbyName) {
		this.nearbyName = nearbyName;
	}

	public boolean isNearbyShow() {
		return nearbyShow;
	}

	public void setNearbyShow(boolean nearbyShow) {
		this.nearbyShow = nearbyShow;
	}

	public int getNearbyIndex() {
		return nearbyIndex;
	}

	public void setNearbyIndex(int nearbyIndex) {
		this.nearbyIndex = nearbyIndex;
	}

	public List<ResLiveStoreFilterKeyValue> getNearbyData() {
		return nearbyData;
	}

	public void setNearbyData(List<ResLiveStoreFilterKeyValue> nearbyData) {
		this.nearbyData = nearbyData;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public boolean isGradeShow() {
		return gradeShow;
	}

	public void setGradeShow(boolean gradeShow) {
		this.gradeShow = gradeShow;
	}

	public int getGradeIndex() {
		return gradeIndex;
	}

	public void setGradeIndex(int gradeIndex) {
		this.gradeIndex = gradeIndex;
	}

	public List<ResLiveStoreFilterKeyValue> getGradeData() {
		return gradeData;
	}

	public void setGradeData(List<ResLiveStoreFilterKeyValue> gradeData) {
		this.gradeData = gradeData;
	}

	public String getMarketName() {
		return marketName;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public boolean isMarketShow() {
		return marketShow;
	}

	public void setMarketShow(boolean marketShow) {
		this.marketShow = marketShow;
	}

	public int getMarketIndex() {
		return marketIndex;
	}

	public void setMarketIndex(int marketIndex) {
		this.marketIndex = marketIndex;
	}

	public List<ResLiveStoreFilterKeyValue> getMarketData() {
		return marketData;
	}

	public void setMarketData(List<ResLiveStoreFilterKeyValue> marketData) {
		this.marketData = marketData;
	}

	public String getTradeAreaName() {
		return tradeAreaName;
	}

	public void setTradeAreaName(String tradeAreaName) {
		this.tradeAreaName = tradeAreaName;
	}

	public boolean isTradeAreaShow() {
		return tradeAreaShow;
	}

	public void setTradeAreaShow(boolean tradeAreaShow) {
		this.tradeAreaShow = tradeAreaShow;
	}

	public int getTradeAreaIndex() {
		return tradeAreaIndex;
	}

	public void setTradeAreaIndex(int tradeAreaIndex) {
		this.tradeAreaIndex = tradeAreaIndex;
	}

	public List<ResLiveStoreFilterKeyValue> getTradeAreaData() {
		return tradeAreaData;
	}

	public void setTradeAreaData(List<ResLiveStoreFilterKeyValue> tradeAreaData) {
		this.tradeAreaData = tradeAreaData;
	}

	public boolean isIsSuccess() {
		return IsSuccess;
	}

	public void setIsSuccess(boolean isSuccess) {
		IsSuccess = isSuccess;
	}

	/**
	 * Reads the same field as isIsSuccess, so the two getters always agree.
	 */
	public boolean isSuccess() {
		return IsSuccess;
	}

	/**
	 * Writes the same field as setIsSuccess, so a call to either one overwrites what the other
	 * set.
	 */
	public void setSuccess(boolean success) {
		IsSuccess = success;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	/**
	 * The food index accessors come after Message rather than beside the other groups, but they
	 * behave exactly like them.
	 */
	public String getFoodIndexName() {
		return foodIndexName;
	}

	public void setFoodIndexName(String foodIndexName) {
		this.foodIndexName = foodIndexName;
	}

	public boolean isFoodIndexShow() {
		return foodIndexShow;
	}

	public void setFoodIndexShow(boolean foodIndexShow) {
		this.foodIndexShow = foodIndexShow;
	}

	public int getFoodIndexIndex() {
		return foodIndexIndex;
	}

	public void setFoodIndexIndex(int foodIndexIndex) {
		this.foodIndexIndex = foodIndexIndex;
	}

	public List<ResLiveStoreFilterKeyValue> getFoodIndexData() {
		return foodIndexData;
	}

	public void setFoodIndexData(List<ResLiveStoreFilterKeyValue> foodIndexData) {
		this.foodIndexData = foodIndexData;
	}

	public String getFeaturesRelat() {
		return featuresRelat;
	}

	public void setFeaturesRelat(String featuresRelat) {
		this.featuresRelat = featuresRelat;
	}

	public boolean isFeaturesRelatShow() {
		return featuresRelatShow;
	}

	public void setFeaturesRelatShow(boolean featuresRelatShow) {
		this.featuresRelatShow = featuresRelatShow;
	}

	public int getFeaturesRelatIndex() {
		return featuresRelatIndex;
	}

	public void setFeaturesRelatIndex(int featuresRelatIndex) {
		this.featuresRelatIndex = featuresRelatIndex;
	}

	public List<ResLiveStoreFilterKeyValue> getFeaturesRelatData() {
		return featuresRelatData;
	}

	/**
	 * Last of the nine groups; like the others, it stores the caller's own list object.
	 */
	public void setFeaturesRelatData(List<ResLiveStoreFilterKeyValue> featuresRelatData) {
		this.featuresRelatData = featuresRelatData;
	}
}
