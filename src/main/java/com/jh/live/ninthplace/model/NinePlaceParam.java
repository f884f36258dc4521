/*
 * Request body for the nine-place module query. Both filling constructors take the store and
 * operation type, and they read user, app and org ids from global app state at the moment of
 * construction. A parameter object built before login or an org change therefore keeps the old
 * values.
 */
package com.jh.live.ninthplace.model;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

public class NinePlaceParam {

    private String UserId;
    private String AppId;
    private String OrgId;
    private String StoreId;
    private String OperTypeId;
    private String IsNew;

    public NinePlaceParam(){

    }

    /**
     * Used for the "fashion" source with IsNew "1"; this is the only constructor that sets IsNew.
     */
    public NinePlaceParam(String IsNew, String storeId,String OperTypeId) {
        StoreId = storeId;
        this.IsNew =IsNew;
        UserId = getUserId();
        AppId = getAppId();
        OrgId = getOrgId();
        this.OperTypeId=OperTypeId;
    }
    /**
     * Leaves IsNew null, which is the only difference from the three-argument form.
     */
    public NinePlaceParam(String storeId,String OperTypeId) {
        StoreId = storeId;
        UserId = getUserId();
        AppId = getAppId();
        OrgId = getOrgId();
        this.OperTypeId=OperTypeId;
    }

    /**
     * The static helpers read live state on each call rather than caching it.
     */
    public static String getUserId() {
        return ContextDTO.getCurrentUserId();
    }

    public static String getAppId() {
        return AppSystem.getInstance().getAppId();
    }

    public static  String getOrgId() {
        // The org id is read from the appId.xml asset under the orgId key.
        return AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setAppId(String AppId) {
        this.AppId = AppId;
    }

    public void setOrgId(String OrgId) {
        this.OrgId = OrgId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getOperTypeId() {
        return OperTypeId;
    }

    public void setOperTypeId(String operTypeId) {
        OperTypeId = operTypeId;
    }
}
