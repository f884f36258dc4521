/*
 * Holds one specification of goods. Only CarouselImgs has a setter; the other fields keep whatever
 * they held when the object was filled.
 */
package com.jh.qgp.goods.dto;

import java.io.Serializable;
import java.util.List;

/** One specification of goods: its id, attributes, price, stock and pictures. */
public class CommodityStocks implements Serializable {
    private String Id;
    private String ComAttribute;
    /**
     * Kept as a double, so the price is not exact decimal money.
     */
    private double Price;
    private int Stock;
    private List<String> CarouselImgs;

    public String getId() {
        return Id;
    }

    public String getComAttribute() {
        return ComAttribute;
    }

    public double getPrice() {
        return Price;
    }

    public int getStock() {
        return Stock;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up here.
     */
    public List<String> getCarouselImgs() {
        return CarouselImgs;
    }

    public void setCarouselImgs(List<String> carouselImgs) {
        CarouselImgs = carouselImgs;
    }
}
