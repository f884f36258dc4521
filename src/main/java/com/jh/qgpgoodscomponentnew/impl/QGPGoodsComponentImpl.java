/*
 * Implements the goods component's two entry interfaces by passing each call on to the static
 * starter of the goods page or of the shop goods list. Calls that take a transfer object do
 * nothing when that object is null.
 */
package com.jh.qgpgoodscomponentnew.impl;

import android.content.Context;

import com.jh.qgp.goodsinterface.dto.GoodsTransInfo;
import com.jh.qgp.goodsinterface.dto.ShopGoodsListTransInfo;
import com.jh.qgp.goodsinterface.interfaces.IGoodsShowInterface;
import com.jh.qgp.goodsinterface.interfaces.IOpenQGPGoodsComponentNewInterface;
import com.jh.qgpgoodscomponentnew.activity.QGPGoodsDetailNewActivity;
import com.jh.qgpgoodscomponentnew.activity.QGPShopGoodsListActivity;

/**
 * The goods component's entries (registered under GoodsContants.QGPGOODSCOMPONENTNAME as
 * "IOpenQGPGoodsComponentNewInterface" and "IGoodsShowInterface"): the goods page and a shop's
 * goods list.
 */
public class QGPGoodsComponentImpl implements IOpenQGPGoodsComponentNewInterface, IGoodsShowInterface {

    @Override
    public void openQGPGoodsDetailNewActivity(Context context, String goodsId, String goodsName, String appId,
                                              boolean isPreview) {
        QGPGoodsDetailNewActivity.startActivity(context, goodsId, goodsName, appId, isPreview);
    }

    @Override
    public void gotoGoodsDetailActivity(Context context, GoodsTransInfo info) {
        if (info != null) {
            QGPGoodsDetailNewActivity.startActivity(context, info.getGoodsId(), info.getGoodsName(), info.getAppId(),
                    info.isPreview());
        }
    }

    @Override
    public void gotoShopGoodsListActivityOld(Context context, ShopGoodsListTransInfo info) {
        if (info != null) {
            QGPShopGoodsListActivity.startActivity(context, info.getShopAppId(), info.getShopName());
        }
    }
}
