package com.jh.qgp.goodsinterface.interfaces;

import android.content.Context;

/**
 * Opens the detail page of one goods item (registered under GoodsContants.QGPGOODSCOMPONENTNAME
 * / "IOpenQGPGoodsComponentNewInterface").
 */
public interface IOpenQGPGoodsComponentNewInterface {
    void openQGPGoodsDetailNewActivity(Context context, String goodsId, String goodsName, String appId,
                                       boolean isPreview);
}
