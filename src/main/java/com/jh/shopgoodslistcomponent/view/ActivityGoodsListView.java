package com.jh.shopgoodslistcomponent.view;

import android.content.Context;

/** The goods grid of the page location loc: all shops of the app, or one shop's. */
public class ActivityGoodsListView extends ShopGoodsGridLayout {

    public ActivityGoodsListView(Context context, String loc) {
        this(context, loc, null);
    }

    public ActivityGoodsListView(Context context, String loc, String shopId) {
        super(context, null, loc, shopId, null);
    }
}
