package com.jh.qgp.goodsinterface.constants;

/**
 * Names of the goods component.
 */
public class GoodsContants {
    /** Component name under which IGoodsShowInterface and IOpenQGPGoodsComponentNewInterface are registered. */
    public static final String QGPGOODSCOMPONENTNAME = "QGPGoodsComponent";
}
