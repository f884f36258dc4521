/*
 * Response for one info module of the store detail page, carrying a success flag, a message, a
 * title and the rows. The same row type is also built in code: LiveStoreDailyPatrolView fills only
 * Name and Value.
 */
package com.jh.live.livegroup.model;

import java.util.List;

/**
 * 门店详情页一个信息模块的内容：标题与各行（名称、内容、图片、点开的页面）
 */
public class ResStoreModuleInfoDto {
    private boolean IsSuccess;
    private String Message;
    private String Title;
    /**
     * Null when unset; LiveStoreDailyPatrolView builds its own ModuleItem list instead of reading
     * this field.
     */
    private List<ModuleItem> Data;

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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public List<ModuleItem> getData() {
        return Data;
    }

    public void setData(List<ModuleItem> data) {
        this.Data = data;
    }

    public static class ModuleItem {
        private String Name;
        private String Value;
        private String ImgUrl;
        /**
         * Left null in rows built by LiveStoreDailyPatrolView, which sets only name and value.
         */
        private String Url;
        /**
         * Kept as the string received, not parsed into a date.
         */
        private String Time;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            this.Value = value;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.ImgUrl = imgUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            this.Url = url;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            this.Time = time;
        }
    }
}
