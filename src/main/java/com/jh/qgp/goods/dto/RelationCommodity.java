package com.jh.qgp.goods.dto;

import com.jh.qgp.utils.NumberUtils;

import java.io.Serializable;

/** Goods related to the goods shown: name, picture, price, stock and state (1: off sale). */
public class RelationCommodity implements Serializable {
    private String Id;
    private String AppId;
    private String Name;
    private String CommodityPicturesPath;
    private double Price;
    private double DiscountPrice = -1;
    private int Stock;
    private int State;
    private int IsEnableSelfTake;

    public String getId() {
        return Id;
    }

    public String getAppId() {
        return AppId;
    }

    public String getName() {
        return Name;
    }

    public String getCommodityPicturesPath() {
        return CommodityPicturesPath;
    }

    public int getStock() {
        return Stock;
    }

    public int getState() {
        return State;
    }

    public int getIsEnableSelfTake() {
        return IsEnableSelfTake;
    }

    /** The price paid: the promotion price when there is one (not -1), else the price. */
    public String getRealPriceRemoveZero() {
        return NumberUtils.getShowPrice(DiscountPrice != -1 ? DiscountPrice : Price);
    }
}
