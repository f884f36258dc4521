/*
 * Reply model for a camera data query. A status envelope (code, success flag, message, total
 * count) wraps a list of per-device records. Each record holds device identity, credentials,
 * status values, stream addresses and store ownership. Every field carries @Expose, so a Gson
 * instance that excludes unannotated fields still reads them all. Fields keep the capitalised
 * names they have.
 */
package com.jh.einfo.displayInfo.tasks.dtos;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Plain holder with no logic; every accessor reads or writes one field directly.
 */
public class ResultGetCameraDatas {

    /**
     * Kept as a String, so a numeric code from the server is read as text.
     */
    @Expose
    private String Code;
    /**
     * The boolean getter is named isIsSuccess, which is the same naming the presenter above calls
     * on ResDrugStores.
     */
    @Expose
    private boolean IsSuccess;
    @Expose
    private String Message;
    /**
     * Total across all pages on the server side, so it can be larger than the size of Data for one
     * reply.
     */
    @Expose
    private int TotalCount;
    /**
     * Null when the reply has no Data key, so callers must check before iterating.
     */
    @Expose
    private List<Data> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> Data) {
        this.Data = Data;
    }

    /**
     * Serializable, so a record can be put into an Intent or Bundle as a whole. The outer reply
     * class is not Serializable.
     */
    public static class Data implements Serializable {
        @Expose
        private String ApplyName;
        @Expose
        private String AuthKey;
        @Expose
        private String ChannelNo;
        /**
         * Spelled DefaulImg, and the getter and setter use that spelling too.
         */
        @Expose
        private String DefaulImg;
        @Expose
        private String DeviceModel;
        @Expose
        private String DeviceName;
        /**
         * Stored and returned as plain text like every other field here.
         */
        @Expose
        private String DevicePwd;
        /**
         * DeviceStatus and EquipmentType are ints, while OnlineStatus, IsDelete and MaxConNum are
         * Strings. Comparisons must match each field's type.
         */
        @Expose
        private int DeviceStatus;
        @Expose
        private int EquipmentType;
        /**
         * A String rather than a boolean, so callers compare its text.
         */
        @Expose
        private String IsDelete;
        @Expose
        private String JHmac;
        @Expose
        private String LiveDomain;
        @Expose
        private String LiveTitle;
        @Expose
        private String MAC;
        @Expose
        private String MaxConNum;
        /**
         * NoStartTime and NoEndTime are kept as raw strings; no date parsing happens in this
         * class.
         */
        @Expose
        private String NoEndTime;
        @Expose
        private String NoStartTime;
        @Expose
        private String OnlineStatus;
        /**
         * One of only two boolean fields in the record; an absent key leaves it false.
         */
        @Expose
        private boolean OverdueNotRenew;
        @Expose
        private String PPID;
        /**
         * Three separate stream addresses are kept side by side; choosing among them is left to
         * callers, alongside PlayWay.
         */
        @Expose
        private String PlayFlvUrl;
        @Expose
        private String PlayHlsUrl;
        @Expose
        private String PlayRtmpUrl;
        @Expose
        private String PlayWay;
        @Expose
        private String SerialNumber;
        /**
         * StoreId and StoreName tie each device to a store; StoreId is the same kind of value that
         * ReqGetCommId sends.
         */
        @Expose
        private String StoreId;
        @Expose
        private String StoreName;
        @Expose
        private String UID;

        public String getApplyName() {
            return ApplyName;
        }

        public void setApplyName(String ApplyName) {
            this.ApplyName = ApplyName;
        }

        public String getAuthKey() {
            return AuthKey;
        }

        public void setAuthKey(String AuthKey) {
            this.AuthKey = AuthKey;
        }

        public String getChannelNo() {
            return ChannelNo;
        }

        public void setChannelNo(String ChannelNo) {
            this.ChannelNo = ChannelNo;
        }

        public String getDefaulImg() {
            return DefaulImg;
        }

        public void setDefaulImg(String DefaulImg) {
            this.DefaulImg = DefaulImg;
        }

        public String getDeviceModel() {
            return DeviceModel;
        }

        public void setDeviceModel(String DeviceModel) {
            this.DeviceModel = DeviceModel;
        }

        public String getDeviceName() {
            return DeviceName;
        }

        public void setDeviceName(String DeviceName) {
            this.DeviceName = DeviceName;
        }

        public String getDevicePwd() {
            return DevicePwd;
        }

        public void setDevicePwd(String DevicePwd) {
            this.DevicePwd = DevicePwd;
        }

        public int getDeviceStatus() {
            return DeviceStatus;
        }

        public void setDeviceStatus(int DeviceStatus) {
            this.DeviceStatus = DeviceStatus;
        }

        public int getEquipmentType() {
            return EquipmentType;
        }

        public void setEquipmentType(int EquipmentType) {
            this.EquipmentType = EquipmentType;
        }

        public String getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(String IsDelete) {
            this.IsDelete = IsDelete;
        }

        public String getJHmac() {
            return JHmac;
        }

        public void setJHmac(String JHmac) {
            this.JHmac = JHmac;
        }

        public String getLiveDomain() {
            return LiveDomain;
        }

        public void setLiveDomain(String LiveDomain) {
            this.LiveDomain = LiveDomain;
        }

        public String getLiveTitle() {
            return LiveTitle;
        }

        public void setLiveTitle(String LiveTitle) {
            this.LiveTitle = LiveTitle;
        }

        public String getMAC() {
            return MAC;
        }

        public void setMAC(String MAC) {
            this.MAC = MAC;
        }

        public String getMaxConNum() {
            return MaxConNum;
        }

        public void setMaxConNum(String MaxConNum) {
            this.MaxConNum = MaxConNum;
        }

        public String getNoEndTime() {
            return NoEndTime;
        }

        public void setNoEndTime(String NoEndTime) {
            this.NoEndTime = NoEndTime;
        }

        public String getNoStartTime() {
            return NoStartTime;
        }

        public void setNoStartTime(String NoStartTime) {
            this.NoStartTime = NoStartTime;
        }

        public String getOnlineStatus() {
            return OnlineStatus;
        }

        public void setOnlineStatus(String OnlineStatus) {
            this.OnlineStatus = OnlineStatus;
        }

        public boolean isOverdueNotRenew() {
            return OverdueNotRenew;
        }

        public void setOverdueNotRenew(boolean OverdueNotRenew) {
            this.OverdueNotRenew = OverdueNotRenew;
        }

        public String getPPID() {
            return PPID;
        }

        public void setPPID(String PPID) {
            this.PPID = PPID;
        }

        public String getPlayFlvUrl() {
            return PlayFlvUrl;
        }

        public void setPlayFlvUrl(String PlayFlvUrl) {
            this.PlayFlvUrl = PlayFlvUrl;
        }

        public String getPlayHlsUrl() {
            return PlayHlsUrl;
        }

        public void setPlayHlsUrl(String PlayHlsUrl) {
            this.PlayHlsUrl = PlayHlsUrl;
        }

        public String getPlayRtmpUrl() {
            return PlayRtmpUrl;
        }

        public void setPlayRtmpUrl(String PlayRtmpUrl) {
            this.PlayRtmpUrl = PlayRtmpUrl;
        }

        public String getPlayWay() {
            return PlayWay;
        }

        public void setPlayWay(String PlayWay) {
            this.PlayWay = PlayWay;
        }

        public String getSerialNumber() {
            return SerialNumber;
        }

        public void setSerialNumber(String SerialNumber) {
            this.SerialNumber = SerialNumber;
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

        /**
         * The getter returns the raw UID string; it can be null if the key was absent.
         */
        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }
    }
}
