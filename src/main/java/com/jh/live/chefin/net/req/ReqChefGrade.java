/*
 * Request bean naming a dictionary and the user, organisation and store it is asked for. It has
 * only getters and setters and no defaults, so any field left unset stays null.
 */
package com.jh.live.chefin.net.req;

/**
 * 取厨师档案字典（职位、等级）的请求，Encoding 为字典编码
 */
public class ReqChefGrade {
    private String Encoding;
    private String OrgId;
    private String StoreId;
    private String UserId;

    public String getEncoding() {
        return Encoding;
    }

    public void setEncoding(String encoding) {
        this.Encoding = encoding;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        this.OrgId = orgId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }
}
