package com.jh.autoconfigcomponent.network.responsebody;

import com.jh.autoconfigcomponent.bean.ManageItemBean;
import java.util.List;

/**
 * The menu list of a menu section (component ids by role type); Type 1 means the user's own saved choice.
 */
public class ResponseManage {
    private boolean IsSuccess;
    private String Message;
    private ManageData Data;

    public static class ManageData {
        private int Type;
        private List<ManageItemBean> List;

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            this.Type = type;
        }

        public List<ManageItemBean> getList() {
            return List;
        }

        public void setList(List<ManageItemBean> list) {
            this.List = list;
        }
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public ManageData getData() {
        return Data;
    }

    public void setData(ManageData data) {
        this.Data = data;
    }
}
