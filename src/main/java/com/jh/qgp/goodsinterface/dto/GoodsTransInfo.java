/*
 * Carries which goods item to open between screens: goods id, name, the shop's app id and a
 * preview flag. It is mutable and Serializable, and offers an empty constructor plus one that sets
 * all four fields at once.
 */
package com.jh.qgp.goodsinterface.dto;

import java.io.Serializable;

/**
 * Which goods to open: its id, name, the app id of its shop and whether it is shown as a
 * preview.
 */
public class GoodsTransInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored or passed forms readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String goodsId;
    private String goodsName;
    private String appId;
    /**
     * Defaults to false, so goods open as a normal page unless preview is set.
     */
    private boolean preview;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String value) {
        this.goodsId = value;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String value) {
        this.goodsName = value;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String value) {
        this.appId = value;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean value) {
        this.preview = value;
    }

    /**
     * Leaves the strings null and preview false until the setters are used.
     */
    public GoodsTransInfo() {
    }

    /**
     * Stores the four values as given, with no null checks.
     */
    public GoodsTransInfo(String goodsId, String goodsName, String appId, boolean preview) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.appId = appId;
        this.preview = preview;
    }
}
