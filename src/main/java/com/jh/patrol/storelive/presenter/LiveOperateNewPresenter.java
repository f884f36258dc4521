/*
 * Holds the player's settings as plain fields. The context and callback are fixed at construction;
 * the store and report values and the two type numbers change only through their setters.
 */
package com.jh.patrol.storelive.presenter;

import android.content.Context;

import com.jh.live.bases.IBaseViewCallback;

/**
 * State of the patrol player: the store it shows, the report text and phone of the store, and the
 * live platform and play type the player was set to.
 */
public class LiveOperateNewPresenter {
    private final Context mContext;
    private final IBaseViewCallback mCallback;
    /**
     * These strings stay null until their setters run.
     */
    private String storeId;
    private String reportInfo;
    private String reportTel;
    private String storeName;
    /**
     * Both type numbers read 0 until set, and nothing here checks their range.
     */
    private int liveType;
    private int playType;

    /**
     * Neither argument is checked, and both are kept for the presenter's lifetime.
     */
    public LiveOperateNewPresenter(Context context, IBaseViewCallback callback) {
        this.mContext = context;
        this.mCallback = callback;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getReportInfo() {
        return reportInfo;
    }

    public void setReportInfo(String reportInfo) {
        this.reportInfo = reportInfo;
    }

    public String getReportTel() {
        return reportTel;
    }

    public void setReportTel(String reportTel) {
        this.reportTel = reportTel;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }
}
