package com.jh.searchinterface.dto;

/**
 * A store in the search results.
 */
public class SearchResultLiveStoreContentDTO {
    private String storename;
    private String storepicurl;
    private String level;
    private String restauranttype;
    private String area;

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getStorepicurl() {
        return storepicurl;
    }

    public void setStorepicurl(String storepicurl) {
        this.storepicurl = storepicurl;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getRestauranttype() {
        return restauranttype;
    }

    public void setRestauranttype(String restauranttype) {
        this.restauranttype = restauranttype;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
