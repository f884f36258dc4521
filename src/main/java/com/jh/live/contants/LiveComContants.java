/*
 * Shared numeric and string constants for the filter bar and layout keys: filter type ids, filter
 * item type ids and string identifiers.
 */
package com.jh.live.contants;

/**
 * 公共常量类
 *
 */
public class LiveComContants {
    // 筛选项类型标识
    /**
     * 品类筛选
     */
    public static final int FILTER_TYPE_CATEGORY = 1;
    /**
     * 区域周边筛选
     */
    public static final int FILTER_TYPE_AREA_NEARBY = 2;
    /**
     * 商圈
     */
     public static final int FILTER_TYPE_TRADE_MARKET = 3;
     /**
     * 等级
     */
    public static final int FILTER_TYPE_GRADE = 4;

    /**
     * 商家状态
     */
    public static final int FILTER_TYPE_BUSINESS_STATE = 5;

    /**
     * 美食指数
     */
    public static final int FILTER_TYPE_FOOD_INDEX = 6;

    /**
     * Filter type ids run from 1 to 7, and this is the last of them.
     */
    public static final int FILTER_TYPE_FEATURES_RELAT = 7;


    /**
     * These string keys and the item type ids below are declared without final, so assignments
     * elsewhere can change them at runtime.
     */
    public static String FL_BanShi = "FL_BanShi";

    public static String YQ_BanShi = "YQ_BanShi";

    public static String SBLB_DanLieBiaoBanShi = "SBLB_DanLieBiaoBanShi";

    public static String SBLB_DanLieBiaoBanShi_3 = "SBLB_DanLieBiaoBanShi_3";


    // 筛选项条目类型标识
    public static int FILTER_ITEM_TYPE_CATEGORY = 1;

    /**
     * Item type ids are a separate numbering from the filter type ids above. Grade, for example,
     * is 4 as a filter type but 6 as an item type, so the two sets must not be mixed.
     */
    public static int FILTER_ITEM_TYPE_AREA = 2;

    public static int FILTER_ITEM_TYPE_NEARBY = 3;

    public static int FILTER_ITEM_TYPE_TRADE = 4;

    public static int FILTER_ITEM_TYPE_MARKET = 5;

    public static int FILTER_ITEM_TYPE_GRADE = 6;
    /**
     * 商家状态
     */
    public static int FILTER_ITEM_TYPE_BUSINESS_STATE = 7;
    /**
     * 美食指数
     */
    public static int FILTER_ITEM_TYPE_FOOD_INDEX = 8;

    public static int FILTER_ITEM_TYPE_FEATURES_RELAT = 9;

    public static String CAK_APPID = "YOUR_CAK_APP_ID";

}
