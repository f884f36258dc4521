/*
 * Carries one chef's store, archive, user and app ids, name, icon and store name between screens
 * as a Parcelable, as the chef list adapter does when it opens ChefInfoActivity. The Parcel
 * constructor must read the eight strings in exactly the order writeToParcel writes them. CREATOR
 * lets Android rebuild the object from a Parcel.
 */
package com.jh.live.chefin.net;

import android.os.Parcel;
import android.os.Parcelable;

public class StoreChefInfo implements Parcelable{
    /**
     * Fields start as empty strings, but the eight-argument constructor and the setters can
     * replace them with null.
     */
    private String storeId = "";
    private String ArchivesId = "";
    private String userName = "";
    private String shopAppId = "";
    private String storeAppId = "";
    private String userId = "";
    private String userIcon = "";
    private String storeName = "";
    public StoreChefInfo() {
    }

    /**
     * Reads storeId, ArchivesId, userName, shopAppId, storeAppId, userId, userIcon and storeName,
     * in that order. A new field must be added at the same place here and in writeToParcel, or
     * every later field shifts.
     */
    protected StoreChefInfo(Parcel in) {
        storeId = in.readString();
        ArchivesId = in.readString();
        userName = in.readString();
        shopAppId = in.readString();
        storeAppId = in.readString();
        userId = in.readString();
        userIcon = in.readString();
        storeName = in.readString();
    }

    /**
     * Parameter order differs from the parcel order: storeName and userIcon come first, then
     * userId, storeId, archivesId, userName, shopAppId and storeAppId.
     */
    public StoreChefInfo(String storeName,String userIcon,String userId,String storeId, String archivesId, String userName, String shopAppId, String storeAppId) {
        this.storeName = storeName;
        this.userIcon = userIcon;
        this.storeId = storeId;
        ArchivesId = archivesId;
        this.userId = userId;
        this.userName = userName;
        this.shopAppId = shopAppId;
        this.storeAppId = storeAppId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getArchivesId() {
        return ArchivesId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setArchivesId(String archivesId) {
        ArchivesId = archivesId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShopAppId() {
        return shopAppId;
    }

    public void setShopAppId(String shopAppId) {
        this.shopAppId = shopAppId;
    }

    public String getStoreAppId() {
        return storeAppId;
    }

    public void setStoreAppId(String storeAppId) {
        this.storeAppId = storeAppId;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeId);
        dest.writeString(ArchivesId);
        dest.writeString(userName);
        dest.writeString(shopAppId);
        dest.writeString(storeAppId);
        dest.writeString(userId);
        dest.writeString(userIcon);
        dest.writeString(storeName);
    }

    /**
     * Parcelable requires this. createFromParcel delegates to the Parcel constructor, and newArray
     * builds the array type used for parceled arrays.
     */
    public static final Creator<StoreChefInfo> CREATOR = new Creator<StoreChefInfo>() {
        @Override
        public StoreChefInfo createFromParcel(Parcel in) {
            return new StoreChefInfo(in);
        }

        @Override
        public StoreChefInfo[] newArray(int size) {
            return new StoreChefInfo[size];
        }
    };
}
