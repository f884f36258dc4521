/*
 * Reply listing people as DataBean entries, each with a name, an image address and a role name.
 * Values pass through setters and getters unchanged.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 人员公示
 */
public class ResUserPublicityDto {

    private boolean IsSuccess;
    private String Message;
    /**
     * Null until set; getData returns this list itself rather than a copy, so callers edit the
     * stored entries.
     */
    private List<DataBean> Data;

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

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * 公示的人员
     */
    public static class DataBean {

        /**
         * All three are plain strings with no defaults, so a missing image or role stays null.
         */
        private String UserName;
        private String UserImg;
        private String RoleName;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserImg() {
            return UserImg;
        }

        public void setUserImg(String UserImg) {
            this.UserImg = UserImg;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }
    }
}
