/*
 * Describes one live feed entry: a preview image address, a numeric type, an id, a name, a play
 * type, a list of ResLiveKeysDto and a clickable flag. Gson reads each field from its lowercase
 * key or from the capitalized alternate, and the values are stored as received.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import com.jh.liveinterface.dto.ResLiveKeysDto;
import java.io.Serializable;
import java.util.List;

public class ResStoreDetailLiveInfoDto implements Serializable {
    @SerializedName(value = "liveImgUrl", alternate = {"LiveImgUrl"})
    private String liveImgUrl;
    /**
     * An int that defaults to 0 when the key is absent, while playType is kept as a string.
     */
    @SerializedName(value = "liveType", alternate = {"LiveType"})
    private int liveType;
    @SerializedName(value = "liveId", alternate = {"LiveId"})
    private String liveId;
    @SerializedName(value = "liveName", alternate = {"LiveName"})
    private String liveName;
    @SerializedName(value = "playType", alternate = {"PlayType"})
    private String playType;
    /**
     * The nested keys list is kept as Gson builds it, in JSON order; an absent key leaves it null.
     */
    @SerializedName(value = "liveKeys", alternate = {"LiveKeys"})
    private List<ResLiveKeysDto> liveKeys;
    /**
     * Defaults to false when the key is missing, so isClickable reports false unless the reply
     * sets it.
     */
    @SerializedName(value = "clickable", alternate = {"Clickable"})
    private boolean clickable;

    public String getLiveImgUrl() {
        return liveImgUrl;
    }

    public void setLiveImgUrl(String liveImgUrl) {
        this.liveImgUrl = liveImgUrl;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public List<ResLiveKeysDto> getLiveKeys() {
        return liveKeys;
    }

    public void setLiveKeys(List<ResLiveKeysDto> liveKeys) {
        this.liveKeys = liveKeys;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
