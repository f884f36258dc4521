/*
 * Opens the area-picker and store-address screens and keeps the user's last chosen area and last
 * location in the local database. getCacheAreaLocation reads the newest history area and the last
 * location, filling any gap first from the storeArea value in the assets config and then from the
 * fixed code "110100". Fallback rows are written back through DBHelper, so later calls read them
 * straight from the database. The two update methods write the same tables, and the lookup methods
 * return null for an empty code without querying.
 */
package com.jh.live.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.live.activitys.ChangeAreaActivity;
import com.jh.live.activitys.SelectStoreAddressActivity;
import com.jh.live.db.DBHelper;
import com.jh.einfo.utils.DateHelper;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.AreaSelectDto;
import com.jh.liveinterface.dto.CacheAreaLocation;
import com.jh.liveinterface.dto.LocationDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;

public class StartChangeAreaImpl implements IStartChangeAreaInterface {
	/**
	 * The current area code and the show-all flag travel as intent extras; the picked result
	 * returns to this activity's onActivityResult under the given request code.
	 */
	@Override
	public void startChangeAreaActivity(Activity activity, int code, String defAreaCode, boolean showAllArea) {
		Intent intent = new Intent(activity,  ChangeAreaActivity.class);
		intent.putExtra("currentAreaCode", defAreaCode);
		intent.putExtra("isShowAllArea", showAllArea);
		activity.startActivityForResult(intent,code);
	}

	@Override
	public void startChangeAreaActivity(Fragment activity, int code,String defAreaCode,boolean showAllArea) {
		Intent intent = new Intent(activity.getActivity(),  ChangeAreaActivity.class);
		intent.putExtra("currentAreaCode", defAreaCode);
		intent.putExtra("isShowAllArea", showAllArea);
		activity.startActivityForResult(intent,code);
	}

	@Override
	public CacheAreaLocation getCacheAreaLocation() {
		// Returns the newest stored history area, or null before any area has been saved.
		AreaDto areaDto = new DBHelper(AppSystem.getInstance().getContext()).selectLastHistoryArea();

		String storeArea = getStoreArea();
		//第一次进入city为null
		if(null == areaDto && (TextUtils.isEmpty(storeArea) || "000000".equals(storeArea) ||
				"010000".equals(storeArea))){
			// This virtual area is never inserted into history, so on each later call it is built
			// again until a real area is stored; its code may be null or empty.
			areaDto = new AreaDto();
			areaDto.setCode(storeArea);
			areaDto.setVirtual(true);
			areaDto.setName("");
			areaDto.setLevel(1);
		}

		// Reached only when there is no history and storeArea is a non-empty code other than the
		// two fixed ones.
		if (areaDto == null) {
			//获取默认城市
			String defaultCityCode = getStoreArea();
			if (!TextUtils.isEmpty(defaultCityCode)) {
				// If that code is not in the area table, areaDto stays null and the fixed code
				// below is tried.
				areaDto = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode(defaultCityCode);
				if (areaDto != null) {
					// Saving the found area makes it the newest history row, so the next call
					// takes the first branch and skips these lookups.
					new DBHelper(AppSystem.getInstance().getContext())
							.insertHistoryArea(areaDto.getCode(), areaDto.getName(), areaDto.getSpellCode(),
									areaDto.getLevel(), areaDto.getGroupIndex(), areaDto.getLat(), areaDto.getLng(),
									areaDto.getNelat(), areaDto.getNelng(), areaDto.getSwlat(), areaDto.getSwlng());
				}
			}
		}
		if (areaDto == null) {
			// Last fallback: if "110100" is also missing, the result carries a null area.
			areaDto = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode("110100");
			if (null != areaDto){
				new DBHelper(AppSystem.getInstance().getContext())
						.insertHistoryArea(areaDto.getCode(), areaDto.getName(), areaDto.getSpellCode(),
								areaDto.getLevel(), areaDto.getGroupIndex(), areaDto.getLat(), areaDto.getLng(),
								areaDto.getNelat(), areaDto.getNelng(), areaDto.getSwlat(), areaDto.getSwlng());
			}
		}

		// The location is resolved separately from the area. It is seeded with the lat/lng of the
		// storeArea city, or else of "110100", and then persisted.
		LocationDto locationDto = new DBHelper(AppSystem.getInstance().getContext()).selectLastLocation();
		//第一次进入location为null
		if(null == locationDto){
			String defaultCityCode = getStoreArea();
			if (!TextUtils.isEmpty(defaultCityCode)) {
				AreaDto cityDto = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode(defaultCityCode);
				if(null != cityDto){
					locationDto = new LocationDto();
					locationDto.setmCacheLat(cityDto.getLat());
					locationDto.setmCacheLng(cityDto.getLng());
					new DBHelper(AppSystem.getInstance().getContext()).updateLastLocation(cityDto.getLat(), cityDto.getLng());
				}
			}
		}
		if (locationDto == null) {
			AreaDto cityDto = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode("110100");
			if (null != cityDto){
				locationDto = new LocationDto();
				locationDto.setmCacheLat(cityDto.getLat());
				locationDto.setmCacheLng(cityDto.getLng());
				new DBHelper(AppSystem.getInstance().getContext()).updateLastLocation(cityDto.getLat(), cityDto.getLng());
			}
		}

		boolean isAlert = false;
		// With no area at all, isAlert stays false; otherwise it comes from DateHelper.isAfterDay
		// on the area's stored time.
		if (null != areaDto){
			isAlert = DateHelper.isAfterDay(areaDto.getTime());
		}
		CacheAreaLocation cacheAreaLocation = new CacheAreaLocation();
		cacheAreaLocation.setmCacheArea(areaDto);
		cacheAreaLocation.setmCacheLocation(locationDto);
		cacheAreaLocation.setmIsAlert(isAlert);
		return cacheAreaLocation;
	}

	public String getStoreArea() {
		// Reads the config asset again on every call; callers treat the result as possibly empty.
		return AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
	}

	@Override
	public AreaDto getAreaByCode(String code) {
		AreaDto dto = null;
		// A null or empty code returns null without opening the database.
		if (!TextUtils.isEmpty(code)){
			 dto = new DBHelper(AppSystem.getInstance().getContext()).getAreaByCode(code);
		}
		return dto;
	}

	@Override
	public void updateCacheArea(AreaDto areaDto) {
		// Inserting makes this the newest history area, which getCacheAreaLocation returns next; a
		// null area is ignored.
		if (null != areaDto)
			new DBHelper(AppSystem.getInstance().getContext())
					.insertHistoryArea(areaDto.getCode(), areaDto.getName(), areaDto.getSpellCode(),
							areaDto.getLevel(), areaDto.getGroupIndex(), areaDto.getLat(), areaDto.getLng(),
							areaDto.getNelat(), areaDto.getNelng(), areaDto.getSwlat(), areaDto.getSwlng());
	}

	@Override
	public void updateCacheLocation(LocationDto dto) {
		if (null != dto)
			new DBHelper(AppSystem.getInstance().getContext()).updateLastLocation(dto.getmCacheLat(), dto.getmCacheLng());
	}

	@Override
	public AreaDto getParentArea(String areaCode) {
		AreaDto dto = null;
		if(!TextUtils.isEmpty(areaCode)){
			// A null or empty code returns null; otherwise the parent lookup is done by DBHelper.
			dto = new DBHelper(AppSystem.getInstance().getContext()).selectParentArea(areaCode);
		}
		return dto;
	}

	@Override
	public AreaDto getParentAreaContaintOneLevel(String areaCode) {
		AreaDto dto = null;
		if(!TextUtils.isEmpty(areaCode)){
			dto = new DBHelper(AppSystem.getInstance().getContext()).getParentAreaContaintOneLevel(areaCode);
		}
		return dto;
	}

	@Override
	public void startSelectAddressActivity(Context context, AreaSelectDto areaSelectDto, String storeArea,
			boolean isScreenCut) {
		// Delegates entirely to the activity's static starter, which handles the result request
		// itself.
		SelectStoreAddressActivity.startActivityForResult(context, areaSelectDto, storeArea, isScreenCut);
	}

}
