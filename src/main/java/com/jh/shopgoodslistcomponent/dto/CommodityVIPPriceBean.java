/*
 * Carries a commodity's VIP pricing as nested in CommodityListDTO: a flag for whether the VIP
 * price applies, plus VIP and original prices with their descriptions.
 */
package com.jh.shopgoodslistcomponent.dto;

public class CommodityVIPPriceBean implements java.io.Serializable {

    /**
     * IsVip : true
     * VipPrice : 10.43
     * OriginalPrice : 13433.00
     * VipPriceDesc : 付款后,每日可领取价值0.38元生鲜
     * OriginalPriceDesc : 卡还没买，我就先买了
     */

    private boolean IsVip;
    /**
     * Prices are kept as strings, as in the sample above, so callers must parse them before doing
     * arithmetic; a key missing from the JSON leaves its field null.
     */
    private String VipPrice;
    private String OriginalPrice;
    private String VipPriceDesc;
    private String OriginalPriceDesc;


    public boolean isVip() {
        return IsVip;
    }

    /**
     * Gson fills IsVip through the field itself, not through this setter.
     */
    public void setVip(boolean vip) {
        IsVip = vip;
    }

    public String getVipPrice() {
        return VipPrice;
    }

    public void setVipPrice(String vipPrice) {
        VipPrice = vipPrice;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getVipPriceDesc() {
        return VipPriceDesc;
    }

    public void setVipPriceDesc(String vipPriceDesc) {
        VipPriceDesc = vipPriceDesc;
    }

    public String getOriginalPriceDesc() {
        return OriginalPriceDesc;
    }

    public void setOriginalPriceDesc(String originalPriceDesc) {
        OriginalPriceDesc = originalPriceDesc;
    }
}
