/*
 * Holds the detail of a single live entry: its id, name, type, URLs, counters, feature flags and
 * four lists (barrage infos, extra infos, live keys and related lives). Values are only stored and
 * returned. Nothing here checks that a URL is well formed or that the counters agree. The list
 * getters hand back the stored reference, so a caller who changes a returned list changes this
 * object.
 */
package com.jh.einfo.displayInfo.tasks.dtos.results;

import com.jh.einfo.displayInfo.tasks.dtos.BaseDto;
import com.jh.liveinterface.dto.ResLiveKeysDto;

import java.util.List;

public class ResLiveDetailDto extends BaseDto {

	private List<ResBarrageInfosDto> barrageInfos;
	private String defPicUrl;
	private List<ResExtInfosDto> extInfos;
	private String liveId;
	/**
	 * ResLiveKeysDto comes from the liveinterface package, while the other list element types are
	 * found in this package without imports.
	 */
	private List<ResLiveKeysDto> liveKeys;
	private String liveName;
	/**
	 * liveType is an int, while playType and showType are Strings. This class gives none of them a
	 * meaning and accepts any value.
	 */
	private int liveType;
	private String liveUrl;
	/**
	 * Kept as a String even though watchNum and praiseNum are ints, so comparing it with those
	 * needs parsing first.
	 */
	private String maxP2Pnum;
	private String playType;
	/**
	 * The counters default to 0 until set, so a missing count reads as zero.
	 */
	private int praiseNum;
	private List<ResRelevantItemDto> relateLives;
	private String shareContent;
	private String shareShortUrl;
	private String showType;
	/**
	 * Both flags default to false, so the features read as unsupported unless set to true.
	 */
	private boolean supportBarrage;
	private boolean supportPlayBack;
	private int watchNum;
	/**
	 * Capitalized unlike its neighbours, but isNeedAuth and setNeedAuth still follow the usual
	 * accessor pattern. It defaults to false until set.
	 */
	private boolean NeedAuth;

	public List<ResBarrageInfosDto> getBarrageInfos() {
		return barrageInfos;
	}

	public void setBarrageInfos(List<ResBarrageInfosDto> barrageInfos) {
		this.barrageInfos = barrageInfos;
	}

	public String getDefPicUrl() {
		return defPicUrl;
	}

	public void setDefPicUrl(String defPicUrl) {
		this.defPicUrl = defPicUrl;
	}

	public List<ResExtInfosDto> getExtInfos() {
		return extInfos;
	}

	public void setExtInfos(List<ResExtInfosDto> extInfos) {
		this.extInfos = extInfos;
	}

	public String getLiveId() {
		return liveId;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public List<ResLiveKeysDto> getLiveKeys() {
		return liveKeys;
	}

	public void setLiveKeys(List<ResLiveKeysDto> liveKeys) {
		this.liveKeys = liveKeys;
	}

	public String getLiveName() {
		return liveName;
	}

	public void setLiveName(String liveName) {
		this.liveName = liveName;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public List<ResRelevantItemDto> getRelateLives() {
		return relateLives;
	}

	public void setRelateLives(List<ResRelevantItemDto> relateLives) {
		this.relateLives = relateLives;
	}

	public String getShareShortUrl() {
		return shareShortUrl;
	}

	public void setShareShortUrl(String shareShortUrl) {
		this.shareShortUrl = shareShortUrl;
	}

	public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public String getShowType() {
		return showType;
	}

	public void setShowType(String showType) {
		this.showType = showType;
	}

	public boolean isSupportBarrage() {
		return supportBarrage;
	}

	public void setSupportBarrage(boolean supportBarrage) {
		this.supportBarrage = supportBarrage;
	}

	public boolean isSupportPlayBack() {
		return supportPlayBack;
	}

	public void setSupportPlayBack(boolean supportPlayBack) {
		this.supportPlayBack = supportPlayBack;
	}

	public int getWatchNum() {
		return watchNum;
	}

	public void setWatchNum(int watchNum) {
		this.watchNum = watchNum;
	}

	public int getLiveType() {
		return liveType;
	}

	public void setLiveType(int liveType) {
		this.liveType = liveType;
	}

	public String getLiveUrl() {
		return liveUrl;
	}

	public void setLiveUrl(String liveUrl) {
		this.liveUrl = liveUrl;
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
