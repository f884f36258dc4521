/*
 * Holds a status code, message, success flag, total count and a list of StoreBrandPubDetail
 * entries; each detail groups five Pic* fields and an id with three Ambient* strings. The classes
 * only store values: no method validates or derives one field from another.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

public class GetStoreBrandPubDto {

    private String Code;
    private String Message;
    /**
     * Exposed as isSuccess and setSuccess, unlike the isIsSuccess pair used for the same field
     * name in GetDeviceResponse and ResBusStoreRelatDto.
     */
    private boolean IsSuccess;
    private int TotalCount;
    /**
     * Stays null until setData is called, so iterating getData() on a fresh object throws
     * NullPointerException.
     */
    private List<StoreBrandPubDetail> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public List<StoreBrandPubDetail> getData() {
        return Data;
    }

    public void setData(List<StoreBrandPubDetail> data) {
        Data = data;
    }

    /**
     * Static nested, so it is created with new GetStoreBrandPubDto.StoreBrandPubDetail() and needs
     * no enclosing instance.
     */
    public static class StoreBrandPubDetail{

        private String BrandPubId;
        private String PicDes;
        private String PicUrl;
        /**
         * IsPicList and PicTotal are stored independently; setting IsPicList to false leaves a
         * PicTotal of 4 untouched, and the two default to false and 0.
         */
        private boolean IsPicList;
        private int PicTotal;
        private String AmbientDesc;
        private String AmbientId;
        private String AmbientUrl;

        public String getBrandPubId() {
            return BrandPubId;
        }

        public void setBrandPubId(String brandPubId) {
            BrandPubId = brandPubId;
        }

        public String getPicDes() {
            return PicDes;
        }

        public void setPicDes(String picDes) {
            PicDes = picDes;
        }

        public String getPicUrl() {
            return PicUrl;
        }

        public void setPicUrl(String picUrl) {
            PicUrl = picUrl;
        }

        public boolean isPicList() {
            return IsPicList;
        }

        public void setPicList(boolean picList) {
            IsPicList = picList;
        }

        public int getPicTotal() {
            return PicTotal;
        }

        public void setPicTotal(int picTotal) {
            PicTotal = picTotal;
        }

        public String getAmbientDesc() {
            return AmbientDesc;
        }

        public void setAmbientDesc(String ambientDesc) {
            AmbientDesc = ambientDesc;
        }

        public String getAmbientId() {
            return AmbientId;
        }

        public void setAmbientId(String ambientId) {
            AmbientId = ambientId;
        }

        public String getAmbientUrl() {
            return AmbientUrl;
        }

        public void setAmbientUrl(String ambientUrl) {
            AmbientUrl = ambientUrl;
        }
    }
}
