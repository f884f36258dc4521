/*
 * Serializable holder for one dish of a store menu: four String fields with capitalised names,
 * each with a plain getter and setter.
 */
package com.jh.live.models;

import java.io.Serializable;

/**
 * 门店菜单中的一道菜
 */
public class GreensMenuModel implements Serializable {

    private String Name;
    /**
     * Price is text, so no number format, range or currency is enforced here.
     */
    private String Price;
    private String ImageUrl;
    private String ElePlatId; // 关联的电子屏

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public String getElePlatId() {
        return ElePlatId;
    }

    public void setElePlatId(String ElePlatId) {
        this.ElePlatId = ElePlatId;
    }
}
