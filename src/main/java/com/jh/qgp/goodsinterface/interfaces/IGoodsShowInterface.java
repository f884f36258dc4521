package com.jh.qgp.goodsinterface.interfaces;

import android.content.Context;

import com.jh.qgp.goodsinterface.dto.GoodsTransInfo;
import com.jh.qgp.goodsinterface.dto.ShopGoodsListTransInfo;

/**
 * Opens goods screens of the goods component (registered under
 * GoodsContants.QGPGOODSCOMPONENTNAME / "IGoodsShowInterface").
 */
public interface IGoodsShowInterface {
    void gotoGoodsDetailActivity(Context context, GoodsTransInfo info);

    void gotoShopGoodsListActivityOld(Context context, ShopGoodsListTransInfo info);
}
