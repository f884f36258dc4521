/*
 * Holds the filter criteria for a store list query: label ids plus string codes for restaurant
 * type, grade, area, distance, trade area, market, score and business status. Every string filter
 * starts as an empty string, so an untouched filter serialises as "" rather than null, while
 * labelIds starts null.
 */
package com.jh.live.tasks.dtos.requests;

import com.jh.live.tasks.dtos.BaseDto;

import java.util.List;

public class ReqLiveStoreListSubFilterDto extends BaseDto {

    /**
     * The only field without an initial value, so code that iterates it must allow for null.
     */
    private List<String> labelIds;
    private String restaurantType = "";
    private String govGrade = "";
    private String areaCode = "";
    private String distance = "";
    private String tradeAreaCode = "";
    private String marketCode = "";

    /**
     * These two names are all lowercase, so under a field-based serializer their keys differ in
     * style from the camelCase ones above.
     */
    private String storescore = "";//门店评分是否达标
    private String businessstatusvalue = "";//营业中

    public String getStorescore() {
        return storescore;
    }

    public void setStorescore(String storescore) {
        this.storescore = storescore;
    }

    public String getBusinessstatusvalue() {
        return businessstatusvalue;
    }

    public void setBusinessstatusvalue(String businessstatusvalue) {
        this.businessstatusvalue = businessstatusvalue;
    }

    public List<String> getLabelIds() {
        return labelIds;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * in this filter.
     */
    public void setLabelIds(List<String> labelIds) {
        this.labelIds = labelIds;
    }

    public String getRestaurantType() {
        return restaurantType;
    }

    /**
     * The setters accept null, which replaces the empty-string default.
     */
    public void setRestaurantType(String restaurantType) {
        this.restaurantType = restaurantType;
    }

    public String getGovGrade() {
        return govGrade;
    }

    public void setGovGrade(String govGrade) {
        this.govGrade = govGrade;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTradeAreaCode() {
        return tradeAreaCode;
    }

    public void setTradeAreaCode(String tradeAreaCode) {
        this.tradeAreaCode = tradeAreaCode;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }
}
