package com.jh.qgp.utils;

import com.jh.common.app.application.AddressConfig;

/** Addresses of the mall service. */
public class HttpUtils {
    private static final String SV = "Pelmedor.AMP.Mall.SV.CommoditySV.svc/";

    private static String getBase() {
        return AddressConfig.getInstance().getAddress("BTPAddress");
    }

    /** One page of a shop's goods. */
    public static String getShopGoodsListUrl() {
        return getBase() + SV + "GetShopCommodityList";
    }

    /** One page of a shop's goods, for the HT goods column. */
    public static String getShopGoodsListUrlHT() {
        return getBase() + SV + "GetShopCommodityListHT";
    }

    /** One goods' details. */
    public static String getGoodsDetailUrl() {
        return getBase() + SV + "GetCommodityDetail";
    }

    /** Puts goods into the user's shopping cart. */
    public static String getAddShoppingCartUrl() {
        return getBase() + SV + "AddShoppingCart";
    }

    /** Checks goods can be bought (stock, state) and makes an order of them. */
    public static String getCheckCommodityUrl() {
        return getBase() + SV + "CheckCommodityAndCreateOrder";
    }

    /** Sets or clears the arrival reminder of sold-out goods. */
    public static String getGoodsArriveRemindUrl() {
        return getBase() + SV + "SetArriveRemind";
    }
}
