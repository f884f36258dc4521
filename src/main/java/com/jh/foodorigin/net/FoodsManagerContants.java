package com.jh.foodorigin.net;

import com.jh.common.app.application.AddressConfig;

/** Page size and addresses of the food-origin service. */
public class FoodsManagerContants {
    public static final int FOODS_ONE_PAGE_SIZE = 20;
    private static final String SV = "Pelmedor.AMP.FoodOrigin.SV.FoodOriginSV.svc/";

    private static String getBase() {
        return AddressConfig.getInstance().getAddress("FoodOriginAddress");
    }

    /** One page of suppliers whose name matches. */
    public static String getFoodsBusinessListUrl() {
        return getBase() + SV + "GetEnterpriseList";
    }

    /** One page of a store's purchases. */
    public static String getFoodsPurchaseRecordsUrl() {
        return getBase() + SV + "GetPurchaseRecords";
    }
}
