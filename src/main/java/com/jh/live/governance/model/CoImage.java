/*
 * Holds one image record (its type code, audit picture id, store id and name, picture location and
 * video path) and lets it travel between Android components as a Parcelable or through Java
 * serialization. writeToParcel and the Parcel constructor form one pair: they write and read the
 * same six values in the same order, an int followed by five strings, and CREATOR hands the Parcel
 * constructor to the framework.
 */
package com.jh.live.governance.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CoImage implements Parcelable, Serializable {
    //图片类型
    private int PicType;

    private String AuditPicId;
    private String StoreId;
    private String StoreName;
    private String OriginalPicture;
    private String VideoPath;

    public CoImage() {
    }

    /**
     * Leaves AuditPicId and StoreId null; set them afterwards if the record needs them.
     */
    public CoImage(int picType, String storeName, String originalPicture, String videoPath) {
        this.PicType = picType;
        this.StoreName = storeName;
        this.OriginalPicture = originalPicture;
        this.VideoPath = videoPath;
    }

    /**
     * Reads must follow writeToParcel's order exactly; reordering either side shifts every later
     * string into the wrong field.
     */
    protected CoImage(Parcel in) {
        PicType = in.readInt();
        AuditPicId = in.readString();
        StoreId = in.readString();
        StoreName = in.readString();
        OriginalPicture = in.readString();
        VideoPath = in.readString();
    }

    public int getPicType() {
        return PicType;
    }

    public void setPicType(int picType) {
        PicType = picType;
    }

    public String getAuditPicId() {
        return AuditPicId;
    }

    public void setAuditPicId(String AuditPicId) {
        this.AuditPicId = AuditPicId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getStoreName() {
        return StoreName;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }

    public String getOriginalPicture() {
        return OriginalPicture;
    }

    public void setOriginalPicture(String OriginalPicture) {
        this.OriginalPicture = OriginalPicture;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        this.VideoPath = videoPath;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(PicType);
        dest.writeString(AuditPicId);
        dest.writeString(StoreId);
        dest.writeString(StoreName);
        dest.writeString(OriginalPicture);
        dest.writeString(VideoPath);
    }

    /**
     * Used by the framework to rebuild instances; newArray only allocates, so its slots start
     * null.
     */
    public static final Creator<CoImage> CREATOR = new Creator<CoImage>() {
        @Override
        public CoImage createFromParcel(Parcel in) {
            return new CoImage(in);
        }

        @Override
        public CoImage[] newArray(int size) {
            return new CoImage[size];
        }
    };
}
