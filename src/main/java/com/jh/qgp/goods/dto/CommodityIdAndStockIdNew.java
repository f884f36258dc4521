/*
 * A plain holder for a goods id, a stock id and a wanted number; the setters store values as
 * given, with no checks on nulls or on the number's range.
 */
package com.jh.qgp.goods.dto;

/** Goods and the specification (stock id) checked before buying, with the number wanted. */
public class CommodityIdAndStockIdNew {
    private String CommodityId;
    private String CommodityStockId;
    /**
     * Defaults to 0 until set; zero or negative values are accepted.
     */
    private int Number;

    public String getCommodityId() {
        return CommodityId;
    }

    public void setCommodityId(String commodityId) {
        CommodityId = commodityId;
    }

    public String getCommodityStockId() {
        return CommodityStockId;
    }

    public void setCommodityStockId(String commodityStockId) {
        CommodityStockId = commodityStockId;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }
}
