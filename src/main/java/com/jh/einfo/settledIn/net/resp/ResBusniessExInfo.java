/*
 * Holds a store's extended business info response. It carries integer flags for network need and
 * delivery, a store size key with its list of size options, an operation mode, franchise details,
 * a city code, a category list, and the status code, success flag and message.
 * getRestaurSizeString turns the numeric size key into its label by looking it up in restList.
 * That label is only found after both restaurSize and restList have been set.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.net.BaseDto;

import java.util.List;

public class ResBusniessExInfo extends BaseDto {
    /**
     * Defaults to 0 when unset, which falls on the value the field's comment gives for not needed.
     */
    private int busNet;// 0 不需要 ，1需要
    /**
     * Only the key is stored. Its display text comes from getRestaurSizeString, and an unset size
     * reads as key 0.
     */
    private int restaurSize;// 门店初始规模key
    private int collDistr;// 是否有配送
    private int OperationMode;// 营业类型1.1自营门店 2.3第三方合作 4.加盟店
    private String operItem;// 加盟情况
    private String distrNum;// 加盟商配送数
    private String cityCode;// 城市编码
    private List<String> distrStoreIds;// 加盟关联门店
    /**
     * Lookup table for restaurSize keys; getRestaurSizeString returns an empty label while it is
     * null or empty.
     */
    private List<ResBusinessStoreSizeTypes> restList;// 规模列表
    private List<ResBusinessCategory> categories;//门店经营模式列表
    private String Code;//返回状态码
    private boolean IsSuccess;//是否成功
    private String Message;//说明

    private String inName;//加盟店名称
    private String imgUrl;//图片

    public List<ResBusinessCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<ResBusinessCategory> categories) {
        this.categories = categories;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        IsSuccess = isSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getRestaurSize() {
        return restaurSize;
    }

    /**
     * Scans restList in order and returns the value of the first entry whose key equals
     * restaurSize, so with duplicate keys the earliest one wins. A null list, an empty list or no
     * match yields an empty string, never null. Example: restaurSize 2 with entries {1,"small"}
     * and {2,"medium"} returns "medium", while restaurSize 3 returns "".
     */
    public String getRestaurSizeString() {
        if (restList != null && restList.size() != 0) {
            for (ResBusinessStoreSizeTypes type : restList) {
                if (type.getKey() == restaurSize) {
                    return type.getValue();
                }
            }
        }
        return "";
    }

    public void setRestaurSize(int restaurSize) {
        this.restaurSize = restaurSize;
    }

    public int getBusNet() {
        return busNet;
    }

    public void setBusNet(int busNet) {
        this.busNet = busNet;
    }

    public int getCollDistr() {
        return collDistr;
    }

    public void setCollDistr(int collDistr) {
        this.collDistr = collDistr;
    }

    public List<ResBusinessStoreSizeTypes> getRestList() {
        return restList;
    }

    public void setRestList(List<ResBusinessStoreSizeTypes> restList) {
        this.restList = restList;
    }

    public String getOperItem() {
        return operItem;
    }

    public void setOperItem(String operItem) {
        this.operItem = operItem;
    }

    public String getDistrNum() {
        return distrNum;
    }

    public void setDistrNum(String distrNum) {
        this.distrNum = distrNum;
    }

    public List<String> getDistrStoreIds() {
        return distrStoreIds;
    }

    public void setDistrStoreIds(List<String> distrStoreIds) {
        this.distrStoreIds = distrStoreIds;
    }

    public int getOperationMode() {
        return OperationMode;
    }

    public void setOperationMode(int operationMode) {
        OperationMode = operationMode;
    }

    public String getInName() {
        return inName;
    }

    public void setInName(String inName) {
        this.inName = inName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
