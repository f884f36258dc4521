/*
 * Bundles a cached area, a cached location and a flag for whether to prompt a change of area.
 * Unlike AreaDto and LocationDto, which it holds, it does not implement Serializable.
 */
package com.jh.liveinterface.dto;

/**
 * 缓存的区域与定位，以及是否需要提示切换区域
 */
public class CacheAreaLocation {

    private AreaDto mCacheArea;
    private LocationDto mCacheLocation;
    /**
     * Defaults to false, so no prompt is requested unless setmIsAlert(true) is called.
     */
    private boolean mIsAlert;

    public AreaDto getmCacheArea() {
        return mCacheArea;
    }

    public void setmCacheArea(AreaDto mCacheArea) {
        this.mCacheArea = mCacheArea;
    }

    public LocationDto getmCacheLocation() {
        return mCacheLocation;
    }

    public void setmCacheLocation(LocationDto mCacheLocation) {
        this.mCacheLocation = mCacheLocation;
    }

    public boolean ismIsAlert() {
        return mIsAlert;
    }

    public void setmIsAlert(boolean mIsAlert) {
        this.mIsAlert = mIsAlert;
    }
}
