package com.jh.shopgoodslistcomponent.view;

import android.content.Context;

/** The goods column named name (kind "HTGoodsList"), of all shops or of one shop. */
public class GoodsListColumnViewHT extends ShopGoodsGridLayout {

    public GoodsListColumnViewHT(Context context, String name, String loc) {
        this(context, name, loc, null);
    }

    public GoodsListColumnViewHT(Context context, String name, String loc, String shopId) {
        super(context, name, loc, shopId, "HTGoodsList");
    }
}
