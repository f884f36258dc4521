/*
 * Gson-mapped menu list with a success flag and dishes. Every field accepts either its lowerCamel
 * or its UpperCamel JSON key through SerializedName alternates.
 */
package com.jh.liveinterface.menu.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Serializable. SpecialDishes items are passed in ArrayLists to the ImenuManagerInterface screens.
 */
public class MenuListBean implements Serializable {
    /**
     * Gson reads "isSuccess" or "IsSuccess". If both keys are present, the one processed last
     * wins. If neither is present, the flag stays false.
     */
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    /**
     * Stays null when neither key is present, so check for null before iterating.
     */
    @SerializedName(value = "specialDishes", alternate = {"SpecialDishes"})
    private List<MenuListBean.SpecialDishes> specialDishes;

    /**
     * getIsSuccess and isIsSuccess return the same field.
     */
    public boolean getIsSuccess() {
        return isSuccess;
    }

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<MenuListBean.SpecialDishes> getSpecialDishes() {
        return specialDishes;
    }

    public void setSpecialDishes(List<MenuListBean.SpecialDishes> specialDishes) {
        this.specialDishes = specialDishes;
    }

    /**
     * One dish. All six fields are Strings, and any key missing from the JSON leaves its field
     * null.
     */
    public static class SpecialDishes implements Serializable {
        @SerializedName(value = "elePlatId", alternate = {"ElePlatId"})
        private String elePlatId;
        @SerializedName(value = "elePctIntr", alternate = {"ElePctIntr"})
        private String elePctIntr;
        @SerializedName(value = "imageUrl", alternate = {"ImageUrl"})
        private String imageUrl;
        @SerializedName(value = "name", alternate = {"Name"})
        private String name;
        /**
         * price stays as the text the server sent, for example "12.50"; parse it before doing
         * arithmetic.
         */
        @SerializedName(value = "price", alternate = {"Price"})
        private String price;
        @SerializedName(value = "businessRecommendId", alternate = {"BusinessRecommendId"})
        private String businessRecommendId;

        public String getElePlatId() {
            return elePlatId;
        }

        public void setElePlatId(String elePlatId) {
            this.elePlatId = elePlatId;
        }

        public String getElePctIntr() {
            return elePctIntr;
        }

        public void setElePctIntr(String elePctIntr) {
            this.elePctIntr = elePctIntr;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getBusinessRecommendId() {
            return businessRecommendId;
        }

        public void setBusinessRecommendId(String businessRecommendId) {
            this.businessRecommendId = businessRecommendId;
        }

    }
}
