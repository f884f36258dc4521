/*
 * Holds the answer to the nearby-store request: a success flag, a message, and a DataBean with the
 * user type and the store list. Each StoreListBean writes its five strings to a Parcel and reads
 * them back in the same order, so a store can travel in Intent extras or Bundles between screens.
 */
package com.pelmedor.shortvideo.network.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The stores near the user that a new video can join, and the user's type (1 a plain user, 2 a
 * store account), which the published video carries.
 */
public class NearbyStoreResult {

    private boolean IsSuccess;
    private String Message;
    private DataBean Data;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * Starts at 1, so a DataBean made by its no-argument constructor counts as a plain user
         * until the type is set.
         */
        private int UserType = 1;
        /**
         * Null until setStoreList is called or an answer is read into the object.
         */
        private List<StoreListBean> StoreList;

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int userType) {
            UserType = userType;
        }

        public List<StoreListBean> getStoreList() {
            return StoreList;
        }

        public void setStoreList(List<StoreListBean> storeList) {
            StoreList = storeList;
        }

        /** One store; travels between the publish screen and the store picker as a Parcelable. */
        public static class StoreListBean implements Parcelable {
            private String StoreId;
            private String StoreName;
            private String StoreLogo;
            private String Address;
            /**
             * Distance is kept as text, just as the answer gives it; nothing here parses or
             * formats it.
             */
            private String Distance;

            /**
             * Public no-argument constructor for building a store in code and for readers that
             * create the object before filling its fields.
             */
            public StoreListBean() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them: id, name, logo,
             * address, distance; changing one order without the other shifts values into the wrong
             * fields, for example the name into the id.
             */
            protected StoreListBean(Parcel in) {
                StoreId = in.readString();
                StoreName = in.readString();
                StoreLogo = in.readString();
                Address = in.readString();
                Distance = in.readString();
            }

            /**
             * Android looks up this static field by the name CREATOR to rebuild stores from a
             * Parcel; newArray supplies typed arrays for lists of them.
             */
            public static final Creator<StoreListBean> CREATOR = new Creator<StoreListBean>() {
                @Override
                public StoreListBean createFromParcel(Parcel in) {
                    return new StoreListBean(in);
                }

                @Override
                public StoreListBean[] newArray(int size) {
                    return new StoreListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 because the object holds no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // writeString accepts null, and readString gives null back, so unset fields
                // survive the round trip as null.
                dest.writeString(StoreId);
                dest.writeString(StoreName);
                dest.writeString(StoreLogo);
                dest.writeString(Address);
                dest.writeString(Distance);
            }

            public String getStoreId() {
                return StoreId;
            }

            public void setStoreId(String storeId) {
                StoreId = storeId;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String storeName) {
                StoreName = storeName;
            }

            public String getStoreLogo() {
                return StoreLogo;
            }

            public void setStoreLogo(String storeLogo) {
                StoreLogo = storeLogo;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String address) {
                Address = address;
            }

            public String getDistance() {
                return Distance;
            }

            public void setDistance(String distance) {
                Distance = distance;
            }
        }
    }
}
