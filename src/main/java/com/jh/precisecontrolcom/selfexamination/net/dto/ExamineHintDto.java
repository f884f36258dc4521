/*
 * Reply bean for a check item's explanation: an outcome flag, a message and one nested Content
 * that holds the item id, text, remark and example picture as strings. Every field has a getter
 * and setter.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

/**
 * The explanation of a check item: its text, remark and example picture.
 */
public class ExamineHintDto {
    private boolean IsSuccess;
    private String Message;
    /**
     * The field and its nested type share the name Content; used as a type inside this class, a
     * bare Content means the nested class.
     */
    private Content Content;

    /**
     * The only getter for the flag; unlike the other reply beans, this class has no isSuccess
     * alias.
     */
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

    public Content getContent() {
        return Content;
    }

    public void setContent(Content content) {
        this.Content = content;
    }

    /**
     * Null in the reply bean until set, so check it before reading the hint.
     */
    public static class Content {
        private String InspectOptionId;
        private String Text;
        private String Remark;
        private String Picture;

        public String getInspectOptionId() {
            return InspectOptionId;
        }

        public void setInspectOptionId(String inspectOptionId) {
            this.InspectOptionId = inspectOptionId;
        }

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            this.Text = text;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            this.Remark = remark;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String picture) {
            this.Picture = picture;
        }
    }
}
