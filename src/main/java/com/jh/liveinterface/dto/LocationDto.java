/*
 * Serializable holder for a cached latitude/longitude pair. Unset values read as 0.0, so the
 * default cannot be told apart from a real point at 0,0.
 */
package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * 缓存的定位
 */
public class LocationDto implements Serializable {

    private double mCacheLat;
    private double mCacheLng;

    public double getmCacheLat() {
        return mCacheLat;
    }

    public void setmCacheLat(double mCacheLat) {
        this.mCacheLat = mCacheLat;
    }

    public double getmCacheLng() {
        return mCacheLng;
    }

    public void setmCacheLng(double mCacheLng) {
        this.mCacheLng = mCacheLng;
    }
}
