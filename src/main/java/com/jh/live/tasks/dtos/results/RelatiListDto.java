/*
 * Serializable holder of mostly String fields plus a Date createTime and an int isOneLevel, each
 * behind a plain getter and setter. Fields are declared between their accessors rather than
 * grouped at the top; the class holds values only and checks nothing.
 */
package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.Date;

/**
 * Default Java serialization writes every non-transient field; all are String, int or Date, which
 * are themselves serializable.
 */
public class RelatiListDto implements Serializable{

    /**
     * getCreateTime returns this same Date object, so calling setTime on the returned Date also
     * changes the value held here.
     */
    private Date createTime;// 创建时间
    /**
     * An int rather than a boolean, so it reads 0 until set and any int can be stored.
     */
    private int isOneLevel;
    private String levelId;// 分类id
    private String appId;

    /**
     * 门店状态
     */
    private String storeId;
    /**
     * Free-form String; the class does not restrict which values appear.
     */
    private String status;

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    private String storeName;// 门店统计中显示的门店名称

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * 门店详情
     */
    private String isFormal;// 是否正式店
    private String lineTip;// 门店标签
    private String operName;// 手机端显示的门店名称

    public String getIsFormal() {
        return isFormal;
    }

    public void setIsFormal(String isFormal) {
        this.isFormal = isFormal;
    }

    public String getLineTip() {
        return lineTip;
    }

    public void setLineTip(String lineTip) {
        this.lineTip = lineTip;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getIsOneLevel() {
        return isOneLevel;
    }

    public void setIsOneLevel(int isOneLevel) {
        this.isOneLevel = isOneLevel;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    private String orgId;// 组织ID

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }


    private String shopAppId;/* 门店归属商家 */

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    /**
     * 门店入驻 门店Url
     */
    private String storeUrl;
    /**
     * appId, shopAppId and storeAppId are three separate fields; setting one never changes the
     * others.
     */
    private String storeAppId;// 门店组织的appId

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public String getStoreAppId() {
        return storeAppId;
    }

    public void setStoreAppId(String storeAppId) {
        this.storeAppId = storeAppId;
    }


    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * Latitude and longitude are Strings here but doubles in
     * ResFoodSortList.MapAnnotationListBean, so copying between them needs parsing, e.g.
     * Double.parseDouble on the stored text.
     */
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

}
