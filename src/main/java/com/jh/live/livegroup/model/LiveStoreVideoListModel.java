/*
 * Holds a video-list response with public Code, Message, Content and IsSuccess fields and a list
 * of DataBen entries. Each entry is an image URL, area, link URL, store id and id. Both classes
 * are built through all-argument constructors and also expose getters and setters, while their
 * fields stay public.
 */
package com.jh.live.livegroup.model;

import java.util.List;

public class LiveStoreVideoListModel {
    public String Code;
    public String Message;
    public String Content;
    public boolean IsSuccess;
    public List<DataBen> Data;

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

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * The accessors are isSuccess and setSuccess while the field is IsSuccess. Because the field
     * is public, it can also be read or written directly.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public List<DataBen> getData() {
        return Data;
    }

    public void setData(List<DataBen> data) {
        Data = data;
    }

    /**
     * No no-argument constructor is declared, so every instance must be created with all five
     * values, any of which may be null.
     */
    public LiveStoreVideoListModel(String code, String message, String content, boolean isSuccess, List<DataBen> data) {
        Code = code;
        Message = message;
        Content = content;
        IsSuccess = isSuccess;
        Data = data;
    }

    /**
     * A non-static inner class: each DataBen keeps a reference to an enclosing
     * LiveStoreVideoListModel and must be created as outer.new DataBen(...).
     */
    public class DataBen {
        public String ImgUrl;
        public String EquArea;
        public String LinkUrl;
        public String StoreId;
        public String Id;

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public String getEquArea() {
            return EquArea;
        }

        public void setEquArea(String equArea) {
            EquArea = equArea;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            LinkUrl = linkUrl;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String storeId) {
            StoreId = storeId;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        /**
         * This is the only constructor, so all five strings are supplied at creation and can be
         * changed later through the setters or the public fields.
         */
        public DataBen(String imgUrl, String equArea, String linkUrl, String storeId, String id) {
            ImgUrl = imgUrl;
            EquArea = equArea;
            LinkUrl = linkUrl;
            StoreId = storeId;
            Id = id;
        }
    }

}
