/*
 * Holds one page of hot-selling products as a total and the items on that page. Each item field
 * carries a Gson SerializedName with an alternate, so the same class parses both the lower-case
 * keys and the capitalised ones.
 */
package com.jh.live.livegroup.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 热销商品（分页）
 */
public class HotSaleProductsBean {

    private int total;
    private List<ItemsBean> items;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一件热销商品
     */
    public static class ItemsBean {

        /**
         * Gson writes the value name and accepts any listed alternate when reading; if one JSON
         * object holds both id and Id, the one read last is kept.
         */
        @SerializedName(value = "id", alternate = {"Id"})
        private String id;
        @SerializedName(value = "name", alternate = {"Name"})
        private String name;
        /**
         * The alternate here is Pic, not Picture: {"Pic":"a.jpg"} fills picture, while writing the
         * object out uses the key picture.
         */
        @SerializedName(value = "picture", alternate = {"Pic"})
        private String picture;
        /**
         * Prices are doubles, and a key missing from the JSON leaves 0.0.
         */
        @SerializedName(value = "price", alternate = {"Price"})
        private double price;
        @SerializedName(value = "marketPrice", alternate = {"MarketPrice"})
        private double marketPrice;
        @SerializedName(value = "discountPrice", alternate = {"DiscountPrice"})
        private double discountPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}
