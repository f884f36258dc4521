package com.jh.shopgoodslistcomponentinterface.interfaces;

import android.content.Context;

/**
 * The shop goods list component's views for a page: the activity goods grid and the goods column
 * (registered with ImplerControl under "ShopGoodsListComponent" / "INewGridView").
 */
public interface INewGridView {
    String COMPONENT_NAME = "ShopGoodsListComponent";

    /** The goods grid of the app's shops for the page location loc. */
    Object getActivityView(Context context, String loc);

    /** The goods column named name of kind bussiness ("HTGoodsList"), or null. */
    Object getGoodsListcolumnView(Context context, String name, String bussiness, String loc);

    /** As above for one shop. */
    Object getGoodsListcolumnView(Context context, String name, String bussiness, String loc, String shopId);
}
