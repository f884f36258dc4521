/*
 * Holds one live source entry in a store listing: identifiers, names, picture URLs, distance,
 * counters, an online flag and the live keys. Values are only stored and returned. The sort index,
 * distance and counts are not compared or validated here, so any ordering by sortIndex is left to
 * callers.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.einfo.displayInfo.tasks.dtos.BaseDto;
import com.jh.liveinterface.dto.ResLiveKeysDto;

import java.util.List;

public class ResLiveSourcesSubDto extends BaseDto {

	private String appId;
	/**
	 * Capitalized unlike the other fields, and stored as plain text with no date parsing.
	 */
	private String SubTime;
	private int commentNumber;
	private String defPicUrl;
	/**
	 * A String, so sorting entries by it compares text unless callers parse it first. For example,
	 * "10" orders before "9" as text.
	 */
	private String distance;
	private int equipmentType;
	private String liveId;
	private String liveName;
	private String sCategoryId;
	/**
	 * Stored as given, so duplicates or gaps between entries are not detected here.
	 */
	private int sortIndex;
	private String storeId;
	private String storeName;
	private String storePicUrl;
	private int watchNum;
	/**
	 * The field is named isOnline, so its accessors are isOnline and setOnline rather than
	 * isIsOnline. It defaults to false, which shows an entry as offline until set.
	 */
	private boolean isOnline;
	private List<ResLiveKeysDto> liveKeys;

	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	public List<ResLiveKeysDto> getLiveKeys() {
		return liveKeys;
	}

	public void setLiveKeys(List<ResLiveKeysDto> liveKeys) {
		this.liveKeys = liveKeys;
	}

	public String getSubTime() {
		return SubTime;
	}

	public void setSubTime(String subTime) {
		SubTime = subTime;
	}

	public int getCommentNumber() {
		return commentNumber;
	}

	public void setCommentNumber(int commentNumber) {
		this.commentNumber = commentNumber;
	}

	public String getDefPicUrl() {
		return defPicUrl;
	}

	public void setDefPicUrl(String defPicUrl) {
		this.defPicUrl = defPicUrl;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public int getEquipmentType() {
		return equipmentType;
	}

	public void setEquipmentType(int equipmentType) {
		this.equipmentType = equipmentType;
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

	/**
	 * The accessor names keep the field's lowercase leading s, which gives getsCategoryId and
	 * setsCategoryId.
	 */
	public String getsCategoryId() {
		return sCategoryId;
	}

	public void setsCategoryId(String sCategoryId) {
		this.sCategoryId = sCategoryId;
	}

	public int getSortIndex() {
		return sortIndex;
	}

	public void setSortIndex(int sortIndex) {
		this.sortIndex = sortIndex;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getStorePicUrl() {
		return storePicUrl;
	}

	public void setStorePicUrl(String storePicUrl) {
		this.storePicUrl = storePicUrl;
	}

	public int getWatchNum() {
		return watchNum;
	}

	public void setWatchNum(int watchNum) {
		this.watchNum = watchNum;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
