/*
 * Describes one store's review state: store id and name, a level id, an audit status and a
 * first-or-second level code. Setters and the full constructor accept any int. For example, new
 * ResBusinessReplyData(1, id, name, levelId, 2) marks a second-level store awaiting review.
 */
package com.jh.einfo.settledIn.entity;

public class ResBusinessReplyData {

    private int auditStatus;//0:不显示标签；1；待审核；2；审核未通过
    private String storeId;
    private String  storeName;
    private String levelId;
    private int isOneLevel;//1:一级； 2:二级

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public int getIsOneLevel() {
        return isOneLevel;
    }

    public void setIsOneLevel(int isOneLevel) {
        this.isOneLevel = isOneLevel;
    }

    /**
     * Leaves auditStatus and isOneLevel at 0. The field comment reads 0 as "no label shown", and 0
     * matches neither level code.
     */
    public ResBusinessReplyData(){}

    public ResBusinessReplyData(int auditStatus, String storeId, String storeName, String levelId, int isOneLevel) {
        this.auditStatus = auditStatus;
        this.storeId = storeId;
        this.storeName = storeName;
        this.levelId = levelId;
        this.isOneLevel = isOneLevel;
    }


}
