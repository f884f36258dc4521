/*
 * Request body for one cell's badge. The store-id constructor fills user id, app id and org id
 * from the running app at construction, and the two wider constructors chain to it before adding
 * the form id or the type and keyword.
 */
package com.jh.live.ninthplace.model;

import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;

/**
 * 九宫格一格的角标请求：门店id，表单类格子带表单id，证件类格子带证件类别（"0"健康证，"1"食品安全管理员证）与姓名关键字
 */
public class NinePlaceItemParam {

    private String UserId;
    private String AppId;
    private String OrgId;
    private String StoreId;
    private String FormId;
    private String Type;
    private String KeyWord;

    /**
     * Leaves every field null, for filling through the setters.
     */
    public NinePlaceItemParam() {
    }

    public NinePlaceItemParam(String storeId) {
        StoreId = storeId;
        // Values are read once here; a later change of signed-in user does not reach an existing
        // instance.
        UserId = ContextDTO.getCurrentUserId();
        AppId = AppSystem.getInstance().getAppId();
        // OrgId comes from the orgId entry of the appId.xml asset.
        OrgId = AppSystem.getInstance().readXMLFromAssets("appId.xml", "orgId");
    }

    public NinePlaceItemParam(String storeId, String formId) {
        this(storeId);
        FormId = formId;
    }

    /**
     * FormId stays null on this path, just as Type and KeyWord stay null on the form-id path.
     */
    public NinePlaceItemParam(String storeId, String type, String keyWord) {
        this(storeId);
        Type = type;
        KeyWord = keyWord;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public void setOrgId(String orgId) {
        OrgId = orgId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getFormId() {
        return FormId;
    }

    public void setFormId(String formId) {
        FormId = formId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }
}
