package com.jh.precisecontrolcom.common.model.res;

import com.jh.precisecontrolinterface.model.ResChangeStore;

import java.util.List;

/**
 * Reply of the "my own stores" query of the self-inspection home (HttpUrls.getShopSelfStore):
 * IsSuccess and the stores in Data; the first store becomes the current one. A store holds the
 * fields of the store switch's ResChangeStore.DataBean.
 */
public class ResStoreSelfList {
    private boolean IsSuccess;
    private List<Data> Data;

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public List<Data> getData() {
        return Data;
    }

    public static class Data extends ResChangeStore.DataBean {
        public boolean getIsAdmin() {
            return isIsAdmin();
        }
    }
}
