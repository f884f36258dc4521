package com.jh.shopgoodslistcomponent.dto;

import java.io.Serializable;

/** The request of a shop's goods list: the search (shop, category, page) under "search". */
public class ShopGoodsReqDTO implements Serializable {
    private ShopGoodsReqMainDTO search;

    public ShopGoodsReqMainDTO getSearch() {
        return search;
    }

    public void setSearch(ShopGoodsReqMainDTO search) {
        this.search = search;
    }
}
