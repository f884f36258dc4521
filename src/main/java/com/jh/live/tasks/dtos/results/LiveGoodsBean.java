/*
 * Holds the id, name, picture, price and app id of one item as strings, and is Serializable so it
 * can be stored or passed as a whole.
 */
package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

/**
 * 橱窗中的一件商品
 */
public class LiveGoodsBean implements Serializable {

    private String id;
    private String name;
    private String pic;
    /**
     * Kept as a string, so it is shown as received and must be parsed before any sum or
     * comparison.
     */
    private String price;
    private String appId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
