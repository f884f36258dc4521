/*
 * Opens one shop's goods grid, whose whole content is the shop goods list component's view, built
 * from the shop id and name in the Intent.
 */
package com.jh.qgpgoodscomponentnew.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jh.qgp.base.BaseQGPGridViewActivity;
import com.jh.shopgoodslistcomponent.view.GoodsListColumnViewHT;

/** One shop's goods in a grid (the shop goods list component's view), titled with the shop. */
public class QGPShopGoodsListActivity extends BaseQGPGridViewActivity {
    private static final String SHOP_ID = "shopId";
    private static final String SHOP_NAME = "shopName";

    /**
     * The new-task flag is added only for a non-Activity context, which Android requires in order
     * to start an activity from one.
     */
    public static void startActivity(Context context, String shopId, String shopName) {
        Intent intent = new Intent(context, QGPShopGoodsListActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        intent.putExtra(SHOP_NAME, shopName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shop name serves as the title; it is passed with the fixed kind "shop" and the shop
        // id, and either extra is null when the opener did not set it.
        setContentView(new GoodsListColumnViewHT(this, getIntent().getStringExtra(SHOP_NAME), "shop",
                getIntent().getStringExtra(SHOP_ID)));
    }
}
