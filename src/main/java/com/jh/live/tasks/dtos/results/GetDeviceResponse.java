/*
 * Bundles a status code, success flag, message, untyped content, total count and a list of
 * DeviceInfo records, each field behind its own getter and setter.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

public class GetDeviceResponse {

    private String Code;
    private boolean IsSuccess;
    private String Message;
    /**
     * Typed as Object, so readers must check and cast whatever was stored.
     */
    private Object Content;
    /**
     * Set separately from Data; nothing keeps it equal to Data.size(), so setTotalCount(20) with a
     * 5-element list still reads 20.
     */
    private int TotalCount;
    private List<DeviceInfo> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public Object getContent() {
        return Content;
    }

    public void setContent(Object Content) {
        this.Content = Content;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<DeviceInfo> getData() {
        return Data;
    }

    public void setData(List<DeviceInfo> Data) {
        this.Data = Data;
    }

    /**
     * Not static, so creating one outside GetDeviceResponse needs an instance, as in response.new
     * DeviceInfo().
     */
    public class DeviceInfo{

        /**
         * Public fields and setters change the same values.
         */
        public String equId;
        public String serial;
        public String storId;
        public String title;

        public String getEquId() {
            return equId;
        }

        public void setEquId(String equId) {
            this.equId = equId;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        /**
         * getStoreId and setStoreId read and write the field storId.
         */
        public String getStoreId() {
            return storId;
        }

        public void setStoreId(String storeId) {
            this.storId = storeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

}
