/*
 * Holds a parsed store-video response: a status (code, success flag, message), store-level display
 * values, and a list of Datas entries, one per video device. Each Datas carries that device's
 * playback settings, stream keys and authorization fields, and getRoleIds is the only member that
 * computes rather than stores. Callers fill everything through setters and read it back unchanged,
 * so values arrive exactly as the setters received them.
 */
package com.jh.live.livegroup.model;

import android.text.TextUtils;

import com.jh.liveinterface.dto.ResLiveKeysDto;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested Datas type implements Serializable; this outer model does not.
 */
public class LiveStoreVideoModel {

    private String title;
    /**
     * Code, IsSuccess and Message together describe the response status; nothing in this class
     * checks or combines them.
     */
    private String Code;
    private boolean IsSuccess;
    private String Message;
    /**
     * The outer model and each Datas entry hold separate layType values; setting one does not
     * change the other.
     */
    private int layType;
    private String liveOfflineImage;
    private String storeIcon;
    private String businessHours;

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getCode() {
        return Code;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public boolean getIsSuccess() {
        return IsSuccess;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getMessage() {
        return Message;
    }

    public void setLayType(int layType) {
        this.layType = layType;
    }

    public int getLayType() {
        return layType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLiveOfflineImage(String liveOfflineImage) {
        this.liveOfflineImage = liveOfflineImage;
    }

    public String getLiveOfflineImage() {
        return liveOfflineImage;
    }

    public void setStoreIcon(String storeIcon) {
        this.storeIcon = storeIcon;
    }

    public String getStoreIcon() {
        return storeIcon;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    /**
     * Stays null until setDatas is called, so callers must handle a null list as well as an empty
     * one.
     */
    private List<Datas> datas;

    public void setDatas(List<Datas> datas) {
        this.datas = datas;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * model.
     */
    public List<Datas> getDatas() {
        return datas;
    }

    /**
     * One video device entry: identity and display fields, live-stream settings, stream keys and
     * authorization fields.
     */
    public static class Datas implements Serializable{

        /**
         * Starts at 1 rather than 0, so an entry whose type is never set still reports 1.
         */
        private int EquipmentType=1;
        private String Region;
        private int layType;
        private String equipmentId;
        private String equipmentName;
        private String equipmentTitle;
        private int liveLine;
        /**
         * Starts true; only setClick changes it.
         */
        private boolean isClick = true;
        private String layTypeName;
        private boolean isDefault;
        private String equipmentImgUrl;
        private boolean NeedAuth;
        private String liveId;
        private int liveType;
        private String liveUrl;
        private boolean supportBarrage;
        private boolean supportPlayBack;
        /**
         * Held as a String, not a number, so any parsing is left to the caller.
         */
        private String maxP2Pnum;
        private String playType;
        private String IpcId ;
        private String videoUrl;
        /**
         * Null until setLiveKeys is called; the getter returns the same list reference.
         */
        private List<ResLiveKeysDto> liveKeys;

        private String liveValid;

        private String tipMsg;

        /**
         * InAuth and OnAuth are ints paired with id strings InAuthIds and OnAuthIds; none of them
         * are interpreted in this class.
         */
        private int InAuth;
        private String InAuthIds;
        private int OnAuth;
        private String OnAuthIds;
        /**
         * Comma-separated role ids; getRoleIds is the only method here that parses this value.
         */
        private String SuperRoleIds;

        public String getRegion() {
            return Region;
        }

        public void setRegion(String region) {
            Region = region;
        }

        public String getIpcId() {
            return IpcId;
        }

        public void setIpcId(String ipcId) {
            IpcId = ipcId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getLiveValid() {
            return liveValid;
        }

        public void setLiveValid(String liveValid) {
            this.liveValid = liveValid;
        }

        public String getTipMsg() {
            return tipMsg;
        }

        public void setTipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
        }

        public int getInAuth() {
            return InAuth;
        }

        public void setInAuth(int inAuth) {
            InAuth = inAuth;
        }

        public String getInAuthIds() {
            return InAuthIds;
        }

        public void setInAuthIds(String inAuthIds) {
            InAuthIds = inAuthIds;
        }

        public int getOnAuth() {
            return OnAuth;
        }

        public void setOnAuth(int onAuth) {
            OnAuth = onAuth;
        }

        public String getOnAuthIds() {
            return OnAuthIds;
        }

        public void setOnAuthIds(String onAuthIds) {
            OnAuthIds = onAuthIds;
        }

        public String getSuperRoleIds() {
            return SuperRoleIds;
        }

        public void setSuperRoleIds(String superRoleIds) {
            SuperRoleIds = superRoleIds;
        }

        public int getEquipmentType() {
            return EquipmentType;
        }

        public void setEquipmentType(int equipmentType) {
            EquipmentType = equipmentType;
        }

        /**
         * Splits SuperRoleIds into an array: null or "" gives null, "Admin,Edit" gives
         * ["admin","edit"], and a single "Admin" gives ["Admin"]. Only the comma branch
         * lowercases, so a lone id keeps its case.
         */
        public String[] getRoleIds(){
            String[] roles = null;

            // TextUtils.isEmpty treats both null and "" as empty, so callers receive null rather
            // than an empty array.
            if (TextUtils.isEmpty(SuperRoleIds)) {
                return roles;
            }
            if (SuperRoleIds.contains(",")) {
                // String.split drops trailing empty strings but keeps leading ones: "a,b," gives
                // ["a","b"], while ",a" gives ["", "a"].
                roles = (SuperRoleIds.toLowerCase()).split(",");
            } else {
                // Without a comma, the whole value becomes the single element and split is not
                // called.
                String[] role = new String[1];
                role[0] = SuperRoleIds;
                return role;
            }
            return roles;
        }

        public String getEquipmentId() {
            return equipmentId;
        }

        public int getLayType() {
            return layType;
        }

        public void setLayType(int layType) {
            this.layType = layType;
        }

        public void setEquipmentId(String equipmentId) {
            this.equipmentId = equipmentId;
        }

        public String getEquipmentName() {
            return equipmentName;
        }

        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        public String getEquipmentTitle() {
            return equipmentTitle;
        }

        public void setEquipmentTitle(String equipmentTitle) {
            this.equipmentTitle = equipmentTitle;
        }

        public int getLiveLine() {
            return liveLine;
        }

        public void setLiveLine(int liveLine) {
            this.liveLine = liveLine;
        }

        /**
         * Reads the isClick field set by setClick.
         */
        public boolean isClick() {
            return isClick;
        }

        public void setClick(boolean click) {
            isClick = click;
        }

        public void setLayTypeName(String layTypeName) {
            this.layTypeName = layTypeName;
        }

        public String getLayTypeName() {
            return layTypeName;
        }

        public void setNeedAuth(boolean NeedAuth) {
            this.NeedAuth = NeedAuth;
        }

        public boolean getNeedAuth() {
            return NeedAuth;
        }

        /**
         * Reads the isDefault field set by setDefault.
         */
        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public void setEquipmentImgUrl(String equipmentImgUrl) {
            this.equipmentImgUrl = equipmentImgUrl;
        }

        public String getEquipmentImgUrl() {
            return equipmentImgUrl;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveType(int liveType) {
            this.liveType = liveType;
        }

        public int getLiveType() {
            return liveType;
        }

        public void setLiveUrl(String liveUrl) {
            this.liveUrl = liveUrl;
        }

        public String getLiveUrl() {
            return liveUrl;
        }

        public void setSupportBarrage(boolean supportBarrage) {
            this.supportBarrage = supportBarrage;
        }

        public boolean getSupportBarrage() {
            return supportBarrage;
        }

        public void setSupportPlayBack(boolean supportPlayBack) {
            this.supportPlayBack = supportPlayBack;
        }

        public boolean getSupportPlayBack() {
            return supportPlayBack;
        }

        public void setMaxP2Pnum(String maxP2Pnum) {
            this.maxP2Pnum = maxP2Pnum;
        }

        public String getMaxP2Pnum() {
            return maxP2Pnum;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        public String getPlayType() {
            return playType;
        }

        public void setLiveKeys(List<ResLiveKeysDto> liveKeys) {
            this.liveKeys = liveKeys;
        }

        public List<ResLiveKeysDto> getLiveKeys() {
            return liveKeys;
        }
    }
}
