package com.jh.precisecontrolcom.selfexamination.db;

import com.jh.precisecontrolinterface.model.OptionCheck;

/**
 * A check item as kept in the local database while its photos are taken and uploaded: the item
 * itself (also as JSON in CheckOptionJson), IsPhotoFinish ("1" all photos taken, "0" not yet)
 * and PhotoType ("1" photos of a reform, anything else a self-inspection).
 */
public class OptionCheckJson extends OptionCheck {
    private static final long serialVersionUID = 1L;
    private String CheckOptionJson;
    private String IsPhotoFinish = "0";
    private String PhotoType;
    private String StoreId;
    private String UserId;

    public String getCheckOptionJson() {
        return CheckOptionJson;
    }

    public void setCheckOptionJson(String checkOptionJson) {
        CheckOptionJson = checkOptionJson;
    }

    public String getIsPhotoFinish() {
        return IsPhotoFinish == null ? "0" : IsPhotoFinish;
    }

    public void setIsPhotoFinish(String isPhotoFinish) {
        IsPhotoFinish = isPhotoFinish;
    }

    public String getPhotoType() {
        return PhotoType;
    }

    public void setPhotoType(String photoType) {
        PhotoType = photoType;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
