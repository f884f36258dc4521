package com.jh.qgp.collect;

/** Names of the user actions and pages the mall records (CoreApi.collectData). */
public class CollectContacts {
    public static final String SHOPPING_CAR = "shoppingcar";
    public static final String BUY = "buy";
    public static final String GOODS_DETAIL = "goodsdetail";
}
