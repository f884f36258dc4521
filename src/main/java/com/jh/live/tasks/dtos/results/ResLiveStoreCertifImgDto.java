/*
 * Holds a store's certificate image reply: a success flag, a message and Content pairs of a name
 * and an image URL.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 门店资质证照图片
 */
public class ResLiveStoreCertifImgDto {
    private boolean IsSuccess;
    private String Message;
    private List<ContentBean> Content;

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

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> content) {
        this.Content = content;
    }

    public static class ContentBean {
        private String Name;
        private String Url;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            this.Name = name;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            this.Url = url;
        }
    }
}
