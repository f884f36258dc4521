/*
 * Reply listing goods as DrugsInfoBean entries. Each entry pairs a product's name, picture, price,
 * spec and type with stock-purchase fields for the business, the purchased name and the number.
 * Every value is a string, passed through setters and getters unchanged, with no parsing or
 * validation.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 门店商品（药品）信息与进货
 */
public class ResStoreGoodsInfoDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set; getDrugsInfo returns this list itself, so callers edit the stored entries
     * directly.
     */
    private List<DrugsInfoBean> DrugsInfo;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public List<DrugsInfoBean> getDrugsInfo() {
        return DrugsInfo;
    }

    public void setDrugsInfo(List<DrugsInfoBean> drugsInfo) {
        this.DrugsInfo = drugsInfo;
    }

    /**
     * Static nested, so it can be built on its own without an enclosing ResStoreGoodsInfoDto
     * instance.
     */
    public static class DrugsInfoBean {
        private String DrugsName;
        private String DrugsPicture;
        /**
         * The price stays a string, so any formatting arrives as sent, and any arithmetic needs
         * parsing first.
         */
        private String DrugsPrice;
        private String DrugsSpec;
        private String DrugsType;
        /**
         * The StockPur fields are set apart from the Drugs fields, and nothing checks that both
         * sets refer to the same product.
         */
        private String StockPurBusiness;
        private String StockPurDrugsName;
        /**
         * Also a string rather than a number, so convert it before comparing or summing
         * quantities.
         */
        private String StockPurNum;

        public String getDrugsName() {
            return DrugsName;
        }

        public void setDrugsName(String drugsName) {
            this.DrugsName = drugsName;
        }

        public String getDrugsPicture() {
            return DrugsPicture;
        }

        public void setDrugsPicture(String drugsPicture) {
            this.DrugsPicture = drugsPicture;
        }

        public String getDrugsPrice() {
            return DrugsPrice;
        }

        public void setDrugsPrice(String drugsPrice) {
            this.DrugsPrice = drugsPrice;
        }

        public String getDrugsSpec() {
            return DrugsSpec;
        }

        public void setDrugsSpec(String drugsSpec) {
            this.DrugsSpec = drugsSpec;
        }

        public String getDrugsType() {
            return DrugsType;
        }

        public void setDrugsType(String drugsType) {
            this.DrugsType = drugsType;
        }

        public String getStockPurBusiness() {
            return StockPurBusiness;
        }

        public void setStockPurBusiness(String stockPurBusiness) {
            this.StockPurBusiness = stockPurBusiness;
        }

        public String getStockPurDrugsName() {
            return StockPurDrugsName;
        }

        public void setStockPurDrugsName(String stockPurDrugsName) {
            this.StockPurDrugsName = stockPurDrugsName;
        }

        public String getStockPurNum() {
            return StockPurNum;
        }

        public void setStockPurNum(String stockPurNum) {
            this.StockPurNum = stockPurNum;
        }
    }
}
