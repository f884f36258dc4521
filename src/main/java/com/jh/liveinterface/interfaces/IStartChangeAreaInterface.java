/*
 * The area picker can be opened from an Activity or a Fragment. The cached area and location can
 * be read and updated, areas and their parents are looked up by code, and an address selection
 * screen can be started.
 */
package com.jh.liveinterface.interfaces;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.liveinterface.dto.CacheAreaLocation;
import com.jh.liveinterface.dto.LocationDto;

/**
 * 区域选择与缓存的区域、定位
 */
public interface IStartChangeAreaInterface {

    void startChangeAreaActivity(Activity activity, int code, String defAreaCode, boolean showAllArea);

    void startChangeAreaActivity(Fragment fragment, int code, String defAreaCode, boolean showAllArea);

    /**
     * Read counterpart of updateCacheArea and updateCacheLocation; it returns area and location
     * together in one CacheAreaLocation.
     */
    CacheAreaLocation getCacheAreaLocation();

    AreaDto getAreaByCode(String code);

    void updateCacheArea(AreaDto areaDto);

    void updateCacheLocation(LocationDto dto);

    AreaDto getParentArea(String areaCode);

    AreaDto getParentAreaContaintOneLevel(String areaCode);

    void startSelectAddressActivity(Context context, AreaSelectDto areaSelectDto, String storeArea, boolean isScreenCut);
}
