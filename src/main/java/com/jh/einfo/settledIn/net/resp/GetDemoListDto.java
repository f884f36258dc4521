/*
 * Holds a reply as a success flag, a message and a nested DemoData, which in turn wraps the list
 * of DemoBean entries, each carrying only an id and a name as strings. Reaching the list takes two
 * steps, getData() and then getDemoList(), and either step can yield null when that part was never
 * set.
 */
package com.jh.einfo.settledIn.net.resp;

import java.util.List;

/** The model streets of an area. */
public class GetDemoListDto {
    private boolean IsSuccess;
    private String Message;
    private DemoData Data;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    /**
     * Second reader of IsSuccess; it and isIsSuccess return the same value, which is false until
     * setIsSuccess is called.
     */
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

    public DemoData getData() {
        return Data;
    }

    public void setData(DemoData data) {
        this.Data = data;
    }

    public static class DemoData {
        private List<DemoBean> DemoList;

        public List<DemoBean> getDemoList() {
            return DemoList;
        }

        public void setDemoList(List<DemoBean> demoList) {
            this.DemoList = demoList;
        }

    }

    public static class DemoBean {
        private String DemoId;
        private String DemoName;

        public String getDemoId() {
            return DemoId;
        }

        public void setDemoId(String demoId) {
            this.DemoId = demoId;
        }

        public String getDemoName() {
            return DemoName;
        }

        public void setDemoName(String demoName) {
            this.DemoName = demoName;
        }

    }

}
