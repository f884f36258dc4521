/*
 * Holds one detection result inside a response that also has a code, success flag, message, count
 * and two untyped fields, Data and Detail. The result itself sits in Content as a ContentBean
 * whose values, including its begin and end times, are all Strings stored as given.
 */
package com.jh.employeefiles.tasks.res;

import java.io.Serializable;

public class GetHsDetectInfoRes {

    /**
     * Content is the only typed payload. Data and Detail are Object and need a runtime type check
     * before any cast; all three are null until set.
     */
    private ContentBean Content;
    private String Code;
    private int TotalCount;
    private Object Detail;
    private Object Data;
    private boolean IsSuccess;
    private String Message;


    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public Object getData() {
        return Data;
    }

    public void setData(Object data) {
        Data = data;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean Content) {
        this.Content = Content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object detail) {
        Detail = detail;
    }

    /**
     * ContentBean implements Serializable but the outer class does not, so only the content can be
     * written with Java serialization. Since no serialVersionUID is declared, the runtime computes
     * one from the class shape, so adding or renaming fields changes it.
     */
    public static class ContentBean implements Serializable {

        private String btime;
        private String etime;
        private String resut;
        private String imgurl;
        private String detectId;
        /**
         * isshow is a String, not a boolean, and nothing here converts or checks its value.
         */
        private String isshow;

        public String getDetectId() {
            return detectId;
        }

        public void setDetectId(String detectId) {
            this.detectId = detectId;
        }

        public String getBtime() {
            return btime;
        }

        public void setBtime(String btime) {
            this.btime = btime;
        }

        public String getEtime() {
            return etime;
        }

        public void setEtime(String etime) {
            this.etime = etime;
        }

        public String getResut() {
            return resut;
        }

        public void setResut(String resut) {
            this.resut = resut;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getIsshow() {
            return isshow;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }
    }
}
