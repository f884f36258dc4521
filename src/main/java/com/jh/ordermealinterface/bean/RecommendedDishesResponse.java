/*
 * Field names are exactly the reply's keys, IsSuccess, Message and Data, so renaming a field would
 * stop it being filled when the reply is mapped by field name. Nothing here checks the values, so
 * Data may be null when the key is absent.
 */
package com.jh.ordermealinterface.bean;

import java.util.List;

/**
 * Reply of the recommended-dishes query of a store or chef: IsSuccess, Message and the dishes in
 * Data (name and picture).
 */
public class RecommendedDishesResponse {
    /**
     * Defaults to false when the reply lacks the key; isIsSuccess reads it.
     */
    private boolean IsSuccess;
    private String Message;
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> data) {
        this.Data = data;
    }

    /**
     * Each dish keeps its Id, Price and Remark alongside the name and picture.
     */
    public static class DataBean {
        private String Id;
        private String Name;
        private String Picture;
        /**
         * Price stays a String, so no number parsing or rounding happens in this class.
         */
        private String Price;
        private String Remark;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String picture) {
            this.Picture = picture;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            this.Price = price;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            this.Remark = remark;
        }
    }
}
