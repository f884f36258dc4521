package com.jh.shopgoodslistcomponent.view;

import android.content.Context;

/** The goods grid of the page location loc: all shops of the app, or one shop's. */
public class ActivityView extends ShopGoodsGridLayout {

    public ActivityView(Context context, String loc) {
        this(context, loc, null);
    }

    public ActivityView(Context context, String loc, String shopId) {
        super(context, null, loc, shopId, null);
    }
}
