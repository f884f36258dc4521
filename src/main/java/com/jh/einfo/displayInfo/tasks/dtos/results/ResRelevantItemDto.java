/*
 * Describes one live room for display: its id and title, online state, first-frame image, like and
 * view counts, stream keys, share category, auth requirement, device type and play settings. Each
 * value is stored and returned unchanged through a getter and setter pair, with no checks between
 * fields.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.einfo.displayInfo.tasks.dtos.BaseDto;
import com.jh.liveinterface.dto.ResLiveKeysDto;

import java.util.List;

public class ResRelevantItemDto extends BaseDto {

	private String appId;// appid
	/**
	 * 直播间id
	 */
	private String liveId;
	/**
	 * 是否在线
	 */
	private boolean isOnline;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 第一帧
	 */
	private String firstUrl;
	/**
	 * 点赞数
	 */
	private int praiseNum = 0;
	/**
	 * 观看数
	 */
	private int watchNum = 0;
	/**
	 * 直播间地址
	 */
	private List<ResLiveKeysDto> liveKeys;
	/**
	 * 分享用的直播子分类ID
	 */
	private String sCategoryId;
	/**
	 * 是否需要验证权限
	 */
	private boolean NeedAuth;
	/**
	 * 设备类型 0:pc 1：android 2：ios
	 */
	private int equipmentType;

	/**
	 * The maximum count is kept as a String, so callers must parse it before any numeric use.
	 */
	private String maxP2Pnum; // 最大原路数
	/**
	 * Live rtmp
	 * Flv/p2p/hls
	 */
	private String playType;

	/**
	 * The accessors drop the is prefix, so bean-style tools see a property named online rather
	 * than isOnline.
	 */
	public boolean isOnline() {
		return isOnline;
	}

	public void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}

	/**
	 * The stored list is returned as is, so changes made through it reach this object.
	 */
	public List<ResLiveKeysDto> getLiveKeys() {
		return liveKeys;
	}

	public void setLiveKeys(List<ResLiveKeysDto> liveKeys) {
		this.liveKeys = liveKeys;
	}

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFirstUrl() {
		return firstUrl;
	}

	public void setFirstUrl(String firstUrl) {
		this.firstUrl = firstUrl;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public int getWatchNum() {
		return watchNum;
	}

	public void setWatchNum(int watchNum) {
		this.watchNum = watchNum;
	}

	/**
	 * The accessors keep the lower-case s, so the bean property name stays sCategoryId.
	 */
	public String getsCategoryId() {
		return sCategoryId;
	}

	public void setsCategoryId(String sCategoryId) {
		this.sCategoryId = sCategoryId;
	}

	public int getEquipmentType() {
		return equipmentType;
	}

	public void setEquipmentType(int equipmentType) {
		this.equipmentType = equipmentType;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getMaxP2Pnum() {
		return maxP2Pnum;
	}

	public void setMaxP2Pnum(String maxP2Pnum) {
		this.maxP2Pnum = maxP2Pnum;
	}

	public String getPlayType() {
		return playType;
	}

	public void setPlayType(String playType) {
		this.playType = playType;
	}

	public boolean isNeedAuth() {
		return NeedAuth;
	}

	public void setNeedAuth(boolean needAuth) {
		NeedAuth = needAuth;
	}
}
