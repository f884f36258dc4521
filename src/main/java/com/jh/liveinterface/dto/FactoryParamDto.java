/*
 * Mutable settings for creating a player. They cover the stream's identity and type code, a video
 * URL, a default image, the view size, the definition level, a list of stream keys and the two
 * result callbacks. It does not implement Serializable. All fields are plain getters and setters,
 * plus one combined size setter.
 */
package com.jh.liveinterface.dto;

import com.jh.liveinterface.businterface.IPlayQPResultCallBack;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import java.util.List;

/**
 * 创建播放器的参数
 */
public class FactoryParamDto {

    private String liveId;
    private String liveName;
    private String storeId;
    /**
     * Integer code that LiveEnum.LiveType.valueOf(int) turns back into a constant. Unknown codes,
     * including the default 0, map to ALI there.
     */
    private int liveType;
    private String videourl;
    private String defImgUrl;
    /**
     * width and height default to 0 until set, either one at a time or together through
     * setWidthAndHeight.
     */
    private int width;
    private int height;
    /**
     * Int definition level, the same type that ILiveView.setVideoQP accepts.
     */
    private int viedoQP; // 清晰度
    /**
     * Uses ResLiveKeysDto, while ILiveView.setLiveKeys takes LiveKeysDTO. Passing these keys on
     * means copying keyName and keyValue into new objects.
     */
    private List<ResLiveKeysDto> keys;
    /**
     * Callbacks are held by reference, so this object keeps them reachable for as long as it
     * lives.
     */
    private IPlayResultCallBack iPlayResultCallBack;
    private IPlayQPResultCallBack iPlayQPResultCallBack;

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

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getDefImgUrl() {
        return defImgUrl;
    }

    public void setDefImgUrl(String defImgUrl) {
        this.defImgUrl = defImgUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getViedoQP() {
        return viedoQP;
    }

    public void setViedoQP(int viedoQP) {
        this.viedoQP = viedoQP;
    }

    public List<ResLiveKeysDto> getKeys() {
        return keys;
    }

    public void setKeys(List<ResLiveKeysDto> keys) {
        this.keys = keys;
    }

    public IPlayResultCallBack getiPlayResultCallBack() {
        return iPlayResultCallBack;
    }

    public void setiPlayResultCallBack(IPlayResultCallBack iPlayResultCallBack) {
        this.iPlayResultCallBack = iPlayResultCallBack;
    }

    public IPlayQPResultCallBack getiPlayQPResultCallBack() {
        return iPlayQPResultCallBack;
    }

    public void setiPlayQPResultCallBack(IPlayQPResultCallBack iPlayQPResultCallBack) {
        this.iPlayQPResultCallBack = iPlayQPResultCallBack;
    }

    /**
     * Sets both dimensions in one call, with the same effect as setWidth followed by setHeight.
     */
    public void setWidthAndHeight(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
