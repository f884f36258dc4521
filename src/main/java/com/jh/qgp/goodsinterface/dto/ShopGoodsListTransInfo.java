package com.jh.qgp.goodsinterface.dto;

import java.io.Serializable;

/**
 * Which shop's goods list to open: the shop's app id, its name and the category; nulls open the
 * list of the current app.
 */
public class ShopGoodsListTransInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String shopAppId;
    private String shopName;
    private String categoryId;

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String value) {
        this.shopAppId = value;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String value) {
        this.shopName = value;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String value) {
        this.categoryId = value;
    }

    public ShopGoodsListTransInfo() {
    }

    public ShopGoodsListTransInfo(String shopAppId, String shopName, String categoryId) {
        this.shopAppId = shopAppId;
        this.shopName = shopName;
        this.categoryId = categoryId;
    }
}
