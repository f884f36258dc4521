/*
 * Models a paged camera-list response: a status code, a success flag, a message, a total count and
 * a list of per-device records. Every field carries Gson's @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation reads and writes all of them. No field has @SerializedName,
 * so JSON keys must match the capitalised field names exactly unless a naming policy is
 * configured. Callers read IsSuccess and Code first, then walk getData() for the devices.
 */
package com.jh.live.tasks.dtos;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

public class ResultGetCameraDatas {

    /**
     * Read as text even when the server sends a number, through Gson's string handling; stays null
     * when the key is absent.
     */
    @Expose
    private String Code;
    /**
     * Primitive, so a response missing this key leaves it false rather than null, and callers
     * cannot tell an absent flag from an explicit failure.
     */
    @Expose
    private boolean IsSuccess;
    @Expose
    private String Message;
    /**
     * Defaults to 0 when absent, and nothing here ties it to the size of Data, so read each value
     * on its own.
     */
    @Expose
    private int TotalCount;
    /**
     * Stays null when the response has no Data key, so null-check it before iterating.
     */
    @Expose
    private List<Data> Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * The doubled prefix comes from the boolean field already being named IsSuccess. Getter-based
     * bean tools would see a property named isSuccess, while Gson uses the field name.
     */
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
     * Static nested and Serializable, so each record can be created without an enclosing response
     * and written with Java serialization on its own. The outer wrapper does not implement
     * Serializable, so the list of records is the part that can be passed that way.
     */
    public static class Data implements Serializable {

        @Expose
        private String AuthKey;
        @Expose
        private String UID;
        @Expose
        private String ChannelNo;
        @Expose
        private String DeviceModel;
        @Expose
        private String PPID;
        /**
         * A primitive int, so an absent key yields 0, which looks the same as a device reporting
         * 0.
         */
        @Expose
        private int DeviceStatus;
        /**
         * Kept as a String, like OnlineStatus, PlayWay and MaxConNum. Gson's string adapter also
         * accepts a JSON number or boolean here and stores its text, so callers compare or parse
         * that text themselves.
         */
        @Expose
        private String IsDelete;
        @Expose
        private String PlayWay;
        @Expose
        private String MAC;
        @Expose
        private String StoreId;
        @Expose
        private int EquipmentType;
        @Expose
        private String OnlineStatus;
        @Expose
        private String JHmac;
        @Expose
        private String DeviceName;
        @Expose
        private String LiveDomain;
        /**
         * Each Play*Url string is filled independently, so any one may be null while the others
         * are set.
         */
        @Expose
        private String PlayFlvUrl;
        @Expose
        private String PlayHlsUrl;
        @Expose
        private String DevicePwd;
        @Expose
        private String NoStartTime;
        @Expose
        private String PlayRtmpUrl;
        @Expose
        private String StoreName;
        /**
         * The only boolean in a record; a missing key leaves it false.
         */
        @Expose
        private boolean OverdueNotRenew;
        @Expose
        private String MaxConNum;
        @Expose
        private String P2PDomain;
        @Expose
        private String NoEndTime;
        @Expose
        private String ApplyName;
        @Expose
        private String LiveTitle;
        @Expose
        private String SerialNumber;
        /**
         * Spelled DefaulImg, and that spelling is the JSON key Gson matches, so renaming the field
         * would stop the value from being read.
         */
        @Expose
        private String DefaulImg;

        public String getP2PDomain() {
            return P2PDomain;
        }

        /**
         * The parameter's different casing lets the assignment omit this; it still writes the
         * field.
         */
        public void setP2PDomain(String p2PDomain) {
            P2PDomain = p2PDomain;
        }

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

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }
    }
}
