package com.jh.einfo.settledIn.entity;

import java.util.List;

/** Pharmacy chains found by name. */
public class ResChainDrugListDto {
    private boolean IsSuccess;
    private String Message;
    private List<ContentBean> Content;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public boolean isSuccess() {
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
        private String Id;
        private String Name;
        private boolean Check;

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

        public boolean isCheck() {
            return Check;
        }

        public void setCheck(boolean check) {
            this.Check = check;
        }

    }

}
