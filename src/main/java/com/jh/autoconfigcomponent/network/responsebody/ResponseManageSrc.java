/*
 * Holds every menu a menu section may offer, as a flat ManageItemBean list with a success flag and
 * a message; it supplies the choices an editor picks from.
 */
package com.jh.autoconfigcomponent.network.responsebody;

import com.jh.autoconfigcomponent.bean.ManageItemBean;
import java.util.List;

/**
 * All menus a menu section may offer (the editor's choice list).
 */
public class ResponseManageSrc {
    private boolean IsSuccess;
    private String Message;
    /**
     * Has the same shape as Data in ResponseManageNormal; only the meaning of the list differs.
     */
    private List<ManageItemBean> Data;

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

    public List<ManageItemBean> getData() {
        return Data;
    }

    public void setData(List<ManageItemBean> data) {
        this.Data = data;
    }
}
