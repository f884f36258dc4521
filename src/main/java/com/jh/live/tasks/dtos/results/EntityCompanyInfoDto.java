/*
 * Wraps a success flag and message around a nested DataBean that holds two unit names. Callers
 * reach the names through getData, which returns null until Data is set.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 主体单位信息
 */
public class EntityCompanyInfoDto {

    private boolean IsSuccess;
    private String Message;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    /**
     * 单位信息：维保单位与管理单位
     */
    public static class DataBean {

        /**
         * Both names are plain strings with no defaults, and either may be null independently of
         * the other.
         */
        private String MaintainName;
        private String ManagerName;

        public String getMaintainName() {
            return MaintainName;
        }

        public void setMaintainName(String MaintainName) {
            this.MaintainName = MaintainName;
        }

        public String getManagerName() {
            return ManagerName;
        }

        public void setManagerName(String ManagerName) {
            this.ManagerName = ManagerName;
        }
    }
}
