/*
 * Response model for a per-store list of pictures and videos. The envelope carries message,
 * success flag, code, data and an untyped detail, and Content holds one ContentBean per store with
 * its StorePicList. Each StorePicListBean describes one media item: its ids, names, type, read and
 * reform flags, and an isCheck flag. It implements Parcelable so items can travel through Android
 * Parcels, with writing and reading following one fixed field order that both sides must keep in
 * step.
 */
package com.jh.precisecontrolcom.selfexamination.net.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PeformPicListDto {
    /**
     * Message : 成功
     * IsSuccess : true
     * Code : 0
     * Data :
     * Detail : null
     * Content : [{"StoreId":"****","StoreName":"****","StorePicList":[{"PictureSrc":"****","Id":"****","InspectOptionId":"****","InspectOptionName":"****","StoreId": "****","StoreName": "****","InspectOptionReusltId":"****","VideoId":"****""PicType":"1表示图片，2表示视频",IsReform: ”true/false” ,是否已整改}]}]
     */

    private String Message;
    private boolean IsSuccess;
    private String Code;
    private String Data;
    /**
     * Typed as Object, so any value here arrives in whatever runtime form the deserializer
     * chooses, and callers must check or cast it.
     */
    private Object Detail;
    private List<ContentBean> Content;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getData() {
        return Data;
    }

    public void setData(String Data) {
        this.Data = Data;
    }

    public Object getDetail() {
        return Detail;
    }

    public void setDetail(Object Detail) {
        this.Detail = Detail;
    }

    public List<ContentBean> getContent() {
        return Content;
    }

    public void setContent(List<ContentBean> Content) {
        this.Content = Content;
    }

    /**
     * Static nested class, so it can be instantiated without a PeformPicListDto instance.
     */
    public static class ContentBean {
        /**
         * StoreId : ****
         * StoreName : ****
         * StorePicList : [{"PictureSrc":"****","Id":"****","InspectOptionId":"****","InspectOptionName":"****","StoreId": "****","StoreName": "****","InspectOptionReusltId":"****""PicType":"1表示图片，2表示视频",IsReform: ”true/false” ,是否已整改}]
         */

        private String StoreId;
        private String StoreName;
        private List<StorePicListBean> StorePicList;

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

        public List<StorePicListBean> getStorePicList() {
            return StorePicList;
        }

        public void setStorePicList(List<StorePicListBean> StorePicList) {
            this.StorePicList = StorePicList;
        }

        /**
         * Parcelable lets an item be written into a Parcel and recreated through CREATOR, with
         * every field carried across, isCheck included.
         */
        public static class StorePicListBean implements Parcelable {
            /**
             * PictureSrc : ****
             * Id : ****
             * InspectOptionId : ****
             * InspectOptionName : ****
             * StoreId : ****
             * StoreName : ****
             * InspectOptionReusltId : ****
             * PicType : 1表示图片，2表示视频
             * IsReform: ”true/false” ,是否已整改
             * IsRead : ”true/false” 是否已读
             */

            private String PictureSrc;
            private String Id;
            private boolean IsRead;
            private boolean IsReform;
            private String InspectOptinId;
            private String InspectOptinName;
            private String StoreId;
            private String StoreName;
            private String InspectOptionReusltId;
            private int PicType;
            private String VideoId;
            /**
             * Not among the sample response keys above, yet it is written into and read back from
             * the Parcel, so its state survives the trip.
             */
            private boolean isCheck;

            public int getPicType() {
                return PicType;
            }

            public void setPicType(int picType) {
                PicType = picType;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setVideoId(String videoId) {
                VideoId = videoId;
            }

            public String getPictureSrc() {
                return PictureSrc;
            }

            public String getId() {
                return Id;
            }

            public void setPictureSrc(String pictureSrc) {
                PictureSrc = pictureSrc;
            }

            public void setId(String id) {
                Id = id;
            }

            public boolean isRead() {
                return IsRead;
            }

            public void setRead(boolean read) {
                IsRead = read;
            }

            public boolean isReform() {
                return IsReform;
            }

            public String getInspectOptinId() {
                return InspectOptinId;
            }

            public void setReform(boolean reform) {
                IsReform = reform;
            }

            public String getInspectOptinName() {
                return InspectOptinName;
            }

            public void setInspectOptinId(String inspectOptinId) {
                InspectOptinId = inspectOptinId;
            }

            public String getStoreId() {
                return StoreId;
            }

            public void setInspectOptinName(String inspectOptinName) {
                InspectOptinName = inspectOptinName;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreId(String storeId) {
                StoreId = storeId;
            }

            public String getInspectOptionReusltId() {
                return InspectOptionReusltId;
            }

            public void setStoreName(String storeName) {
                StoreName = storeName;
            }

            public void setInspectOptionReusltId(String inspectOptionReusltId) {
                InspectOptionReusltId = inspectOptionReusltId;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            @Override
            public int describeContents() {
                // Zero, because the parcel holds only strings, bytes and an int, and no file
                // descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.PictureSrc);
                dest.writeString(this.Id);
                dest.writeByte(this.IsRead ? (byte) 1 : (byte) 0);
                dest.writeByte(this.IsReform ? (byte) 1 : (byte) 0);
                dest.writeString(this.InspectOptinId);
                dest.writeString(this.InspectOptinName);
                dest.writeString(this.StoreId);
                dest.writeString(this.StoreName);
                dest.writeString(this.InspectOptionReusltId);
                dest.writeInt(this.PicType);
                dest.writeString(this.VideoId);
                dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
            }

            /**
             * A public no-argument constructor kept alongside the Parcel one, for building items
             * directly and for mappers that need one.
             */
            public StorePicListBean() {
            }

            /**
             * Reads back in exactly the writeToParcel order. A byte counts as true when it is
             * non-zero, so IsRead written as 1 reads back as true and 0 reads back as false.
             * Strings written as null read back as null.
             */
            protected StorePicListBean(Parcel in) {
                this.PictureSrc = in.readString();
                this.Id = in.readString();
                this.IsRead = in.readByte() != 0;
                this.IsReform = in.readByte() != 0;
                this.InspectOptinId = in.readString();
                this.InspectOptinName = in.readString();
                this.StoreId = in.readString();
                this.StoreName = in.readString();
                this.InspectOptionReusltId = in.readString();
                this.PicType = in.readInt();
                this.VideoId = in.readString();
                this.isCheck = in.readByte() != 0;
            }

            /**
             * Android looks up this static CREATOR field by name to rebuild items. newArray
             * returns a null-filled array of the requested size.
             */
            public static final Creator<StorePicListBean> CREATOR = new Creator<StorePicListBean>() {
                @Override
                public StorePicListBean createFromParcel(Parcel source) {
                    return new StorePicListBean(source);
                }

                @Override
                public StorePicListBean[] newArray(int size) {
                    return new StorePicListBean[size];
                }
            };
        }
    }
}
