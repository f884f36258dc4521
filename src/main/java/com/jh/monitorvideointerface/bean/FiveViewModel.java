package com.jh.monitorvideointerface.bean;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

/**
 * Input of a five-element picture made from a shown view: the context and the view group it is
 * drawn into, the background picture (address or bitmap), the texts, the coordinates, the
 * business type and the callback that receives the result.
 */
public class FiveViewModel {
    private Activity Context;
    private ViewGroup ViewGroup;
    private String BackUrl;
    private Bitmap BackUrlImg;
    private String[] FiveParame;
    private double Lat;
    private double Lng;
    private String BusinessTypeId;
    private OnFiveViewCallBack OnFiveViewCallBack;

    public Activity getContext() {
        return Context;
    }

    public void setContext(Activity context) {
        this.Context = context;
    }

    public ViewGroup getViewGroup() {
        return ViewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.ViewGroup = viewGroup;
    }

    public String getBackUrl() {
        return BackUrl;
    }

    public void setBackUrl(String backUrl) {
        this.BackUrl = backUrl;
    }

    public Bitmap getBackUrlImg() {
        return BackUrlImg;
    }

    public void setBackUrlImg(Bitmap backUrlImg) {
        this.BackUrlImg = backUrlImg;
    }

    public String[] getFiveParame() {
        return FiveParame;
    }

    public void setFiveParame(String[] fiveParame) {
        this.FiveParame = fiveParame;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        this.Lat = lat;
    }

    public double getLng() {
        return Lng;
    }

    public void setLng(double lng) {
        this.Lng = lng;
    }

    public String getBusinessTypeId() {
        return BusinessTypeId;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.BusinessTypeId = businessTypeId;
    }

    public OnFiveViewCallBack getOnFiveViewCallBack() {
        return OnFiveViewCallBack;
    }

    public void setOnFiveViewCallBack(OnFiveViewCallBack onFiveViewCallBack) {
        this.OnFiveViewCallBack = onFiveViewCallBack;
    }

    /** success gives the state (0 not uploaded, 1 uploaded) and the record id; errow the reason. */
    public interface OnFiveViewCallBack {
        void success(int state, String data);

        void errow(String msg);
    }
}
