/*
 * Holds just the four strings that name a store within an app and module, with no payload beyond
 * them; each starts null and is set only through its setter.
 */
package com.jh.einfo.settledIn.net.req;

/** Marks a store's supplier step as filled. */
public class SupplierChangeStateReq {
    private String AppId;
    private String CooperlayOutId;
    private String ModuleId;
    /**
     * No user id or status travels with this request, unlike the other supplier requests.
     */
    private String StoreId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getCooperlayOutId() {
        return CooperlayOutId;
    }

    public void setCooperlayOutId(String cooperlayOutId) {
        this.CooperlayOutId = cooperlayOutId;
    }

    public String getModuleId() {
        return ModuleId;
    }

    public void setModuleId(String moduleId) {
        this.ModuleId = moduleId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

}
